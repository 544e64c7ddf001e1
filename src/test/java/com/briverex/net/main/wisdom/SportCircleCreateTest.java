/*
 * Tests the new-post screen. compose logs in, checks that sending with no text only gives a toast,
 * types the text and attaches one picture through the picker's result. One test then sends and
 * checks the stored post, its uploaded picture and the screen's OK result. The other makes the
 * picture upload answer 403 and checks that no post is stored and the screen stays open.
 */
package com.briverex.net.main.wisdom;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.main.wisdom.activity.SelectPictureActivity;
import com.briverex.net.main.wisdom.activity.SportCircleCreateActivity;
import com.sun.net.httpserver.HttpHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SportCircleCreateTest extends WisdomTest {

    /** Opens the new-post screen, types the text and adds one picture through the picker. */
    private static SportCircleCreateActivity compose(String text) throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        SportCircleCreateActivity act = Robolectric.buildActivity(SportCircleCreateActivity.class).setup().get();
        // Sending before any text is typed must give only the empty-content toast.
        click(act, R.id.llRightArea);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(act, R.id.et_content, text);
        GridView grid = (GridView) act.findViewById(R.id.gv_pics);
        // The grid's first cell, built by calling getView directly, is the add cell; tapping its
        // itemImg starts the picker.
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImg));
        Intent picker = shadowOf(act).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is asked for at most 9 pictures.
        assertEquals(9, picker.getIntExtra("intent_max_num", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pictureFile("post.png"));
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intent_selected_picture", picked));
        // One picked picture plus the add cell makes 2 cells.
        assertEquals(2, grid.getAdapter().getCount());
        return act;
    }

    @Test
    public void aNewPostIsUploadedSentAndReturned() throws Exception {
        SportCircleCreateActivity act = compose("新的动态");
        click(act, R.id.llRightArea);
        await(() -> server.find("dynamic", "title", "新的动态") != null);
        JSONObject post = server.find("dynamic", "title", "新的动态");
        assertEquals(1, post.getIntValue("userID"));
        // The picture's key is app/ followed by the post's stored images value, which ties the
        // post to its upload.
        assertNotNull(server.find("picture", "key", "app/" + post.getString("images")));
        // The screen finishing after the send is awaited before its result code is read.
        await(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertNotNull(shadowOf(act).getResultIntent());
    }

    @Test
    public void aRefusedUploadToastsAndSendsNoPost() throws Exception {
        SportCircleCreateActivity act = compose("传不上去的动态");
        HttpHandler pictures = server.raw.get("app");
        // The handler for the app path is replaced by one that answers 403 with no body (length
        // -1) and closes the exchange.
        server.raw.put("app", ex -> {
            ex.sendResponseHeaders(403, -1);
            ex.close();
        });
        try {
            click(act, R.id.llRightArea);
            awaitToast("图片上传失败");
        } finally {
            // Restoring the handler in finally keeps later tests from getting 403 answers.
            server.raw.put("app", pictures);
        }
        assertNull(server.find("dynamic", "title", "传不上去的动态"));
        // A refused upload must leave the screen open so the post can be sent again.
        assertTrue(!act.isFinishing());
    }
}
