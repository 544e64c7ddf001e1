/*
 * Binds each system-notice entry to a row of the item_system_inform_detail layout. The row shows
 * the creation time to the minute, the title and the body text.
 */
package com.briverex.net.main.message.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.message.entity.ActivityInformDetailInfo;

public class SystemInformDetailAdapter extends LBaseAdapter<ActivityInformDetailInfo>
{

    public SystemInformDetailAdapter(Context mContext)
    {
        // No starting list is passed, so entries are supplied to the adapter later.
        super(mContext, R.layout.item_system_inform_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInformDetailInfo item)
    {
        helper.setText(R.id.tv_time, LUtils.getTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
