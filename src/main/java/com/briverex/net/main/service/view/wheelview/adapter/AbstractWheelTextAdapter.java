package com.briverex.net.main.service.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wheel adapters whose items are texts: each item is a TextView (itemResourceId -1) or
 * the layout itemResourceId holding the TextView itemTextResourceId.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	/** The item is a plain TextView. */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

	protected Context context;
	protected int itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
	/**
	 * 0 means the item view itself is the TextView (see getTextView).
	 */
	protected int itemTextResourceId;
	private List<DataSetObserver> observers = new ArrayList<>();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * @return the text of the item, null for none
	 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Out-of-range indexes return null; callers must stay within getItemsCount().
		if (index < 0 || index >= getItemsCount())
			return null;
		// A passed convertView is reused as it is, so it must come from the same item resource.
		View view = convertView != null ? convertView : getView(itemResourceId, parent);
		TextView textView = getTextView(view, itemTextResourceId);
		if (textView != null) {
			CharSequence text = getItemText(index);
			// A null text shows as an empty row.
			textView.setText(text == null ? "" : text);
			// The default look applies only to plain TextView items; an inflated layout keeps its
			// own styling.
			if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE)
				configureTextView(textView);
		}
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// An empty item is a bare item view with no text set.
		return convertView != null ? convertView : getView(itemResourceId, parent);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}

	/**
	 * Default look of a plain TextView item: centred, one line, 18sp, dark grey.
	 */
	protected void configureTextView(TextView view) {
		// Opaque ARGB grey.
		view.setTextColor(0xFF585858);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		view.setLines(1);
	}

	TextView getTextView(View view, int textResource) {
		// With no text id, only a view that is itself a TextView gets text; any other layout is
		// left without text.
		if (textResource == 0 && view instanceof TextView)
			return (TextView) view;
		// A set id must name a TextView, or the cast throws ClassCastException.
		return textResource != 0 ? (TextView) view.findViewById(textResource) : null;
	}

	View getView(int resource, ViewGroup parent) {
		if (resource == TEXT_VIEW_ITEM_RESOURCE)
			return new TextView(context);
		// attachToRoot false: the parent only supplies layout params, and the caller adds the view
		// itself, as WheelView does.
		return LayoutInflater.from(context).inflate(resource, parent, false);
	}
}
