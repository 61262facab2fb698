/*
 * Drives the real LoginActivity against the test server set up by AppTestSupport. Each test opens
 * the screen and waits for the QR image, fills fields with type, and presses buttons by their
 * visible text with press. It then reads the toast either at once, when a local check fails and
 * nothing is sent, or after the loading dialog closes, when the server has replied. sending is the
 * signal that a press reached the network. Login and register are expected to finish the screen,
 * store the login info, and update the nick name on home and mine screens that were opened
 * earlier.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.login.LoginActivity;
import com.ralrovik.playertv.tv.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Password login, register and WeChat QR login on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Opens the login screen and waits until its WeChat QR chain has shown the image. */
    static LoginActivity openLogin() {
        // setup() runs create, start and resume, so the QR request starts as the screen opens.
        // waitFor then polls until the drawable is a bitmap.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView qr = login.findViewById(R.id.iv_code);
        AppTestSupport.waitFor("QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
        return login;
    }

    static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Presses the shown button with this text and returns the toast it gives at once (null if none). */
    static String press(LoginActivity login, String text) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the search text, ignoring
        // case. Searching for "注册" therefore also finds "注册账号", and the loop below keeps only a
        // clickable view whose text is exactly equal.
        ArrayList<View> found = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.hasOnClickListeners() && ((TextView) v).getText().toString().equals(text)) {
                // Toasts are reset first, so the returned text can only come from this click. If
                // the click shows no toast, the result is null.
                ShadowToast.reset();
                v.performClick();
                return ShadowToast.getTextOfLatestToast();
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Whether the press sent a request (every request first opens the loading dialog). */
    static boolean sending() {
        // Both checks are needed: no dialog at all means nothing has been sent, and a dialog that
        // is no longer showing means the reply has come.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    static String toastAfterReply(LoginActivity login) {
        // Waits until the loading dialog has closed, then takes the latest toast, which holds the
        // message from the reply.
        AppTestSupport.waitFor("reply", () -> !sending());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordLoginRefreshesHeadersAndCloses() {
        AppTestSupport.loginAs("13744440002");
        // Clearing the stored login leaves the app logged out. The home and mine screens built
        // below therefore start without a user, and the login has to refresh them.
        LoginUtil.clearLoginInfo(org.robolectric.RuntimeEnvironment.getApplication());
        // Both screens are built before logging in, so the test can see that a successful login
        // updates screens that are already open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexMineActivity mine = Robolectric.buildActivity(IndexMineActivity.class).setup().get();
        LoginActivity login = openLogin();

        type(login, R.id.et_login_phone, "13744440002");
        type(login, R.id.et_login_pwd, "abc");
        // A 3-character password fails the local length check, so there is a toast and no request.
        assertEquals("密码不能少于6位", press(login, "登录"));
        assertFalse(sending());
        // A 7-character wrong password passes the local check and reaches the server. It comes
        // back as a wrong-credentials toast and leaves the app logged out.
        type(login, R.id.et_login_pwd, "secret2");
        press(login, "登录");
        assertEquals("账号或密码错误", toastAfterReply(login));
        assertFalse(LoginUtil.isLogin(login));

        type(login, R.id.et_login_pwd, "secret1");
        press(login, "登录");
        // The screen finishes itself on success; waitFor polls until that happens.
        AppTestSupport.waitFor("login screen closed", login::isFinishing);
        assertEquals("用户0002", LoginUtil.getLoginInfo(login).getNick_name());
        assertEquals("用户0002", ((TextView) main.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("用户0002", ((TextView) mine.findViewById(R.id.nick_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.no_login_layout).getVisibility());
        // the password never reaches the system log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("secret1")));
    }

    @Test
    public void registerWithSmsCodeCreatesAccountAndLogsIn() {
        LoginActivity login = openLogin();
        press(login, "注册账号");
        TextView codeButton = login.findViewById(R.id.btn_code);
        // A 7-digit number fails the phone check locally, before any code is requested.
        type(login, R.id.et_register_phone, "1374444");
        assertEquals("请输入正确的手机号", press(login, "获取验证码"));
        type(login, R.id.et_register_phone, "13744440003");
        press(login, "获取验证码");
        assertEquals("已发送", toastAfterReply(login));
        // After the code is sent, the button counts down from 60s and stays disabled. Advancing
        // the main looper by one second gives 59s.
        assertEquals("60s", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", codeButton.getText().toString());

        // sentCode reads back the code that the test server issued for this phone.
        type(login, R.id.et_register_code, AppTestSupport.sentCode("13744440003"));
        type(login, R.id.et_register_pwd, "secret3");
        type(login, R.id.et_register_repwd, "secret4");
        // A mismatched confirmation is rejected locally and nothing is sent.
        assertEquals("确认密码不一致", press(login, "注册"));
        assertFalse(sending());
        type(login, R.id.et_register_repwd, "secret3");
        press(login, "注册");
        AppTestSupport.waitFor("register screen closed", login::isFinishing);
        assertEquals("用户0003", LoginUtil.getLoginInfo(login).getNick_name());
        // Logging in directly with the new password proves the account was created with that
        // password; 200 is the success code.
        assertEquals(200, AppTestSupport.post("api/login", null,
                "account=13744440003&password=secret3").get("code").getAsInt());
    }

    @Test
    public void weChatQrImageShownWhenLoginOpens() {
        LoginActivity login = openLogin();
        // A width above zero shows the QR drawable holds real bitmap data, and no loading dialog
        // appeared for it.
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) login.findViewById(R.id.iv_code)).getDrawable();
        assertTrue(qr.getBitmap().getWidth() > 0);
        assertFalse(sending());
    }
}
