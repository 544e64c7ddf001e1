package com.android.base.lhr.base.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.utils.Util;

/**
 * Horizontal list spacing: firstSpace dp left of the first item and space dp left of every other
 * one.
 */
public class HorizontalItemDe extends RecyclerView.ItemDecoration {
    private final int firstSpace, space;

    public HorizontalItemDe(Context context, int firstSpace, int space) {
        // dp are converted to pixels once, with the density at construction.
        this.firstSpace = Util.DimenTrans.dip2px(context, firstSpace);
        this.space = Util.DimenTrans.dip2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is the adapter position. A view being removed gets NO_POSITION (-1), so it takes
        // space. Only the left side is set.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? firstSpace : space;
    }
}
