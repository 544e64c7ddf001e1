/*
 * Clips the image to a circle path that is rebuilt on each size change, so onDraw only applies the
 * stored path around the normal ImageView drawing.
 */
package com.android.base.lhr.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside the largest circle centred in the view.
 */
public class CircularImage extends ImageView {
    private final Path circle = new Path();

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // Radius is half the shorter side: a 200x100 view gets a circle of radius 50 centred at
        // (100, 50).
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to this count removes the clip, so drawing after onDraw is not confined to the
        // circle.
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
