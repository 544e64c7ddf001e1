/*
 * EditText with no background of its own that draws a line in color _b4b3b2 along its bottom edge,
 * after the text.
 */
package com.briverex.net.main.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.briverex.net.base.utils.ColorUtils;

/**
 * Input of the login forms: plain text over a thin line.
 */
public class LoginLineEditText extends EditText {
    private final Paint paint = new Paint();

    /**
     * Only the XML constructor exists, so this view is created by layout inflation.
     */
    public LoginLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ColorUtils._b4b3b2);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height minus one puts the line on the last pixel row that is still inside the view.
        int y = getHeight() - 1;
        // Adding getScrollX keeps the line under the visible area when long text scrolls sideways.
        // The paint's default zero stroke width draws a hairline.
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, paint);
    }
}
