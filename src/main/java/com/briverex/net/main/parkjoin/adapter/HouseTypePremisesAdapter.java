/*
 * Shows one building name per row in item_house_type_premises. HouseTypeAdapter creates one of
 * these per house-type row and fills it with that item's building list.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.HouseTypeInfo;

public class HouseTypePremisesAdapter extends LBaseAdapter<HouseTypeInfo.BuildingListBean> {
    public HouseTypePremisesAdapter(Context context) {
        super(context, R.layout.item_house_type_premises, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeInfo.BuildingListBean item) {
        helper.setText(R.id.tv_building_name, item.getBuildingName());
    }
}
