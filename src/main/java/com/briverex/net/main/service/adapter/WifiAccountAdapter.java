/*
 * Binds each Wi-Fi account of one building to a row showing its password and network name;
 * FreeWifiAdapter creates one of these per building row and fills it with setNewData.
 */
package com.briverex.net.main.service.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.service.entity.FreeWifiInfo;

public class WifiAccountAdapter extends LBaseAdapter<FreeWifiInfo.TparkWifiVosBean> {
    Context contextt;
    public WifiAccountAdapter(Context context) {
        super(context, R.layout.item_wifi_account, null);
        contextt=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeWifiInfo.TparkWifiVosBean item) {
        helper.setText(R.id.tv_pwd,item.getWifiPwd());
        helper.setText(R.id.tv_name,item.getWifiName());
    }
}
