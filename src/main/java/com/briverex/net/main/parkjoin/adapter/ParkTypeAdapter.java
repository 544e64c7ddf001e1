/*
 * Sizes each ParkDetailVo.ParkTypeVo picture so that maxItem pictures fit across the screen width,
 * then loads its image into iv_item_img. The width is computed on the first bind and cached in a
 * field shared by all rows. The height is that width multiplied by scale.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.parkjoin.entity.ParkDetailVo;
import com.briverex.net.utils.ImageLoadHelper;

public class ParkTypeAdapter extends LBaseAdapter<ParkDetailVo.ParkTypeVo> {
    float scale;
    /**
     * A value at or below 10 means the width is not computed yet, so convert keeps recomputing it
     * until the result is larger.
     */
    int width = 10;//不要为0
    int padding;
    int picSpace;
    //scale高和宽的比例
    public ParkTypeAdapter(Context context) {
        super(context, R.layout.item_one_pic, null);
    }


    public ParkTypeAdapter(Context context, int padding, int picSpace, float scale) {
        super(context, R.layout.item_one_pic, null);
        //边界外两边的间隔和图片之间的间隔，单位DP
        this.scale = scale;
        this.padding = padding;
        this.picSpace = picSpace;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkDetailVo.ParkTypeVo item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_img);
        //第一次布局时计算宽度，每行显示maxItem张
        if(width<=10) {
            //长度减去间隔就是所有的图片宽，除数量得单个图片宽
            width = (MyApplication.getInstance().widthPX - Util.DimenTrans.dip2px(mContext, padding + (maxItem - 1) * picSpace)) / maxItem;
        }
        // Example: widthPX 1080, padding 30, picSpace 10 and maxItem 3 send 30 + 2 × 10 = 50 to
        // dip2px. If that converts to 150 px, the width is (1080 − 150) / 3 = 310, and with scale
        // 0.75 the height is (int)(310 × 0.75) = 232.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, (int) (width * scale));
        imageView.setLayoutParams(linearParams);
        ImageLoadHelper.loadPic(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_item_img));
    }
}
