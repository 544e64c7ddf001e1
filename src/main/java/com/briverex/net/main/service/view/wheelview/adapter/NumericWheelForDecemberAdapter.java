package com.briverex.net.main.service.view.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelForDecemberAdapter extends AbstractWheelTextAdapter {
	/** The default max value */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** The default min value */
	private static final int DEFAULT_MIN_VALUE = 0;

	// Values
	private int minValue;
	private int maxValue;

	// format
	private String format;
	private String label;

	/**
	 * Constructor
	 * 
	 * @param context the current context
	 */
	public NumericWheelForDecemberAdapter(Context context) {
		this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	/**
	 * Constructor
	 * 
	 * @param context  the current context
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelForDecemberAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	/**
	 * Constructor
	 * 
	 * @param context  the current context
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 * @param format   the format string
	 */
	public NumericWheelForDecemberAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);

		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	/**
	 * Text is minValue plus index, and the constructor arguments do not affect it beyond that.
	 */
	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// Always two items, the last month of the year and the first month of the next year,
		// whatever minValue and maxValue are.
		return 2;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index >= 0 && index < getItemsCount()) {
			View view = convertView;
			if (view == null) {
				view = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(view, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				// 第一项固定为12月,第二项固定为1月
				if(index == 0){
					text = "12";
				}else{
					text = "1";
				}
				if (text == null) {
					text = "";
				}
				// The label is appended as is; if setLabel was never called, the text ends with
				// "null".
				textView.setText(text+label);

				// Default text styling is applied only when no custom item layout was set.
				if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
				}
			}
			return view;
		}
		return null;
	}

	public void setLabel(String label){
		this.label = label;
	}
}
