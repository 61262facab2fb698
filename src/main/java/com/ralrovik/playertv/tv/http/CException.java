/*
 * Reports a failure with a numeric type code while a response is fetched or parsed. getCode
 * returns that code, and getMessage maps it to a short fixed text.
 */
package com.ralrovik.playertv.tv.http;

public class CException extends Exception {
    // 网络异常
    public static final int NET_ERROR = 10000;
    // IO异常
    public static final int IOERROR = 10001;
    // json解析错误
    public static final int JSONFORWARTERROR = 10002;
    // json为空错误
    public static final int JSONISNULLERROR = 10003;
    // 解析错误
    public static final int JSONPARSEERROR = 10004;
    private static final long serialVersionUID = 1L;
    protected int exceptionType;

    public CException(int expType) {
        this.exceptionType = expType;
    }

    public CException(int expType, String msg) {
        super(msg);
        this.exceptionType = expType;
    }

    /**
     * Leaves exceptionType at 0, which matches none of the constants, so getMessage returns the
     * generic default text.
     */
    public CException(String msg) {
        super(msg);
    }

    public int getCode() {
        return exceptionType;
    }

    @Override
    public String getMessage() {
        String msg;
        switch (exceptionType) {
            case NET_ERROR:
                msg = "无网络";
                break;
            case IOERROR:
                msg = "IO异常";
                break;
            case JSONFORWARTERROR:
            case JSONISNULLERROR:
            case JSONPARSEERROR:
                msg = "解析失败";
                break;
            default:
                msg = "系统异常";
        }
        return msg;

    }

    public String getError() {
        return "";

    }
}
