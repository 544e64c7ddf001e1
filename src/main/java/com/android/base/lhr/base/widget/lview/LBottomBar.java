/*
 * One bottom-navigation tab made of an icon, a label and a red badge, inflated from a layout into
 * this LinearLayout. It is configured either in code, with drawable resource ids and colors, or in
 * XML, through styled attributes that supply Drawables and colors directly. changeState switches
 * between the selected and unselected look; it uses the resource ids when both are set and the
 * Drawables otherwise. showRed and hideRed control the badge.
 */
package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.lhr.R;

public class LBottomBar extends LinearLayout {
    private int selectedColor, unselectedColor;
    /**
     * 图标
     */
    private Drawable selectedDrawable, unselectedDrawable;
    /**
     * -1 means no resource id was given, and changeState then falls back to the Drawable fields.
     */
    private int selectedDrawableId = -1, unselectedDrawableId = -1;
    public LBottomBar(Context context, int selectedColor, int unSelectedColor,
                      int selectedDrawableId, int UnSelectedDrawable, String menuName) {
        super(context);
        this.selectedColor = selectedColor;
        this.unselectedColor = unSelectedColor;
        this.selectedDrawableId = selectedDrawableId;
        this.unselectedDrawableId = UnSelectedDrawable;
        initView();
        // The label is shown only when both colors were given; the icon-only constructor passes -1
        // for both and so hides it. As an int, -1 is also opaque white (0xFFFFFFFF), so white
        // cannot be passed here as a color.
        if (selectedColor != -1 && unSelectedColor != -1)
            tvBottomBar.setVisibility(VISIBLE);
        else
            tvBottomBar.setVisibility(GONE);
        if (menuName != null && !menuName.isEmpty())
            tvBottomBar.setText(menuName);
        // A code-built tab starts unselected with no badge.
        changeState(false);
        hideRed();
    }

    public LBottomBar(Context context, int selectedDrawableId, int UnSelectedDrawable) {
        this(context, -1, -1, selectedDrawableId, UnSelectedDrawable, null);
    }

    public LBottomBar(Context context) {
        this(context, null);
    }

    public LBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner views must exist before attribute values can be applied to them.
        initView();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.LBottomBar, defStyleAttr, 0);
            selectedDrawable = a.getDrawable(R.styleable.LBottomBar_selectedImage);
            unselectedDrawable = a.getDrawable(R.styleable.LBottomBar_unselectedImage);
            // Only the unselected drawable is applied at first; the ids stay -1, so changeState
            // uses these Drawables.
            imgBottomBar.setImageDrawable(unselectedDrawable);
            // The -1 default serves as the "not set" marker, as in the code constructor.
            selectedColor = a.getColor(R.styleable.LBottomBar_selectedColor, -1);
            unselectedColor = a.getColor(R.styleable.LBottomBar_unselectedColor, -1);
            String s = a.getString(R.styleable.LBottomBar_bottomBarHint);
            tvBottomBar.setTextColor(unselectedColor);
            tvBottomBar.setText(s);
            a.recycle();
        }
    }

    private View mView;

    private void initView() {
        // Guards against inflating twice; inflating with this as parent adds the layout's views to
        // this bar.
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_bottombar, this);
            imgBottomBar = (ImageView) mView.findViewById(R.id.imgBottomBar);
            tvBottomBar = (TextView) mView.findViewById(R.id.tvBottomBar);
            llBottomBarItem = (LinearLayout) mView
                    .findViewById(R.id.llBottomBarItem);
            tvBottomBarRedNum = (TextView) mView
                    .findViewById(R.id.tvBottomBarRedNum);
            rlBottomBar = (RelativeLayout) mView.findViewById(R.id.rlBottomBar);
        }
    }

    /**
     * Filled in by initView, which every constructor calls before using these fields.
     */
    ImageView imgBottomBar;
    TextView tvBottomBar, tvBottomBarRedNum;
    RelativeLayout rlBottomBar;
    LinearLayout llBottomBarItem;

    public void hideRed() {
        tvBottomBarRedNum.setVisibility(GONE);
    }

    public void showRed(int num) {
        // -1 shows the badge with blank text, as a plain dot; 0 hides it; 1 to 99 shows the
        // number; anything above 99 shows "99", so 150 displays as 99. Other negative values
        // change nothing.
        if (num == -1) {
            tvBottomBarRedNum.setVisibility(VISIBLE);
            tvBottomBarRedNum.setText(" ");
        }
        if (num == 0) {
            tvBottomBarRedNum.setVisibility(GONE);
        }
        if (num > 0 && num <= 99) {
            tvBottomBarRedNum.setVisibility(VISIBLE);
            tvBottomBarRedNum.setText(num + "");
        } else if (num > 99) {
            tvBottomBarRedNum.setVisibility(VISIBLE);
            tvBottomBarRedNum.setText("99");
        }
    }

    public void changeState(boolean isSelected) {
        // Resource ids are used only when both are set. Otherwise the Drawables apply, and they
        // may be null if an attribute was missing, which leaves the icon empty.
        if (selectedDrawableId != -1 && unselectedDrawableId != -1) {
            if (isSelected == true) {
                imgBottomBar.setImageResource(selectedDrawableId);
                tvBottomBar.setTextColor(selectedColor);
            } else {
                imgBottomBar.setImageResource(unselectedDrawableId);
                tvBottomBar.setTextColor(unselectedColor);
            }
        } else {
            if (isSelected == true) {
                imgBottomBar.setImageDrawable(selectedDrawable);
                tvBottomBar.setTextColor(selectedColor);
            } else {
                imgBottomBar.setImageDrawable(unselectedDrawable);
                tvBottomBar.setTextColor(unselectedColor);
            }
        }
    }
}
