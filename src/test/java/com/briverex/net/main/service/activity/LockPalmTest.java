/*
 * Robolectric tests for granting a guest a door key: picking one of the user's locks with the
 * guest's phone and a time span, then the share screen that stores the grant on the test server
 * and builds the link to share. The static helpers log in and open either screen, and clickRow is
 * also used by the shuttle bus tests to click rows in any RecyclerView.
 */
package com.briverex.net.main.service.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.service.entity.LockInfo;
import com.briverex.net.main.service.view.wheelview.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LockPalmTest extends ServerTest {

    /**
     * Logs in before opening the list and returns only once the adapter holds at least one lock.
     */
    static LockPalmSelectListAct openLocks() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        LockPalmSelectListAct act = Robolectric.buildActivity(LockPalmSelectListAct.class).setup().get();
        await(() -> locks(act).size() > 0);
        return act;
    }

    static java.util.List<?> locks(LockPalmSelectListAct act) {
        return ((BaseQuickAdapter) act.recyclerView.getAdapter()).getData();
    }

    /**
     * The list is measured and laid out at a fixed 480 by 800 pixels so its view holders exist;
     * findViewHolderForAdapterPosition gives null for a row not laid out, so the position must
     * fall inside that area.
     */
    static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aLockOfTheUserIsPickedForTheGuestsPhone() throws Exception {
        LockPalmSelectListAct act = openLocks();
        assertEquals(2, locks(act).size());
        // Without a phone number the row tap only shows a toast and starts nothing.
        clickRow(act.recyclerView, 1);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        act.etTel.setText("13900000001");
        // With the phone set, the intent carries the lock, the phone and the start and end texts
        // exactly as shown on the screen.
        clickRow(act.recyclerView, 1);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LockPalmShareAct.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, (long) ((LockInfo) next.getSerializableExtra("lockInfo")).getLockID());
        assertEquals("13900000001", next.getStringExtra("tel"));
        assertEquals(act.tvStartTime.getText().toString(), next.getStringExtra("timeForStart"));
        assertEquals(act.tvEndTime.getText().toString(), next.getStringExtra("timeForEnd"));
    }

    @Test
    public void thePickerKeepsTheMonthShownOrTakesTheNextOne() throws Exception {
        LockPalmSelectListAct act = openLocks();
        Calendar start = Calendar.getInstance();
        // The shown start time is parsed back to millis so expected values go through the same
        // pattern.
        start.setTimeInMillis(LUtils.dateFormate(act.tvStartTime.getText().toString(), "yyyy-MM-dd HH:mm"));
        act.tvStartTime.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without touching the wheels must keep the shown time.
        pop.getContentView().findViewById(R.id.tv_date_yes).performClick();
        assertEquals(LUtils.timeFormat("yyyy-MM-dd HH:mm", start.getTimeInMillis()), act.tvStartTime.getText().toString());
        act.tvStartTime.performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) pop.getContentView().findViewById(R.id.month)).setCurrentItem(1);
        ((WheelView) pop.getContentView().findViewById(R.id.day)).setCurrentItem(0);
        pop.getContentView().findViewById(R.id.tv_date_yes).performClick();
        // Month index 1 with day index 0 is expected to give the first day of the next month at
        // the same time: a shown 2030-05-17 10:30 becomes 2030-06-01 10:30.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.MONTH, 1);
        assertEquals(LUtils.timeFormat("yyyy-MM-dd HH:mm", start.getTimeInMillis()), act.tvStartTime.getText().toString());
    }

    /**
     * Opens the share screen for a fixed lock and guest phone, with start and end as text, the way
     * the lock list passes them.
     */
    static LockPalmShareAct openShare(String start, String end) throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        LockInfo lock = LockInfo.builder().lockID(1L).lockName("一期A座1201大门").doorNumber("A座1201").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockPalmShareAct.class).putExtra("lockInfo", lock)
                .putExtra("tel", "13900000002").putExtra("timeForStart", start).putExtra("timeForEnd", end);
        return Robolectric.buildActivity(LockPalmShareAct.class, intent).setup().get();
    }

    @Test
    public void theShareIsStoredAndItsLinkShared() throws Exception {
        LockPalmShareAct act = openShare("2030-05-01 09:00", "2030-05-02 18:00");
        assertEquals("一期A座1201大门", ((TextView) act.findViewById(R.id.tv_room)).getText().toString());
        click(act, R.id.tv_share);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing the first entry of the share board both stores the grant and fills
        // shareContent.
        shadowOf(board).clickOnItem(0);
        awaitToast("分享成功");
        JSONObject share = server.find("doorShare", "userTel", "13900000002");
        assertEquals(1, share.getIntValue("lockID"));
        // The stored start time equals the shown text parsed with the same pattern, so the grant
        // is kept as millis.
        assertEquals(LUtils.dateFormate("2030-05-01 09:00", "yyyy-MM-dd HH:mm"), share.getLongValue("startTime"));
        // The link is built from the stored row's shareID and key.
        assertEquals("http://key.example/door?shareID=" + share.get("shareID") + "&key=" + share.get("key"), act.shareContent.getUrl());
        assertEquals("二维码就是钥匙  \n 一期A座1201大门", act.shareContent.getContent());
    }

    @Test
    public void aKeyEndingBeforeItStartsIsRefused() throws Exception {
        LockPalmShareAct act = openShare("2030-05-02 09:00", "2030-05-01 09:00");
        click(act, R.id.tv_share);
        awaitToast("结束时间须晚于开始时间");
        // No row with that start time may exist, so the refusal comes before anything is stored.
        assertNull(server.find("doorShare", "startTime", LUtils.dateFormate("2030-05-02 09:00", "yyyy-MM-dd HH:mm")));
    }
}
