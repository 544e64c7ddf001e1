/*
 * Drives ActivityDetailActivity against the test server. One test logs in, then collects and
 * uncollects activity 2, posts words, likes, unlikes and comments, and checks both the screen and
 * the server's tables. The other test stays logged out and checks three things: the page's
 * JavaScript bridge dialler, which URLs the WebViewClient keeps in the page, and that the message
 * button asks for a login.
 */
package com.briverex.net.main.activity.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.main.activity.adapter.MessageAdapter;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.wisdom.WisdomTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityDetailActivityTest extends WisdomTest {

    /**
     * The id goes in as a string extra. The method returns only once tv_name has text, so callers
     * can assert on the bound detail straight away.
     */
    private static ActivityDetailActivity open(String activityID) throws Exception {
        Intent intent = new Intent().putExtra("activityID", activityID);
        ActivityDetailActivity act = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        await(() -> !text(act, R.id.tv_name).isEmpty());
        return act;
    }

    @Test
    public void theDetailShowsTheActivityAndTakesWordsLikesAndComments() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        ActivityDetailActivity act = open("2");
        assertEquals("创业分享沙龙", text(act, R.id.tv_name));
        assertEquals("50元", text(act, R.id.tv_price));
        // Collect toggles: the first click must leave exactly one collect row with collectType "0"
        // and typeID 2, and the second click shows the cancel toast.
        click(act, R.id.iv_collect);
        awaitToast("收藏成功");
        assertEquals(1, server.table("collect").stream().filter(c -> "0".equals(((JSONObject) c).getString("collectType"))
                && ((JSONObject) c).getIntValue("typeID") == 2).count());
        click(act, R.id.iv_collect);
        awaitToast("已取消收藏");

        click(act, R.id.iv_insert_message);
        reply("");
        // Asserted at once, without await, so an empty entry must be refused on the spot with a
        // toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        reply("我想参加");
        RecyclerView words = (RecyclerView) act.findViewById(R.id.rv_message);
        await(() -> words.getAdapter().getItemCount() == 1);
        // The posted word is looked up on the server by its content and must belong to activity 2.
        JSONObject word = server.find("activity_words", "content", "我想参加");
        assertEquals(2, word.getIntValue("activityID"));

        // Each tap on the like icon must flip both the server's like rows for this word and the
        // row's isLike flag, from 0 to 1 and back to 0.
        tap(row(words, 0).findViewById(R.id.iv_praise));
        await(() -> count("activity_word_like", "wordsID", word.get("wordsID")) == 1 && liked(words) == 1);
        tap(row(words, 0).findViewById(R.id.iv_praise));
        await(() -> count("activity_word_like", "wordsID", word.get("wordsID")) == 0 && liked(words) == 0);

        tap(row(words, 0).findViewById(R.id.iv_comment));
        reply("几点开始");
        awaitToast("评论成功");
        // The comment must appear in the reply list nested inside row 0 and match exactly one
        // server comment row for the word.
        await(() -> ((RecyclerView) row(words, 0).findViewById(R.id.rv_reply)).getAdapter().getItemCount() == 1);
        assertEquals(1, count("activity_comment", "wordsID", word.get("wordsID")));
        // Two likes sent before either reply: each reply marks its own row.
        click(act, R.id.iv_insert_message);
        reply("我也想参加");
        await(() -> words.getAdapter().getItemCount() == 2);
        // Both views are fetched before either click because row() idles the main looper, which
        // would let the first reply arrive before the second like is sent.
        android.view.View first = row(words, 0).findViewById(R.id.iv_praise), second = row(words, 1).findViewById(R.id.iv_praise);
        first.performClick();
        second.performClick();
        await(() -> liked(words) == 1 && ((MessageAdapter) words.getAdapter()).getItem(1).getIsLike() == 1);
    }

    @Test
    public void thePagesBridgeDialsAndLoggedOutActionsAskForLogin() throws Exception {
        ActivityDetailActivity act = open("1");
        // The bridge method is called directly, as the page would call it. Idling the looper runs
        // whatever it posted before the started intent is read.
        act.new JavaScriptInterface().openTel("0755-00000001");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-00000001", dial.getDataString());
        // Only the activity's own site stays in the page with the bridge; another site opens in the browser.
        WebView web = act.findViewById(R.id.wv_web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A false return keeps a URL on the same page inside the WebView. A true return for
        // another host goes with an ACTION_VIEW intent that hands the URL to the browser.
        assertFalse(client.shouldOverrideUrlLoading(web, web.getUrl() + "#more"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(act).getNextStartedActivity().getAction());

        click(act, R.id.iv_insert_message);
        // Still logged out here, so the message button opens LoginAct instead of the input.
        assertEquals(LoginAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    private static int liked(RecyclerView words) {
        return ((MessageAdapter) words.getAdapter()).getItem(0).getIsLike();
    }
}
