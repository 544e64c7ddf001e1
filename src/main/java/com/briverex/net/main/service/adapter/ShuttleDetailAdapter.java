/*
 * Draws one row per stop of a shuttle route. The arrival text and name colour come from the stop's
 * arrival estimate, the arrive icon comes from setArriveId, and the stop icon comes from the
 * stop's status.
 */
package com.briverex.net.main.service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.service.entity.ShuttleDetailInfo;

public class ShuttleDetailAdapter extends LBaseAdapter<ShuttleDetailInfo> {

    public ShuttleDetailAdapter(Context context) {
        super(context, R.layout.item_shuttle_bus_detail_reached, null);
    }

    /**
     * Station whose row shows the arrive icon. The default -1 matches no stop unless a stop's ID
     * is -1, and rows already bound keep their old state until they are bound again.
     */
    int arriveId=-1;
    public void setArriveId(int arriveId) {
        this.arriveId = arriveId;
    }

    TextView tvArrive;
    @Override
    protected void convert(BaseViewHolder helper, ShuttleDetailInfo item) {
        TextView tvArrive=helper.getView(R.id.tv_arrive_time);
        TextView tvName=helper.getView(R.id.tv_name);
        tvArrive.setText(item.getArriveTimeInstant());
        // The text "unable" marks a stop with no arrival estimate and is also the builder default
        // in ShuttleDetailInfo; INVISIBLE hides the time but keeps its layout space.
        if(item.getArriveTimeInstant().equals("unable")){
            tvArrive.setVisibility(View.INVISIBLE);
            tvName.setTextColor(Color.parseColor("#1d1d26"));
        }else{
            tvArrive.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#d73526"));
        }
        RelativeLayout re=helper.getView(R.id.rl_arrive_icon);
        tvName.setText(item.getStationName());
        if(item.getStationID()==arriveId){
            re.setVisibility(View.VISIBLE);
        }else{
            re.setVisibility(View.INVISIBLE);
        }
        // Status 5, 91 or 99 selects the clicked stop icon; every other status, including the
        // default 108, gets the plain one.
        if(item.getStatus()==5||item.getStatus()==91||item.getStatus()==99){
            helper.setImageResource(R.id.iv_site_icon,R.mipmap.icon_bus_stop_click);
        }else{
            helper.setImageResource(R.id.iv_site_icon,R.mipmap.icon_bus_stop);
        }
    }
}
