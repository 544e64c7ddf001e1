/*
 * Binds one row of the activity-status filter list in ActivityFragment's popup and applies the
 * tapped status as a filter. It works on the fragment's public fields: statusKeys holds the chosen
 * activityStatus id, ActivitStatus the label shown for it, and mPopupWindow the popup that
 * contains the list. When the fragment is not an ActivityFragment, the row is left unbound.
 */
package com.briverex.net.main.wisdom.adapter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.main.wisdom.entity.ActivityStatusVo;
import com.briverex.net.main.wisdom.fragment.ActivityFragment;

public class ActivityListStatusAdapter extends LBaseAdapter<ActivityStatusVo> {
    Fragment fragment;

    public ActivityListStatusAdapter(Fragment fragment) {
        super(fragment.getActivity(), R.layout.item_activity_list_status, null);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityStatusVo item) {
        if (mData != null) {
            if (fragment instanceof ActivityFragment) {
                final ActivityFragment activityFragment = (ActivityFragment) fragment;
                // The highlight colour marks only the row whose id equals the stored
                // activityStatus; with no status stored, all rows use the normal colour.
                if (activityFragment.statusKeys.get("activityStatus") == null) {
                    helper.setTextColor(R.id.tv_text, ColorUtils._4c4948);
                } else if (activityFragment.statusKeys.get("activityStatus").equals(item.getId())) {
                    helper.setTextColor(R.id.tv_text, ColorUtils._f95e00);
                } else {
                    helper.setTextColor(R.id.tv_text, ColorUtils._4c4948);
                }
                // Visibility of both divider views is set on every bind, since a recycled row may
                // come from the last position.
                if (helper.getPosition() == mData.size() - 1) {
                    helper.setVisible(R.id.v_line1, false).setVisible(R.id.v_line2, true);
                } else {
                    helper.setVisible(R.id.v_line1, true).setVisible(R.id.v_line2, false);
                }
                helper.setText(R.id.tv_text, item.getName());
                helper.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping selects this status when none is set, clears it and restores the
                        // default label when it is already selected, and otherwise replaces the
                        // selection. initData reloads the activity list only if the popup is still
                        // showing, immediately after it is dismissed, so a tap while the popup is
                        // hidden changes the filter without a reload.
                        if (activityFragment.statusKeys.get("activityStatus") == null) {
                            activityFragment.statusKeys.put("activityStatus", item.getId());
                            activityFragment.ActivitStatus.put("activityStatusName",  item.getName());
                            if (activityFragment.mPopupWindow.isShowing()) {
                                activityFragment.mPopupWindow.dismiss();
                                activityFragment.initData();
                            }
                        } else if (activityFragment.statusKeys.get("activityStatus").equals(item.getId())) {
                            activityFragment.statusKeys.remove("activityStatus");
                            activityFragment.ActivitStatus.put("activityStatusName",  "活动状态");
                            if (activityFragment.mPopupWindow.isShowing()) {
                                activityFragment.mPopupWindow.dismiss();
                                activityFragment.initData();
                            }
                        } else {
                            activityFragment.statusKeys.put("activityStatus", item.getId());
                            activityFragment.ActivitStatus.put("activityStatusName", item.getName());
                            if (activityFragment.mPopupWindow.isShowing()) {
                                activityFragment.mPopupWindow.dismiss();
                                activityFragment.initData();
                            }
                        }
                    }
                });
            }
        }
    }
}
