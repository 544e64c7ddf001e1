/*
 * Lists property facts as key-value rows, writing each InformationBean's name into tv_key and its
 * text into tv_value of item_park_property_summary.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.ParkDetailVo;

public class PropertySummaryAdapter extends LBaseAdapter<ParkDetailVo.ParkVo.InformationBean> {
    public PropertySummaryAdapter(Context context) {
        super(context, R.layout.item_park_property_summary, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ParkDetailVo.ParkVo.InformationBean item) {
        // setText returns the holder, so the two calls can be chained.
        helper.setText(R.id.tv_key, item.getName()).setText(R.id.tv_value, item.getText());
    }
}
