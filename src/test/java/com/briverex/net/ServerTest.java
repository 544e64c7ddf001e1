package com.briverex.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.server.ParkServer;
import com.briverex.net.utils.SettingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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
        // The port comes from the server_url resource, so the app's requests reach this server
        // without other setup.
        if (server == null)
            server = ParkServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    /**
     * Replies arrive on OkHttp's threads and are posted to the main looper: idles it until the
     * condition holds.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // At most 250 tries of 20 ms, about 5 seconds, before the final check.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition that never held fails the test instead of returning
        // quietly.
        assertTrue(condition.call());
    }

    /**
     * Waits for the toast of a reply.
     */
    protected static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the login screen and logs in with that phone and password.
     */
    protected static LoginAct login(String tel, String pwd) {
        // setup() runs create, start and resume, so the views exist before typing.
        LoginAct act = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(act, R.id.phoneEt, tel);
        type(act, R.id.passwordEt, pwd);
        click(act, R.id.loginTv);
        return act;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then lets the main looper run what the click posted (ButterKnife takes no second
     * click before that).
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row of a list at that adapter position, once the list is laid out on a phone-sized
     * screen and scrolled there (binding the load-more row asks for the next page).
     */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // This runs twice. The first pass gives the list its size so scrollToPosition can act, and
        // the second binds the rows at the new position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position still unbound after the second layout gives a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The class (or, without a component, the action) of the next screen the activity started, or
     * null.
     */
    protected static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Implicit intents such as dial or view have no component, so their action is returned.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /**
     * The main screen's tab of that type.
     */
    protected static <T extends Fragment> T tab(MainAct main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return type.cast(fragment);
        // Fails instead of returning null, so callers need no null check.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Moves the time kept under the setting key back, as if that many seconds had passed, and
     * lets the screen's one-second timer run.
     */
    protected static void passSeconds(String key, long seconds) {
        // Moving the stored time back is the same as the clock moving forward: stored 1000, 11
        // seconds gives 989. A missing key starts from 0.
        SettingHelper.setLong(key, SettingHelper.getLong(key, 0) - seconds);
        // Advances the looper clock one second, so the timer runs once and reads the changed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Adds that many copies of the stand-in's row whose key is id to its table, under the ids
     * from 100 on, and returns them.
     */
    protected static List<Object> copies(String table, String key, long id, int count) {
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each copy is a separate clone so the copies share no object. Their ids run 100, 101,
            // and so on, and callers remove them again by these objects.
            JSONObject copy = (JSONObject) server.find(table, key, id).clone();
            copy.put(key, 100 + i);
            added.add(copy);
        }
        server.table(table).addAll(added);
        return added;
    }

    /**
     * The stand-in fails (HTTP 500) the first request of that path for page 2, and answers the
     * rest as before.
     */
    protected static void failPageTwoOnce(String path) {
        ParkServer.Api api = server.api(path);
        // An array, so the lambda can change the flag. Each call arms its own single failure.
        boolean[] failed = {false};
        // api is taken before the handler is replaced. Other pages, and page 2 after the failure,
        // still go to it.
        server.on(path, r -> {
            if (!failed[0] && "2".equals(r.get("pageNum"))) {
                failed[0] = true;
                // The thrown exception is what the server turns into an HTTP 500 reply.
                throw new IllegalStateException("page 2 fails once");
            }
            return api.answer(r);
        });
    }

    /**
     * With 8 copies of the table's row 1 the list that open shows has a full first page of 10; its
     * second page fails once, and tapping the failed load-more row brings the 11th row.
     */
    protected static void secondPageComesOnRetry(String table, String key, String path, Callable<RecyclerView> open) throws Exception {
        List<Object> added = copies(table, key, 1, 8);
        // Kept before failPageTwoOnce swaps the handler, so finally can put the original back.
        ParkServer.Api api = server.api(path);
        failPageTwoOnce(path);
        try {
            RecyclerView list = open.call();
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);
            // Binding the last row, the load-more row, asks for page 2, which fails once.
            row(list, list.getAdapter().getItemCount() - 1);
            retryLoadMore(list);
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 11);
        } finally {
            // Restored even when an assertion fails, so later tests see the table and handler
            // unchanged.
            server.on(path, api);
            server.table(table).removeAll(added);
        }
    }

    /**
     * Waits until the list's last row, the load-more row, says the page failed, then taps it to
     * ask again.
     */
    protected static void retryLoadMore(RecyclerView list) throws Exception {
        // The failed load-more row's text is compared exactly. Another wording makes this wait
        // time out.
        await(() -> "加载失败，点击重试".equals(((TextView) row(list, list.getAdapter().getItemCount() - 1)).getText().toString()));
        // Looked up again rather than reused, since the wait may have rebound the row.
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        row(list, list.getAdapter().getItemCount() - 1);
    }
}
