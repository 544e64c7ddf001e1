package com.briverex.net.main.service.view.wheelview;

import java.util.Calendar;

/**
 * Interface for listener for confirming the picked date and time.
 */
public interface IdtPickerOK {
	/**
	 * Callback method to be invoked when the picked date and time is confirmed
	 *
	 * @param time 时间对应的Calendar
	 * @param type 任意值，用于区分时间改变的位置
	 */
	void onDateTimeOK(Calendar time, int type);
}
