package com.ralrovik.playertv.tv.http;

/**
 * Callback pair: onSuccessResponse receives the parsed result, and onErrorResponse receives a
 * CException with its code.
 */
public interface OnHttpParseResponse<T> {
    void onSuccessResponse(T response);

    void onErrorResponse(CException error);
}
