/*
 * Loads the image URL of each HouseTypeDetailInfo.FacilitiesVosBean into iv_top of
 * item_house_type_detail_facilities; nothing else from the item is shown.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.HouseTypeDetailInfo;
import com.briverex.net.utils.ImageLoadHelper;

public class HouseTypeDetailFacilitiesAdapter extends LBaseAdapter<HouseTypeDetailInfo.FacilitiesVosBean> {
    public HouseTypeDetailFacilitiesAdapter(Context context) {
        super(context, R.layout.item_house_type_detail_facilities, null);
        // mContext is the inherited field that convert passes to ImageLoadHelper, and it is
        // assigned the constructor's context here.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeDetailInfo.FacilitiesVosBean item) {
        ImageView imageView = helper.getView(R.id.iv_top);
        String imageUrl = item.getImage();
        ImageLoadHelper.loadPic(mContext, imageUrl, imageView);
    }
}
