/*
 * Holds one OkHttpClient, built once in the private constructor, and builds Retrofit instances on
 * top of it for any base URL. The lazy holder class creates the singleton on the first getInstall
 * call, and the JVM's class initialization makes that thread-safe. As a result, all Retrofit
 * instances share the same client, timeouts and interceptors.
 */
package com.ralrovik.playertv.tv.http;

import android.content.Context;
import android.util.Log;

import com.ralrovik.playertv.tv.BuildConfig;
import com.ralrovik.playertv.tv.http.Interceptor.AddCookiesInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static Context mContext;

    private static class InnerHolder {
        private static RetrofitManager INSTALL = new RetrofitManager();
    }

    public static RetrofitManager getInstall() {
        return InnerHolder.INSTALL;
    }

    public static void init(Context mContext) {
        RetrofitManager.mContext = mContext;
    }

    private OkHttpClient mOkHttpClient;

    /**
     * Each call builds a new Retrofit; the Gson converter parses bodies, and the RxJava2 adapter
     * lets RequestAPI methods return Observable.
     */
    public Retrofit newRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
    }

    private RetrofitManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS);
        // Interceptors run in the order they are added, so the token and Cookie headers are
        // attached before the logging interceptor sees the request.
        builder.interceptors().add(new AddCookiesInterceptor());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    Log.d("OKHttp-----", message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("OKHttp-----", message);
                }
            }
        });
        // Bodies carry passwords and tokens, so they are never logged; debug builds log the request line.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);
        mOkHttpClient = builder.build();
    }
}
