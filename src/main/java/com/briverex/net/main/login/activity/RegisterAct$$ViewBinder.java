/*
 * Connects RegisterAct's ten view fields and five click targets to views found in the source, and
 * undoes this on unbind. Each clickable view is looked up once, cast into its field, kept in a
 * private View field, and given a debouncing listener that forwards to target.onClick. unbind then
 * nulls the target's fields, detaches each listener through the kept views, and drops the target.
 */
package com.briverex.net.main.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;
import com.briverex.net.main.login.widget.LoginLineEditText;

public class RegisterAct$$ViewBinder<T extends com.briverex.net.main.login.activity.RegisterAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.briverex.net.main.login.activity.RegisterAct> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the listeners set in the constructor.
         */
        private View tvGetCheckNumView;
        private View registerTvView;
        private View loginTvView;
        private View tvLanguageView;
        private View imgLeftBtnView;


        /**
         * target is final because the listener classes below capture it.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.nameEt = finder.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", LoginLineEditText.class);
            target.phoneEt = finder.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", LoginLineEditText.class);
            View view;
            // One lookup serves both the field and the click binding; castView then casts the
            // found view to the field's type.
            view = finder.findRequiredView(source, R.id.tv_get_check_num, "field 'tvGetCheckNum' and method 'onClick'");
            target.tvGetCheckNum = finder.castView(view, R.id.tv_get_check_num, "field 'tvGetCheckNum'");
            tvGetCheckNumView = view;
            // ButterKnife's debouncing listener ignores further clicks until the next frame after
            // one is handled, so a fast double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every bound click routes to the same onClick, which switches on the view id.
                    target.onClick(p0);
                }
            });
            target.checkEt = finder.findRequiredViewAsType(source, R.id.checkEt, "field 'checkEt'", LoginLineEditText.class);
            target.passwordEt = finder.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", LoginLineEditText.class);
            view = finder.findRequiredView(source, R.id.registerTv, "field 'registerTv' and method 'onClick'");
            target.registerTv = finder.castView(view, R.id.registerTv, "field 'registerTv'");
            registerTvView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
            target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'");
            loginTvView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onClick'");
            target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
            tvLanguageView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The confirmation input is bound as a plain TextView, which is enough for the text
            // that onClick reads.
            target.passwordEtCheck = finder.findRequiredViewAsType(source, R.id.passwordEtCheck, "field 'passwordEtCheck'", TextView.class);
            target.tvGetCheckNumTime = finder.findRequiredViewAsType(source, R.id.tv_get_check_num_time, "field 'tvGetCheckNumTime'", TextView.class);
            // The back button has no field; only its click is bound, so the description names just
            // the method.
            view = finder.findRequiredView(source, R.id.imgLeftBtn, "method 'onClick'");
            imgLeftBtnView = view;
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
            // Calling unbind a second time throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.nameEt = null;
            target.phoneEt = null;
            target.tvGetCheckNum = null;
            target.checkEt = null;
            target.passwordEt = null;
            target.registerTv = null;
            target.loginTv = null;
            target.tvLanguage = null;
            target.passwordEtCheck = null;
            target.tvGetCheckNumTime = null;

            // Listeners are cleared through the kept views, which are still held after the
            // target's fields are nulled.
            tvGetCheckNumView.setOnClickListener(null);
            tvGetCheckNumView = null;
            registerTvView.setOnClickListener(null);
            registerTvView = null;
            loginTvView.setOnClickListener(null);
            loginTvView = null;
            tvLanguageView.setOnClickListener(null);
            tvLanguageView = null;
            imgLeftBtnView.setOnClickListener(null);
            imgLeftBtnView = null;
            this.target = null;
        }
    }
}
