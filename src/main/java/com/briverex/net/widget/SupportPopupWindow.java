/*
 * Only on API 24 (VERSION_CODES.N), both showAsDropDown overloads first set the popup's height to
 * the space from the anchor's visible bottom edge down to the bottom of the display, and then hand
 * over to PopupWindow. On every other version they call the superclass unchanged.
 */
package com.briverex.net.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that opens beneath its anchor on API 24 too.
 */
@SuppressWarnings("deprecation")
public class SupportPopupWindow extends PopupWindow {
	public SupportPopupWindow(View contentView) {
		super(contentView);
	}

	public SupportPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	@Override
	public void showAsDropDown(View anchor) {
		if(Build.VERSION.SDK_INT==Build.VERSION_CODES.N){
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			// Example: on a display 1920 pixels high, an anchor whose visible bottom is at 300
			// gives a height of 1620.
			int h =anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			// The height stays set on the window, so later shows keep it until it is set again.
			setHeight(h);
		}
		super.showAsDropDown(anchor);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		if(Build.VERSION.SDK_INT==Build.VERSION_CODES.N){
			Rect rect = new Rect();
			anchor.getGlobalVisibleRect(rect);
			int h =anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
		}
		super.showAsDropDown(anchor, xoff, yoff);
	}
}
