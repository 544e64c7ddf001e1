/*
 * A LinearLayout title bar that inflates view_ltoolbar into itself and exposes a left area with an
 * icon and text, a title text view, and a right area with an icon and text. Every constructor ends
 * in one of two bodies. The XML body reads styled attributes, and the code body takes icon ids and
 * strings. Both call initView before any setter, because each setter silently does nothing while
 * its view field is still null. Both bodies finish by setting a background color. Clicks are
 * handled on the left and right containers, not on the inner icon or text views.
 */
package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.R;

public class LToolBar extends LinearLayout {
	/**
	 * initView fills these from the inflated layout. Each stays null only if the layout lacks the
	 * matching id, which is why every setter null-checks.
	 */
	TextView tvTitle, tvLeftBtn, tvRightBtn;
	ImageView imgLeftBtn, imgRightBtn;

	LinearLayout llLeftArea, llRightArea;

	public TextView getTvTitle() {
		return tvTitle;
	}
	
	/**
	 * Only the reference is swapped, and the replacement is not added to the layout. Later calls
	 * to setTitle, showTitleView and hideTitleView act on the new view.
	 */
	public void setTvTitle(TextView tvTitle) {
		this.tvTitle = tvTitle;
	}

	/**
	 * This is the default background when no color string or attribute is given. It goes through
	 * Color.parseColor, so it must stay in "#rrggbb" or "#aarrggbb" form.
	 */
	public static final String bg = "#ffffff";
	private LayoutInflater mInflater;
	View mView;

	/**
	 * With no attributes, this chain ends in the three-argument constructor with attrs null,
	 * giving an empty bar on a white background.
	 */
	public LToolBar(Context context) {
		this(context, null);

	}

	public LToolBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Every constructor that reaches initView sets a background color, so there is one to fade.
	 */
	public void setAlphas(int in) {
		// Drawable alpha runs from 0 (transparent) to 255 (opaque). Only the background fades; the
		// title and buttons keep full opacity.
		getBackground().setAlpha(in);
	}

	public LToolBar(Context context, int leftIcon, String titleText, int rightIcon) {

		// An empty string and -1 are the "not given" markers the full constructor checks, so this
		// variant shows no left text and no right icon.
		this(context, leftIcon, "", titleText, rightIcon, "");
	}

	public LToolBar(Context context, String leftText, String titleText, String rightText) {

		this(context, -1, leftText, titleText, -1, rightText);
	}

	public LToolBar(Context context, String leftText, String titleText, int rightIcon) {

		this(context, -1, leftText, titleText, rightIcon, "");
	}

	public LToolBar(Context context, int leftIcon, String titleText, String rightText) {

		this(context, leftIcon, "", titleText, -1, rightText);
	}

	public LToolBar(Context context, int leftIcon, String leftText, String titleText, int RightIcon, String rightText) {
		// Passing bg as the color gives code-built bars the same white default that the XML path
		// uses.
		this(context, leftIcon, leftText, titleText, RightIcon, rightText, bg);
	}

	public LToolBar(Context context, int leftIcon, String leftText, String titleText, int RightIcon, String rightText, String bgColor) {
		// super(context) passes no attributes, so styled attributes never apply to bars built
		// here.
		super(context);
		// This must run before the setters below; otherwise their view fields are null and every
		// call is skipped.
		initView();
		// -1 means no icon. Any other value goes to setImageResource, so it must be a valid
		// drawable resource id.
		if (leftIcon != -1)
			setLeftBtnIcon(leftIcon);
		// Only non-empty text is applied, so an unused side keeps whatever visibility the layout
		// gives it.
		if (leftText != null && leftText.length() > 0 && !leftText.equals(""))
			setLeftBtn(leftText);
		if (RightIcon != -1)
			setRightBtnIcon(RightIcon);
		if (rightText != null && rightText.length() > 0 && !rightText.equals(""))

			setRightBtn(rightText);
		if (titleText != null && titleText.length() > 0 && !titleText.equals(""))

			setTitle(titleText);
		// Color.parseColor throws IllegalArgumentException for an unparseable string. A null or
		// empty color falls back to bg.
		if (bgColor != null && bgColor.length() > 0 && !bgColor.equals(""))

			setBackgroundColor(Color.parseColor(bgColor));
		else
			setBackgroundColor(Color.parseColor(bg));
		
		
	}

	public LToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
		if (attrs != null) {
			// defStyleAttr lets a theme attribute supply defaults. Each value is read and handed
			// to the same setters that the code-path constructor uses.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LToolBar, defStyleAttr, 0);
			String leftString = typedArray.getString(R.styleable.LToolBar_leftHint);
			setLeftBtn(leftString);
			String rightString = typedArray.getString(R.styleable.LToolBar_rightHint);
			setRightBtn(rightString);
			Drawable leftIcon = typedArray.getDrawable(R.styleable.LToolBar_leftBtnIcon);
			setLeftBtnIcon(leftIcon);
			Drawable rightIcon = typedArray.getDrawable(R.styleable.LToolBar_rightBtnIcon);
			setRightBtnIcon(rightIcon);
			String titleString = typedArray.getString(R.styleable.LToolBar_toolBarTitle);
			setTitle(titleString);
			// Falls back to bg when the XML leaves bgColor unset.
			int bgColor = typedArray.getColor(R.styleable.LToolBar_bgColor, Color.parseColor(bg));
			setBackgroundColor(bgColor);
			// Returns the TypedArray to the framework pool. This must come after the last read,
			// because reading a recycled array throws.
			typedArray.recycle();
		} else {
			setBackgroundColor(Color.parseColor(bg));
		}
		
	}
	
	
	/**
	 * The listener is set on the whole left container, so a tap on its icon or text reaches it
	 * unless that child consumes clicks itself.
	 */
	public void setLeftClickListener(View.OnClickListener l){
		if (llLeftArea != null)
			llLeftArea.setOnClickListener(l);
	}
	public void setRightClickListener(View.OnClickListener l){
		if (llRightArea != null)
			llRightArea.setOnClickListener(l);
	}
	
	

	private void initView() {
		// The null check makes inflation happen once. With this as root, inflate attaches the
		// layout's children to the bar and returns the bar itself, so mView and this are the same
		// view.
		if (mView == null) {
			mInflater = LayoutInflater.from(getContext());
			mView = mInflater.inflate(R.layout.view_ltoolbar, this);
			imgLeftBtn = (ImageView) mView.findViewById(R.id.imgLeftBtn);
			tvLeftBtn = (TextView) mView.findViewById(R.id.tvLeftBtn);
			llLeftArea = (LinearLayout) mView.findViewById(R.id.llLeftArea);
			tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
			tvRightBtn = (TextView) mView.findViewById(R.id.tvRightBtn);
			imgRightBtn = (ImageView) mView.findViewById(R.id.imgRightBtn);
			llRightArea = (LinearLayout) mView.findViewById(R.id.llRightArea);

		}
	}

	/**
	 * Each icon and text setter also makes its view visible, so a view hidden by the layout
	 * appears once it is given content. Hiding is only offered for whole areas and the title.
	 */
	public void setRightBtnIcon(Drawable ic) {
		if (imgRightBtn != null) {
			imgRightBtn.setImageDrawable(ic);
			imgRightBtn.setVisibility(View.VISIBLE);
		}
	}
	
	
	public void setRightBtnIcon(int icId) {
		if (imgRightBtn != null) {
			imgRightBtn.setImageResource(icId);
			imgRightBtn.setVisibility(View.VISIBLE);
		}
	}



	public void setRightBtn(String text) {
		if (tvRightBtn != null) {
			tvRightBtn.setText(text);
			tvRightBtn.setVisibility(View.VISIBLE);

		}
	}

	public void setLeftBtnIcon(Drawable ic) {
		if (imgLeftBtn != null) {
			imgLeftBtn.setImageDrawable(ic);
			imgLeftBtn.setVisibility(View.VISIBLE);
		}
	}
	
	public void setLeftBtnIcon(int icId) {
		if (imgLeftBtn != null) {
			imgLeftBtn.setImageResource(icId);
			imgLeftBtn.setVisibility(View.VISIBLE);
		}
	}


	public void setLeftBtn(String text) {
		if (tvLeftBtn != null) {
			tvLeftBtn.setText(text);
			tvLeftBtn.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(String title) {

		if (tvTitle != null) {
			tvTitle.setText(title);
			// A title set after hideTitleView becomes visible again.
			showTitleView();
		}
	}

	public void showTitleView(){
		if (tvTitle != null) {
			tvTitle.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideTitleView(){
		if (tvTitle != null) {
			// INVISIBLE, unlike GONE, keeps the view's space in the LinearLayout, so the other
			// areas do not shift.
			tvTitle.setVisibility(View.INVISIBLE);
		}
	}
	
	public void showRightView(){
		if (llRightArea != null) {
			llRightArea.setVisibility(View.VISIBLE);
		}
	}
	public void hideRightView(){
		if (llRightArea != null) {
			llRightArea.setVisibility(View.INVISIBLE);
		}
	}
	
	public void showLeftView(){
		if (llLeftArea != null) {
			llLeftArea.setVisibility(View.VISIBLE);
		}
	}
	public void hideLeftView(){
		if (llLeftArea != null) {
			llLeftArea.setVisibility(View.INVISIBLE);
		}
	}
	

}
