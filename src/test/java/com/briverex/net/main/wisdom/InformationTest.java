/*
 * Tests the news list, both in the wisdom tab's first child and in InformationActivity. It covers
 * opening an article's detail and the view count that rises with it, a list filtered to one group,
 * and a failed next page that is asked for again. It also checks that recreating the main screen
 * leaves the wisdom tab with a single copy of each child list. The detail screen is built from the
 * very intent the list started, so it reads exactly the extras the list put in.
 */
package com.briverex.net.main.wisdom;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.briverex.net.R;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainAct;
import com.briverex.net.main.information.activity.InformationActivity;
import com.briverex.net.main.information.activity.InformationDetailActivity;
import com.briverex.net.main.wisdom.fragment.InformationFragment;
import com.briverex.net.main.wisdom.fragment.WisdomFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationTest extends WisdomTest {

    @Test
    public void theNewsTabListsArticlesAndOpensOne() throws Exception {
        WisdomFragment wisdom = wisdomTab();
        InformationFragment news = child(wisdom, 0);
        RecyclerView list = (RecyclerView) news.getView().findViewById(R.id.rv_list);
        // The count may include the adapter's load-more row, for example three articles plus that
        // row make 4, hence at least 3 rather than exactly 3.
        await(() -> list.getAdapter().getItemCount() >= 3);
        // The tap goes to the row's ll_content, not to the row itself.
        tap(row(list, 0).findViewById(R.id.ll_content));

        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The count is read before the detail screen is built, since opening the detail adds a
        // view: 12 before must become 13 after.
        long views = server.find("article", "articleID", 1).getLongValue("viewNum");
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        await(() -> "园区新能源充电桩正式启用".equals(text(detail, R.id.tv_title)));
        assertTrue(text(detail, R.id.tv_content).startsWith("园区首批二十个"));
        assertEquals(views + 1, server.find("article", "articleID", 1).getLongValue("viewNum"));
    }

    @Test
    public void theHomeTabsNewsScreenShowsTheSameList() throws Exception {
        InformationActivity act = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) act.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() >= 3);
        // Row 1 is the second article; this list has no header to shift positions.
        assertEquals("春季园区运动会报名开始", ((android.widget.TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The list base asks again for a next page that failed. */
    @Test
    public void aFailedNextPageIsAskedAgain() throws Exception {
        secondPageComesOnRetry("article", "articleID", ParamUtil.articleList,
                () -> (RecyclerView) child(wisdomTab(), 0).getView().findViewById(R.id.rv_list));
    }

    @Test
    public void aGroupsNewsListShowsThatGroupsArticlesOnly() throws Exception {
        // Article 2 is placed in group 5 in the server store before the screen loads, so the
        // group-5 list has exactly one match.
        server.find("article", "articleID", 2).put("groupID", 5);
        InformationActivity act = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // commitNow swaps the screen's content for a group-5 list at once, so the rv_list found
        // next belongs to it.
        act.getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, InformationFragment.getInstance(5L)).commitNow();
        RecyclerView list = (RecyclerView) act.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("春季园区运动会报名开始", ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The wisdom tab keeps one of each of its lists when the main screen is recreated. */
    @Test
    public void theWisdomTabKeepsOneOfEachListWhenRecreated() throws Exception {
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        main.recreate();
        // recreate destroys and rebuilds MainAct, and idling the main looper lets pending fragment
        // work finish before the count.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly three added, non-null children must remain: news, community and activities,
        // which are indices 0 to 2 in WisdomTest.child.
        assertEquals(3, tab(main.get(), WisdomFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(list -> list != null && list.isAdded()).count());
    }
}
