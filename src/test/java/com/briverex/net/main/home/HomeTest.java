/*
 * Exercises MainAct's home tab and the screens it leads to, against the shared test server. The
 * tests cover a park's facilities list and one facility's detail, the pay and meal codes for a
 * guest and then a user, the first tab and its articles, where each tile goes, park switching, and
 * the update prompt. Only two of the seven tests log in. The update test replaces a handler, so it
 * stops the server at the end and clears the static field, which makes ServerTest's @Before start
 * a new one.
 */
package com.briverex.net.main.home;

import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.home.activity.MealCodeAct;
import com.briverex.net.main.home.activity.ParkSwitchAct;
import com.briverex.net.main.home.fragment.HomeFragment;
import com.briverex.net.main.information.activity.InformationActivity;
import com.briverex.net.main.information.activity.InformationDetailActivity;
import com.briverex.net.main.home.activity.PayCodeACt;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.service.SecretaryAct;
import com.briverex.net.main.service.activity.EmptyActivity;
import com.briverex.net.main.service.activity.LockPalmSelectListAct;
import com.briverex.net.main.service.activity.MaintenanceServiceAct;
import com.briverex.net.main.service.activity.ShuttleBusListAct;
import com.briverex.net.main.space.activity.SpaceDetailActivity;
import com.briverex.net.main.space.activity.SpaceShowListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTest {

    @Test
    public void theSpacesOfTheParkOpenFromItsFacilitiesAndShowOne() throws Exception {
        // The current park is set to 1 while the detail opens park 2, so the assertions show that
        // the following screens follow the opened park and not the current one.
        MyApplication.getInstance().locInfo.setParkID(1L);
        ParkJoinDetailActivity park = Robolectric.buildActivity(ParkJoinDetailActivity.class,
                new Intent().putExtra("parkID", 2L)).setup().get();
        await(() -> "智慧园区二期".equals(text(park, R.id.tv_park_name)));
        click(park, R.id.iv_supporting_facilities);
        Intent open = shadowOf(park).getNextStartedActivity();
        // The park name reaches the spaces list only through this extra.
        assertEquals("智慧园区二期", open.getStringExtra("parkName"));

        SpaceShowListActivity list = Robolectric.buildActivity(SpaceShowListActivity.class, open).setup().get();
        RecyclerView spaces = list.findViewById(R.id.rv_list);
        // Park 2 must have two facility rows. Row 0 shows the park name, and row 1 is the facility
        // whose parkSupportingID is 3.
        await(() -> spaces.getAdapter().getItemCount() == 2);
        assertEquals("智慧园区二期", ((TextView) row(spaces, 0).findViewById(R.id.tv_park_name)).getText().toString());
        assertEquals("健身中心", ((TextView) row(spaces, 1).findViewById(R.id.tv_name)).getText().toString());
        row(spaces, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // A default of -1 makes a missing or wrongly typed extra fail the check.
        assertEquals(3L, detail.getLongExtra("parkSupportingID", -1));

        SpaceDetailActivity space = Robolectric.buildActivity(SpaceDetailActivity.class, detail).setup().get();
        await(() -> "A栋负一层".equals(text(space, R.id.tv_address)));
        assertEquals("0755-86000201", text(space, R.id.tv_phone));
        click(space, R.id.iv_consult);
        // The consult button must dial exactly the phone number shown on the detail.
        assertEquals("tel:0755-86000201", shadowOf(space).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePayAndMealCodesAreTheUsersAndAskAGuestToLogIn() throws Exception {
        // As a guest, the pay code screen must toast and then open LoginAct.
        PayCodeACt guest = Robolectric.buildActivity(PayCodeACt.class).setup().get();
        awaitToast("请重新登录");
        assertEquals(LoginAct.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login("13800000000", "123456");
        awaitToast("登录成功");
        PayCodeACt pay = Robolectric.buildActivity(PayCodeACt.class).setup().get();
        // The codes are checked by prefix only; the meal code must also be exactly 18 characters
        // long.
        await(() -> text(pay, R.id.tv_code).startsWith("28000001"));
        MealCodeAct meal = Robolectric.buildActivity(MealCodeAct.class).setup().get();
        await(() -> text(meal, R.id.tv_code).startsWith("66000001"));
        assertTrue(text(meal, R.id.tv_code).length() == 18);
    }

    /**
     * Returns once tv_address is filled, which marks the home data as loaded, so the tests can
     * assert on it without waiting again.
     */
    private static MainAct openHome() throws Exception {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        await(() -> !text(main, R.id.tv_address).isEmpty());
        return main;
    }

    @Test
    public void theHomeTabIsFirstWithTheParkAndItsNewestArticles() throws Exception {
        MainAct main = openHome();
        assertTrue(tab(main, HomeFragment.class).isVisible());
        assertEquals("智慧园区一期", text(main, R.id.tv_address));
        // Loading home as a guest must leave park 1 as the current park in the application's
        // locInfo.
        assertEquals(Long.valueOf(1), MyApplication.getInstance().locInfo.getParkID());
        RecyclerView articles = main.findViewById(R.id.rv);
        await(() -> articles.getAdapter().getItemCount() > 1);
        View first = row(articles, 0);
        first.findViewById(R.id.ll_content).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        // The id in the intent must equal the articleID of the server row whose title the clicked
        // row shows, which checks the mapping from row to id and not only the screen opened.
        assertEquals(server.find("article", "title", ((TextView) first.findViewById(R.id.tv_title)).getText().toString()).getLongValue("articleID"),
                article.getLongExtra("articleID", -1));
        click(main, R.id.tv_more);
        // Both the "more" link and the news block must open the article list.
        assertEquals(InformationActivity.class.getName(), opened(main));
        click(main, R.id.ll_news);
        assertEquals(InformationActivity.class.getName(), opened(main));
    }

    @Test
    public void theTilesOpenTheirScreens() throws Exception {
        MainAct main = openHome();
        click(main, R.id.ll_bus);
        assertEquals(ShuttleBusListAct.class.getName(), opened(main));
        click(main, R.id.ll_fix);
        assertEquals(MaintenanceServiceAct.class.getName(), opened(main));
        click(main, R.id.iv_PayCode);
        assertEquals(PayCodeACt.class.getName(), opened(main));
        click(main, R.id.iv_FoodCode);
        assertEquals(MealCodeAct.class.getName(), opened(main));
        click(main, R.id.ll_Enterprise);
        // The enterprise tile must pass the current park id, 1, as a long extra.
        assertEquals(1L, shadowOf(main).getNextStartedActivity().getLongExtra("parkID", -1));
        click(main, R.id.tv_detail);
        Intent park = shadowOf(main).getNextStartedActivity();
        assertEquals(ParkJoinDetailActivity.class.getName(), park.getComponent().getClassName());
        assertEquals(1L, park.getLongExtra("parkID", -1));
        // The three arrays line up by index: each tile must open EmptyActivity with its own
        // picture and title.
        int[] empty = {R.id.ll_park, R.id.ll_activity, R.id.iv_shop, R.id.ll_wifi};
        int[] pictures = {R.mipmap.empty_page_parking, R.mipmap.empty_page_activity, R.mipmap.empty_page_shop, R.mipmap.empty_page_wifi};
        String[] titles = {"停车", "活动", "园区商城", "智能wifi"};
        for (int i = 0; i < empty.length; i++) {
            click(main, empty[i]);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(EmptyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pictures[i], page.getIntExtra("picId", 0));
            assertEquals(titles[i], page.getStringExtra("title"));
        }
        // The key and the print page ask a guest to log in first.
        click(main, R.id.iv_Key);
        assertEquals(LoginAct.class.getName(), opened(main));
        click(main, R.id.ll_print);
        assertEquals(LoginAct.class.getName(), opened(main));
    }

    @Test
    public void theKeyAndThePrintPageOpenForAUser() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        MainAct main = openHome();
        click(main, R.id.iv_Key);
        assertEquals(LockPalmSelectListAct.class.getName(), opened(main));
        click(main, R.id.ll_print);
        // The print page opens only after an asynchronous step, so the test waits for a started
        // activity before reading it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent print = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretaryAct.class.getName(), print.getComponent().getClassName());
        // The url must carry userID=1 after the "?" and end with a numeric aaa parameter; for
        // example "...?userID=1&aaa=42" matches.
        assertTrue(print.getStringExtra("url").matches(".*\\?userID=1.*&aaa=\\d+"));
    }

    @Test
    public void aParkSwitchReloadsTheHomePage() throws Exception {
        MainAct main = openHome();
        click(main, R.id.ll_park_change);
        // ParkSwitchAct is built from the intent that main started, and picking a park there must
        // reload main's header.
        ParkSwitchAct pick = Robolectric.buildActivity(ParkSwitchAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView cities = pick.findViewById(R.id.rv_city);
        await(() -> cities.getAdapter().getItemCount() == 2);
        // The city list nests a park list in each row: this taps the second park of the first
        // city.
        row((RecyclerView) row(cities, 0).findViewById(R.id.rv_parks), 1).findViewById(R.id.ll_item).performClick();
        // Main must show the second park's name and address after the pick.
        await(() -> "智慧园区二期".equals(text(main, R.id.tv_address)));
        assertEquals("深圳市南山区西丽大道2号", text(main, R.id.tv_home_park_name));
    }

    /**
     * A newer version asks to update: optional with two buttons, forced with one that stays;
     * "update now" downloads it for the installer, as a reply with status 505 does. (One test:
     * FileProvider keeps its first folder for the whole run.)
     */
    @Test
    public void aNewerVersionOffersTheUpdateOptionalOrForced() throws Exception {
        // The version row is edited in place, so the app's next version check sees version 2.
        JSONObject version = server.table("appVersion").getJSONObject(0);
        try {
            version.put("appVersion", 2);
            MainAct main = openHome();
            // Optional update: the dialog shows with its positive button visible.
            AlertDialog optional = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(optional.isShowing());
            assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
            // Here the negative button is the one that starts the download, which must end in an
            // installer intent.
            optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());

            version.put("isForce", 1);
            MainAct forced = openHome();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // Forced update: the positive button must be missing or hidden, and the dialog must
            // stay open after the download button is pressed.
            assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null && dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(dialog.isShowing());
            await(() -> shadowOf(forced).peekNextStartedActivity() != null);

            // Status 505 on any reply downloads the version it names.
            server.on("payCode", r -> {
                // The payCode reply now carries status 505 and a download url on this server's own
                // port, so the app must fetch the package from the test server.
                JSONObject reply = new JSONObject();
                reply.put("status", 505);
                reply.put("url", "http://127.0.0.1:" + server.port() + "/download/smart-park.apk");
                return reply;
            });
            // Opening the pay code screen triggers the replaced reply, which must end in the
            // package installer intent.
            PayCodeACt pay = Robolectric.buildActivity(PayCodeACt.class).setup().get();
            await(() -> shadowOf(pay).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(pay).getNextStartedActivity().getType());
        } finally {
            // These resets run in finally, so the version row returns to 1 and not forced even
            // when an assertion fails.
            version.put("appVersion", 1);
            version.put("isForce", 0);
            // The stand-in is started again with its own handlers for the next tests.
            server.stop();
            server = null;
        }
    }
}
