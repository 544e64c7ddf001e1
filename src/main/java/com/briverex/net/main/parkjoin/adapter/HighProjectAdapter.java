/*
 * Shows each ParkDetailVo.HighProjectVo as one picture by loading its company image URL into
 * iv_item_img of item_grid_pic. The picture spans the parent's width. Its height is fixed when the
 * adapter is constructed: either MATCH_PARENT or the converted height argument.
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
import com.briverex.net.main.parkjoin.entity.ParkDetailVo;
import com.briverex.net.utils.ImageLoadHelper;

/**
 * 一排n张相同的图片
 */

public class HighProjectAdapter extends LBaseAdapter<ParkDetailVo.HighProjectVo> {
    /**
     * Stays MATCH_PARENT for the image height with the one-argument constructor.
     */
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public HighProjectAdapter(Context context) {
        super(context, R.layout.item_grid_pic, null);
    }

    public HighProjectAdapter(Context context, int height) {
        super(context, R.layout.item_grid_pic, null);
        // The height is converted with Util.DimenTrans.dip2px once here, and convert reuses the
        // result for every row.
        this.height = Util.DimenTrans.dip2px(context, height);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkDetailVo.HighProjectVo item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_img);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        imageView.setLayoutParams(linearParams);
        // Only getCompanyImg is read from the item. The view is looked up again by the same id, so
        // it is the ImageView sized above.
        ImageLoadHelper.loadPic(mContext, item.getCompanyImg(), (ImageView) helper.getView(R.id.iv_item_img));
    }
}
