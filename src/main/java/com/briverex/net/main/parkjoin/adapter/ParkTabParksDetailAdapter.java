/*
 * Shows one park tile per ParkTabInfo.TparkListVosBean.ParkListBean, with the name in tv_name and
 * the detail image loaded into iv_park with rounded corners. ParkTabParksCityAdapter hosts it in a
 * two-column grid and handles clicks.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.ParkTabInfo;
import com.briverex.net.utils.CirImageLoadHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ParkTabParksDetailAdapter extends LBaseAdapter<ParkTabInfo.TparkListVosBean.ParkListBean> {

    public ParkTabParksDetailAdapter(Context context) {
        super(context, R.layout.item_park_detail_in_park_tab, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, ParkTabInfo.TparkListVosBean.ParkListBean item) {
        helper.setText(R.id.tv_name, item.getParkName());
        ImageView imageView = helper.getView(R.id.iv_park);
        // 15 and 0 are passed to CirImageLoadHelper together with CornerType.ALL, the
        // RoundedCornersTransformation value that names all four corners.
        CirImageLoadHelper.loadCirPic(mContext, item.getDetailImage(), imageView, 15, 0
                , RoundedCornersTransformation.CornerType.ALL);

    }
}
