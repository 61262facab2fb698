/*
 * Each getter returns a base URL from a JVM system property, or a built-in default when the
 * property is unset; an override that has a path must end in '/', because Retrofit's baseUrl
 * rejects it otherwise.
 */
package com.ralrovik.playertv.tv.http;

public class URLParse {
    public static String SendCodeUrl() {
        return System.getProperty("playertv.url.sms", "http://i.sample-host.example//");
    }

    public static String getUrlPath() {
       return  System.getProperty("playertv.url.api", "http://203.0.113.10:12315/");
    }

    public static String getWeChatPath(){
        return System.getProperty("playertv.url.wechat", "https://api.weixin.qq.com/");
    }

}
