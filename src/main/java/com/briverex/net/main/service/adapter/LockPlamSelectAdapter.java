/*
 * Binds each LockInfo to one row of the lock selection list, writing the lock's door number into
 * the tv_name view and its lock name into tv_address; no other LockInfo field is shown.
 */
package com.briverex.net.main.service.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.service.entity.LockInfo;

public class LockPlamSelectAdapter extends LBaseAdapter<LockInfo> {

    public LockPlamSelectAdapter(Context context) {
        super(context, R.layout.item_lock_palm_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockInfo item) {
        helper.setText(R.id.tv_name,item.getDoorNumber());
        helper.setText(R.id.tv_address,item.getLockName());
    }
}
