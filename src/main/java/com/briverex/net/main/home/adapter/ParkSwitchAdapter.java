/*
 * Lists cities, each with a three-column grid of its parks served by a nested ParksAdapter. The
 * chosen park ID and the overall flag are passed to each nested adapter when its row binds.
 * setOverall therefore only reaches rows bound after it is called.
 */
package com.briverex.net.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.home.entity.CityParkInfo;
import com.briverex.net.main.home.entity.ParkInfo;

import java.util.ArrayList;

public class ParkSwitchAdapter extends LBaseAdapter<CityParkInfo> {

    Context contextt;
    String choosedParkIdd;

    public ParkSwitchAdapter(Context context,String choosedParkId) {
        super(context, R.layout.item_city_parks, null);
       contextt=context;
        choosedParkIdd=choosedParkId;
    }


    boolean isOverall;

    public void setOverall(boolean overall) {
        isOverall = overall;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityParkInfo item) {
        helper.setText(R.id.tv_city_name, item.getCityName());
        RecyclerView rvParks = helper.getView(R.id.rv_parks);
        // A fresh grid manager and adapter per bind keep each row showing only its own city's
        // parks.
        rvParks.setLayoutManager(new GridLayoutManager(contextt, 3));
        final ParksAdapter parksAdapter = new ParksAdapter(contextt,choosedParkIdd);
        rvParks.setAdapter(parksAdapter);
        parksAdapter.setOverall(isOverall);
        // Converts the city's park list into ParkInfo objects for the nested grid.
        ArrayList<ParkInfo> data = (ArrayList<ParkInfo>) item.getParkList().toJavaList(ParkInfo.class);
        parksAdapter.setNewData(data);

    }
}
