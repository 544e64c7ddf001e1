/*
 * Robolectric tests that drive the park screens against the test server from ServerTest: the park
 * tab of the main activity, the introduction, the list of parks to join, a park's detail with its
 * house types, notices and enterprises, and the park switch. Each test builds activities directly,
 * often from the intent an earlier screen started, so extras travel as they would between real
 * screens. Assertions read view text, started intents, toasts and rows of the server's tables.
 * Tests share MyApplication's location info and the server's handlers and tables, so any handler
 * or row a test changes is put back in a finally block.
 */
package com.briverex.net.main.parkjoin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.home.activity.EnterpriseAllActivity;
import com.briverex.net.main.home.activity.ParkSwitchAct;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.parkjoin.activity.HouseTypeDetailAct;
import com.briverex.net.main.parkjoin.activity.HouseTypeListAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.parkjoin.activity.ParkJoinListActivity;
import com.briverex.net.main.parkjoin.activity.ParkNoticeDetailAct;
import com.briverex.net.main.parkjoin.activity.ParkNoticeListAct;
import com.briverex.net.main.parkjoin.activity.WisdomIntroduceActivity;
import com.briverex.net.main.parkjoin.entity.ParkListVo;
import com.briverex.net.main.parkjoin.fragment.OldFragment;
import com.briverex.net.main.parkjoin.fragment.ParkJoinListFragment;
import com.briverex.net.server.ParkServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParkJoinTest extends ServerTest {

    /**
     * Reads the park names from the adapter's data list rather than from bound rows, so header and
     * footer rows are left out; the adapter must be a BaseQuickAdapter holding ParkListVo items,
     * or the casts throw.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object park : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData())
            names.add(((ParkListVo) park).getParkName());
        return names;
    }

    @Test
    public void theParkTabListsTheCooperatingParksAndOpensTheIntroAndAPark() throws Exception {
        // The location is set before the main activity is built, so it is already in place when
        // the park tab loads during setup().
        MyApplication.getInstance().locInfo.setLat(22.54);
        MyApplication.getInstance().locInfo.setLon(113.95);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // The list fills from the server reply after setup() returns, so the names are awaited
        // first; exactly the two cooperating parks are expected, in that order.
        await(() -> !names(list).isEmpty());
        assertEquals("[智慧园区一期, 智慧园区二期]", names(list).toString());

        // Adapter positions are one ahead of the data list: position 0 is the introduction entry,
        // so position 2 is the second park and carries park ID 2.
        row(list, 0).findViewById(R.id.rl_content).performClick();
        assertEquals(WisdomIntroduceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list, 2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkJoinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(2L, detail.getLongExtra("parkID", -1));
    }

    @Test
    public void theIntroOpensTheParksToJoinNearestFirst() throws Exception {
        WisdomIntroduceActivity intro = Robolectric.buildActivity(WisdomIntroduceActivity.class).setup().get();
        intro.toolBar.findViewById(R.id.llRightArea).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ParkJoinListActivity.class.getName(), next.getComponent().getClassName());

        MyApplication.getInstance().locInfo.setLat(23.12);
        MyApplication.getInstance().locInfo.setLon(113.36);
        // The intent the introduction started is reused to build the list, so it sees the same
        // extras as in the app; with the location just set, the list must hold three parks and
        // name the expected one first.
        ParkJoinListActivity parks = Robolectric.buildActivity(ParkJoinListActivity.class, next).setup().get();
        RecyclerView list = parks.findViewById(R.id.rv_list);
        await(() -> !names(list).isEmpty());
        assertEquals("天河创新园", names(list).get(0));
        assertEquals(3, names(list).size());
    }

    @Test
    public void theParkDetailShowsThePark() throws Exception {
        // The park ID goes in as a long extra, as the park tab sends it.
        ParkJoinDetailActivity detail = Robolectric.buildActivity(ParkJoinDetailActivity.class,
                new Intent().putExtra("parkID", 1L)).setup().get();
        // Only the park name is awaited; the other fields are asserted at once, so they must be
        // filled in the same step as the name.
        await(() -> "智慧园区一期".equals(text(detail, R.id.tv_park_name)));
        assertEquals("深圳市南山区科技园南区1号", text(detail, R.id.tv_address));
        assertEquals("12万㎡", text(detail, R.id.tv_area));
        assertEquals("126", text(detail, R.id.tv_residue));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_facilities).getVisibility());
        assertEquals(6, ((RecyclerView) detail.findViewById(R.id.rv_supporting_facilities)).getAdapter().getItemCount());

        // The introduction expands on the first tap and collapses on the second.
        TextView info = detail.findViewById(R.id.tv_information);
        click(detail, R.id.tv_show_more);
        assertEquals("收起", text(detail, R.id.tv_show_more));
        // Expanded means no line limit at all; collapsed goes back to four lines.
        assertEquals(Integer.MAX_VALUE, info.getMaxLines());
        click(detail, R.id.tv_show_more);
        assertEquals("展开", text(detail, R.id.tv_show_more));
        assertEquals(4, info.getMaxLines());

        click(detail, R.id.iv_consulting);
        // The consult button starts an intent whose data is a tel: URI built from the park's phone
        // number.
        assertEquals("tel:0755-86000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.tv_parkDetail_enterprise);
        // The enterprise entry forwards the same park ID as a long.
        assertEquals(1L, shadowOf(detail).getNextStartedActivity().getLongExtra("parkID", -1));
        // With no map app installed, the chooser's Baidu entry asks to install it.
        click(detail, R.id.iv_go_here);
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0).performClick();
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans the server's collect table for the row of one user, collect type and target ID,
     * returning the first match or null when none matches; the tests use type 1 for a park and
     * type 3 for a room.
     */
    private static JSONObject collect(String userID, String collectType, long typeID) {
        for (Object c : server.table("collect")) {
            JSONObject row = (JSONObject) c;
            if (row.getString("userID").equals(userID) && row.getString("collectType").equals(collectType) && row.getLongValue("typeID") == typeID)
                return row;
        }
        return null;
    }

    @Test
    public void aParkIsCollectedAndSharedAndAGuestIsSentToLogIn() throws Exception {
        ParkJoinDetailActivity guest = Robolectric.buildActivity(ParkJoinDetailActivity.class,
                new Intent().putExtra("parkID", 2L)).setup().get();
        await(() -> "智慧园区二期".equals(text(guest, R.id.tv_park_name)));
        // As a guest, tapping collect opens the login screen, while sharing still shows its
        // dialog.
        click(guest, R.id.iv_collect);
        assertEquals(LoginAct.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        click(guest, R.id.iv_share);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The logged-in user is the one whose collect rows carry user ID 1.
        login("13800000000", "123456");
        awaitToast("登录成功");
        // A tap before the detail's reply (held back here) does nothing.
        ParkServer.Api answer = server.api("appParkDetail");
        CountDownLatch held = new CountDownLatch(1);
        // The replacement blocks on the latch before answering, so the detail screen has no park
        // data until countDown() runs; the collect tap made meanwhile must write no row.
        server.on("appParkDetail", r -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return answer.answer(r);
        });
        ParkJoinDetailActivity detail;
        try {
            detail = Robolectric.buildActivity(ParkJoinDetailActivity.class, new Intent().putExtra("parkID", 2L)).setup().get();
            click(detail, R.id.iv_collect);
            assertNull(collect("1", "1", 2));
        } finally {
            // Releasing the latch and restoring the handler happen even when an assertion fails,
            // so no request stays blocked and later tests meet the original handler.
            held.countDown();
            server.on("appParkDetail", answer);
        }
        await(() -> "智慧园区二期".equals(text(detail, R.id.tv_park_name)));
        // The first tap collects and the second removes it again; isCollect and the table row
        // follow each step.
        click(detail, R.id.iv_collect);
        awaitToast("收藏成功");
        assertTrue(detail.isCollect);
        assertNotNull(collect("1", "1", 2));
        click(detail, R.id.iv_collect);
        awaitToast("已取消收藏");
        assertFalse(detail.isCollect);
        assertEquals(null, collect("1", "1", 2));
    }

    @Test
    public void theHouseTypesOpenFromTheParkAndARoomIsCollected() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        ParkJoinDetailActivity park = Robolectric.buildActivity(ParkJoinDetailActivity.class,
                new Intent().putExtra("parkID", 1L)).setup().get();
        await(() -> "智慧园区一期".equals(text(park, R.id.tv_park_name)));
        click(park, R.id.tv_house_type);
        Intent types = shadowOf(park).getNextStartedActivity();
        // Unlike the park detail's own extras, the house type list receives the park ID as a
        // string, together with the park's phone.
        assertEquals("1", types.getStringExtra("parkID"));
        assertEquals("0755-86000001", types.getStringExtra("phone"));

        HouseTypeListAct list = Robolectric.buildActivity(HouseTypeListAct.class, types).setup().get();
        RecyclerView rooms = list.findViewById(R.id.rv_list);
        // At least two rooms are needed since the second row is opened; it carries room ID 2 as a
        // string.
        await(() -> rooms.getAdapter().getItemCount() >= 2);
        assertEquals("A户型 小型办公室", ((TextView) row(rooms, 0).findViewById(R.id.tv_name)).getText().toString());
        row(rooms, 1).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals("2", room.getStringExtra("roomID"));

        HouseTypeDetailAct detail = Robolectric.buildActivity(HouseTypeDetailAct.class, room).setup().get();
        await(() -> text(detail, R.id.tv_content).startsWith("整层办公"));
        click(detail, R.id.iv_collect);
        awaitToast("收藏成功");
        // A room is collected with type 3 and its room ID, unlike a park's type 1.
        assertNotNull(collect("1", "3", 2));
        click(detail, R.id.iv_collect);
        awaitToast("已取消收藏");
        assertEquals(null, collect("1", "3", 2));
    }

    @Test
    public void theNoticesShowTheNewestAndThePastOnesAndOpenOne() throws Exception {
        ParkJoinDetailActivity park = Robolectric.buildActivity(ParkJoinDetailActivity.class,
                new Intent().putExtra("parkID", 1L)).setup().get();
        click(park, R.id.tv_park_notice);
        // The notice list is built from the intent the park detail started on the notice tap.
        ParkNoticeListAct notices = Robolectric.buildActivity(ParkNoticeListAct.class, shadowOf(park).getNextStartedActivity()).setup().get();
        // A non-null adapter on the new-notice list is taken as the sign that the notices have
        // loaded.
        await(() -> notices.rvNewNotice.getAdapter() != null);
        assertEquals(2, notices.rvNewNotice.getAdapter().getItemCount());
        RecyclerView old = notices.findViewById(R.id.rv_list);
        // Past notices are in rv_list, separate from the new ones.
        assertEquals("本月15日下午3点全园消防演练。", ((TextView) row(old, 0).findViewById(R.id.tv_content)).getText().toString());
        row(notices.rvNewNotice, 0).performClick();
        Intent open = shadowOf(notices).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("noticeID"));

        ParkNoticeDetailAct detail = Robolectric.buildActivity(ParkNoticeDetailAct.class, open).setup().get();
        await(() -> "园区停电检修通知".equals(text(detail, R.id.tv_title)));
    }

    /** The notices after the system recreates the screen, and a first page without new notices. */
    @Test
    public void theNoticesSurviveARecreationAndAPageWithoutNewOnes() throws Exception {
        // The controller is kept because recreate() replaces the activity; every later access goes
        // through get() to reach the new instance.
        ActivityController<ParkNoticeListAct> notices = Robolectric.buildActivity(ParkNoticeListAct.class).setup();
        await(() -> notices.get().rvNewNotice.getAdapter() != null);
        notices.recreate();
        await(() -> notices.get().rvNewNotice.getAdapter() != null);
        assertEquals(2, notices.get().rvNewNotice.getAdapter().getItemCount());
        OldFragment old = (OldFragment) notices.get().getSupportFragmentManager().findFragmentById(R.id.fl_old_notice);
        // The old-notice fragment's callback is called directly with a reply of status 200 and an
        // empty oldNotice list; the activity's new-notice list must then drop to zero rows.
        old.Success(1, JSON.parseObject("{\"status\":200,\"infobean\":{\"oldNotice\":[]}}"));
        assertEquals(0, notices.get().rvNewNotice.getAdapter().getItemCount());
    }

    @Test
    public void aParkSwitchEitherChangesTheAppsParkOrGoesBackToTheCaller() throws Exception {
        // Without the isOverall extra the switch works on the whole app: picking a park sets the
        // park ID and name in the location info and finishes the screen.
        ParkSwitchAct overall = Robolectric.buildActivity(ParkSwitchAct.class).setup().get();
        RecyclerView cities = overall.findViewById(R.id.rv_city);
        await(() -> cities.getAdapter().getItemCount() == 2);
        View shenzhen = row(cities, 0);
        assertEquals("深圳", ((TextView) shenzhen.findViewById(R.id.tv_city_name)).getText().toString());
        // Row 0 of the city list is the first city, and row 1 of its nested park list is park 2.
        row((RecyclerView) shenzhen.findViewById(R.id.rv_parks), 1).findViewById(R.id.ll_item).performClick();
        assertEquals(Long.valueOf(2), MyApplication.getInstance().locInfo.getParkID());
        assertEquals("智慧园区二期", MyApplication.getInstance().locInfo.getParkName());
        assertTrue(overall.isFinishing());

        // With isOverall false the pick goes back to the caller instead, as result code 311 with
        // the park ID as a string, while the app's park stays at 2 from the first half.
        ParkSwitchAct pick = Robolectric.buildActivity(ParkSwitchAct.class, new Intent().putExtra("isOverall", false)).setup().get();
        RecyclerView pickCities = pick.findViewById(R.id.rv_city);
        await(() -> pickCities.getAdapter().getItemCount() == 2);
        row((RecyclerView) row(pickCities, 1).findViewById(R.id.rv_parks), 0).findViewById(R.id.ll_item).performClick();
        assertEquals(311, shadowOf(pick).getResultCode());
        assertEquals("3", shadowOf(pick).getResultIntent().getStringExtra("parkId"));
        assertEquals("天河创新园", shadowOf(pick).getResultIntent().getStringExtra("parkName"));
        assertEquals(Long.valueOf(2), MyApplication.getInstance().locInfo.getParkID());
    }

    @Test
    public void theEnterprisesOfAParkAreGroupedByInitial() throws Exception {
        EnterpriseAllActivity all = Robolectric.buildActivity(EnterpriseAllActivity.class, new Intent().putExtra("parkID", 1L)).setup().get();
        RecyclerView list = all.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() >= 3);
        // The initial letter shows only on the first row of each group and a hidden letter reads
        // as an empty string, so rows starting A, B, B give [A, B, ].
        String[] letters = new String[3];
        for (int i = 0; i < 3; i++) {
            TextView letter = row(list, i).findViewById(R.id.tv_city_letter);
            letters[i] = letter.getVisibility() == View.VISIBLE ? letter.getText().toString() : "";
        }
        assertEquals("[A, B, ]", java.util.Arrays.toString(letters));
        assertEquals("安捷电子科技", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * The list bases of the park tab and of the parks to join: a full first page, the next page on
     * scrolling (asked again after it failed), its end, and the empty placeholder, also for a
     * reply without a list.
     */
    @Test
    public void theParkListsPageToTheirEndAndShowThePlaceholderWhenEmpty() throws Exception {
        // Extra park rows are added for paging and removed in finally; the totals below, 13
        // cooperating parks and 14 to join, are the original 2 and 3 plus these.
        List<Object> added = copies("park", "parkID", 2, 11);
        // Both original handlers are kept so the finally block can restore them after the failures
        // and replies set up here.
        ParkServer.Api cooperating = server.api(ParamUtil.parkCooperateList), all = server.api(ParamUtil.parkList);
        // Each list's request for page two fails once, so the next page arrives only after
        // retryLoadMore asks again.
        failPageTwoOnce(ParamUtil.parkCooperateList);
        failPageTwoOnce(ParamUtil.parkList);
        try {
            MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
            RecyclerView list = main.findViewById(R.id.rv_list);
            await(() -> names(list).size() == 10);
            // Position 11 lies past the intro row and the ten parks of the first page, so asking
            // for it brings the load-more footer into view.
            row(list, 11);
            retryLoadMore(list);
            await(() -> names(list).size() == 13);
            // Position 14 is the footer after the intro row and 13 parks; it is a TextView showing
            // the end-of-list text.
            View more = row(list, 14);
            assertEquals("没有更多数据了", ((TextView) more).getText().toString());
            RecyclerView toJoin = Robolectric.buildActivity(ParkJoinListActivity.class).setup().get().findViewById(R.id.rv_list);
            await(() -> names(toJoin).size() == 10);
            // The last adapter position is the footer here, whatever the row count.
            row(toJoin, toJoin.getAdapter().getItemCount() - 1);
            retryLoadMore(toJoin);
            await(() -> names(toJoin).size() == 14);

            // A success reply with no data shows the placeholder, restoring the handler hides it,
            // and once no park is cooperating the empty list shows it again with its no-data text.
            server.on(ParamUtil.parkCooperateList, r -> ParkServer.ok("成功", null));
            tab(main, ParkJoinListFragment.class).onRefresh();
            await(() -> main.findViewById(R.id.srl_occupy).getVisibility() == View.VISIBLE);
            server.on(ParamUtil.parkCooperateList, cooperating);
            tab(main, ParkJoinListFragment.class).onRefresh();
            await(() -> main.findViewById(R.id.srl_occupy).getVisibility() == View.GONE);
            for (Object park : server.table("park"))
                ((JSONObject) park).put("cooperate", false);
            tab(main, ParkJoinListFragment.class).onRefresh();
            await(() -> main.findViewById(R.id.srl_occupy).getVisibility() == View.VISIBLE);
            assertEquals("暂无数据", ((TextView) main.findViewById(R.id.tv_occupy_text)).getText().toString());
        } finally {
            server.on(ParamUtil.parkCooperateList, cooperating);
            server.on(ParamUtil.parkList, all);
            server.table("park").removeAll(added);
            // Cooperation is reset from the park ID: parks 1 and 2 become cooperating and park 3
            // not, the state the first test expects.
            for (Object park : server.table("park"))
                ((JSONObject) park).put("cooperate", ((JSONObject) park).getLongValue("parkID") < 3);
        }
    }
}
