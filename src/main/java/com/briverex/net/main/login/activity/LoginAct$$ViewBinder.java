/*
 * Connects LoginAct's seven view fields to the views in the given source using ButterKnife's
 * Finder, and releases them again. bind builds an InnerUnbinder whose constructor does every
 * lookup at once. The returned Unbinder keeps the target until unbind clears each field and its
 * own reference.
 */
package com.briverex.net.main.login.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;
import com.briverex.net.main.login.widget.LoginLineEditText;

public class LoginAct$$ViewBinder<T extends com.briverex.net.main.login.activity.LoginAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each call yields a fresh unbinder, so each bind is paired with its own unbind.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.briverex.net.main.login.activity.LoginAct> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails when the id is missing or the view has another type; the quoted
            // text names the field in that error.
            target.phoneEt = finder.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", LoginLineEditText.class);
            target.phoneIv = finder.findRequiredViewAsType(source, R.id.phoneIv, "field 'phoneIv'", ImageView.class);
            target.passwordEt = finder.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", LoginLineEditText.class);
            target.passwordIv = finder.findRequiredViewAsType(source, R.id.passwordIv, "field 'passwordIv'", ImageView.class);
            target.registerTv = finder.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
            target.loginTv = finder.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
            target.tvForget = finder.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same object throws here, because target was nulled the first
            // time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.phoneEt = null;
            target.phoneIv = null;
            target.passwordEt = null;
            target.passwordIv = null;
            target.registerTv = null;
            target.loginTv = null;
            target.tvForget = null;

            this.target = null;
        }
    }
}
