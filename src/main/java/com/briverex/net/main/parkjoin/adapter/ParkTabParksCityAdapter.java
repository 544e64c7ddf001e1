/*
 * Groups parks by city: each row shows a city name above a two-column grid of that city's parks,
 * drawn by a nested ParkTabParksDetailAdapter. Tapping a park reads its bean from the child
 * adapter's data and opens ParkJoinDetailActivity, passing the park's id under the extra key
 * parkID.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.parkjoin.entity.ParkTabInfo;

public class ParkTabParksCityAdapter extends LBaseAdapter<ParkTabInfo.TparkListVosBean> {

    public ParkTabParksCityAdapter(Context context) {
        super(context, R.layout.item_park_parks_city, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ParkTabInfo.TparkListVosBean item) {
        helper.setText(R.id.tv_city, item.getCityName());
        RecyclerView recyclerView2 = helper.getView(R.id.rc_parks);

        // A new GridLayoutManager and child adapter are made on every bind, so a recycled row's
        // grid holds only the current city's parks.
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 2));
        ParkTabParksDetailAdapter parkTabParksDetailAdapter = new ParkTabParksDetailAdapter(mContext);
        recyclerView2.setAdapter(parkTabParksDetailAdapter);
        parkTabParksDetailAdapter.setNewData(item.getParkList());

        parkTabParksDetailAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The cast is to the child adapter set up above, and position indexes its data
               // list; for example, position 3 in a city's grid is the fourth park from
               // getParkList.
               ParkTabInfo.TparkListVosBean.ParkListBean parkListBean= ((ParkTabParksDetailAdapter) adapter).getData().get(position);

                Intent intent = new Intent(mContext, ParkJoinDetailActivity.class);
                // The receiving activity must read the same key, parkID.
                intent.putExtra("parkID", parkListBean.getParkID());
                mContext.startActivity(intent);

            }
        });
    }


}
