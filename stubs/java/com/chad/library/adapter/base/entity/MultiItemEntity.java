/* Stand-in for BaseRecyclerViewAdapterHelper: only the members this app calls, written from the app's calls. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter: the value it returns picks the layout registered with
 * addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
