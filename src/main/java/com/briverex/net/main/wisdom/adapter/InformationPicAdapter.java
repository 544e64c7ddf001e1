/*
 * Shows a row of post pictures, sizing each from the screen width so that MAX_NUM pictures fit
 * side by side with their gaps.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.utils.ImageLoadHelper;

public class InformationPicAdapter extends LBaseAdapter<String>{

    int picSpace;

    public InformationPicAdapter(Context context,int picSpace) {
        super(context, R.layout.item_home_pic, null);

        this.picSpace=picSpace;
    }

    public int MAX_NUM=3;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv= (ImageView) helper.getView(R.id.iv_item_img);
        // Takes the screen width, subtracts a dp margin of 30 plus one picSpace per gap between
        // items, and splits the rest by MAX_NUM. With 1080 px and a margin that converts to 120
        // px, each picture is 320 px wide.
        int width= (MyApplication.getInstance().widthPX- Util.DimenTrans.dip2px(mContext,30+((getData().size()-1)*picSpace)))/MAX_NUM;

        // Height keeps a 110:90 width-to-height ratio, so a width of 320 gives 261 after integer
        // division.
        int height=width*90/110;

        iv.setLayoutParams(new LinearLayout.LayoutParams(width,height));
        ImageLoadHelper.loadPic(mContext, item,iv);
    }


}
