/*
 * Binds the shuttle bus detail screen's views for ButterKnife. bind returns an InnerUnbinder whose
 * constructor looks up nine required views in source by resource id. It stores them directly in
 * the target's package-private fields, which works because the binder shares the activity's
 * package. unbind later clears those same fields and the stored target, so each binding can be
 * undone only once.
 */
package com.briverex.net.main.service.mvp_rx_retro.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.briverex.net.R;

public class ShuttleBusDetailForRxAct$$ViewBinder<T extends ShuttleBusDetailForRxAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the binding as already released.
   */
  protected static class InnerUnbinder<T extends ShuttleBusDetailForRxAct> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at bind time if the id is missing or the view is not of the given class;
      // the quoted text names the field in that failure.
      target.rvDetail = finder.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
      target.tvStartStation = finder.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
      target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
      target.tvEndStation = finder.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
      target.tvBusId = finder.findRequiredViewAsType(source, R.id.tv_bus_id, "field 'tvBusId'", TextView.class);
      target.tvOnTimeRate = finder.findRequiredViewAsType(source, R.id.tv_on_time_rate, "field 'tvOnTimeRate'", TextView.class);
      target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
      target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
      target.llCenter = finder.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the last step below cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvDetail = null;
      target.tvStartStation = null;
      target.tvStartTime = null;
      target.tvEndStation = null;
      target.tvBusId = null;
      target.tvOnTimeRate = null;
      target.map = null;
      target.llTop = null;
      target.llCenter = null;

      this.target = null;
    }
  }
}
