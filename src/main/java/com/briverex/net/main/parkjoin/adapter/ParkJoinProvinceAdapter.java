/*
 * Draws city tabs from ParkTabInfo.ParkCityListVosBean items and styles each one by its isSelect
 * flag. The adapter only reads that flag, so whoever changes it must refresh the adapter before
 * the styling updates.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.ParkTabInfo;

public class ParkJoinProvinceAdapter extends LBaseAdapter<ParkTabInfo.ParkCityListVosBean> {

    public ParkJoinProvinceAdapter(Context context) {
        super(context, R.layout.item_park_join_province, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ParkTabInfo.ParkCityListVosBean item) {
        TextView textView = helper.getView(R.id.tv_province);
        View selectView = helper.getView(R.id.v_select_hint);
        // Concatenating with an empty string passes setText a String whatever type getCityName
        // returns.
        textView.setText("" + item.getCityName());

        if (item.isSelect) {
            textView.setTextColor(Color.parseColor("#000000"));
            selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the indicator's space, so selected and unselected tabs
            // keep the same layout.
            selectView.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#c4c3c2"));
        }

    }
}
