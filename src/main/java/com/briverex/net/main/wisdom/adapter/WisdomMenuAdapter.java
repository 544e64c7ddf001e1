/*
 * Shows a row of menu tabs, each one an equal share of the screen width, and marks one tab as
 * selected. resetPosition clears every flag, sets the chosen one and refreshes the list. convert
 * then reads each flag to show the indicator with dark text, or hide it and use light text.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.main.wisdom.entity.WisdomMenuVo;

import java.util.List;

public class WisdomMenuAdapter extends LBaseAdapter<WisdomMenuVo> {

    public WisdomMenuAdapter(Context context) {
        super(context, R.layout.item_home_wisdom_menu, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, WisdomMenuVo item) {

        // Each item's width is the app's stored screen width in pixels divided by maxItem; for
        // example, 1080 and 4 give 270.
        helper.getView(R.id.ll_item).setLayoutParams(new AbsListView.LayoutParams(MyApplication.getInstance().widthPX/maxItem, ViewGroup.LayoutParams.WRAP_CONTENT));
        helper.setText(R.id.tv_name, item.getName());
        View selectStatus = helper.getView(R.id.v_selected);
        if (item.isSelect()) {
            selectStatus.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_name, ColorUtils._4c4948);
        } else {
            helper.setTextColor(R.id.tv_name, ColorUtils._b4b3b2);
            // INVISIBLE keeps the indicator's space, so rows do not change height when the
            // selection moves.
            selectStatus.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void resetPosition(final int position) {
        // Out-of-range positions, including every position on an empty list, change nothing.
        // Otherwise exactly one item ends up selected.
        if (position >= 0 && position < getData().size()) {
            List<WisdomMenuVo> data = getData();
            int i;
            for (i = 0; i < data.size(); i++) {
                data.get(i).setSelect(false);
            }
            data.get(position).setSelect(true);
            notifyDataSetChanged();

        }
    }


}
