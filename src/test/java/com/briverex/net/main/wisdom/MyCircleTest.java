/*
 * Tests the user's own circle and another user's circle. It covers deleting a post after
 * confirmation, opening a post's detail, liking, commenting and deleting the comment, saving a
 * picked picture as the background, following and unfollowing, and a failed next page asked for
 * again. ownPost writes posts for userID 1 straight into the server's dynamic table, so each test
 * owns its data. The row helpers find a post by dynamicID in the adapter's data, then add one
 * position for the list's header row.
 */
package com.briverex.net.main.wisdom;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.main.wisdom.activity.CommunityDetailActivity;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.main.wisdom.activity.OtherWisdomCircleActivity;
import com.briverex.net.main.wisdom.activity.TransparentActivity;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
import com.briverex.net.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCircleTest extends WisdomTest {

    /** A post of the demo user of its own, for the test that changes it. */
    private static long ownPost(String title) {
        JSONObject post = new JSONObject();
        // The ID is taken from the server for the dynamic table, and the method returns it so
        // tests can find both the post's row and its server record.
        post.put("dynamicID", server.newId("dynamic", "dynamicID"));
        post.put("userID", 1);
        post.put("title", title);
        post.put("images", "");
        post.put("openStatus", 1);
        post.put("createTime", System.currentTimeMillis());
        server.table("dynamic").add(post);
        return post.getLongValue("dynamicID");
    }

    /** The row of that post in the circle's list, below the header. */
    private static View row(RecyclerView list, long dynamicID) throws Exception {
        // The list loads after the screen is built, so the post is awaited in the adapter data
        // before its position is used.
        await(() -> index(list, dynamicID) >= 0);
        // BaseQuickAdapter shifts data rows by its header count, so data index 2 is adapter row 3
        // when the header is present.
        return row(list, index(list, dynamicID) + 1);
    }

    private static int index(RecyclerView list, long dynamicID) {
        List<?> data = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++)
            if (((MyCommunityInfo) data.get(i)).getDynamicID() == dynamicID)
                return i;
        // -1 means no item has that ID, which the delete test uses as its gone check.
        return -1;
    }

    @Test
    public void myCircleDeletesAPostAfterConfirmingAndOpensItsDetail() throws Exception {
        // Both posts exist before the screen opens, so the first page loads them.
        long kept = ownPost("留着的动态");
        long gone = ownPost("要删除的动态");
        login("13800000000", "123456");
        awaitToast("登录成功");
        MyCommunityListsActivity act = Robolectric.buildActivity(MyCommunityListsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) act.findViewById(R.id.rv_list);
        // tv_del only opens a confirmation dialog; nothing is removed until confirm() taps its
        // positive button.
        tap(row(list, gone).findViewById(R.id.tv_del));
        confirm();
        // Both the server record and the adapter item must be gone.
        await(() -> server.find("dynamic", "dynamicID", gone) == null && index(list, gone) < 0);

        tap(row(list, kept));
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail receives the whole MyCommunityInfo as a Serializable under "info", not only
        // its ID.
        assertEquals(kept, (long) ((MyCommunityInfo) intent.getSerializableExtra("info")).getDynamicID());
    }

    /** Logs in and opens the post's detail from the circle. */
    private static CommunityDetailActivity detail(long id) throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        MyCommunityListsActivity circle = Robolectric.buildActivity(MyCommunityListsActivity.class).setup().get();
        tap(row((RecyclerView) circle.findViewById(R.id.rv_list), id));
        // Building the detail from the intent the circle started gives it the same extras as a
        // real tap would.
        CommunityDetailActivity act = Robolectric.buildActivity(CommunityDetailActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
        return act;
    }

    @Test
    public void aPostsDetailShowsItsHeaderAndTakesLikesCommentsAndDeletes() throws Exception {
        long id = ownPost("详情里的动态");
        CommunityDetailActivity act = detail(id);
        RecyclerView list = (RecyclerView) act.findViewById(R.id.rv_list);
        // Row 0 of the detail's list is the header showing the owner's name, read from the bound
        // row.
        await(() -> "园区小张".equals(((android.widget.TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString()));

        // Row 1 holds the post with its praise and comment controls.
        tap(row(list, 1).findViewById(R.id.ll_praise));
        await(() -> server.find("dynamic_like", "dynamicID", id) != null);
        tap(row(list, 1).findViewById(R.id.ll_comment));
        reply("自己评论");
        await(() -> server.find("dynamic_comment", "content", "自己评论") != null);
        // The new comment shows in the post's nested rv_reply list; a long press on its text asks
        // for deletion, confirmed as with posts.
        RecyclerView replies = (RecyclerView) row(list, 1).findViewById(R.id.rv_reply);
        await(() -> replies.getAdapter().getItemCount() == 1);
        row(replies, 0).findViewById(R.id.tv_reply_desc).performLongClick();
        confirm();
        await(() -> server.find("dynamic_comment", "content", "自己评论") == null);
    }

    /** The stored background of the demo user's circle. */
    private static String background() {
        JSONObject head = server.find("community_head", "userID", 1);
        // null when the user has no community_head record yet, so a first save also counts as a
        // change.
        return head == null ? null : head.getString("dynamicImg");
    }

    @Test
    public void aPostsDetailSavesAPickedPictureAsTheBackground() throws Exception {
        long id = ownPost("换背景的动态");
        CommunityDetailActivity act = detail(id);
        String before = background();
        // iv_bg in the header row opens a list dialog, whose album entry starts the picker.
        tap(row((RecyclerView) act.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_bg));
        choose("相册选择");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pictureFile("bg.png"));
        // The result goes back for the intent the screen just started, with the path list under
        // intent_selected_picture.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("intent_selected_picture", picked));
        // The null check guards the equals call; the stored value must differ from before and end
        // in .png, the type pictureFile writes.
        await(() -> background() != null && !background().equals(before));
        assertTrue(background().endsWith(".png"));
    }

    @Test
    public void anotherUsersCircleIsFollowedAndUnfollowed() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        // The other user's ID is passed as the String "2".
        Intent intent = new Intent().putExtra("otherUserID", "2");
        OtherWisdomCircleActivity act = Robolectric.buildActivity(OtherWisdomCircleActivity.class, intent).setup().get();
        await(() -> "园区小李的智享圈".equals(text(act, R.id.tv_title)));
        await(() -> ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3);

        android.widget.ImageView follow = (android.widget.ImageView) act.findViewById(R.id.iv_photo);
        // The drawable is kept to compare by identity: following shows as a different Drawable
        // object on iv_photo.
        android.graphics.drawable.Drawable addIcon = follow.getDrawable();
        click(act, R.id.iv_photo);
        // The first tap starts TransparentActivity, and the concern record with key 1>2 appears on
        // the server.
        assertEquals(TransparentActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        await(() -> server.find("concern", "key", "1>2") != null);
        await(() -> follow.getDrawable() != addIcon);
        // The second tap removes that record and starts no screen; the notice written by the
        // follow stays on the server.
        click(act, R.id.iv_photo);
        await(() -> server.find("concern", "key", "1>2") == null);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertNotNull(server.find("notify", "content", "园区小张关注了你"));
    }

    /** The list base asks again for a next page that failed. */
    @Test
    public void aFailedNextPageIsAskedAgain() throws Exception {
        List<Object> added = new ArrayList<>();
        // Eleven extra posts make the list longer than its first page, which must hold exactly 10
        // items.
        for (int i = 0; i < 11; i++)
            added.add(server.find("dynamic", "dynamicID", ownPost("第" + i + "条")));
        // The failure is set up before the screen opens, so it is in place for the first next-page
        // request.
        failPageTwoOnce(Constant.myList);
        try {
            login("13800000000", "123456");
            awaitToast("登录成功");
            RecyclerView list = Robolectric.buildActivity(MyCommunityListsActivity.class).setup().get().findViewById(R.id.rv_list);
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);
            // Fetching the last row binds the load-more row, and BaseQuickAdapter's bind of that
            // row calls onLoadMoreRequested.
            row(list, list.getAdapter().getItemCount() - 1);
            retryLoadMore(list);
            // Once the failed page is asked for again, the data grows past the first 10.
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 10);
        } finally {
            // Removing the records in finally keeps the eleven posts out of other tests, even when
            // an assertion fails.
            server.table("dynamic").removeAll(added);
        }
    }
}
