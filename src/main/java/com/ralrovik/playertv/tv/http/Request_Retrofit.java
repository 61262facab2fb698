/*
 * Static helpers that subscribe to Retrofit observables and forward the result to an
 * OnHttpParseResponse callback. Each helper first runs a NetworkUtils check, and when that check
 * fails it reports NET_ERROR at once without subscribing. Otherwise the request runs on the RxJava
 * io scheduler and both callbacks arrive on the Android main thread. Every error becomes a fresh
 * CException carrying only a code, so the original throwable never reaches the caller.
 */
package com.ralrovik.playertv.tv.http;

import com.ralrovik.playertv.tv.base.BaseApplication;
import com.ralrovik.uitis.LogUtils;
import com.ralrovik.uitis.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class Request_Retrofit {

    /**
     * This rejects the call when isWifiProxy reports true, not when the network is down; any
     * request error arrives as a CException with code -1.
     */
    public static <T> void formatObservable(final OnHttpParseResponse response, Observable<BaseResponseModel<T>> observable) {
        if (NetworkUtils.isWifiProxy(BaseApplication.getInstance())) {
            response.onErrorResponse(new CException(CException.NET_ERROR));
            return;
        }
        // subscribeOn moves the blocking HTTP call to the io scheduler and observeOn delivers both
        // callbacks on the main thread, so the callback may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponseModel<T>>() {
                    @Override
                    public void accept(BaseResponseModel<T> tBaseResponseModel) throws Exception {
                        response.onSuccessResponse(tBaseResponseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CException e = new CException(-1);
                        response.onErrorResponse(e);
                    }
                });
    }

    /**
     * Unlike the other helpers, this one checks isNetWorkAvailable instead of isWifiProxy, and it
     * stamps TAG onto the response so a callback shared by several requests can tell them apart.
     */
    public static <T> void formatObservable(final String TAG, final OnHttpParseResponse response, Observable<BaseResponseModel<T>> observable) {
        if (!NetworkUtils.isNetWorkAvailable(BaseApplication.getInstance())) {
            response.onErrorResponse(new CException(CException.NET_ERROR));
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponseModel<T>>() {
                    @Override
                    public void accept(BaseResponseModel<T> tBaseResponseModel) throws Exception {
                        tBaseResponseModel.setTAG(TAG);
                        response.onSuccessResponse(tBaseResponseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CException e = new CException(-1);
                        // The throwable's message is only logged under TAG; the callback still
                        // receives a bare code -1.
                        LogUtils.i("OKHttp-----", TAG + ":" +throwable.getMessage());
                        response.onErrorResponse(e);
                    }
                });
    }

    /**
     * The raw ResponseBody is passed through without parsing, so the callback must read it; any
     * failure, including a network error, is reported as JSONPARSEERROR.
     */
    public static <T> void formatObservableResponseBody(final OnHttpParseResponse response, Observable<ResponseBody> observable) {
        if (NetworkUtils.isWifiProxy(BaseApplication.getInstance())) {
            response.onErrorResponse(new CException(CException.NET_ERROR));
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody tBaseResponseModel) throws Exception {
                        response.onSuccessResponse(tBaseResponseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CException e = new CException(CException.JSONPARSEERROR);
                        response.onErrorResponse(e);
                    }
                });
    }

    /**
     * Generic form for responses not wrapped in BaseResponseModel, such as sendCode or the cgi-bin
     * calls; the value reaches onSuccessResponse untyped, and failures map to JSONPARSEERROR.
     */
    public static <T> void formatObjectObservable(final OnHttpParseResponse response, Observable<T> observable) {
        if (NetworkUtils.isWifiProxy(BaseApplication.getInstance())) {
            response.onErrorResponse(new CException(CException.NET_ERROR));
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T tBaseResponseModel) throws Exception {
                        response.onSuccessResponse(tBaseResponseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CException e = new CException(CException.JSONPARSEERROR);
                        response.onErrorResponse(e);
                    }
                });
    }
}
