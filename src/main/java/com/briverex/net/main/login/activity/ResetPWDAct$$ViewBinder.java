/*
 * Connects a ResetPWDAct's views to its fields and its commit click handler, and later undoes
 * that. bind passes the target, finder and source to InnerUnbinder, whose constructor looks up
 * each view by id and stores it in the matching target field. It also gives the commit view a
 * debouncing listener that calls target.onClick. The unbinder keeps the target and the commit view
 * so that unbind can null the fields and detach the listener, and unbind may succeed only once for
 * each binding.
 */
package com.briverex.net.main.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;
import com.briverex.net.main.login.widget.LoginLineEditText;

public class ResetPWDAct$$ViewBinder<T extends ResetPWDAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds its own unbinder, so every binding is cleared on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ResetPWDAct> implements Unbinder {
    protected T target;

    private View tvCommitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at once if the id is missing from the source or the view has
      // another type, and the quoted field name goes into that error message.
      target.passqoedOldEt = finder.findRequiredViewAsType(source, R.id.passqoedOldEt, "field 'passqoedOldEt'", LoginLineEditText.class);
      target.passqoedOldIv = finder.findRequiredViewAsType(source, R.id.passqoedOldIv, "field 'passqoedOldIv'", ImageView.class);
      target.passwordIv = finder.findRequiredViewAsType(source, R.id.passwordIv, "field 'passwordIv'", ImageView.class);
      target.passwordEt = finder.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", LoginLineEditText.class);
      target.password2Iv = finder.findRequiredViewAsType(source, R.id.password2Iv, "field 'password2Iv'", ImageView.class);
      target.password2Et = finder.findRequiredViewAsType(source, R.id.password2Et, "field 'password2Et'", LoginLineEditText.class);
      // The commit view is looked up once and serves as both the field and the click target. It is
      // kept in tvCommitView so that unbind can remove the listener later.
      View view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
      target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
      tvCommitView = view;
      // The debouncing listener damps rapid repeat taps, so one burst of clicks does not run
      // several commits.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails fast instead of
      // touching a released screen.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.passqoedOldEt = null;
      target.passqoedOldIv = null;
      target.passwordIv = null;
      target.passwordEt = null;
      target.password2Iv = null;
      target.password2Et = null;
      target.tvCommit = null;

      // Clearing the listener drops the anonymous class's hold on target, so the view no longer
      // keeps the activity alive.
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;

      this.target = null;
    }
  }
}
