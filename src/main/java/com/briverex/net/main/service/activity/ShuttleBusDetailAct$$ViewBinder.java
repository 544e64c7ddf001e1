/*
 * Binds and unbinds the eight view fields of ShuttleBusDetailAct. bind creates an InnerUnbinder,
 * whose constructor looks up each view by its resource id in the given source and stores it on the
 * target. The returned Unbinder later clears the same fields. Because the lookups run in the
 * constructor, a missing or wrongly typed view fails at bind time rather than on first use.
 */
package com.briverex.net.main.service.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;

public class ShuttleBusDetailAct$$ViewBinder<T extends ShuttleBusDetailAct> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind. A null target marks the bindings as already
     * cleared, so a second unbind throws.
     */
    protected static class InnerUnbinder<T extends ShuttleBusDetailAct> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted string names the field in the error raised when the id is absent from the
            // layout or the view is not of the given class.
            target.rvDetail = finder.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
            target.tvStartStation = finder.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
            target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
            target.tvEndStation = finder.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
            target.tvBusId = finder.findRequiredViewAsType(source, R.id.tv_bus_id, "field 'tvBusId'", TextView.class);
            target.tvArriveTime = finder.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
            target.tvOnTimeRate = finder.findRequiredViewAsType(source, R.id.tv_on_time_rate, "field 'tvOnTimeRate'", TextView.class);
            target.LLRefresh = finder.findRequiredViewAsType(source, R.id.ll_refresh, "field 'LLRefresh'", LinearLayout.class);
        }

        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvDetail = null;
            target.tvStartStation = null;
            target.tvStartTime = null;
            target.tvEndStation = null;
            target.tvBusId = null;
            target.tvArriveTime = null;
            target.tvOnTimeRate = null;
            target.LLRefresh = null;

            this.target = null;
        }
    }
}
