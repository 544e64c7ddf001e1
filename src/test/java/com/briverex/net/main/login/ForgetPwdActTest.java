/*
 * Resets a password through ForgetPwdAct for a user added straight into the server's user table
 * with an MD5-hashed password, then logs in with the new one. The test asks for a text code, moves
 * the stored request time 11 seconds back so the voice option appears, takes the voice code, and
 * checks that the row now holds the new hash.
 */
package com.briverex.net.main.login;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.login.activity.ForgetPwdAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActTest extends ServerTest {

    @Test
    public void resetsTheForgottenPasswordWithTheVoiceCodeAndLogsInWithIt() throws Exception {
        JSONObject user = new JSONObject();
        user.put("userID", server.newId("user", "userID"));
        user.put("tel", "13900000022");
        user.put("pwd", MD5Util.getMD5("old111"));
        server.table("user").add(user);

        final ForgetPwdAct act = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        type(act, R.id.phoneEt, "13900000022");
        click(act, R.id.tv_get_check_num);
        await(() -> act.findViewById(R.id.tv_get_check_num_time).getVisibility() == View.VISIBLE);
        // The server keeps the last code sent to each phone; the voice code read later must differ
        // from this text code.
        String textCode = server.smsCodes.get("13900000022");
        // Key_LastGetValCode is moved back 11 seconds and the one-second timer runs, after which
        // the voice button must be visible.
        passSeconds("Key_LastGetValCode", 11);
        final View voice = act.findViewById(R.id.tv_language);
        assertEquals(View.VISIBLE, voice.getVisibility());
        click(act, R.id.tv_language);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A disabled voice button marks the voice request as sent.
        await(() -> !voice.isEnabled());
        String voiceCode = server.smsCodes.get("13900000022");
        assertNotEquals(textCode, voiceCode);

        type(act, R.id.checkEt, voiceCode);
        type(act, R.id.passwordEt, "new222");
        type(act, R.id.passwordEtCheck, "new222");
        click(act, R.id.registerTv);
        awaitToast("修改成功");
        assertTrue(act.isFinishing());
        // This reads the JSONObject added above, so it passes only if the server changed that row
        // in place.
        assertEquals(MD5Util.getMD5("new222"), user.getString("pwd"));

        login("13900000022", "new222");
        awaitToast("登录成功");
        // The logged-in user must be the row added at the start.
        assertEquals(user.getLong("userID"), MyApplication.getInstance().userInfo.getUserID());
    }
}
