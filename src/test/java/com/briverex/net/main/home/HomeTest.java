package com.briverex.net.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.home.activity.MealCodeAct;
import com.briverex.net.main.home.activity.PayCodeACt;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.space.activity.SpaceDetailActivity;
import com.briverex.net.main.space.activity.SpaceShowListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTest {

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void theSpacesOfTheParkOpenFromItsFacilitiesAndShowOne() throws Exception {
        MyApplication.getInstance().locInfo.setParkID(1L);
        ParkJoinDetailActivity park = Robolectric.buildActivity(ParkJoinDetailActivity.class,
                new Intent().putExtra("parkID", 1L)).setup().get();
        await(() -> "智慧园区一期".equals(text(park, R.id.tv_park_name)));
        click(park, R.id.iv_supporting_facilities);
        Intent open = shadowOf(park).getNextStartedActivity();
        assertEquals("智慧园区一期", open.getStringExtra("parkName"));

        SpaceShowListActivity list = Robolectric.buildActivity(SpaceShowListActivity.class, open).setup().get();
        RecyclerView spaces = list.findViewById(R.id.rv_list);
        await(() -> spaces.getAdapter().getItemCount() >= 3);
        assertEquals("智慧园区一期", ((TextView) row(spaces, 0).findViewById(R.id.tv_park_name)).getText().toString());
        assertEquals("员工食堂", ((TextView) row(spaces, 2).findViewById(R.id.tv_name)).getText().toString());
        row(spaces, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(1L, detail.getLongExtra("parkSupportingID", -1));

        SpaceDetailActivity space = Robolectric.buildActivity(SpaceDetailActivity.class, detail).setup().get();
        await(() -> "1号楼2层".equals(text(space, R.id.tv_address)));
        assertEquals("0755-86000101", text(space, R.id.tv_phone));
        click(space, R.id.iv_consult);
        assertEquals("tel:0755-86000101", shadowOf(space).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePayAndMealCodesAreTheUsersAndAskAGuestToLogIn() throws Exception {
        PayCodeACt guest = Robolectric.buildActivity(PayCodeACt.class).setup().get();
        awaitToast("请重新登录");
        assertEquals(LoginAct.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login("13800000000", "123456");
        awaitToast("登录成功");
        PayCodeACt pay = Robolectric.buildActivity(PayCodeACt.class).setup().get();
        await(() -> text(pay, R.id.tv_code).startsWith("28000001"));
        MealCodeAct meal = Robolectric.buildActivity(MealCodeAct.class).setup().get();
        await(() -> text(meal, R.id.tv_code).startsWith("66000001"));
        assertTrue(text(meal, R.id.tv_code).length() == 18);
    }
}
