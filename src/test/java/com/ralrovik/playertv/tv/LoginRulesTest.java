/*
 * Table-driven checks of the login and register inputs. check types each row's values into the
 * listed fields in order, presses the button by its text, and expects the toast given in the row's
 * last column with no loading dialog afterwards. This proves that each rule stops the request
 * before it is sent. The last test saves a LoginEntry parsed with GsonParse and checks that
 * isLogin and getLoginInfo follow the save and then the clear.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonParser;
import com.ralrovik.playertv.tv.entry.LoginEntry;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.ui.activity.login.LoginActivity;
import com.ralrovik.playertv.tv.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LoginVM's input checks (each message; LoginJobsTest shows the short password on login, the
 * illegal phone on the code request and the mismatched confirmation) and LoginUtil save/read/clear.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @After
    public void settle() {
        AppTestSupport.settle();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** Each row: phone, then the other fields, then the toast; the button sends nothing. */
    private static void check(LoginActivity login, String button, int[] fields, String[][] rows) {
        for (String[] row : rows) {
            for (int i = 0; i < fields.length; i++) {
                // Every row rewrites all listed fields, so no value is left over from the previous
                // row.
                LoginJobsTest.type(login, fields[i], row[i]);
            }
            assertEquals(row[fields.length], LoginJobsTest.press(login, button));
            // The expected toast doubles as the failure message, so a failing assertion names the
            // row it came from.
            assertFalse(row[fields.length], LoginJobsTest.sending());
        }
    }

    @Test
    public void loginChecks() {
        // A single space counts as an empty phone, a number starting with 12 fails the phone
        // format, and two spaces count as an empty password.
        check(LoginJobsTest.openLogin(), "登录", new int[]{R.id.et_login_phone, R.id.et_login_pwd}, new String[][]{
                {" ", "secret1", "请输入手机号"},
                {"12744440006", "secret1", "请正确手机号"},
                {"13744440006", "  ", "请输入密码"}});
    }

    @Test
    public void codeRequestChecks() {
        LoginActivity login = LoginJobsTest.openLogin();
        LoginJobsTest.press(login, "注册账号");
        // An empty phone is the only rule checked on the code request here.
        check(login, "获取验证码", new int[]{R.id.et_register_phone}, new String[][]{{"", "请输入手机号"}});
    }

    @Test
    public void registerChecks() {
        LoginActivity login = LoginJobsTest.openLogin();
        LoginJobsTest.press(login, "注册账号");
        // Each row breaks one rule and keeps the other fields valid: a 10-digit phone, a 5-digit
        // code, a 5-character password, and so on. So each toast comes from the first rule that
        // fails.
        check(login, "注册", new int[]{R.id.et_register_phone, R.id.et_register_code, R.id.et_register_pwd,
                R.id.et_register_repwd}, new String[][]{
                {"", "123456", "secret1", "secret1", "请输入手机号"},
                {"1374444000", "123456", "secret1", "secret1", "请正确手机号"},
                {"13744440006", "", "secret1", "secret1", "请输入验证码"},
                {"13744440006", "12345", "secret1", "secret1", "验证码不能少于6位"},
                {"13744440006", "123456", "", "secret1", "请输入密码"},
                {"13744440006", "123456", "abc12", "abc12", "密码不能少于6位"},
                {"13744440006", "123456", "secret1", "", "请输入再次确认密码"}});
    }

    @Test
    public void loginInfoSavedReadAndCleared() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(LoginUtil.isLogin(app));
        // Before any save, getLoginInfo still returns an entry rather than null, only with a null
        // token.
        assertNull(LoginUtil.getLoginInfo(app).getToken());
        LoginEntry entry = GsonParse.parseJsonWithGson(JsonParser.parseString(
                "{\"nick_name\":\"用户0007\",\"token\":\"t7\",\"avatar\":\"a.png\"}"), LoginEntry.class);
        LoginUtil.saveLoginInfo(entry, app);
        assertTrue(LoginUtil.isLogin(app));
        assertEquals("用户0007", LoginUtil.getLoginInfo(app).getNick_name());
        assertEquals("t7", LoginUtil.getLoginInfo(app).getToken());
        LoginUtil.clearLoginInfo(app);
        assertFalse(LoginUtil.isLogin(app));
        // After the clear, the stored fields read back as null again.
        assertNull(LoginUtil.getLoginInfo(app).getNick_name());
    }
}
