/*
 * Binds each facility entry of a space's detail to a list row that shows only its picture, loaded
 * through ImageLoadHelper into the row's image view.
 */
package com.briverex.net.main.space.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.space.entity.SpaceDetailInfo;
import com.briverex.net.utils.ImageLoadHelper;

public class DeviceListAdapter extends LBaseAdapter<SpaceDetailInfo.FacilitiesInfo> {
    private int picSpace;

    public DeviceListAdapter(Context context) {
        super(context, R.layout.item_device_pic, null);
        // One dip converted to pixels for the current screen density.
        picSpace = Util.DimenTrans.dip2px(context, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceDetailInfo.FacilitiesInfo item) {
        ImageView imageView = helper.getView(R.id.iv_item_img);
        // The facility name is not displayed; only the image reference from getImage reaches the
        // view.
        ImageLoadHelper.loadPic(mContext, item.getImage(), imageView);
    }
}
