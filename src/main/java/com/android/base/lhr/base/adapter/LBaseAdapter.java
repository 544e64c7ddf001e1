/*
 * Generic base for list adapters built on BaseQuickAdapter with a BaseViewHolder. It holds a
 * search keyword that subclasses can read while binding rows, and any change to it forces a full
 * redraw. It wraps the library's click and long-click setters so that the listener is also kept
 * locally. The closeLoad helpers append a page of data and then either end or complete the
 * library's load-more state.
 */
package com.android.base.lhr.base.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class LBaseAdapter<T> extends
        BaseQuickAdapter<T, BaseViewHolder> {
    public int maxItem = 3;
    public int maxNum = 10;
    public String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        // Null becomes the empty string, so getKeyword never returns null; every call redraws all
        // rows, even when the keyword is unchanged.
        if (keyword == null)
            this.keyword = "";
        else
            this.keyword = keyword;
        notifyDataSetChanged();
    }

    public LBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * The context argument is not stored; the result is the same as the two-argument constructor.
     */
    public LBaseAdapter(Context context, int layoutResId,
                        List<T> data) {
        super(layoutResId, data);
    }

    public LBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LBaseAdapter(List<T> data) {
        super(data);
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void resetPosition(int position) {

    }

    ItemLongClickListener itemLongClickListener;

    public ItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
        // The listener is both stored and handed to the library, so the getter returns the
        // listener the adapter actually uses.
        setOnItemLongClickListener(itemLongClickListener);
    }

    ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        setOnItemClickListener(itemClickListener);
    }

    /**
     * Empty sub-interfaces: any implementation is also a library listener and can be passed
     * straight to the library setters.
     */
    public interface ItemClickListener extends BaseQuickAdapter.OnItemClickListener {
    }

    public interface ItemLongClickListener extends BaseQuickAdapter.OnItemLongClickListener {
    }

    /**
     * A null list appends nothing and only updates the load-more state; needNext false marks the
     * last page, and true finishes the current load so that another can start.
     */
    public void closeLoad(List<T> datas, boolean needNext) {
        if (datas != null) {
            addData(datas);
        }
        if (needNext == false) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }
    /**
     * Same as the two-argument form, except that noEndFlag is passed through to loadMoreEnd.
     */
    public void closeLoad(List<T> datas, boolean needNext,boolean noEndFlag) {
        if (datas != null) {
            addData(datas);
        }
        if (needNext == false) {
            loadMoreEnd(noEndFlag);
        } else {
            loadMoreComplete();
        }
    }

    /**
     * Only the load-more state changes, for callers that have no new page to add.
     */
    public void closeLoad(boolean needNext) {
        closeLoad(null, needNext);
    }

}
