/*
 * Checks the login screen against the test server. A right password logs in, stores the user and
 * closes the screen, and a stored login comes back when the application is created again. A wrong
 * password leaves the user logged out with the server's message, and bad input or a missing
 * network is reported by toast. Each test drives the screen through the inherited login helper,
 * then reads both the app's state and the server's user table.
 */
package com.briverex.net.main.login;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.utils.SettingHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActTest extends ServerTest {

    @Test
    public void logsInStoresTheUserAndCloses() throws Exception {
        // The server must already hold a user with this phone whose password hash is the MD5 of
        // "123456", as the last assertion of this test checks.
        LoginAct act = login("13800000000", "123456");
        awaitToast("登录成功");
        assertTrue(act.isFinishing());
        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLogin());
        JSONObject user = server.find("user", "tel", "13800000000");
        // The app's user ID and session token must equal the server's row, so the login reply is
        // what userInfo was filled from.
        assertEquals(user.getLong("userID"), app.userInfo.getUserID());
        assertEquals(user.getString("sessionToken"), app.userInfo.getSessionToken());
        assertEquals(MD5Util.getMD5("123456"), user.getString("pwd"));
        // The restore test relies on this Key_UserInfo setting being written on success.
        assertNotNull(SettingHelper.getString("Key_UserInfo", null));
    }

    @Test
    public void aStoredLoginIsRestoredAtStart() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        // Running onCreate again on the same instance replays start-up, which must read the login
        // back from the stored setting.
        MyApplication.getInstance().onCreate();
        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLogin());
        assertEquals(server.find("user", "tel", "13800000000").getString("sessionToken"), app.userInfo.getSessionToken());
        // The work address is not typed anywhere, so it shows that the whole stored user record
        // comes back, not only the token.
        assertEquals("科技园1号楼", app.userInfo.getWorkAddress());
    }

    @Test
    public void aWrongPasswordIsRejectedWithTheServersMessage() throws Exception {
        LoginAct act = login("13800000000", "654321");
        awaitToast("密码错误");
        // On a refused password the screen stays open, the app stays logged out, and nothing is
        // written to the setting.
        assertFalse(act.isFinishing());
        assertFalse(MyApplication.getInstance().isLogin());
        assertNull(SettingHelper.getString("Key_UserInfo", null));
    }

    @Test
    public void invalidInputIsToastedWithoutARequest() {
        Context context = RuntimeEnvironment.getApplication();
        // Each row is phone, password and the expected toast text from string resources: an empty
        // phone, a 7-digit phone, and an empty password.
        String[][] cases = {{"", "123456", context.getString(R.string.need_phone_put_in)},
                {"1380000", "123456", context.getString(R.string.not_phone_put_in)},
                {"13800000000", "", context.getString(R.string.need_pwd_put_in)}};
        for (String[] c : cases) {
            login(c[0], c[1]);
            // The toast is read at once, without waiting, so it must be shown before any request
            // is made.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // With no active network info the connectivity check fails, so otherwise valid input is
        // refused with the network message.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("13800000000", "123456");
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
