/*
 * Binds campus-space items into tiles sized so three fit across the screen width, each with a
 * caption and a center-cropped image.
 */
package com.briverex.net.main.home.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.home.entity.CampusSpaceVo;
import com.briverex.net.utils.ImageLoadHelper;

public class CampusSpaceDisplayAdapter extends LBaseAdapter<CampusSpaceVo> {

    public CampusSpaceDisplayAdapter(Context context) {
        super(context, R.layout.item_home_campus_space, null);
        this.maxItem = 3;
        // The width splits the screen width in pixels three ways, and the height keeps a 250:170
        // ratio with integer division. On a 1080px screen each tile is 360 by 244.
        itemWidth = MyApplication.getInstance().widthPX / maxItem;
        itemHeight = itemWidth * 170 / 250;
    }

    int itemWidth;
    int itemHeight;
    @Override
    protected void convert(BaseViewHolder helper, CampusSpaceVo item) {


        FrameLayout frame = helper.getView(R.id.fl_container);
        // Replacing the container's layout params on every bind forces each row to the computed
        // tile size.
        frame.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

        helper.setText(R.id.tv_name, item.getParkSupportingName());
        ImageLoadHelper.loadPicCC(mContext, item.getMainImage(), (ImageView) helper.getView(R.id.iv_img), ImageView.ScaleType.CENTER_CROP);
    }
}
