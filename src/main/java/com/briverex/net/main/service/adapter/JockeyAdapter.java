/*
 * Registers the shuttle bus item layout for JockeyInfo items through LBaseAdapter, the same layout
 * that ShuttleBusAdapter uses.
 */
package com.briverex.net.main.service.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.service.entity.JockeyInfo;

public class JockeyAdapter extends LBaseAdapter<JockeyInfo> {

    public JockeyAdapter(Context context) {
        super(context, R.layout.item_shuttle_bus, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JockeyInfo item) {

    }
}
