/*
 * Binds the views of an ActivityDetailActivity's layout to its fields and later undoes that
 * binding. bind creates an InnerUnbinder, whose constructor looks up each required view by id
 * through the Finder, stores it in the target, and hooks the collect and insert-message images to
 * the target's onViewClicked. unbind clears every field it set, detaches both listeners and drops
 * the target, so it can run once; a second call throws IllegalStateException.
 */
package com.briverex.net.main.activity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.main.wisdom.widget.ExpandListView;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends ActivityDetailActivity> implements Unbinder {
		protected T target;

		/**
		 * Kept apart from target.ivCollect so unbind can still reach the view to remove its click
		 * listener after that field has been nulled; ivInsertMessageView plays the same role.
		 */
		private View ivCollectView;
		private View ivInsertMessageView;

		protected InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			// Reused for the two views that need both a field and a listener: findRequiredView
			// returns it untyped, castView casts it for the field, and the same object then
			// receives the listener.
			View view;
			target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
			target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
			target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
			target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
			target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
			target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
			target.tvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
			target.wvWeb = finder.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
			view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
			target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
			ivCollectView = view;
			// DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so
			// each accepted click reaches onViewClicked once with the clicked view.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			view = finder.findRequiredView(source, R.id.iv_insert_message, "field 'ivInsertMessage' and method 'onViewClicked'");
			target.ivInsertMessage = finder.castView(view, R.id.iv_insert_message, "field 'ivInsertMessage'");
			ivInsertMessageView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.rvMessage = finder.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
			target.vToolBar = finder.findRequiredViewAsType(source, R.id.v_tool_bar, "field 'vToolBar'", LToolBar.class);
			target.lvList = finder.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ExpandListView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind finds target already null and fails here, before any view is
			// touched.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.ivImg = null;
			target.tvName = null;
			target.tvStartTime = null;
			target.tvEndTime = null;
			target.tvPrice = null;
			target.tvAddress = null;
			target.tvTel = null;
			target.wvWeb = null;
			target.ivCollect = null;
			target.ivInsertMessage = null;
			target.rvMessage = null;
			target.vToolBar = null;
			target.lvList = null;

			// Detaching the listeners removes the views' references to the activity held through
			// the anonymous listeners.
			ivCollectView.setOnClickListener(null);
			ivCollectView = null;
			ivInsertMessageView.setOnClickListener(null);
			ivInsertMessageView = null;

			this.target = null;
		}
	}
}
