/*
 * Shows nearby-facility icons, one per ParkDetailVo.ParkVo.InformationBean, picking a bundled
 * mipmap by the item's name instead of loading a URL. Each icon's width is the screen width minus
 * 30 dp, divided evenly by getItemCount. Its height is fixed per adapter.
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
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.parkjoin.entity.ParkDetailVo;

public class PeripheryFacilitiesAdapter extends LBaseAdapter<ParkDetailVo.ParkVo.InformationBean> {
    /**
     * Stays MATCH_PARENT for the image height with the one-argument constructor.
     */
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public PeripheryFacilitiesAdapter(Context context) {
        // This constructor inflates item_near_grid_pic, while the two-argument one inflates
        // item_grid_pic; both layouts must contain iv_item_img.
        super(context, R.layout.item_near_grid_pic, null);
    }

    public PeripheryFacilitiesAdapter(Context context, int height) {
        super(context, R.layout.item_grid_pic, null);
        this.height = Util.DimenTrans.dip2px(context, height);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkDetailVo.ParkVo.InformationBean item) {
        //需要动态处理宽，适应父类宽
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_img);
        // Example: widthPX 1080, 30 dp converting to 90 px, and four items give (1080 − 90) / 4 =
        // 247 px per icon, because integer division drops the remainder.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((MyApplication.getInstance().widthPX - Util.DimenTrans.dip2px(mContext, 30.0F)) / getItemCount(), height);
        imageView.setLayoutParams(linearParams);
        // The name must exactly match one of six labels: 公交 bus, 地铁 subway, 餐饮 dining, 银行 bank, 酒店
        // hotel or 健身 fitness. Any other name leaves imgId at 0 when it reaches setImageResource.
        int imgId = 0;
        if (item.getName().equals("公交")) {
            imgId = R.mipmap.icon_map_bus;
        } else if (item.getName().equals("地铁")) {
            imgId = R.mipmap.icon_map_subway;
        } else if (item.getName().equals("餐饮")) {
            imgId = R.mipmap.icon_map_food;
        } else if (item.getName().equals("银行")) {
            imgId = R.mipmap.icon_map_bank;
        } else if (item.getName().equals("酒店")) {
            imgId = R.mipmap.icon_map_hotel;
        } else if (item.getName().equals("健身")) {
            imgId = R.mipmap.icon_map_fitness;
        }


        helper.setImageResource(R.id.iv_item_img, imgId);
    }
}
