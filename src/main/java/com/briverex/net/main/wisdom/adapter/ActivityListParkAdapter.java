/*
 * Binds one row of the city filter list in ActivityFragment's popup and turns a tap on that row
 * into a filter change. The adapter reads and writes the fragment's public state directly:
 * parkKeys holds the selected cityID, CityName the label to show, and mPopupWindow the popup that
 * holds this list. Rows are left unbound unless the owning fragment is an ActivityFragment.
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

public class ActivityListParkAdapter extends LBaseAdapter<ActivityStatusVo> {
    Fragment fragment;

    public ActivityListParkAdapter(Fragment fragment) {
        super(fragment.getActivity(), R.layout.item_activity_list_park, null);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityStatusVo item) {
        if (mData != null) {
            if (fragment instanceof ActivityFragment) {
                final ActivityFragment activityFragment = (ActivityFragment) fragment;
                // Only the row whose id equals the selected cityID gets the highlight colour.
                // Every other row, and every row when no city is selected, gets the normal colour.
                if (activityFragment.parkKeys.get("cityID") == null) {
                    helper.setTextColor(R.id.tv_text, ColorUtils._4c4948);
                } else if (activityFragment.parkKeys.get("cityID").equals(item.getId())) {
                    helper.setTextColor(R.id.tv_text, ColorUtils._f95e00);
                } else {
                    helper.setTextColor(R.id.tv_text, ColorUtils._4c4948);
                }
                // Both divider views are set on every bind, because a recycled row may still carry
                // the other row's state.
                if (helper.getPosition() == mData.size() - 1) {
                    helper.setVisible(R.id.v_line1, false).setVisible(R.id.v_line2, true);
                } else {
                    helper.setVisible(R.id.v_line1, true).setVisible(R.id.v_line2, false);
                }
                helper.setText(R.id.tv_text, item.getName());
                helper.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap toggles the filter. With no city selected it selects this one; on
                        // the selected city it removes the key and resets the label to its
                        // default; on any other city it switches to that city. The list is
                        // reloaded only while the popup is showing, right after the popup is
                        // dismissed.
                        if (activityFragment.parkKeys.get("cityID") == null) {
                            activityFragment.parkKeys.put("cityID", item.getId());
                            activityFragment.CityName.put("cityName", item.getName());
                            if (activityFragment.mPopupWindow.isShowing()) {
                                activityFragment.mPopupWindow.dismiss();
                                activityFragment.initData();
                            }
                        } else if (activityFragment.parkKeys.get("cityID").equals(item.getId())) {
                            activityFragment.parkKeys.remove("cityID");
                            activityFragment.CityName.put("cityName", "地区");
                            if (activityFragment.mPopupWindow.isShowing()) {
                                activityFragment.mPopupWindow.dismiss();
                                activityFragment.initData();
                            }
                        } else {
                            activityFragment.parkKeys.put("cityID", item.getId());
                            activityFragment.CityName.put("cityName", item.getName());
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
