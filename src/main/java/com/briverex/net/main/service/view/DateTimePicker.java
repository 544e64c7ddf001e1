package com.briverex.net.main.service.view;

import android.widget.PopupWindow;

/**
 * Helpers of the date and time picker popups.
 */
public class DateTimePicker {

	/**
	 * 隐藏popwindow
	 */
	public static void hidePop(PopupWindow mPop) {
		// Only forwards; the hiding itself is done in DateTimePickerForLockPalm.hidePop.
		DateTimePickerForLockPalm.hidePop(mPop);
	}
}
