/*
 * Builds a vertical wheel picker from a text adapter. rebuild lays out one row per slot with the
 * current item in the middle, fully opaque, and the other rows faded; any change of the current
 * item or the settings lays the rows out again. A touch drag moves the current item one step per
 * row height and tells the scrolling listeners when a drag starts and when the finger lifts.
 */
package com.briverex.net.main.service.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.base.lhr.base.utils.Util;
import com.briverex.net.main.service.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows the visible items of its adapter around the current one, which sits in the
 * middle; a vertical drag moves the current item by one per item height and the scrolling
 * listeners hear when a drag starts and ends.
 */
public class WheelView extends LinearLayout {
	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;
	private float lastY;
	/**
	 * Stays true from the first step of a drag until the finger lifts, so the listeners hear one
	 * start and one finish per drag.
	 */
	private boolean scrolling;
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		setCurrentItem(currentItem);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * A cyclic wheel wraps the index round, another keeps it within its items.
	 */
	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		// A cyclic wheel wraps the index and any other wheel clamps it: for 12 items, -1 becomes
		// 11 when cyclic and 0 otherwise. With no items the index is left as it was.
		if (count > 0)
			currentItem = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
		rebuild();
	}

	private void rebuild() {
		removeAllViews();
		if (viewAdapter == null)
			return;
		int count = viewAdapter.getItemsCount();
		int itemHeight = Util.DimenTrans.dip2px(getContext(), 36);
		// Makes visibleItems / 2 rows on each side of the current one, so 5 gives rows current-2
		// to current+2; an even 4 also gives 5 rows.
		for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
			int index = cyclic && count > 0 ? (i % count + count) % count : i;
			// Slots before the first item or after the last one of a non-cyclic wheel get the
			// adapter's empty item, which keeps the current item in the middle row.
			View item = index >= 0 && index < count ? viewAdapter.getItem(index, null, this) : viewAdapter.getEmptyItem(null, this);
			item.setAlpha(i == currentItem ? 1f : 0.4f);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int itemHeight = Util.DimenTrans.dip2px(getContext(), 36);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// An upward drag gives positive steps, which move to later items. The cast
				// truncates toward zero, so with 72 px rows a drag of 80 px is one step and 60 px
				// is none.
				int steps = (int) ((lastY - event.getY()) / itemHeight);
				if (steps != 0) {
					if (!scrolling)
						for (OnWheelScrollListener l : scrollingListeners)
							l.onScrollingStarted(this);
					scrolling = true;
					// Only the distance that was used is taken off, so the leftover 8 px in that
					// example counts toward the next step.
					lastY -= steps * itemHeight;
					setCurrentItem(currentItem + steps);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (scrolling)
					for (OnWheelScrollListener l : scrollingListeners)
						l.onScrollingFinished(this);
				scrolling = false;
				return true;
		}
		return super.onTouchEvent(event);
	}
}
