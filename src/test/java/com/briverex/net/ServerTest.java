package com.briverex.net;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.briverex.net.server.ParkServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on the port of the
 * server_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static ParkServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null)
            server = ParkServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    /**
     * Replies arrive on OkHttp's threads and are posted to the main looper: idles it until the
     * condition holds.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Waits for the toast of a reply and checks its text.
     */
    protected static void awaitToast(String text) throws Exception {
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
