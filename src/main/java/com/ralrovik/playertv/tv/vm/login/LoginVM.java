/*
 * Drives a TV login screen that offers phone-and-password login, registration with an SMS code,
 * and a WeChat QR code login. getViewData binds the view and starts the WeChat chain: an access
 * token is fetched, its reply is used to fetch an SDK ticket, and the ticket signs a QR request
 * whose image is drawn into ivCode. Model replies come back through onChangedData, keyed by type
 * constants on the model, where they save login data, start the code-button countdown or advance
 * the WeChat chain. goRegister swaps the login form for the registration form on the same screen.
 */
package com.ralrovik.playertv.tv.vm.login;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityLoginBinding;
import com.ralrovik.playertv.tv.entry.LoginEntry;
import com.ralrovik.playertv.tv.entry.WXTicket;
import com.ralrovik.playertv.tv.entry.WXToken;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.login.LoginM;
import com.ralrovik.playertv.tv.utils.LoginUtil;
import com.ralrovik.playertv.tv.vm.UserInfoManager;
import com.ralrovik.uitis.CountDownTimerUtils;
import com.ralrovik.uitis.EncryptUtils;
import com.ralrovik.uitis.LogUtils;
import com.ralrovik.uitis.StringUtil;
import com.ralrovik.uitis.ToastUtils;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.util.Random;

public class LoginVM extends BaseViewModel<LoginM, ActivityLoginBinding> {

    /**
     * Set in initWeChat, which getViewData calls, and detached in onDestroy; authWx uses it at the
     * end of the token-then-ticket chain.
     */
    IDiffDevOAuth oAuth;

    public LoginVM(@NonNull Application application, LifecycleOwner owner, ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected LoginM createModel(Application application) {
        return new LoginM(application, this);
    }

    @Override
    protected void getViewData() {
        dataBinding.setVm(this);
        dataBinding.topBar.showWhiteStyle();
        dataBinding.topBar.setTitle("登录");
        initWeChat();
    }


    /**
     * The checks are separate ifs matched against the model's constants, so only the block for the
     * given type runs, and every reply, matched or not, ends by hiding the loading dialog.
     */
    @Override
    public void onChangedData(String type, Object entry) {

        // Login and registration replies share one path: the data is parsed as LoginEntry and
        // saved, and posting 1 to the shared user-info LiveData makes observers such as
        // IndexMineViewModel reload their user details before doleft is called.
        if (model.LOGIN_PWD.equals(type) || model.REGISTER_PWD.equals(type)) {
            BaseResponseModel response = (BaseResponseModel) entry;
            LoginUtil.saveLoginInfo(GsonParse.parseJsonWithGson(response.getData(), LoginEntry.class), context());
            UserInfoManager.getInstance().getUserInfoLive().postValue(1);
            doleft();
        }

        if (model.SEND_CODE.equals(type)) {
            // A new countdown is built on btnCode for each successful send, running 60000 ms in
            // 1000 ms steps, which is 60 ticks.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(dataBinding.btnCode, 60000, 1000);
            countDownTimerUtils.start();
            ToastUtils.showCorrectToast(context(), "已发送");
        }

        // Second step of the WeChat chain: the token's access_token is sent to fetch the SDK
        // ticket, whose reply returns here as WX_TICKET.
        if (model.WX_TOKEN.equals(type)) {
            WXToken token = (WXToken) entry;
            model.getWeChatTicket(token.getAccess_token());
        }

        if (model.WX_TICKET.equals(type)) {
            WXTicket ticket = (WXTicket) entry;
            authWx(ticket.getTicket());
        }
        hideLoadingDialog();
    }


    /**
     * The OAuth object is obtained before the token request, so it exists by the time authWx runs;
     * the loading dialog stays up until the QR image arrives or a reply hides it.
     */
    private void initWeChat() {
        oAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        showLoadingDialog();
        model.getWeChatAccessToken();
    }

    private void authWx(String ticket) {
        // noncestr is a random integer from 0 to 999999 as text, and ts is the current epoch time
        // in milliseconds; the same two strings must go to auth because the signature covers them.
        String noncestr = "" + new Random().nextInt(1000000);
        String ts = "" + System.currentTimeMillis();
        // The signed string lists appid, noncestr, sdk_ticket and timestamp in alphabetical key
        // order joined by &, for example appid=...&noncestr=4821&sdk_ticket=...&timestamp=...; its
        // EncryptUtils SHA digest is passed to auth as the signature.
        String signature = EncryptUtils.getSHA("appid=" + "YOUR_WECHAT_APP_ID" +
                "&noncestr=" + noncestr + "&sdk_ticket=" + ticket + "&timestamp=" + ts);
        // Requests the snsapi_userinfo scope; onAuthFinish only logs the result code, and
        // onQrcodeScanned does nothing.
        oAuth.auth("YOUR_WECHAT_APP_ID", "snsapi_userinfo", noncestr, ts, signature, new OAuthListener() {
            @Override
            public void onAuthFinish(OAuthErrCode errCode, String authCode) {
                LogUtils.i("Login", "---------------S:" + errCode);
            }

            @Override
            public void onAuthGotQrcode(String s, byte[] bytes) {
                // Null or empty bytes leave ivCode unchanged; if decoding fails, decodeByteArray
                // returns null and the view is cleared. Either way the loading dialog is hidden.
                if (bytes != null && bytes.length > 0) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    dataBinding.ivCode.setImageBitmap(bitmap);
                }
                hideLoadingDialog();
            }

            @Override
            public void onQrcodeScanned() {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the QR session and drops its listener, which holds this view model and the binding.
        oAuth.detach();
    }

    boolean showRegister;

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, phone rejected
     * by isPhoneLegal, empty password, then a password shorter than six characters after trimming.
     * Only a passing input shows the dialog and sends loginPwd, whose reply arrives as LOGIN_PWD.
     */
    public void doLogin() {
        String account = dataBinding.etLoginPhone.getText().toString().trim();
        String pwd = dataBinding.etLoginPwd.getText().toString().trim();
        if (StringUtil.isEmpty(account)) {
            ToastUtils.showToast(context(), "请输入手机号");
            return;
        }
        if (!StringUtil.isPhoneLegal(account)) {
            ToastUtils.showToast(context(), "请正确手机号");
            return;
        }
        if (StringUtil.isEmpty(pwd)) {
            ToastUtils.showToast(context(), "请输入密码");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtils.showToast(context(), "密码不能少于6位");
            return;
        }
        showLoadingDialog();
        model.loginPwd(account, pwd);
    }


    public void goRegister() {
        dataBinding.topBar.setTitle("注册");
        showRegister = true;
        dataBinding.loginLayout.setVisibility(View.GONE);
        dataBinding.registerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Validates only the registration phone field; a successful send comes back as SEND_CODE and
     * starts the 60-second countdown on btnCode.
     */
    public void getCode() {
        String phone = dataBinding.etRegisterPhone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast(context(), "请输入手机号");
            return;
        }
        if (!StringUtil.isPhoneLegal(phone)) {
            ToastUtils.showToast(context(), "请输入正确的手机号");
            return;
        }
        showLoadingDialog();
        model.sendCode(phone);
    }


    /**
     * Fields are trimmed and checked in order, stopping at the first failure. For example, code
     * "12345" fails the six-character check, and passwords "abc123" and "abc124" pass the length
     * checks but fail the match. Both pwd and rePwd are sent to the model.
     */
    public void doRegister() {
        String phone = dataBinding.etRegisterPhone.getText().toString().trim();
        String code = dataBinding.etRegisterCode.getText().toString().trim();
        String pwd = dataBinding.etRegisterPwd.getText().toString().trim();
        String rePwd = dataBinding.etRegisterRepwd.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast(context(), "请输入手机号");
            return;
        }
        if (!StringUtil.isPhoneLegal(phone)) {
            ToastUtils.showToast(context(), "请正确手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtils.showToast(context(), "请输入验证码");
            return;
        }
        if (code.length() < 6) {
            ToastUtils.showToast(context(), "验证码不能少于6位");
            return;
        }
        if (StringUtil.isEmpty(pwd)) {
            ToastUtils.showToast(context(), "请输入密码");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtils.showToast(context(), "密码不能少于6位");
            return;
        }
        if (StringUtil.isEmpty(rePwd)) {
            ToastUtils.showToast(context(), "请输入再次确认密码");
            return;
        }
        if (!rePwd.equals(pwd)) {
            ToastUtils.showToast(context(), "确认密码不一致");
            return;
        }
        showLoadingDialog();
        model.registerPwd(phone, pwd, code, rePwd);
    }
}
