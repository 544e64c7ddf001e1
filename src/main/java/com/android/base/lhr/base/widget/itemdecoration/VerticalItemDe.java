package com.android.base.lhr.base.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.utils.Util;

/**
 * Vertical list spacing: firstSpace dp above the first item and space dp above every other one.
 */
public class VerticalItemDe extends RecyclerView.ItemDecoration {
    /**
     * Protected so the header variant uses the same pixel values.
     */
    protected final int firstSpace, space;

    public VerticalItemDe(Context context, int firstSpace, int space) {
        // dp are converted to pixels once, with the density at construction.
        this.firstSpace = Util.DimenTrans.dip2px(context, firstSpace);
        this.space = Util.DimenTrans.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is the adapter position. A view being removed gets NO_POSITION (-1), so it takes
        // space. Only the top is set.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? firstSpace : space;
    }
}
