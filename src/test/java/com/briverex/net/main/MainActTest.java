/*
 * Checks that the launcher intent resolves to MainAct, and that a login made on a LoginAct opened
 * over it finishes only the login screen, leaving the main screen alive beneath it.
 */
package com.briverex.net.main;

import android.content.Context;
import android.content.Intent;

import com.briverex.net.ServerTest;
import com.briverex.net.main.login.activity.LoginAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActTest extends ServerTest {

    @Test
    public void theLauncherOpensTheMainScreenWhichStaysUnderTheLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainAct.class.getName(), launcher.getComponent().getClassName());
        // The main screen is built from the launcher intent itself, so it starts the way a launch
        // from the home screen would.
        MainAct main = Robolectric.buildActivity(MainAct.class, launcher).setup().get();

        LoginAct login = login("13800000000", "123456");
        awaitToast("登录成功");
        // After the success toast, LoginAct must be finishing while MainAct must not be.
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
    }
}
