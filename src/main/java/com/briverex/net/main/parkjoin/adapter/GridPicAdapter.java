/*
 * Binds a list of image URL strings to item_grid_pic, loading each one into iv_item_img through
 * ImageLoadHelper. The image always spans the parent's width. Its height is fixed once per adapter
 * when it is constructed, and that height is reapplied on every bind.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.utils.ImageLoadHelper;

/**
 * 一排n张相同的图片
 */

public class GridPicAdapter extends LBaseAdapter<String> {
    /**
     * Stays MATCH_PARENT when the one-argument constructor is used, so the image then fills the
     * parent's height.
     */
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public GridPicAdapter(Context context) {
        super(context, R.layout.item_grid_pic, null);
    }

    public GridPicAdapter(Context context, int height) {
        super(context, R.layout.item_grid_pic, null);
        // The height argument goes through Util.DimenTrans.dip2px before it is stored, and convert
        // hands the stored value to LayoutParams unchanged.
        this.height = Util.DimenTrans.dip2px(context, height);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_img);

        // Params are set again on each bind because a recycled view keeps whatever layout params
        // it last had.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        imageView.setLayoutParams(linearParams);
        ImageLoadHelper.loadPic(mContext, item, (ImageView) helper.getView(R.id.iv_item_img));
    }
}
