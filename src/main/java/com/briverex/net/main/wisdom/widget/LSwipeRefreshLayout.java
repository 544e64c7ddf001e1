/*
 * Adds nothing to SwipeRefreshLayout; the two-argument constructor is the one used when the view
 * is inflated from a layout file.
 */
package com.briverex.net.main.wisdom.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the list screens (layout activity_refresh).
 */
public class LSwipeRefreshLayout extends SwipeRefreshLayout {
    public LSwipeRefreshLayout(Context context) {
        super(context);
    }

    public LSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
