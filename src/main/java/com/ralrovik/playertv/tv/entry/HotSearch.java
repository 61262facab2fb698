/*
 * Read-only holder of a search name and its total; there are no setters, so values arrive through
 * field access.
 */
package com.ralrovik.playertv.tv.entry;

public class HotSearch {

    String search_name;
    int total;

    public String getSearch_name() {
        return search_name;
    }

    public int getTotal() {
        return total;
    }
}
