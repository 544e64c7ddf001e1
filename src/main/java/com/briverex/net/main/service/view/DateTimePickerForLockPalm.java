/*
 * Shows a full-screen popup of wheels for picking year, month, day, hour and minute around a given
 * date, with the month wheel limited to that date's month and the next one. The Date overload of
 * dateTimePickerDialog loads the date into the shared Calendar, builds the wheels and shows the
 * popup below the anchor view. The string and dateOrTime overloads lead into it and can then hide
 * the date or time area. Finishing a scroll on a wheel rebuilds the day wheel for the chosen
 * month. The confirm button writes the wheel indexes back into the Calendar and passes it to the
 * IdtPickerOK listener with the caller's type.
 */
package com.briverex.net.main.service.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briverex.net.R;
import com.briverex.net.widget.SupportPopupWindow;
import com.briverex.net.main.service.view.wheelview.IdtPickerOK;
import com.briverex.net.main.service.view.wheelview.OnWheelScrollListener;
import com.briverex.net.main.service.view.wheelview.WheelView;
import com.briverex.net.main.service.view.wheelview.adapter.NumericWheelAdapter;
import com.briverex.net.main.service.view.wheelview.adapter.NumericWheelForDecemberAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerForLockPalm {

	LinearLayout ll_datepick;// 日期选择区的父容器；用于判断是否隐藏
	LinearLayout ll_timepick;// 时间选择区的父容器；用于判断是否隐藏
	LinearLayout ll_base;

	TextView tv_date_no, tv_date_yes;// 取消、确定按钮

	private WheelView year;
	private WheelView month;
	private WheelView day;
	private WheelView hour;
	private WheelView minutes;
	private Date mDate;

	/**
	 * Shared by every step: it is loaded with the given date, read for the wheel positions and the
	 * day cap in getDay, then overwritten on confirm, and this same instance is handed to the
	 * listener each time.
	 */
	public Calendar time = Calendar.getInstance(Locale.CHINA);// 日历
	/**
	 * mMonth is never reassigned, so getDataPick's local month is always 1, which makes the first
	 * initDay call size the day wheel for the given month.
	 */
	private int mYear = 1996, mMonth = 0, mDay = 1, mHour, mMinutes;

	private SupportPopupWindow popupWindow;// 弹出层
	private LayoutInflater inflater = null;// 获取加载器

	Context context;
	View view = null;// 加载的View

	IdtPickerOK idtPickerOK;
	int oriMonth = 0;// 传入日期的月份(0起),12月份需特殊处理

	/**
	 * Nothing is built here; the popup and wheels are created only when a dateTimePickerDialog
	 * overload runs.
	 */
	public DateTimePickerForLockPalm(Context context, IdtPickerOK idtPickerOK, View v) {
		this.v = v;
		this.context = context;
		this.idtPickerOK = idtPickerOK;
	}

	/**
	 * 日期选择控件的初始化操作
	 * 
	 * @param type
	 * @param date
	 */
	public void dateTimePickerDialog(int type, Date date) {
		time.setTime(date);
		oriMonth = time.get(Calendar.MONTH);
		Log.d("TAGDD","orimonth"+oriMonth);
		// The inflater must be set before getDataPick, which inflates the layout with it.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// getDataPick runs before popupWindow is assigned; the button listeners read the field
		// only when clicked, so they still see this popup.
		popupWindow = new SupportPopupWindow(getDataPick(type));

		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		// At full width and height below the anchor, ll_base covers the screen, so a tap outside
		// the wheels dismisses the popup.
		popupWindow.showAsDropDown(v, 0, 0);
	}

	/**
	 * 隐藏popwindow
	 * 
	 * @param mPop
	 */
	public static void hidePop(PopupWindow mPop) {
		if (mPop != null && mPop.isShowing())
			mPop.dismiss();
	}

	private View getDataPick(int type) {

		Calendar.getInstance().get(Calendar.YEAR);
		int mYear = this.mYear;
		int mMonth = this.mMonth + 1;
		int mDay = this.mDay;

		view = inflater.inflate(R.layout.wheel_date_picker_lock_palm, null);
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		initView(type);

		// 年
		year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(context, 1950, 2050);
		numericWheelAdapter1.setLabel("年");
		year.setViewAdapter(numericWheelAdapter1);
		year.addScrollingListener(scrollListener);

		// 月
		month = (WheelView) view.findViewById(R.id.month);
		if(oriMonth == 11){//12月份的下一个月是1月,特殊处理
			// This adapter always has two items, index 0 shown as 12 and index 1 as 1, whatever
			// min and max are passed.
			NumericWheelForDecemberAdapter numericWheelAdapter2 = new NumericWheelForDecemberAdapter(context, 1, 11, "%02d");
			numericWheelAdapter2.setLabel("月");
			month.setViewAdapter(numericWheelAdapter2);
		}else{
			// Two items, the given month and the next, one-based; for an April date (MONTH 3) the
			// wheel shows 04 and 05.
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(context, time.get(Calendar.MONTH) + 1, time.get(Calendar.MONTH) + 2, "%02d");
			numericWheelAdapter2.setLabel("月");
			month.setViewAdapter(numericWheelAdapter2);
		}
		month.addScrollingListener(scrollListener);

		day = (WheelView) view.findViewById(R.id.day);
		// mMonth here is 1, so the day wheel first spans the given month, e.g. 1 to 30 for April.
		initDay(time.get(Calendar.YEAR), mMonth);
		// 时
		hour = (WheelView) view.findViewById(R.id.hour);
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(context, 0, 23, "%02d");
		numericWheelAdapter3.setLabel("点");
		hour.setViewAdapter(numericWheelAdapter3);
		hour.addScrollingListener(scrollListener);
		// 分
		minutes = (WheelView) view.findViewById(R.id.minutes);
		NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(context, 0, 59, "%02d");
		numericWheelAdapter4.setLabel("分");
		minutes.setViewAdapter(numericWheelAdapter4);
		minutes.addScrollingListener(scrollListener);

		year.setVisibleItems(7);
		month.setVisibleItems(7);
		day.setVisibleItems(7);
		hour.setVisibleItems(7);
		minutes.setVisibleItems(7);

		year.setCyclic(true);
		month.setCyclic(false);
		day.setCyclic(false);
		hour.setCyclic(true);
		minutes.setCyclic(true);

		// The wheel holds 1950 to 2050, so the index is the year minus 1950; 2024 gives item 74.
		year.setCurrentItem(time.get(Calendar.YEAR) - 1950);
		// Item 0 is the given month.
		month.setCurrentItem(0);
		// The day wheel was sized for the given month, so its day minus 1 is a valid index.
		day.setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1);
		Log.d("hour","hour:11");
		hour.setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
		minutes.setCurrentItem(time.get(Calendar.MINUTE));

		return view;
	}

	/**
	 * 初始化确定取消按钮并设置监听
	 */
	private void initView(final int type) {
		ll_datepick = (LinearLayout) view.findViewById(R.id.ll_datepick);
		ll_timepick = (LinearLayout) view.findViewById(R.id.ll_timepick);
		ll_base = (LinearLayout) view.findViewById(R.id.ll_base);
		tv_date_no = (TextView) view.findViewById(R.id.tv_date_no);
		tv_date_yes = (TextView) view.findViewById(R.id.tv_date_yes);

		tv_date_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePop(popupWindow);
			}
		});
		tv_date_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wheel index counts from the given month; month 12 rolls over into January.
				time.set(Calendar.YEAR, year.getCurrentItem() + 1950);
				// With oriMonth 3 (April) and item 1, MONTH becomes 4, which is May.
				time.set(Calendar.MONTH, oriMonth + month.getCurrentItem());
				// Day item 0 is day 1.
				time.set(Calendar.DAY_OF_MONTH, day.getCurrentItem() + 1);
				time.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
				time.set(Calendar.MINUTE, minutes.getCurrentItem());
				idtPickerOK.onDateTimeOK(time, type);
				hidePop(popupWindow);
			}
		});
		// Dismisses without calling the listener, like the cancel button.
		ll_base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePop(popupWindow);
			}
		});
	}

	/**
	 * arg2 is the month item plus one, so oriMonth + arg2 is the one-based month of the selected
	 * item: the given month for 1, the next for 2 (13 after December); arg1 only decides leap
	 * February.
	 */
	private void initDay(int arg1, int arg2) {
		//月份需要+上oriMonth
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(arg1, oriMonth + arg2), "%02d");
		numericWheelAdapter.setLabel("日");
		day.setViewAdapter(numericWheelAdapter);
	}

	/**
	 * month is one-based (13 is the January after a December); the leap test is only year % 4,
	 * so 1900 and 2100 count as leap years.
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		// Months 4, 6, 9 and 11 fall to the default of 30.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
		case 13:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		//第二个月的可选天数不超过当前日期
		if(month == (oriMonth + 2)){
			// Example: from 20 April, oriMonth is 3, so May is month 5 and its wheel runs 1 to 20
			// instead of 1 to 31; the cap reads the day held in time, which a confirm may already
			// have overwritten.
			int curday = time.get(Calendar.DAY_OF_MONTH);
			if(curday <= day){
				day = curday;
			}
		}
		return day;
	}

	/**
	 * Attached to the year, month, hour and minute wheels but not the day wheel; each finished
	 * scroll replaces the day adapter for the current year and month item.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			int n_year = year.getCurrentItem() + 1950;// 年
			// This is the offset initDay adds to oriMonth, not a calendar month.
			int n_month = month.getCurrentItem() + 1;// 月

			initDay(n_year, n_month);// 日期

		}
	};

	/**
	 * Anchor for showAsDropDown, set in the constructor.
	 */
	View v;

	// ///////////////////////////选择日期 0/////////////////////////////////////
	/**
	 * 时间选择控件的初始化操作
	 * 
	 * @param type
	 * @param date
	 * @param dateOrTime
	 */
	public void dateTimePickerDialog(int type, Date date, int dateOrTime) {
		this.v = v;
		// Must run first: it builds the view and assigns ll_timepick and ll_datepick, which are
		// null before the first call.
		dateTimePickerDialog(type, date);
		// 0 hides the time wheels and 1 hides the date wheels; negative or any other value leaves
		// both visible.
		if (dateOrTime >= 0) {
			if (dateOrTime == 0) {
				ll_timepick.setVisibility(View.GONE);
			} else if (dateOrTime == 1) {
				ll_datepick.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 添加一个字符串的时间并选择默认日期；dateOrTime小于0时选择日期和时间，为0时只选择日期，为1时只选择时间；
	 * 字符串按format指定的格式解析
	 * 
	 * @param type
	 * @param dateTime
	 * @param format
	 * @param dateOrTime
	 */
	public void dateTimePickerDialog(int type, String dateTime, String format, int dateOrTime) {
		// 解析相应格式的日期
		Date date = strToDate(dateTime, format);
		// A string that fails to parse still opens the picker, at the current time returned by
		// strToDate.
		dateTimePickerDialog(type, date, dateOrTime);
	}

	/**
	 * 默认的日期格式为：yyyy-MM-dd HH:mm 添加一个字符串的时间并选择时间日期
	 * 
	 * @param type
	 * @param dateTime
	 */
	public void dateTimePickerDialog(int type, String dateTime) {
		// -1 keeps both the date and time wheels.
		dateTimePickerDialog(type, dateTime, "yyyy-MM-dd HH:mm", -1);
	}

	/**
	 * 将指定的日期字符串转换为日期对象并返回
	 * 
	 * @param str
	 * @param format
	 * @return
	 */
	public Date strToDate(String str, String format) {
		// Kept as the result when parsing fails, so the caller gets the current time after the
		// stack trace is printed.
		Date date = new Date();
		// Parsed with the default locale, against the pattern the caller supplies.
		DateFormat formater = new java.text.SimpleDateFormat(format);
		try {
			date = formater.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	// ///////////////////////////选择日期 1/////////////////////////////////////

}
