/*
 * Binds each hot activity to a row, setting its name text and loading its image center-cropped
 * into the row's image view. No click handling is attached here.
 */
package com.briverex.net.main.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.home.entity.HotActivityVo;
import com.briverex.net.utils.ImageLoadHelper;

/**
 * 最热活动
 */

public class HotActivityAdapter extends LBaseAdapter<HotActivityVo> {

    public HotActivityAdapter(Context context) {
        super(context, R.layout.item_home_hot_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotActivityVo item) {

        helper.setText(R.id.tv_name, item.getActivityName());
        ImageLoadHelper.loadPicCC(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_img), ImageView.ScaleType.CENTER_CROP);

    }
}
