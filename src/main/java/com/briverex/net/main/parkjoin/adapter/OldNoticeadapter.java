/*
 * Binds past park notices (ParkNoticeInfo.OldNoticeBean) into the same item_park_notice layout,
 * filling the same two fields as NewNoticeadapter: content and creation time.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.parkjoin.entity.ParkNoticeInfo;

public class OldNoticeadapter extends LBaseAdapter<ParkNoticeInfo.OldNoticeBean> {
    public OldNoticeadapter(Context context) {
        super(context, R.layout.item_park_notice, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkNoticeInfo.OldNoticeBean item) {

        helper.setText(R.id.tv_content, item.getContent());
        // The pattern drops seconds, so two notices created in the same minute show the same time.
        helper.setText(R.id.tv_time, LUtils.timeFormat("yyyy-MM-dd HH:mm", item.getCreateTime()));

    }
}
