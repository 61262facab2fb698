package com.ralrovik.playertv.tv.http;

public class URLParse {
    public static String SendCodeUrl() {
        return "http://i.sample-host.example//";
    }

    public static String getUrlPath() {
       return  "http://203.0.113.10:12315/";
    }

    public static String getWeChatPath(){
        return "https://api.weixin.qq.com/";
    }

}
