/*
 * Holds a WeChat ticket response, read-only: error code and message, the ticket string and its
 * expires_in value.
 */
package com.ralrovik.playertv.tv.entry;

/**
 * 微信 ticket
 */
public class WXTicket {

    /**
     * None of these fields has a setter, so all four values come from outside through field
     * access.
     */
    int errcode;
    String errmsg;
    String ticket;
    int expires_in;

    public String getErrmsg() {
        return errmsg;
    }

    public String getTicket() {
        return ticket;
    }

    public int getErrcode() {
        return errcode;
    }

    public int getExpires_in() {
        return expires_in;
    }

}
