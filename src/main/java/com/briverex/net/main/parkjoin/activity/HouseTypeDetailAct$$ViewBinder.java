/*
 * Binds the room-type detail screen's views into the activity's fields and routes clicks on the
 * back, collect and consult icons to its onViewClicked. bind creates an InnerUnbinder, whose
 * constructor looks up each view by id in the source and stores it on the target. For the three
 * clickable icons it also keeps the view and attaches a debouncing listener. unbind must run once
 * after bind: it clears every field, detaches the three listeners and drops the target, so a
 * second call throws.
 */
package com.briverex.net.main.parkjoin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;

public class HouseTypeDetailAct$$ViewBinder<T extends HouseTypeDetailAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the three clickable views so that unbind can still reach the views to
     * detach their listeners after the target's fields are nulled.
     */
    protected static class InnerUnbinder<T extends HouseTypeDetailAct> implements Unbinder {
        protected T target;

        private View ivArrowBackView;

        private View ivCollectView;

        private View ivConsultView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The required lookups throw if the id is missing from the layout or the view has
            // another type, so the layout must contain every one of these ids.
            target.ivHeader = finder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
            target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
            target.tvShowMore = finder.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
            target.rvFacilities = finder.findRequiredViewAsType(source, R.id.rv_facilities, "field 'rvFacilities'", RecyclerView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.tvFacilitiesTitle = finder.findRequiredViewAsType(source, R.id.tv_facilities_title, "field 'tvFacilitiesTitle'", TextView.class);
            // vFillBottom is bound as a plain View, so no typed cast is needed.
            target.vFillBottom = finder.findRequiredView(source, R.id.v_fill_bottom, "field 'vFillBottom'");
            target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
            target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
            // The description names both the field and the click method, so an error for this id
            // mentions each of them.
            view = finder.findRequiredView(source, R.id.iv_arrow_back, "field 'ivArrowBack' and method 'onViewClicked'");
            target.ivArrowBack = finder.castView(view, R.id.iv_arrow_back, "field 'ivArrowBack'");
            // Kept here because unbind nulls the target's field before it removes the listener.
            ivArrowBackView = view;
            // The debouncing listener drops rapid repeat taps, so one double tap on the collect
            // icon does not send two requests.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
            target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
            ivCollectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_consult, "field 'ivconsult' and method 'onViewClicked'");
            target.ivconsult = finder.castView(view, R.id.iv_consult, "field 'ivconsult'");
            ivConsultView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivHeader = null;
            target.tvContent = null;
            target.tvShowMore = null;
            target.rvFacilities = null;
            target.tvTitle = null;
            target.tvFacilitiesTitle = null;
            target.vFillBottom = null;
            target.rlTitle = null;
            target.tvTopTitle = null;
            target.ivArrowBack = null;
            target.ivCollect = null;
            target.ivconsult = null;

            // Listeners are removed before the references are dropped, so the views no longer hold
            // callbacks into the activity.
            ivArrowBackView.setOnClickListener(null);
            ivArrowBackView = null;
            ivCollectView.setOnClickListener(null);
            ivCollectView = null;
            ivConsultView.setOnClickListener(null);
            ivConsultView = null;

            this.target = null;
        }
    }
}
