/*
 * Forwards each scroll position change to at most one listener, passing only the new vertical
 * offset; setLis can swap or clear the listener at any time.
 */
package com.android.base.lhr.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset to a listener on every scroll.
 */
public class ChangeTopScrollView extends ScrollView {
    private ChangeTop lis;

    public ChangeTopScrollView(Context context) {
        super(context);
    }

    public ChangeTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLis(ChangeTop lis) {
        this.lis = lis;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling before setLis, or after setLis(null), just scrolls without reporting.
        if (lis != null)
            lis.changeTop(t);
    }

    public interface ChangeTop {
        void changeTop(int scrollY);
    }
}
