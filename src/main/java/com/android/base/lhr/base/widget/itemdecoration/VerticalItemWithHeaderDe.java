package com.android.base.lhr.base.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list spacing for an adapter whose position 0 is a header: nothing above the header,
 * firstSpace dp above the first item after it and space dp above every other one.
 */
public class VerticalItemWithHeaderDe extends VerticalItemDe {

    public VerticalItemWithHeaderDe(Context context, int firstSpace, int space) {
        super(context, firstSpace, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 (header) gets 0, position 1 gets firstSpace, later items get space. A view
        // being removed (position -1) gets space.
        outRect.top = position == 0 ? 0 : position == 1 ? firstSpace : space;
    }
}
