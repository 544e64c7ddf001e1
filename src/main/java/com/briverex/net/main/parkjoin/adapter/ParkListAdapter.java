/*
 * Fills item_park_list_grid_pic for each ParkListVo. It loads the detail image into iv_img through
 * ImageLoadHelper and writes the park name into tv_text; no sizing or click handling happens here.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.ParkListVo;
import com.briverex.net.utils.ImageLoadHelper;

public class ParkListAdapter extends LBaseAdapter<ParkListVo> {
    public ParkListAdapter(Context context) {
        super(context, R.layout.item_park_list_grid_pic, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkListVo item) {
        ImageLoadHelper.loadPic(mContext, item.getDetailImage(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_text, item.getParkName());
    }
}
