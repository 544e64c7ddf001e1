package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.R;

/**
 * Placeholder shown instead of content (empty data, no network, server error): a picture, a text
 * and a button that runs the given action (e.g. reload); the button shows only when it has a text.
 */
public class LOccupying extends LinearLayout {
    private ImageView ivImage;
    private TextView tvText;
    private Button btnAction;

    public LOccupying(Context context) {
        this(context, null);
    }

    public LOccupying(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attachToRoot is true, so the layout's children become this view's children. The three
        // ids below must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_occupying, this, true);
        ivImage = (ImageView) findViewById(R.id.iv_occupy_image);
        tvText = (TextView) findViewById(R.id.tv_occupy_text);
        btnAction = (Button) findViewById(R.id.btn_occupy);
    }

    public static MyOccupyValue getOccupyValue(int imageRes, String text, String buttonText) {
        return new MyOccupyValue(imageRes, text, buttonText);
    }

    /**
     * Same as reset(value, listener, VISIBLE, VISIBLE, GONE).
     */
    public void reset(MyOccupyValue value, View.OnClickListener listener) {
        reset(value, listener, VISIBLE, VISIBLE, GONE);
    }

    /**
     * Shows the value; the ints are the visibilities of the picture, of the text, and of the
     * button when the value has no button text (a button with a text is always visible).
     */
    public void reset(MyOccupyValue value, View.OnClickListener listener, int imageVisibility, int textVisibility,
                      int emptyButtonVisibility) {
        // The picture and text are set even when hidden, so making them visible later shows this
        // value.
        ivImage.setImageResource(value.imageRes);
        ivImage.setVisibility(imageVisibility);
        tvText.setText(value.text);
        tvText.setVisibility(textVisibility);
        btnAction.setText(value.buttonText);
        // TextUtils.isEmpty treats null and "" alike; either uses emptyButtonVisibility.
        btnAction.setVisibility(TextUtils.isEmpty(value.buttonText) ? emptyButtonVisibility : VISIBLE);
        // Each reset replaces the previous listener, even when the button is hidden.
        btnAction.setOnClickListener(listener);
    }

    /**
     * Picture resource, text and button text of a placeholder.
     */
    public static class MyOccupyValue {
        /**
         * Package-private fields, read by reset.
         */
        int imageRes;
        String text;
        String buttonText;

        public MyOccupyValue(int imageRes, String text, String buttonText) {
            this.imageRes = imageRes;
            this.text = text;
            this.buttonText = buttonText;
        }
    }
}
