/*
 * OkHttp interceptor that copies each outgoing request, adds a token header when LoginUtil reports
 * a logged-in user and a Cookie header, logs the cookie value, then passes the rebuilt request
 * down the chain.
 */
package com.ralrovik.playertv.tv.http.Interceptor;

import android.util.Log;

import com.ralrovik.playertv.tv.base.BaseApplication;
import com.ralrovik.playertv.tv.utils.LoginUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //用户校验
        if(LoginUtil.isLogin(BaseApplication.getInstance()))
            builder.addHeader("token", LoginUtil.getLoginInfo(BaseApplication.getInstance()).getToken());
        String cookie = "";
        builder.addHeader("Cookie", cookie);
        Log.v("OkHttp", "Adding Header: " + cookie);
        return chain.proceed(builder.build());
    }
}
