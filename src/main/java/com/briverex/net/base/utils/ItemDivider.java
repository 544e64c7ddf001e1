/*
 * Draws divider lines between RecyclerView items. getItemOffsets reserves width pixels under each
 * item and at its right, except at the right of the last column of a grid, and onDraw paints
 * rectangles in paint's colour into that space for each visible child. The colour and width
 * setters return this, so calls can be chained.
 */
package com.briverex.net.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.utils.Util;

/**
 * Divider lines of a list or grid: one under every item and, in a grid, one at the right of
 * every item but the last of its row.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private int width;

    public ItemDivider(Context context) {
        this.context = context;
        paint.setColor(ColorUtils._e7e7e7);
        setDividerWidth(1);
    }

    public ItemDivider setDividerColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * @param dp width of the lines, in dp
     */
    public ItemDivider setDividerWidth(double dp) {
        // At least one pixel, so a small dp value that rounds to 0 still leaves a visible line.
        width = Math.max(1, Util.DimenTrans.dip2px(context, (float) dp));
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than a grid counts as one column.
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // The right gap is 0 for the last column: with 3 spans, positions 2, 5 and 8 get 0 and the
        // others get width; with 1 span every item gets 0, so lists only get bottom gaps.
        outRect.set(0, 0, position % spans == spans - 1 ? 0 : width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs width past the right edge, so it meets the right line at the
            // corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + width, child.getBottom() + width, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
        }
    }
}
