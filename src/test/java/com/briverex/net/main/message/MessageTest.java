package com.briverex.net.main.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.main.message.activity.ActivityImformListAct;
import com.briverex.net.main.message.activity.MessageListAct;
import com.briverex.net.main.message.activity.SocialDynamicListAct;
import com.briverex.net.main.message.activity.SystemImformListAct;
import com.briverex.net.main.message.activity.SystemInformDetailAct;
import com.briverex.net.main.wisdom.WisdomTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends WisdomTest {

    /**
     * Every screen here needs a logged-in user; this is the account the server already holds.
     */
    private static void loggedIn() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
    }

    /**
     * Text of one view in the row at that position.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theMessageListShowsTheThreeKindsAndOpensThem() throws Exception {
        loggedIn();
        MessageListAct act = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView list = (RecyclerView) act.findViewById(R.id.rv_list);
        // Both the count and the third row's text must be in place before any row is read.
        await(() -> list.getAdapter().getItemCount() == 3 && "本周六凌晨系统维护两小时".equals(rowText(list, 2, R.id.tv_content)));
        assertEquals("系统通知", rowText(list, 2, R.id.tv_type));
        tap(row(list, 0));
        assertEquals(SocialDynamicListAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        tap(row(list, 1));
        Intent activities = shadowOf(act).getNextStartedActivity();
        assertEquals(ActivityImformListAct.class.getName(), activities.getComponent().getClassName());
        // The activity list learns which kind to show from messageType; activity notices use 1.
        assertEquals(1, activities.getIntExtra("messageType", 0));
    }

    @Test
    public void aCircleMessageIsRepliedTo() throws Exception {
        // A createTime two minutes ahead makes this the newest notice, the one read in the first
        // row below.
        JSONObject notice = notice("createTime", System.currentTimeMillis() + 120000, "businessType", 0, "action", 1, "senderID", 2, "businessID", 1, "content", "樱花在哪里");
        loggedIn();
        ActivityController<SocialDynamicListAct> screen = Robolectric.buildActivity(SocialDynamicListAct.class).setup();
        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() > 0 && "园区小李".equals(rowText(list, 0, R.id.tv_name)));
        tap(row(list, 0).findViewById(R.id.tv_btn_reply));
        // An empty reply is refused on the device, with no request.
        reply("");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        reply("在三号楼旁边");
        awaitToast("评论成功");
        JSONObject comment = server.find("dynamic_comment", "content", "在三号楼旁边");
        // The comment goes to the notice's sender (senderID 2) on its dynamic (businessID 1).
        assertEquals(2, comment.getIntValue("arguedUserID"));
        assertEquals(1, comment.getIntValue("dynamicID"));
        // Replying also marks the notice as read.
        assertEquals(1, server.find("notify", "notifyID", notice.get("notifyID")).getIntValue("isRead"));

        // An open reply box comes back empty when the screen is recreated.
        tap(row(list, 0).findViewById(R.id.tv_btn_reply));
        screen.recreate();
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_reply)).getText().toString());
    }

    @Test
    public void activityAndSystemNoticesAreListedAndASystemNoticeOpens() throws Exception {
        loggedIn();
        // messageType 1, as the message list passes it.
        ActivityImformListAct activities = Robolectric.buildActivity(ActivityImformListAct.class, new Intent().putExtra("messageType", 1)).setup().get();
        RecyclerView list = (RecyclerView) activities.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("活动通知", text(activities, R.id.tvTitle));
        assertEquals("篮球友谊赛报名成功", rowText(list, 0, R.id.tv_title));

        SystemImformListAct system = Robolectric.buildActivity(SystemImformListAct.class).setup().get();
        RecyclerView notices = (RecyclerView) system.findViewById(R.id.rv_list);
        await(() -> notices.getAdapter().getItemCount() == 2);
        tap(row(notices, 1));
        Intent intent = shadowOf(system).getNextStartedActivity();
        assertEquals(SystemInformDetailAct.class.getName(), intent.getComponent().getClassName());
        // The detail screen is built from exactly the intent the list started, so the notice's
        // title has to travel in it.
        SystemInformDetailAct detail = Robolectric.buildActivity(SystemInformDetailAct.class, intent).setup().get();
        assertEquals("欢迎使用智慧园区", text(detail, R.id.tv_title));
    }
}
