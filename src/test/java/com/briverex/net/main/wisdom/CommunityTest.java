package com.briverex.net.main.wisdom;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.message.activity.SocialDynamicListAct;
import com.briverex.net.main.wisdom.activity.ImageDetail;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.main.wisdom.activity.OtherWisdomCircleActivity;
import com.briverex.net.main.wisdom.activity.SelectPictureActivity;
import com.briverex.net.main.wisdom.entity.CommunityInfoVo;
import com.briverex.net.main.wisdom.fragment.CommunityFragment;
import com.briverex.net.main.wisdom.fragment.WisdomFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends WisdomTest {

    /** Logs in and opens the wisdom tab's community page, once its feed is there. */
    private static CommunityFragment community() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        WisdomFragment wisdom = wisdomTab();
        tap(row((RecyclerView) wisdom.getView().findViewById(R.id.rv_menu), 1));
        CommunityFragment community = child(wisdom, 1);
        // More than 3 rows means the header row plus the posts.
        await(() -> community.isSuccess && feed(community).getAdapter().getItemCount() > 3);
        return community;
    }

    private static RecyclerView feed(CommunityFragment community) {
        return (RecyclerView) community.getView().findViewById(R.id.rv_list);
    }

    /** The row of the post, below the header. */
    private static View post(CommunityFragment community, long dynamicID) {
        // Posts are searched by id, and the row is i + 1 because the header takes row 0. A missing
        // post fails the test.
        List<?> data = ((BaseQuickAdapter) feed(community).getAdapter()).getData();
        for (int i = 0; i < data.size(); i++)
            if (((CommunityInfoVo) data.get(i)).getDynamicID() == dynamicID)
                return row(feed(community), i + 1);
        throw new AssertionError("no post " + dynamicID);
    }

    @Test
    public void theCommunityTabAsksForLoginAndLogoutGoesBackToTheNews() throws Exception {
        WisdomFragment wisdom = wisdomTab();
        tap(row((RecyclerView) wisdom.getView().findViewById(R.id.rv_menu), 1));
        // Before login, the community entry starts LoginAct and leaves the community child hidden.
        assertEquals(LoginAct.class.getName(), shadowOf(wisdom.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(child(wisdom, 1).isHidden());

        login("13800000000", "123456");
        awaitToast("登录成功");
        tap(row((RecyclerView) wisdom.getView().findViewById(R.id.rv_menu), 1));
        CommunityFragment community = child(wisdom, 1);
        await(() -> community.isSuccess);
        assertFalse(community.isHidden());
        assertEquals("园区小张", ((android.widget.TextView) row(feed(community), 0).findViewById(R.id.tv_name)).getText().toString());

        // The WISDOM_FRAGMENT_TAG broadcast acts as logout. The main looper must idle before the
        // receiver has run.
        wisdom.getActivity().sendBroadcast(new Intent(WisdomFragment.WISDOM_FRAGMENT_TAG));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(community.isHidden());
        assertFalse(community.isSuccess);
        // After logout the news child, at index 0, is shown again.
        assertFalse(child(wisdom, 0).isHidden());
    }

    @Test
    public void aPostIsLikedCommentedRepliedToAndItsOwnCommentDeleted() throws Exception {
        CommunityFragment community = community();
        // Liking toggles. The first tap stores one like and shows "1", and the second tap removes
        // the like again.
        tap(post(community, 2).findViewById(R.id.ll_praise));
        await(() -> count("dynamic_like", "dynamicID", 2) == 1);
        await(() -> "1".equals(((android.widget.TextView) post(community, 2).findViewById(R.id.tv_praise_num)).getText().toString()));
        tap(post(community, 2).findViewById(R.id.ll_praise));
        await(() -> count("dynamic_like", "dynamicID", 2) == 0);

        tap(post(community, 2).findViewById(R.id.ll_comment));
        // Empty text is refused with a toast.
        reply("");
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        reply("风景 不错");
        awaitToast("评论成功");
        JSONObject comment = server.find("dynamic_comment", "content", "风景 不错");
        // The comment is addressed to user 2, who owns post 2, as the name tap in
        // aPostsPicturesNamesAndTextLeadOn shows.
        assertEquals(2, comment.getIntValue("arguedUserID"));
        RecyclerView replies = (RecyclerView) post(community, 2).findViewById(R.id.rv_reply);
        assertEquals(1, replies.getAdapter().getItemCount());

        // Tapping a reply's text answers that reply. The answer is stored with commentType 2.
        tap(row(replies, 0).findViewById(R.id.tv_reply_desc));
        reply("谢谢");
        await(() -> server.find("dynamic_comment", "content", "谢谢") != null);
        assertEquals(2, server.find("dynamic_comment", "content", "谢谢").getIntValue("commentType"));

        row(replies, 0).findViewById(R.id.tv_reply_desc).performLongClick();
        confirm();
        await(() -> server.find("dynamic_comment", "content", "风景 不错") == null);
        // Deleting the demo user's own comment leaves one entry, the answer "谢谢".
        await(() -> ((RecyclerView) post(community, 2).findViewById(R.id.rv_reply)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCommentWithoutATypeIsListed() throws Exception {
        // This comment is stored straight into the table with no commentType. The feed must still
        // list it.
        JSONObject comment = new JSONObject();
        comment.put("commentID", server.newId("dynamic_comment", "commentID"));
        comment.put("dynamicID", 3);
        comment.put("userID", 2);
        comment.put("content", "没有类型的评论");
        comment.put("createTime", System.currentTimeMillis());
        server.table("dynamic_comment").add(comment);
        try {
            RecyclerView replies = (RecyclerView) post(community(), 3).findViewById(R.id.rv_reply);
            assertEquals("没有类型的评论", ((android.widget.TextView) row(replies, 0).findViewById(R.id.tv_reply_desc)).getText().toString());
        } finally {
            // Removed even on failure, so other tests see only the seeded comments.
            server.table("dynamic_comment").remove(comment);
        }
    }

    @Test
    public void theCommunityScreenKeepsOneLoadedFeedWhenRecreated() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        org.robolectric.android.controller.ActivityController<com.briverex.net.main.wisdom.activity.CommunityActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.briverex.net.main.wisdom.activity.CommunityActivity.class).setup();
        // Idling 300 ms lets delayed work after setup run before the feed is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        await(() -> ((CommunityFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.ll_content)).isSuccess);
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // After recreation there must be exactly one CommunityFragment, not a restored one plus a
        // new one.
        Object[] feeds = screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CommunityFragment).toArray();
        assertEquals(1, feeds.length);
        await(() -> ((CommunityFragment) feeds[0]).isSuccess);
    }

    @Test
    public void aPostsPicturesNamesAndTextLeadOn() throws Exception {
        CommunityFragment community = community();
        Activity main = community.getActivity();
        // The name opens the author's circle, passing the user id as the string "2".
        tap(post(community, 2).findViewById(R.id.tv_name));
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherWisdomCircleActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("2", other.getStringExtra("otherUserID"));
        // Post 3's avatar opens the demo user's own circle, so post 3 is theirs.
        tap(post(community, 3).findViewById(R.id.iv_head));
        assertEquals(MyCommunityListsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(row((RecyclerView) post(community, 2).findViewById(R.id.rv_imgs), 1));
        Intent pictures = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetail.class.getName(), pictures.getComponent().getClassName());
        ImageDetail detail = org.robolectric.Robolectric.buildActivity(ImageDetail.class, pictures).setup().get();
        // The picture title is the 1-based index over the count, so the second of two shows "2/2".
        assertEquals("2/2", text(detail, R.id.tvTitle));

        // A long press on the text offers a copy popup, and the copy lands in the clipboard.
        post(community, 1).findViewById(R.id.tv_desc).performLongClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天园区的樱花开了", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theCircleListensForRefreshesOnceUntilItsScreenCloses() throws Exception {
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        // The refresh receiver is registered once while MainAct lives and is gone after destroy.
        assertEquals(1, refreshReceivers());
        main.pause().stop().destroy();
        assertEquals(0, refreshReceivers());
    }

    private static long refreshReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction(CommunityFragment.COMMUNITY_REFRESH_TAG)).count();
    }

    @Test
    public void theBannerOpensTheCircleMessages() throws Exception {
        // The notice is stored before the feed opens, so the header's banner shows it. Opening the
        // messages hides the banner.
        notice("businessType", 0, "action", 0, "senderID", 2, "businessID", 2, "content", "园区小李赞了你的动态");
        CommunityFragment community = community();
        View banner = row(feed(community), 0).findViewById(R.id.tv_Message);
        await(() -> banner.getVisibility() == View.VISIBLE);
        tap(row(feed(community), 0).findViewById(R.id.ll_Message));
        assertEquals(SocialDynamicListAct.class.getName(), shadowOf(community.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theBackgroundPictureIsCompressedUploadedSavedAndServedBack() throws Exception {
        // Granted up front so that choosing the album goes on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CommunityFragment community = community();
        tap(row(feed(community), 0).findViewById(R.id.iv_bg));
        choose("相册选择");
        Intent picker = shadowOf(community.getActivity()).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), picker.getComponent().getClassName());
        // The picker allows one picture only.
        assertEquals(1, picker.getIntExtra("intent_max_num", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pictureFile("bg.png"));
        shadowOf(community.getActivity()).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intent_selected_picture", picked));

        await(() -> server.find("community_head", "userID", 1) != null);
        String name = server.find("community_head", "userID", 1).getString("dynamicImg");
        assertTrue(name.endsWith(".png"));
        // The saved name is fetched back from server_url plus "app/". Bytes 1 to 3 of a PNG
        // signature read "PNG", so the served file is still a PNG after compression.
        try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "app/" + name).openStream()) {
            byte[] png = new byte[8];
            assertEquals(8, in.read(png));
            assertEquals("PNG", new String(png, 1, 3));
        }
    }
}
