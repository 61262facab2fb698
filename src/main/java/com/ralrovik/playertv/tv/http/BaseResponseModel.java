/*
 * Wraps every API reply in one generic envelope. code, status and msg report the outcome, data or
 * dataList carry the payload, and total and pageTotal describe paging. APIInterface uses Object as
 * the payload type, so callers convert data afterwards, for example with GsonParse. TAG, value and
 * childValue have setters, so this side can mark a response with its request tag and extra
 * numbers.
 */
package com.ralrovik.playertv.tv.http;

import com.ralrovik.uitis.StringUtil;

import java.io.Serializable;

public class BaseResponseModel<T> implements Serializable {
    private T data;
    private T dataList;
    private int code;
    private int total;
    private int pageTotal;
    private int status;
    private String msg;
    private String TAG;
    private int childValue;
    private int value;

    public int getTotal() {
        return total;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public T getDataList() {
        return dataList;
    }

    /**
     * Returns this object, so setData and setCode can be chained when a response is built by hand.
     */
    public BaseResponseModel<T> setData(T data) {
        this.data = data;
        return this;
    }

    public String getMsg() {
        // Falls back to a fixed Chinese error text when msg is empty, so callers can show getMsg
        // without checking it first.
        if (StringUtil.isEmpty(msg))
            return "系统错误";
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public BaseResponseModel<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getChildValue() {
        return childValue;
    }

    public void setChildValue(int childValue) {
        this.childValue = childValue;
    }
}
