/*
 * Lists buildings, each row showing the building name above a nested list of that building's Wi-Fi
 * accounts. Every bind builds a new vertical layout manager and a new WifiAccountAdapter for the
 * row's inner RecyclerView, so a recycled row never keeps the accounts of the building it showed
 * before.
 */
package com.briverex.net.main.service.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.service.entity.FreeWifiInfo;

import java.util.List;

public class FreeWifiAdapter extends LBaseAdapter<FreeWifiInfo> {

    /**
     * Kept because convert needs a Context to build the inner layout manager and adapter on each
     * bind.
     */
    Context contextt;
    public FreeWifiAdapter(Context context) {
        super(context, R.layout.item_free_wifi, null);
        contextt=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeWifiInfo item) {
        helper.setText(R.id.tv_build_name,item.getBuildingName());
        RecyclerView rvAccount=helper.getView(R.id.rv_wifi_account);
        rvAccount.setLayoutManager(new LinearLayoutManager(contextt));
        WifiAccountAdapter wifiAccountAdapter=new WifiAccountAdapter(contextt);
        rvAccount.setAdapter(wifiAccountAdapter);
        List<FreeWifiInfo.TparkWifiVosBean> list=item.getTparkWifiVos();
        wifiAccountAdapter.setNewData(list);

    }
}
