/*
 * Wraps one id as a small request body, fixed once by the constructor.
 */
package com.ralrovik.playertv.tv.entry;

public class ChasingDelBody {

    int id;
    public ChasingDelBody(int id){
        this.id = id;
    }

}
