/*
 * Checks the change-password screen for a logged-in user. A right old password stores the new
 * hash, closes the screen and opens login. Empty or mismatched fields are toasted, and a wrong old
 * password is refused by the server. An expired session logs out and opens login. Before each test
 * the user's password is set back to "old333" and a fresh login is made, so no test depends on a
 * password another one changed.
 */
package com.briverex.net.main.login;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.login.activity.ResetPWDAct;
import com.briverex.net.utils.SettingHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResetPWDActTest extends ServerTest {
    /**
     * The server's own row object, so reading it after a request shows what the server wrote.
     */
    private JSONObject user;

    @Before
    public void logIn() throws Exception {
        // The user is added only when the server has none with this phone, so repeated setups
        // reuse one row.
        user = server.find("user", "tel", "13900000033");
        if (user == null) {
            user = new JSONObject();
            user.put("userID", server.newId("user", "userID"));
            user.put("tel", "13900000033");
            server.table("user").add(user);
        }
        // The hash is set on every run, which undoes a new password stored by an earlier test.
        user.put("pwd", MD5Util.getMD5("old333"));
        login("13900000033", "old333");
        awaitToast("登录成功");
    }

    /**
     * Fills old, new and repeated password in that order, submits, and returns the screen for
     * checks on it.
     */
    private ResetPWDAct reset(String old, String pwd, String again) {
        ResetPWDAct act = Robolectric.buildActivity(ResetPWDAct.class).setup().get();
        type(act, R.id.passqoedOldEt, old);
        type(act, R.id.passwordEt, pwd);
        type(act, R.id.password2Et, again);
        click(act, R.id.tv_commit);
        return act;
    }

    @Test
    public void changesThePasswordAndAsksToLogInAgain() throws Exception {
        ResetPWDAct act = reset("old333", "new333", "new333");
        awaitToast("修改密码成功，请重新登录");
        assertTrue(act.isFinishing());
        assertEquals(MD5Util.getMD5("new333"), user.getString("pwd"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndIncompleteInputIsToasted() throws Exception {
        // Rows are old, new, repeat and the expected toast; each case empties one field or makes
        // the two new ones differ.
        String[][] cases = {{"", "a", "a", "请输入老密码"}, {"old333", "", "a", "请输入新密码"},
                {"old333", "a", "", "请再次输入密码"}, {"old333", "a", "b", "两密码不同"}};
        for (String[] c : cases) {
            reset(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        reset("wrong", "new333", "new333");
        awaitToast("原密码错误");
        // The stored hash is still that of "old333", so the refused change wrote nothing.
        assertEquals(MD5Util.getMD5("old333"), user.getString("pwd"));
    }

    @Test
    public void anExpiredLoginLogsOutAndOpensLogin() throws Exception {
        // Replacing the server's token makes the one the app holds stale, so the request is
        // answered as an expired login.
        user.put("sessionToken", "expired");
        ResetPWDAct act = reset("old333", "new333", "new333");
        awaitToast("请重新登录");
        assertFalse(MyApplication.getInstance().isLogin());
        assertNull(SettingHelper.getString("Key_UserInfo", null));
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The expired request must leave the password unchanged.
        assertEquals(MD5Util.getMD5("old333"), user.getString("pwd"));
    }
}
