/*
 * Renders each HouseTypeInfo as a card showing its room name in fake bold, its area with a ㎡
 * suffix and its image. It then nests a horizontal RecyclerView that lists the item's buildings
 * through HouseTypePremisesAdapter. Every bind builds a new layout manager and child adapter, so a
 * recycled row never keeps the previous item's building list.
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.entity.HouseTypeInfo;
import com.briverex.net.utils.ImageLoadHelper;

public class HouseTypeAdapter extends LBaseAdapter<HouseTypeInfo> {
    /**
     * Holds the constructor's context, which is used for image loading and for the nested list
     * built in convert.
     */
    Context contextt;

    public HouseTypeAdapter(Context context) {
        super(context, R.layout.item_house_type, null);
        this.contextt = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeInfo item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextPaint textPaint = tvName.getPaint();
        textPaint.setFakeBoldText(true);
        tvName.setText(item.getRoomName());
        // Concatenation turns the area into text; for example, an area of 120 shows as 120㎡.
        helper.setText(R.id.tv_area, item.getArea() + "㎡");

        ImageView imageView = helper.getView(R.id.iv_buildingType);
        String imageUrl = item.getImage();
        ImageLoadHelper.loadPic(contextt, imageUrl, imageView);
        RecyclerView recycleView = helper.getView(R.id.rv_premises);
        LinearLayoutManager layout = new LinearLayoutManager(contextt);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layout);
        HouseTypePremisesAdapter rvAdapter = new HouseTypePremisesAdapter(contextt);
        recycleView.setAdapter(rvAdapter);
        rvAdapter.setNewData(item.getBuildingList());
    }
}
