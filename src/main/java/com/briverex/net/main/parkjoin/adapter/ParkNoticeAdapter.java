/*
 * Lists ParkNoticeInfo rows in item_park_notice and opens ParkNoticeDetailAct when a row is
 * tapped. A bold section title appears only on the first two positions. The title depends on
 * adapter position, not on the item: position 0 is labelled 最新公告 (latest notices) and position 1
 * 往期公告 (past notices).
 */
package com.briverex.net.main.parkjoin.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.parkjoin.activity.ParkNoticeDetailAct;
import com.briverex.net.main.parkjoin.entity.ParkNoticeInfo;

public class ParkNoticeAdapter extends LBaseAdapter<ParkNoticeInfo> {
    /**
     * Context kept from the constructor; the click listener starts the detail activity with it.
     */
    Context contextt;
    public ParkNoticeAdapter(Context context) {
        super(context, R.layout.item_park_notice, null);
        this.contextt =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkNoticeInfo item) {
        TextView tvShowMore = helper.getView(R.id.tv_show_more);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvType = helper.getView(R.id.tv_type_title);
        TextPaint textPaint = tvType.getPaint();
        textPaint.setFakeBoldText(true);
        // getPosition is read on every bind. The GONE branch is needed because a view first bound
        // at position 0 would otherwise keep its title when reused further down the list.
        if (helper.getPosition() == 0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("最新公告");
        } else if (helper.getPosition() == 1) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("往期公告");
        } else {
            tvType.setVisibility(View.GONE);
        }

        LinearLayout llItem= helper.getView(R.id.ll_item);
        // Each bind replaces the previous listener with a new one. The Intent is built without
        // extras.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contextt.startActivity(new Intent(contextt, ParkNoticeDetailAct.class));
            }
        });

        tvContent.setText("fjiosafjoisdfjiosdjfiosdjfiosdjfiosdjfiosdjfoisdjfiosdjfisjdoifjsdoifjsoidjfiosdjfiosdjfosidjoifsjdoifjsdoifjsoifjsdiojdfsoijfsdiofjsidojfsdofjsdoifjsdoifjsd");
    }
}
