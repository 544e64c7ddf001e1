/*
 * Android Handler that keeps a Context and overrides nothing, so messages get the default Handler
 * handling.
 */
package com.android.base.lhr.base.widget.cycleview;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
    Context context;

    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }

}
