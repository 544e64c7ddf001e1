/*
 * Binds activity cards showing an image, type, city, name, creation date and a status label.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.wisdom.entity.ActivityVo;
import com.briverex.net.utils.ImageLoadHelper;

public class WisdomActivityAdapter extends LBaseAdapter<ActivityVo> {

    public WisdomActivityAdapter(Context context) {
        super(context, R.layout.item_wisdom_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityVo item) {



        ImageView iv_img=helper.getView(R.id.iv_img);


        ImageLoadHelper.loadPic(mContext, item.getImage(), iv_img);

        // setText calls chain on the holder. The date is formatted as year-month-day without zero
        // padding.
        helper.setText(R.id.tv_type, item.getTypeName())
                .setText(R.id.tv_address, item.getCityName())
                .setText(R.id.tv_activityName, item.getActivityName())
                .setText(R.id.tv_time, LUtils.timeFormat("yyyy-M-d",item.getCreateTime()));

        // The type block is visible only when the type name is non-empty.
        helper.setVisible(R.id.ll_type,!TextUtils.isEmpty(item.getTypeName()));

        // Status 0, 1 and 2 set a not-started, in-progress or ended label in white. Any other
        // value leaves the label as the reused view last had it.
        switch (item.getStatus()){
            case 0:
                helper .setText(R.id.tv_status,"未开始")
                        .setTextColor(R.id.tv_status,Color.WHITE);
                break;
            case 1:
                helper .setText(R.id.tv_status,"进行中")
                        .setTextColor(R.id.tv_status,Color.WHITE);
                break;
            case 2:
                helper .setText(R.id.tv_status,"已结束")
                        .setTextColor(R.id.tv_status,Color.WHITE);
                break;
        }
    }
}
