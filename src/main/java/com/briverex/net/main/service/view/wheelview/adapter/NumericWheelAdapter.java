/*
 * Supplies the integers minValue to maxValue as wheel items, with index 0 being minValue; each is
 * shown as text with an optional format and a label after it.
 */
package com.briverex.net.main.service.view.wheelview.adapter;

import android.content.Context;

/**
 * Numeric wheel adapter: the values min..max, each formatted and followed by the label.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private int minValue;
	private int maxValue;
	private String format;
	private String label = "";

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount())
			return null;
		int value = minValue + index;
		// For min 1, format "%02d" and label "h", index 0 gives "01h". The label starts empty, so
		// nothing is appended until setLabel is called.
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}

	@Override
	public int getItemsCount() {
		// Both ends count, so 1 to 12 gives 12 items.
		return maxValue - minValue + 1;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
