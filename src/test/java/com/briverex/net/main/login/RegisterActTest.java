/*
 * Checks registration. Asking for a code shows a countdown and makes the server record an SMS
 * code, which the test reads back and types in. Mismatched passwords are refused before any user
 * is stored, while a matching pair creates the user, and the new account can then log in. A second
 * test moves time forward on the Key_LastGetValCode setting to check when the voice-code link and
 * the code button come back.
 */
package com.briverex.net.main.login;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.login.activity.RegisterAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActTest extends ServerTest {

    @Test
    public void registersWithTheCodeTheServerSent() throws Exception {
        final RegisterAct act = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(act, R.id.nameEt, "王五");
        type(act, R.id.phoneEt, "13900000011");
        click(act, R.id.tv_get_check_num);
        final TextView time = act.findViewById(R.id.tv_get_check_num_time);
        await(() -> time.getVisibility() == View.VISIBLE);
        // Both 60 and 59 are accepted in case one countdown tick passes before the check.
        assertTrue(time.getText().toString().matches("(60|59)秒后重新获取"));
        // The test types the code the server generated for this phone, not a fixed value.
        String code = server.smsCodes.get("13900000011");

        type(act, R.id.checkEt, code);
        type(act, R.id.passwordEt, "abc123");
        type(act, R.id.passwordEtCheck, "abc124");
        click(act, R.id.registerTv);
        assertEquals("请输入相同的密码", ShadowToast.getTextOfLatestToast());
        // No user with this phone exists yet, so the mismatch was refused without a register
        // request.
        assertNull(server.find("user", "tel", "13900000011"));

        type(act, R.id.passwordEtCheck, "abc123");
        click(act, R.id.registerTv);
        awaitToast("注册成功");
        assertTrue(act.isFinishing());
        JSONObject user = server.find("user", "tel", "13900000011");
        assertEquals("王五", user.getString("userName"));
        assertEquals(MD5Util.getMD5("abc123"), user.getString("pwd"));
        // Logging in with the new account shows that the name typed at registration becomes the
        // nick name.
        login("13900000011", "abc123");
        awaitToast("登录成功");
        assertEquals("王五", MyApplication.getInstance().userInfo.getNickName());
    }

    @Test
    public void theCodeButtonComesBackAfterSixtySecondsAndTheVoiceCodeAfterTen() throws Exception {
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(act, R.id.phoneEt, "13900000012");
        click(act, R.id.tv_get_check_num);
        final View time = act.findViewById(R.id.tv_get_check_num_time);
        await(() -> time.getVisibility() == View.VISIBLE);
        View voice = act.findViewById(R.id.tv_language);
        assertEquals(View.INVISIBLE, voice.getVisibility());
        // After 11 seconds the voice-code link must be visible while the code button stays hidden.
        passSeconds("Key_LastGetValCode", 11);
        assertEquals(View.VISIBLE, voice.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.tv_get_check_num).getVisibility());
        // 50 more seconds make 61 in total, past sixty, so the countdown hides and the code button
        // is shown again.
        passSeconds("Key_LastGetValCode", 50);
        assertEquals(View.GONE, time.getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_get_check_num).getVisibility());
    }
}
