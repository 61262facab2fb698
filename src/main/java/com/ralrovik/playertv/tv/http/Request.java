/*
 * Builds RequestAPI proxies for three base URLs taken from URLParse: the main API, the send-code
 * service and WeChat. Each call asks RetrofitManager for a Retrofit at that URL and creates a new
 * proxy from it.
 */
package com.ralrovik.playertv.tv.http;

public class Request {

    /**
     * 获取网络请求工具
     */
    public static RequestAPI getCall() {
        return RetrofitManager.getInstall()
                .newRetrofit(URLParse.getUrlPath()).create(RequestAPI.class);
    }

    public static RequestAPI getSendCodeCall() {
        return RetrofitManager.getInstall()
                .newRetrofit(URLParse.SendCodeUrl()).create(RequestAPI.class);
    }

    public static RequestAPI getWXCall() {
        return RetrofitManager.getInstall()
                .newRetrofit(URLParse.getWeChatPath()).create(RequestAPI.class);
    }

}
