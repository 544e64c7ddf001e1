/*
 * Binds each space summary to a list row: its main image goes to the image view through
 * ImageLoadHelper, and its name and address fill two text views.
 */
package com.briverex.net.main.space.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.space.entity.SpaceVo;
import com.briverex.net.utils.ImageLoadHelper;

public class SpaceShowListAdapter extends LBaseAdapter<SpaceVo> {
    public SpaceShowListAdapter(Context context) {
        super(context, R.layout.item_space_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceVo item) {
        ImageLoadHelper.loadPic(mContext, item.getMainImage(), (ImageView) helper.getView(R.id.iv_img));
        // setText returns the holder, so the name and address bindings chain on one statement.
        helper.setText(R.id.tv_name, item.getParkSupportingName())
                .setText(R.id.tv_address, item.getSupportingAddress());
    }
}
