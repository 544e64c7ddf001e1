package com.briverex.net.main.service.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
	/**
	 * Returns the view for item with the specified index. Returns null if
	 * there is no item with such index.
	 * 
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view
	 */
    View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * Returns the number of items in wheel.
	 * 
	 * @return the items count
	 */
	int getItemsCount();
	
	/**
	 * Returns the view that will be shown in the wheel if there is no item view
	 * or it's not ready yet.
	 * 
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item view
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 *
	 * @param observer the data set observer
     */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer that has previously been registered with this adapter.
	 *
	 * @param observer the data set observer
     */
	void unregisterDataSetObserver(DataSetObserver observer);
}
