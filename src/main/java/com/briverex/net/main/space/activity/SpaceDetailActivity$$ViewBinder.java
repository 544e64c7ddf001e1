/*
 * Binds SpaceDetailActivity's view fields and click handler to a layout. bind() creates an
 * InnerUnbinder, and its constructor looks up each view by resource id in the given source and
 * assigns it to the matching activity field. Four of those views also get a debounced click
 * listener, and every one of them calls the activity's onViewClicked. The unbinder keeps the
 * activity and those four views so that unbind() can later null every bound field and remove the
 * listeners. It can run only once for each binding.
 */
package com.briverex.net.main.space.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.base.lhr.base.widget.ChangeTopScrollView;
import com.android.base.lhr.base.widget.cycleview.CycleViewPagerPoint;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;

public class SpaceDetailActivity$$ViewBinder<T extends SpaceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen at once in the constructor, so a required view missing from the source
    // makes bind fail before any unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpaceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The address row is kept only so unbind() can remove its click listener, and the three view
     * fields below serve the same purpose for their own views.
     */
    private View llAddressView;

    private View llPhoneView;

    private View tvShowMoreView;

    private View ivConsultView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws an exception carrying the quoted description if the id is
      // absent, and the AsType variants also check that the view has the expected class.
      target.vToolBar = finder.findRequiredViewAsType(source, R.id.v_tool_bar, "field 'vToolBar'", LToolBar.class);
      target.cvpTop = finder.findRequiredViewAsType(source, R.id.cvp_top, "field 'cvpTop'", CycleViewPagerPoint.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
      target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
      llAddressView = view;
      // The debounced listener drops a click that arrives right after another one, and it passes
      // the clicked view on so the activity can branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
      target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
      llPhoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvInformation = finder.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onViewClicked'");
      target.tvShowMore = finder.castView(view, R.id.tv_show_more, "field 'tvShowMore'");
      tvShowMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rvDevices = finder.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_consult, "field 'ivConsult' and method 'onViewClicked'");
      target.ivConsult = finder.castView(view, R.id.iv_consult, "field 'ivConsult'");
      ivConsultView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ctsContainer = finder.findRequiredViewAsType(source, R.id.cts_container, "field 'ctsContainer'", ChangeTopScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() on the same instance reaches this throw, because the last step below
      // clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vToolBar = null;
      target.cvpTop = null;
      target.tvAddress = null;
      target.llAddress = null;
      target.tvPhone = null;
      target.llPhone = null;
      target.tvInformation = null;
      target.tvShowMore = null;
      target.rvDevices = null;
      target.ivConsult = null;
      target.ctsContainer = null;

      // Listeners are removed through the views kept in this unbinder, since the activity's fields
      // were already nulled above.
      llAddressView.setOnClickListener(null);
      llAddressView = null;
      llPhoneView.setOnClickListener(null);
      llPhoneView = null;
      tvShowMoreView.setOnClickListener(null);
      tvShowMoreView = null;
      ivConsultView.setOnClickListener(null);
      ivConsultView = null;

      this.target = null;
    }
  }
}
