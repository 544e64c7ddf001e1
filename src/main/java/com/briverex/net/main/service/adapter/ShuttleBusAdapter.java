/*
 * Fills one shuttle run row per ShuttleBusInfo with its start and end stations, departure time,
 * travel time and plate number, plus a fixed bus icon with the bus number in its own text view.
 */
package com.briverex.net.main.service.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.service.entity.ShuttleBusInfo;

public class ShuttleBusAdapter extends LBaseAdapter<ShuttleBusInfo> {

    Context contextt;

    public ShuttleBusAdapter(Context context) {
        super(context, R.layout.item_shuttle_bus, null);
        contextt = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShuttleBusInfo item) {
        helper.setText(R.id.tv_start_station, item.getStartStation());
        helper.setText(R.id.tv_end_station, item.getEndStation());
        helper.setText(R.id.tv_start_time, item.getStartTime());
        // Travel time is shown with a unit suffix, so 25 becomes "25min".
        helper.setText(R.id.tv_need_time, item.getTravelTime() + "min");
        helper.setText(R.id.tv_bus_id, item.getPlateNo());

        item.getBusNo();
        helper.setImageResource(R.id.iv_bus, R.mipmap.icon_bus_without_num);
        // Concatenating with "" turns the int into text; passing the bare int would make setText
        // treat it as a string resource ID.
        helper.setText(R.id.tv_num, item.getBusNo() + "");
    }
}
