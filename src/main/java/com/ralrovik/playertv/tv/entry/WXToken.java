/*
 * Read-only holder of a WeChat access token and its expires_in value; there are no setters.
 */
package com.ralrovik.playertv.tv.entry;

public class WXToken {

    String access_token;
    int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

}
