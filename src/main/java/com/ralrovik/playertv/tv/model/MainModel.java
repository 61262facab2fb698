/*
 * Wraps three server requests for the main screen: an app update check, the site channel list and
 * login. Each is a void method that hands its arguments to the APIInterface singleton along with a
 * parsing callback. Every callback sends a parsed BaseResponseModel to the inherited onSuccess and
 * any CException to onSysError. Results therefore reach the ModelChangeListener given at
 * construction, never a return value.
 */
package com.ralrovik.playertv.tv.model;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

/**
 * 主页model
 *
 */
public class MainModel extends BaseModel {
    /**
     * Each constant is passed as the first argument of its request and equals the name of the
     * method that sends it, so changing one changes what that request carries.
     */
    public final String CHANNEL = "getChannel";
    public final String LOGIN = "doLogin";
    public final String APP = "appUpdate";

    public MainModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }

    /**
     * app内升级
     */
    public void appUpdate() {
        // The response is typed BaseResponseModel<Object>, so whoever handles it must convert the
        // payload to a concrete type itself.
        APIInterface.getInstall().appUpdate(APP, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });

    }


    /**
     * 获取网站顶部显示栏目
     */
    public void getChannel() {
        APIInterface.getInstall().getChannel(CHANNEL, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });

    }

    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     * @param type     类型（0、直接登录 1、创建用户登录 ）
     * @param vid      硬件唯一标识
     */
    public void doLogin(String username, String password, int type, String vid) {
        // The credentials and the hardware id vid are forwarded unchanged, with no check here for
        // null or empty values.
        APIInterface.getInstall().login(LOGIN, username, password, type, vid, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });

    }

}
