/*
 * Drives the main screen on its last tab and checks where each entry leads when logged out and
 * logged in, what the tab shows from server rows, logging out, editing the office address and the
 * collection screens. Its public static helpers mimeTab, mime, tap, text and logIn are imported by
 * UserInfoActTest. Started screens are taken one by one through the inherited opened helper, and
 * each tap idles the main looper so work the click posted runs before the check.
 */
package com.briverex.net.main.mime;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.mime.activity.CollectTypeAct;
import com.briverex.net.main.mime.activity.CollectionListAct;
import com.briverex.net.main.mime.activity.CollectionParkListAct;
import com.briverex.net.main.message.activity.MessageListAct;
import com.briverex.net.main.message.activity.SocialDynamicListAct;
import com.briverex.net.main.message.activity.SystemImformListAct;
import com.briverex.net.main.mime.activity.EditOfficeAct;
import com.briverex.net.main.mime.activity.FansListAct;
import com.briverex.net.main.mime.activity.FeedBackAct;
import com.briverex.net.main.mime.activity.MyMaintenanceListAct;
import com.briverex.net.main.mime.activity.IdolsListAct;
import com.briverex.net.main.mime.activity.SettingAct;
import com.briverex.net.main.mime.fragment.MimeFragment;
import com.briverex.net.main.order.activity.MyOrderListAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.service.activity.EmptyActivity;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.server.ParkServer;
import com.briverex.net.utils.SettingHelper;
import com.briverex.net.utils.StrUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre as the main screen's last tab: the login gate of its entries, the user and
 * counts it shows, logging out, the office address, the profile and the collections.
 */
public class MimeTabTest extends ServerTest {
    /**
     * A phone apart from MimeScreensTest.TEL, though the user is made with that class's helper.
     */
    static final String TEL = "13900000095";

    /** The main screen on its last tab, "我的". */
    public static MainAct mimeTab() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        // The last child of ll_tabs is clicked, so the personal centre must stay the last tab.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // Idling runs what the click posted, so the fragment's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The personal centre's own views (other tabs hold views of the same ids). */
    public static View mime(MainAct main) {
        // Searching inside the fragment's own view avoids a view of the same id in another tab.
        return tab(main, MimeFragment.class).getView();
    }

    /** Clicks a view of the personal centre, then lets the main looper run what it posted. */
    public static void tap(MainAct main, int id) {
        mime(main).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static long logIn() throws Exception {
        // The user gets password "123456", nick "我的测试" and address "3号楼" from
        // MimeScreensTest.user.
        long me = MimeScreensTest.user(TEL, "我的测试").getLongValue("userID");
        login(TEL, "123456");
        awaitToast("登录成功");
        return me;
    }

    @Test
    public void loggedOutTheEntriesThatNeedALoginOpenLogin() throws Exception {
        // Clearing the login first makes the tab start logged out whatever an earlier test left.
        StrUtil.setLogOut(null);
        MainAct main = mimeTab();
        assertEquals(View.VISIBLE, mime(main).findViewById(R.id.ll_logout).getVisibility());
        // Each of these entries must start LoginAct instead of its own screen.
        for (int id : new int[]{R.id.tv_login, R.id.tv_edit, R.id.ll_office, R.id.ll_my_community, R.id.ll_my_collection, R.id.ll_free_back, R.id.ll_my_message}) {
            tap(main, id);
            assertEquals(LoginAct.class.getName(), opened(main));
        }
        // The follow entry starts two screens in this order: LoginAct, then IdolsListAct.
        tap(main, R.id.tv_follow);
        assertEquals(LoginAct.class.getName(), opened(main));
        assertEquals(IdolsListAct.class.getName(), opened(main));
        // Settings and orders open without a login.
        tap(main, R.id.iv_setting);
        assertEquals(SettingAct.class.getName(), opened(main));
        tap(main, R.id.ll_my_order);
        assertEquals(MyOrderListAct.class.getName(), opened(main));
        tap(main, R.id.ll_contact_us);
        // opened yields the dial action for the contact entry, and the null after it shows nothing
        // else was started.
        assertEquals(Intent.ACTION_DIAL, opened(main));
        assertNull(opened(main));
        tap(main, R.id.tv_exit);
        // Exiting while logged out only toasts.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInTheEntriesOpenTheirScreens() throws Exception {
        logIn();
        MainAct main = mimeTab();
        // Each pair is an entry's view id and the screen it must start.
        Object[][] entries = {{R.id.tv_social_dynamic, SocialDynamicListAct.class}, {R.id.tv_system_mes, SystemImformListAct.class},
                {R.id.ll_my_maintain, MyMaintenanceListAct.class}, {R.id.ll_my_community, MyCommunityListsActivity.class},
                {R.id.ll_free_back, FeedBackAct.class}, {R.id.tv_fans, FansListAct.class}, {R.id.ll_my_message, MessageListAct.class}};
        for (Object[] e : entries) {
            tap(main, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), opened(main));
            // The null after each entry shows exactly one screen was started per tap.
            assertNull(opened(main));
        }
        tap(main, R.id.tv_activity_mes);
        // Activity messages open with messageType 1; the default 0 would show a missing extra.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("messageType", 0));
        tap(main, R.id.ll_my_activity);
        Intent activities = shadowOf(main).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), activities.getComponent().getClassName());
        assertEquals("活动", activities.getStringExtra("title"));
        // My activities open EmptyActivity with a title and a picture resource.
        assertEquals(R.mipmap.empty_page_activity, activities.getIntExtra("picId", 0));
    }

    @Test
    public void loggedInItShowsTheUserAndTheCountsThenLogsOut() throws Exception {
        long me = logIn();
        // Rows where me is followed and me's notifications are removed, then users 1 and 2 are
        // added as fans.
        server.table("concern").removeIf(c -> ((JSONObject) c).getString("key").contains(">" + me));
        server.table("notify").removeIf(n -> ((JSONObject) n).getLongValue("userID") == me);
        MimeScreensTest.concern(1, me);
        MimeScreensTest.concern(2, me);
        // Three unread notices: one of type 0 and two of type 1, expected as counts "1" for social
        // dynamics and "2" for activity messages, with no system count shown.
        for (int type : new int[]{0, 1, 1}) {
            JSONObject n = new JSONObject();
            n.put("notifyID", server.newId("notify", "notifyID"));
            n.put("userID", me);
            n.put("businessType", type);
            n.put("isRead", 0);
            server.table("notify").add(n);
        }
        MainAct main = mimeTab();
        assertEquals("我的测试", text(mime(main), R.id.tv_name));
        assertEquals(TEL, text(mime(main), R.id.tv_desc));
        assertEquals("3号楼", text(mime(main), R.id.tv_address));
        // The fan count arrives asynchronously; the other checks follow once it reads "粉丝 2".
        await(() -> "粉丝 2".equals(text(mime(main), R.id.tv_fans)));
        assertEquals(" 关注 ", text(mime(main), R.id.tv_follow));
        assertEquals("1", text(mime(main), R.id.tv_social_dynamic_num));
        assertEquals("2", text(mime(main), R.id.tv_activity_mes_num));
        assertEquals(View.GONE, mime(main).findViewById(R.id.tv_system_mes_num).getVisibility());

        tap(main, R.id.tv_exit);
        assertEquals(View.VISIBLE, mime(main).findViewById(R.id.ll_logout).getVisibility());
        assertFalse(MyApplication.getInstance().isLogin());
        assertNull(SettingHelper.getString("Key_UserInfo", null));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Logging out must end with a broadcast whose action is "WisdomFragmentTag".
        assertEquals("WisdomFragmentTag", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void theOfficeAddressIsEditedAndStored() throws Exception {
        long me = logIn();
        MainAct main = mimeTab();
        tap(main, R.id.ll_office);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditOfficeAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("3号楼", edit.getStringExtra("address"));
        // The editor's result is delivered directly, as if EditOfficeAct had finished with a new
        // address.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("address", "7号楼8层"));
        await(() -> "7号楼8层".equals(server.find("user", "userID", me).getString("workAddress")));
        await(() -> "7号楼8层".equals(text(mime(main), R.id.tv_address)));
        // The new address must reach the server row, the tab and the app's userInfo.
        assertEquals("7号楼8层", MyApplication.getInstance().userInfo.getWorkAddress());
        // The shared row is set back to "3号楼", which other tests of this user assert.
        server.find("user", "userID", me).put("workAddress", "3号楼");
    }

    @Test
    public void theCollectionsListWhatTheUserKeptOpenItAndDelete() throws Exception {
        long me = logIn();
        server.table("collect").removeIf(c -> ((JSONObject) c).getLongValue("userID") == me);
        // Rows are collectType and typeID. Each createTime is 1765000000000 plus the table size,
        // so later rows get larger times; the list is expected newest first, so row 0 is
        // collectType 1 with typeID 2, shown as "园区" and opening park 2.
        String[][] kept = {{"3", "1"}, {"2", "1"}, {"1", "2"}};
        for (String[] k : kept) {
            JSONObject c = new JSONObject();
            c.put("collectID", server.newId("collect", "collectID"));
            c.put("userID", me);
            c.put("collectType", k[0]);
            c.put("typeID", Long.valueOf(k[1]));
            c.put("createTime", 1765000000000L + server.table("collect").size());
            server.table("collect").add(c);
        }
        MainAct main = mimeTab();
        tap(main, R.id.ll_my_collection);
        // Building from the intent the tab started gives the screen the same extras.
        CollectTypeAct types = Robolectric.buildActivity(CollectTypeAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(types, R.id.ll_all);
        CollectionListAct all = Robolectric.buildActivity(CollectionListAct.class, shadowOf(types).getNextStartedActivity()).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("园区", ((TextView) row(list, 0).findViewById(R.id.tv_ori)).getText().toString());
        assertEquals("资讯", ((TextView) row(list, 1).findViewById(R.id.tv_ori)).getText().toString());
        row(list, 0).performClick();
        Intent park = shadowOf(all).getNextStartedActivity();
        assertEquals(ParkJoinDetailActivity.class.getName(), park.getComponent().getClassName());
        // The park ID is expected as a serializable Long 2.
        assertEquals(2L, park.getSerializableExtra("parkID"));
        int[] reloads = {0};
        // The server's collectList handler is wrapped so calls are counted while answers stay the
        // same.
        ParkServer.Api collectList = server.api("collectList");
        server.on("collectList", r -> {
            reloads[0]++;
            return collectList.answer(r);
        });
        // Row 2 is the oldest, the collectType 3 row.
        row(list, 2).findViewById(R.id.tv_delete).performClick();
        // The main looper stays paused, so the delete's reply is not handled yet: no reload may be asked.
        Thread.sleep(1000);
        assertEquals(0, reloads[0]);
        // Two of the user's rows must be left on the server, and the list then shows two.
        await(() -> server.table("collect").stream().filter(c -> ((JSONObject) c).getLongValue("userID") == me).count() == 2);
        await(() -> list.getAdapter().getItemCount() == 2);

        click(types, R.id.ll_park);
        CollectionParkListAct parks = Robolectric.buildActivity(CollectionParkListAct.class, shadowOf(types).getNextStartedActivity()).setup().get();
        RecyclerView parkList = parks.findViewById(R.id.rv_list);
        // The park tab lists only the one collectType 1 row, with park 2's address.
        await(() -> parkList.getAdapter().getItemCount() == 1);
        assertEquals("深圳市南山区西丽大道2号", ((TextView) row(parkList, 0).findViewById(R.id.tv_address)).getText().toString());
    }
}
