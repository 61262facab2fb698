/*
 * Keeps the signed-in account as one JSON string under the key "vaule" in a private
 * SharedPreferences file; an empty string means signed out. Each method reopens the file from the
 * given context and stores it in the shared static spf.
 */
package com.ralrovik.playertv.tv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.entry.LoginEntry;

public class LoginUtil {
    private static SharedPreferences spf;
    private static final String LOGIN_INFO = "XinChengLoginInfo";

    //判断用户是否已经登陆过,登录过返回true,未登录返回false
    public static boolean isLogin(Context context) {
        spf = context.getSharedPreferences(LOGIN_INFO, context.MODE_PRIVATE);
        // A missing value and a cleared one both read as "", so either counts as not logged in.
        return !spf.getString("vaule","").equals("");
    }

    /**
     * 存储账号信息
     *
     * @param loginEntry
     */
    public static void saveLoginInfo(LoginEntry loginEntry, Context context) {
        spf = context.getSharedPreferences(LOGIN_INFO, context.MODE_PRIVATE);
        String json = new Gson().toJson(loginEntry);
        SharedPreferences.Editor edit = spf.edit();
        edit.putString("vaule", json);
        // commit blocks until the write reaches disk.
        edit.commit();
    }

    public static void clearLoginInfo(Context context) {
        spf = context.getSharedPreferences(LOGIN_INFO, context.MODE_PRIVATE);
        SharedPreferences.Editor edit = spf.edit();
        edit.putString("vaule", "");
        edit.commit();
    }

    /**
     * 获取账号信息
     *
     */
    public static LoginEntry getLoginInfo(Context context) {
        spf = context.getSharedPreferences(LOGIN_INFO, context.MODE_PRIVATE);
        // Gson returns null for the empty string left by clearLoginInfo or a fresh install, so
        // callers get an empty LoginEntry instead of null.
        LoginEntry loginEntry = new Gson().fromJson(spf.getString("vaule", ""), LoginEntry.class);
        if (loginEntry == null) {
            loginEntry = new LoginEntry();
        }
        return loginEntry;
    }
}
