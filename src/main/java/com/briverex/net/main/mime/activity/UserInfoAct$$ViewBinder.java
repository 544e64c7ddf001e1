/*
 * Fills UserInfoAct's head image, text fields and row layouts from the given source, and sends
 * taps on those rows to its onClick. All the work happens in InnerUnbinder's constructor, which
 * keeps each view it gave a listener so that unbind can remove it later. unbind then clears the
 * activity's fields. Every lookup is required, so a missing id or a view of the wrong type fails
 * at bind time.
 */
package com.briverex.net.main.mime.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.base.lhr.base.widget.CircularImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;

/**
 * Binds UserInfoAct's views and routes the clicks of its rows to onClick.
 */
public class UserInfoAct$$ViewBinder<T extends UserInfoAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Pairs the activity with the views that received listeners; each unbinder can be used only
     * once.
     */
    protected static class InnerUnbinder<T extends UserInfoAct> implements Unbinder {
        /**
         * Set to null by unbind, which is how a repeated unbind is detected.
         */
        protected T target;

        private View viewLlHead;

        private View viewLlNick;

        private View viewLlName;

        private View viewLlAddress;

        private View viewLlGender;

        private View viewLlMore;

        /**
         * Kept only here, because ll_layout has no field in the activity and is bound just for its
         * click.
         */
        private View viewLlLayout;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The layout must declare iv_head as a CircularImage, because the typed lookup checks
            // for it.
            target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
            target.tvNick = finder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
            target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
            // Each row goes through four steps: found, cast to the activity's field type, kept for
            // unbind, then given the debounced listener.
            view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
            target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
            viewLlHead = view;
            // All rows call the same onClick, so the activity tells them apart by the tapped
            // view's id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onClick'");
            target.llNick = finder.castView(view, R.id.ll_nick, "field 'llNick'");
            viewLlNick = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
            target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
            viewLlName = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
            target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
            viewLlAddress = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
            target.llGender = finder.castView(view, R.id.ll_gender, "field 'llGender'");
            viewLlGender = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
            target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
            viewLlMore = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Bound for its click only, so the description names just the method.
            view = finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
            viewLlLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws here instead of failing on the view references below, which
            // are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears all eleven fields that the constructor assigned, so the activity holds none
            // of these views after unbind.
            target.ivHead = null;
            target.llHead = null;
            target.llNick = null;
            target.llName = null;
            target.llAddress = null;
            target.llGender = null;
            target.llMore = null;
            target.tvNick = null;
            target.tvName = null;
            target.tvAddress = null;
            target.tvGender = null;

            // Listeners are removed from all seven kept views, including ll_layout, which had no
            // field to clear above.
            viewLlHead.setOnClickListener(null);
            viewLlHead = null;
            viewLlNick.setOnClickListener(null);
            viewLlNick = null;
            viewLlName.setOnClickListener(null);
            viewLlName = null;
            viewLlAddress.setOnClickListener(null);
            viewLlAddress = null;
            viewLlGender.setOnClickListener(null);
            viewLlGender = null;
            viewLlMore.setOnClickListener(null);
            viewLlMore = null;
            viewLlLayout.setOnClickListener(null);
            viewLlLayout = null;

            // Leaves the unbinder empty; binding the activity again needs a new unbinder from
            // bind.
            this.target = null;
        }
    }
}
