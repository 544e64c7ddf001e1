/*
 * Wires the share screen's text fields to their views in the source and sends taps on the phone
 * and share views to target.onClick. The constructor does all the lookups and sets the listeners,
 * and unbind undoes that work. Each InnerUnbinder can be unbound only once.
 */
package com.briverex.net.main.service.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;

public class LockPalmShareAct$$ViewBinder<T extends LockPalmShareAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new InnerUnbinder that does every lookup in its constructor, so the
    // returned object is the only handle for undoing this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LockPalmShareAct> implements Unbinder {
    protected T target;

    /**
     * Kept here so that unbind can still detach the click listener after target.tvTel has been set
     * to null.
     */
    private View tvTelView;

    private View tvShareView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
      // quoted text names the field in that error.
      target.tvRoom = finder.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
      target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
      target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
      target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
      target.tvTel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tvTel'");
      tvTelView = view;
      // The debouncing listener merges rapid repeat taps into a single onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
      target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
      tvShareView = view;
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
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvRoom = null;
      target.tvStartTime = null;
      target.textView = null;
      target.tvEndTime = null;
      target.tvTel = null;
      target.tvShare = null;

      // The listeners capture target, so they are removed to stop the views from keeping the
      // activity reachable.
      tvTelView.setOnClickListener(null);
      tvTelView = null;
      tvShareView.setOnClickListener(null);
      tvShareView = null;

      // Clearing target last marks this unbinder as used for the check above.
      this.target = null;
    }
  }
}
