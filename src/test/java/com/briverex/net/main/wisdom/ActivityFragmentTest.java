/*
 * Tests the activities list, the wisdom tab's third child. It checks the rows' status text, that a
 * tap opens an activity's detail with its ID, that the status and area filter popups narrow and
 * restore the list, and that a failed next page is asked for again. The pick helper taps a header
 * tab, then a row inside the content of the fragment's mPopupWindow, so the popup must exist
 * before pick is called.
 */
package com.briverex.net.main.wisdom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briverex.net.R;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.activity.activity.ActivityDetailActivity;
import com.briverex.net.main.wisdom.entity.ActivityVo;
import com.briverex.net.main.wisdom.fragment.ActivityFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ActivityFragmentTest extends WisdomTest {

    private static List<String> names(ActivityFragment fragment) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data list, which holds only data items, so header and
        // load-more rows never change the count.
        for (Object vo : ((BaseQuickAdapter) list(fragment).getAdapter()).getData())
            names.add(((ActivityVo) vo).getActivityName());
        return names;
    }

    private static RecyclerView list(ActivityFragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.rv_list);
    }

    /** Opens the header tab's popup list and taps its entry at that position. */
    private static void pick(ActivityFragment fragment, int tab, int list, int position) {
        tap(fragment.getView().findViewById(tab));
        // The tap goes to the row's ll_layout, not to the row view itself.
        tap(row((RecyclerView) fragment.mPopupWindow.getContentView().findViewById(list), position).findViewById(R.id.ll_layout));
    }

    @Test
    public void theActivitiesTabListsActivitiesAndOpensOne() throws Exception {
        ActivityFragment fragment = child(wisdomTab(), 2);
        await(() -> names(fragment).size() == 3);
        assertEquals("进行中", ((TextView) row(list(fragment), 0).findViewById(R.id.tv_status)).getText().toString());
        // Tapping the first row must start ActivityDetailActivity with activityID as the String
        // "1".
        tap(row(list(fragment), 0));
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("activityID"));
    }

    @Test
    public void aFilterEntryIsSelectedByATapAndClearedByASecondTap() throws Exception {
        ActivityFragment fragment = child(wisdomTab(), 2);
        // The popup is awaited as well as the three items, since pick reads mPopupWindow's
        // content.
        await(() -> names(fragment).size() == 3 && fragment.mPopupWindow != null);
        // Status entry 3 leaves one activity, and the header's status label changes to the entry's
        // name.
        pick(fragment, R.id.ll_activity_status, R.id.rv_status, 3);
        await(() -> names(fragment).equals(java.util.Arrays.asList("新年联欢会")));
        assertEquals("已结束", ((TextView) fragment.getView().findViewById(R.id.tv_activity_status)).getText().toString());

        // Picking the same entry again clears the filter: all three come back and the label
        // returns to its default.
        pick(fragment, R.id.ll_activity_status, R.id.rv_status, 3);
        await(() -> names(fragment).size() == 3);
        assertEquals("活动状态", ((TextView) fragment.getView().findViewById(R.id.tv_activity_status)).getText().toString());

        // The area list fills on its own, so its three entries are awaited before the one at
        // position 2 is picked.
        await(() -> fragment.mPopupWindow.getContentView().findViewById(R.id.rv_area) != null
                && ((RecyclerView) fragment.mPopupWindow.getContentView().findViewById(R.id.rv_area)).getAdapter().getItemCount() == 3);
        pick(fragment, R.id.ll_area, R.id.rv_area, 2);
        await(() -> names(fragment).equals(java.util.Arrays.asList("创业分享沙龙")));
        assertEquals("广州", ((TextView) fragment.getView().findViewById(R.id.tv_area)).getText().toString());
        // A chosen entry also closes the popup.
        assertFalse(fragment.mPopupWindow.isShowing());
    }

    /** The list base asks again for a next page that failed. */
    @Test
    public void aFailedNextPageIsAskedAgain() throws Exception {
        // The supplier builds the main screen afresh each time it is called and returns the list
        // of child 2.
        secondPageComesOnRetry("activity", "activityID", ParamUtil.activityList, () -> list(child(wisdomTab(), 2)));
    }
}
