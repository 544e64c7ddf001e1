/*
 * Shows park names and handles picking one, in a mode set by setOverall. In overall mode a tap
 * stores the park as the app-wide current location, notifies the home screen by broadcast and
 * EventBus, and closes the hosting activity. Otherwise the park's name and ID go back to the
 * ParkSwitchAct host as a result with code 311 before the host is closed.
 */
package com.briverex.net.main.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.home.activity.ParkSwitchAct;
import com.briverex.net.main.home.entity.ParkInfo;
import com.briverex.net.main.home.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

public class ParksAdapter extends LBaseAdapter<ParkInfo> {
    /**
     * The click handler casts this to Activity, and to ParkSwitchAct outside overall mode, so
     * callers must pass such a host.
     */
    Context contextt;
    boolean isOverall;
    String choosedParkIdd;

    public ParksAdapter(Context context, String choosedParkId) {
        super(context, R.layout.item_park, null);
        contextt = context;
        choosedParkIdd=choosedParkId;
    }


    public void setOverall(boolean overall) {
        isOverall = overall;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ParkInfo item) {
        TextView tvParkName = helper.getView(R.id.tv_park_name);

        tvParkName.setText(item.getParkName());

        LinearLayout llItem = helper.getView(R.id.ll_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverall) {
                    Log.d("TAGDD===", Long.valueOf(item.getParkId() + "") + "");
                    // The app-wide location is updated before the broadcast and event go out, so
                    // receivers that read it see the new park.
                    MyApplication.getInstance().locInfo.setParkID(Long.valueOf(item.getParkId()));
                    MyApplication.getInstance().locInfo.setParkName(item.getParkName());
                    Intent intent = new Intent();
                    intent.setAction(HomeFragment.RECEIVER_TAG);
                    contextt.sendBroadcast(intent);
                    EventBus.getDefault().post(item);
                    MyApplication.getInstance().removeAct((Activity) contextt);
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("parkName", item.getParkName());
                    intent.putExtra("parkId", item.getParkId());
                    ((ParkSwitchAct) contextt).setResult(311, intent);
                    MyApplication.getInstance().removeAct((Activity) contextt);
                }
            }
        });
    }
}
