/*
 * Collects shared constants for the HTTP layer: result codes, string keys for stored network data,
 * request identifiers and timeout values.
 */
package com.ralrovik.playertv.tv.http;

public class ConstantResCode {
    public static final int SUCCESS = 200;
    /**
     * SUCCESS and DATA_SUCCESS are both 200, so comparing a code with either one gives the same
     * result.
     */
    public static final int DATA_SUCCESS = 200;
    public static final int DATA_ERROR = 0;
    public static final int SYS_ERROR = -100;
    public static final int P_ERROR = -101;
    public static final int CONTENT_ERROR = -102;

    public static final String API_SP_NAME_NET = "net";
    public static final String API_SP_KEY_NET_HEADER_AUTH = "header_auth";
    public static final String API_SP_KEY_NET_COOKIE_SET = "cookie_set";

    /**
     * The request identifiers are multiples of API_CODE_PREFIX, from LOGIN at 100000 up to
     * GET_IMAGE_UPLOAD_TOKEN at 1000000, so each value is distinct.
     */
    public static final int API_CODE_PREFIX = 100000;
    public static final int LOGIN = API_CODE_PREFIX;
    public static final int GET_TOKEN = 200000;
    public static final int GET_USER_INFO = 300000;
    public static final int SEND_CODE = 400000;
    public static final int VERIFY_CODE = 500000;
    public static final int REGISTER = 600000;
    public static final int REGION_LIST = 700000;
    public static final int CHECK_PHONE_AVAILABLE = 800000;
    public static final int RESET_PASSWORD = 900000;
    public static final int GET_IMAGE_UPLOAD_TOKEN = 1000000;

    //网络请求的超时时间
    public static final int API_READ_TIME_OUT = 10;
    /**
     * The read, connect, write and IM connect timeouts all share the value 10.
     */
    public static final int API_CONNECT_TIME_OUT = 10;
    public static final int API_WRITE_TIME_OUT = 10;

    public static final int API_IM_CONNECT_TIME_OUT = 10;
}
