/*
 * Wraps the login, registration, verification-code and WeChat token and ticket requests of the
 * APIInterface singleton. Each method starts one request and supplies a callback. Login and
 * registration hand the whole response to the inherited onSuccess. The code and WeChat callbacks
 * check the result themselves and then call listener.onChangedData with one of the key constants
 * below, or listener.showError. Every transport failure arrives as a CException and goes to the
 * inherited onSysError.
 */
package com.ralrovik.playertv.tv.model.login;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.entry.WXTicket;
import com.ralrovik.playertv.tv.entry.WXToken;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public class LoginM extends BaseModel {
    /**
     * WX_TOKEN and WX_TICKET are the keys under which listener.onChangedData receives a token or a
     * ticket.
     */
    public final String WX_TOKEN = "wx_token";
    public final String WX_TICKET = "wx_ticket";
    /**
     * LOGIN_PWD and REGISTER_PWD are only passed as the first argument of their APIInterface
     * calls, while SEND_CODE keys the data event for a sent code.
     */
    public final String LOGIN_PWD = "loginPwd";
    public final String SEND_CODE = "sendCode";
    public final String REGISTER_PWD = "registerPwd";

    public LoginM(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void loginPwd(String phone,String pwd) {
        // Phone and password go out with the fixed extra arguments 0 and an empty string between
        // them and the callback.
        APIInterface.getInstall().login(LOGIN_PWD, phone, pwd, 0, "", new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> t) {
                onSuccess(t);
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }

    public void registerPwd(String name, String pwd, String code, String confirmPassword) {
        // name, pwd, code and confirmPassword are forwarded unchanged, with a fixed 0 placed
        // between pwd and code.
        APIInterface.getInstall().register(REGISTER_PWD, name, pwd, 0, code, confirmPassword, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> t) {
                onSuccess(t);
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }

    public void sendCode(String phone) {
        // The purpose argument is fixed at "REGISTER" whatever the caller needs.
        APIInterface.getInstall().sendCode(phone, "REGISTER", new OnHttpParseResponse<Object>() {
            @Override
            public void onSuccessResponse(Object t) {
                // Success means exactly the String "1": a "0", or an Integer 1 (which fails String
                // equality), is shown as a send failure with code 0.
                if (t.equals("1")) {
                    listener.onChangedData(SEND_CODE, t);
                } else {
                    listener.showError(0, "发送失败");
                }
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }

    public void getWeChatAccessToken() {
        APIInterface.getInstall().getWeChatAccessToken(new OnHttpParseResponse<WXToken>() {
            @Override
            public void onSuccessResponse(WXToken t) {
                // A success callback with no token body is turned into error JSONISNULLERROR
                // instead of being passed on as data.
                if (t == null) {
                    CException e = new CException(CException.JSONISNULLERROR);
                    listener.showError(e.getCode(), e.getMessage());
                } else {
                    listener.onChangedData(WX_TOKEN, t);
                }
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }

    public void getWeChatTicket(String token) {
        // The token is forwarded unchanged into the ticket request.
        APIInterface.getInstall().getWeChatTicket(token,new OnHttpParseResponse<WXTicket>() {
            @Override
            public void onSuccessResponse(WXTicket t) {
                // There are three outcomes: no body becomes JSONISNULLERROR, errcode 0 publishes
                // the ticket under WX_TICKET, and any other errcode is shown with the server's own
                // code and message.
                if (t == null) {
                    CException e = new CException(CException.JSONISNULLERROR);
                    listener.showError(e.getCode(), e.getMessage());
                } else if (t.getErrcode() == 0) {
                    listener.onChangedData(WX_TICKET, t);
                } else {
                    listener.showError(t.getErrcode(), t.getErrmsg());
                }
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }
}
