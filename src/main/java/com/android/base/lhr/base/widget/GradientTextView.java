package com.android.base.lhr.base.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text fades from left to right: from the text colour to the same colour at
 * 40 % opacity.
 */
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no width there is nothing to spread the gradient over.
        if (w == 0)
            return;
        int color = getCurrentTextColor();
        // Only the alpha byte changes. An alpha of 0xff becomes round(255 * 0.4) = 102 (0x66), so
        // 0xff333333 fades to 0x66333333.
        int faded = (color & 0x00ffffff) | (Math.round((color >>> 24) * 0.4f) << 24);
        // The colour is read only here. A text colour set later is used from the next size change
        // on.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, color, faded, Shader.TileMode.CLAMP));
    }
}
