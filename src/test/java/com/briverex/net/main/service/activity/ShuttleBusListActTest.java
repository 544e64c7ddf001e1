/*
 * Robolectric tests of the shuttle bus list for the current park: filtering by direction, widening
 * to all parks, opening a bus, and picking another park through the park switch for a result. Each
 * test logs in and sets park 1 as the app's park before building the list.
 */
package com.briverex.net.main.service.activity;

import android.content.Intent;
import android.widget.TextView;

import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.home.activity.ParkSwitchAct;
import com.briverex.net.main.service.entity.ShuttleBusInfo;
import com.briverex.net.main.service.mvp_rx_retro.activity.ShuttleBusDetailForRxAct;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ShuttleBusListActTest extends ServerTest {

    /** Opens the list as the home tab does, the current park being park 1. */
    static ShuttleBusListAct open() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        // The park is set before the list is built, so the first load is for park 1 and must give
        // buses 1 and 3.
        MyApplication.getInstance().locInfo.setParkID(1L);
        MyApplication.getInstance().locInfo.setParkName("智慧园区一期");
        ShuttleBusListAct act = Robolectric.buildActivity(ShuttleBusListAct.class).setup().get();
        await(() -> "[1, 3]".equals(busIDs(act)));
        return act;
    }

    /**
     * Joins the bus IDs in adapter order into a string such as [1, 3] for direct comparison.
     */
    static String busIDs(ShuttleBusListAct act) {
        List<Integer> ids = new ArrayList<>();
        for (Object bus : ((BaseQuickAdapter) act.recyclerView.getAdapter()).getData())
            ids.add(((ShuttleBusInfo) bus).getBusID());
        return ids.toString();
    }

    @Test
    public void theParksBusesByDirectionOrAllParksOpenTheirDetail() throws Exception {
        ShuttleBusListAct act = open();
        assertEquals("智慧园区一期", act.tvPark.getText().toString());
        // The direction tab narrows to bus 2; the right toolbar area then widens to all parks,
        // giving buses 2 and 5, and its label changes.
        click(act, R.id.ll_go_off_work);
        await(() -> "[2]".equals(busIDs(act)));
        click(act, R.id.llRightArea);
        await(() -> "[2, 5]".equals(busIDs(act)));
        assertEquals("当前", ((TextView) act.findViewById(R.id.tvRightBtn)).getText().toString());
        LockPalmTest.clickRow(act.recyclerView, 1);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ShuttleBusDetailForRxAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("busID"));
        // Bus ID and time go as strings, the bus number as an int.
        assertEquals("1", detail.getStringExtra("busTime"));
        assertEquals(3, detail.getIntExtra("busNo", 0));
    }

    @Test
    public void anotherParkIsPickedInTheParkSwitch() throws Exception {
        ShuttleBusListAct act = open();
        click(act, R.id.ll_header);
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(ParkSwitchAct.class.getName(), pick.intent.getComponent().getClassName());
        // The default of true makes a missing extra fail; the switch must be opened in pick mode.
        assertFalse(pick.intent.getBooleanExtra("isOverall", true));
        // The result matches what the park switch returns in pick mode: code 311 with the park ID
        // as a string and the park name.
        shadowOf(act).receiveResult(pick.intent, 311, new Intent().putExtra("parkId", "2").putExtra("parkName", "智慧园区二期"));
        await(() -> "[4]".equals(busIDs(act)));
        assertEquals("智慧园区二期", act.tvPark.getText().toString());
    }
}
