/*
 * Binds each MyMaintenanceInfo to the item_maintenance row layout. convert reads the repair type
 * code to pick an icon and a fixed label, then writes the address and the repairer's name after
 * fixed prefixes.
 */
package com.briverex.net.main.mime.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.mime.entity.MyMaintenanceInfo;

public class MyMaintenanceAdapter extends LBaseAdapter<MyMaintenanceInfo> {


    public MyMaintenanceAdapter(Context context) {
        // Every row uses item_maintenance, and the initial data passed here is null.
        super(context, R.layout.item_maintenance, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyMaintenanceInfo item) {

        int type = item.getRepairType();
        ImageView ivRepaire = helper.getView(R.id.iv_repair_type);
        TextView tvRepaire = helper.getView(R.id.tv_repair_type);
        // Codes 1 to 4 each set an icon as the background and a label. Any other code sets
        // neither, so both views keep whatever they showed before.
        if (type == 1) {
            ivRepaire.setBackgroundResource(R.mipmap.my_fix_office_equip);
            tvRepaire.setText("办公设备");
        } else if (type == 2) {
            ivRepaire.setBackgroundResource(R.mipmap.my_fix_phone);
            tvRepaire.setText("通讯产品");
        } else if (type == 3) {
            ivRepaire.setBackgroundResource(R.mipmap.my_fix_elec);
            tvRepaire.setText("电路维修");
        } else if (type == 4) {
            ivRepaire.setBackgroundResource(R.mipmap.my_fix_aircon);
            tvRepaire.setText("空调维修");
        }
        // String concatenation turns a null address or user name into the text "null" after the
        // prefix.
        helper.setText(R.id.tv_address, "维修地点：" + item.getAddress());
        helper.setText(R.id.tv_name, "维修人：" + item.getUserName());
    }
}
