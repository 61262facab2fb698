/*
 * Application class that stores itself in the static mApp on creation, then installs the global
 * uncaught-exception handler, initializes SearchUtils, installs MultiDex and initializes
 * RetrofitManager, in that order.
 */
package com.ralrovik.playertv.tv.base;

import android.Manifest;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ralrovik.playertv.tv.http.RetrofitManager;
import com.ralrovik.playertv.tv.utils.MyUncaughtExceptionHandler;
import com.ralrovik.uitis.SearchUtils;

public class BaseApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; BaseActivity.addObserver reads it to obtain the view-model
     * factory.
     */
    public static BaseApplication mApp;

    public static BaseApplication getInstance() {
        return mApp;
    }

    /**
     * Storage read and write permission names grouped for a single permission request.
     */
    public static final String[] BASIC_PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object during the initialization steps
        // that follow.
        mApp = this;

        //全局异常捕捉
        MyUncaughtExceptionHandler.getInstance(this).init();

        SearchUtils.init(this);

        MultiDex.install(this);

        initRetrofit();
    }

    void initRetrofit() {
        RetrofitManager.init(this);
    }
}
