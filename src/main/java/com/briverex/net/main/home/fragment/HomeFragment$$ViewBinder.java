/*
 * Connects HomeFragment's fields to views found in the given source, and sends taps on its tiles,
 * links and code buttons to the fragment's onViewClicked. bind creates an InnerUnbinder whose
 * constructor does every lookup at once. The unbinder keeps each view that got a click listener so
 * that unbind can detach it later. Every lookup is required, so a layout missing any of these ids
 * fails during binding instead of leaving a null field. unbind clears the fragment's fields and
 * then the listeners; a second call throws.
 */
package com.briverex.net.main.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.base.lhr.base.widget.GradientTextView;
import com.briverex.net.R;

/**
 * ButterKnife binder of HomeFragment: every annotated view is required, and the tiles' clicks go
 * to onViewClicked.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * Returns once every view is bound; the caller keeps the unbinder and calls unbind when the
   * views go away.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment and, for each clickable view, a reference kept only so that unbind can
   * remove its listener.
   */
  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * One field per clickable view; views that only display data are not kept here.
     */
    private View llParkView;
    private View llBusView;
    private View llActivityView;
    private View llParkChangeView;
    private View ivPayCodeView;
    private View ivShopView;
    private View llWifiView;
    private View llPrintView;
    private View llEnterpriseView;
    private View llFixView;
    private View llNewsView;
    private View tvMoreView;
    private View ivFoodCodeView;
    private View ivKeyView;
    private View tvDetailView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: the view is found, cast into the fragment's field, kept in
      // this unbinder, then given its listener.
      View view;
      // Display-only view, found and type-checked in one step with no listener. The quoted text
      // names the field in the error raised if the id is missing or the view has another type.
      target.tvNewestInfo = finder.findRequiredViewAsType(source, R.id.tv_newestInfo, "field 'tvNewestInfo'", TextView.class);
      // The description names both the field and the click method, so a missing ll_park reports
      // both bindings.
      view = finder.findRequiredView(source, R.id.ll_park, "field 'llPark' and method 'onViewClicked'");
      // castView converts the view to the type of the fragment field it is assigned to.
      target.llPark = finder.castView(view, R.id.ll_park, "field 'llPark'");
      llParkView = view;
      // The debouncing listener ignores further taps on any debounced view until a re-enable
      // posted to the main thread has run, so a quick double tap acts once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Forwards the tapped view itself, so all fifteen clickable views share one method and
          // onViewClicked tells them apart by that view.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_bus, "field 'llBus' and method 'onViewClicked'");
      target.llBus = finder.castView(view, R.id.ll_bus, "field 'llBus'");
      llBusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
      target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
      llActivityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_park_change, "field 'llParkChange' and method 'onViewClicked'");
      target.llParkChange = finder.castView(view, R.id.ll_park_change, "field 'llParkChange'");
      llParkChangeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The ids here mix case (iv_PayCode, ll_Enterprise, iv_FoodCode, iv_Key) and are matched
      // exactly, so renaming one in the layout also means changing it here.
      view = finder.findRequiredView(source, R.id.iv_PayCode, "field 'ivPayCode' and method 'onViewClicked'");
      target.ivPayCode = finder.castView(view, R.id.iv_PayCode, "field 'ivPayCode'");
      ivPayCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
      target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
      ivShopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi' and method 'onViewClicked'");
      target.llWifi = finder.castView(view, R.id.ll_wifi, "field 'llWifi'");
      llWifiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClicked'");
      target.llPrint = finder.castView(view, R.id.ll_print, "field 'llPrint'");
      llPrintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_Enterprise, "field 'llEnterprise' and method 'onViewClicked'");
      target.llEnterprise = finder.castView(view, R.id.ll_Enterprise, "field 'llEnterprise'");
      llEnterpriseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_fix, "field 'llFix' and method 'onViewClicked'");
      target.llFix = finder.castView(view, R.id.ll_fix, "field 'llFix'");
      llFixView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
      target.llNews = finder.castView(view, R.id.ll_news, "field 'llNews'");
      llNewsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
      target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
      tvMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_FoodCode, "field 'ivFoodCode' and method 'onViewClicked'");
      target.ivFoodCode = finder.castView(view, R.id.iv_FoodCode, "field 'ivFoodCode'");
      ivFoodCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_Key, "field 'ivKey' and method 'onViewClicked'");
      target.ivKey = finder.castView(view, R.id.iv_Key, "field 'ivKey'");
      ivKeyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // rv, ivHomePark and tvParkName only show data and get no listener.
      target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.ivHomePark = finder.findRequiredViewAsType(source, R.id.iv_home_park, "field 'ivHomePark'", ImageView.class);
      target.tvParkName = finder.findRequiredViewAsType(source, R.id.tv_home_park_name, "field 'tvParkName'", TextView.class);
      // tv_detail comes after the display views but goes through the same four steps as the tiles
      // above.
      view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
      target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
      tvDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The layout must declare tv_address as a GradientTextView, because this lookup checks for
      // that type.
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", GradientTextView.class);
    }

    @Override
    public void unbind() {
      // Copied into a local so that the null check and the clearing below use the same reference.
      T target = this.target;
      // Stops a second unbind before it reaches the view references below, which the first call
      // has already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All twenty fields set in the constructor are cleared first, so the fragment holds none of
      // these views afterwards.
      target.tvNewestInfo = null;
      target.llPark = null;
      target.llBus = null;
      target.llActivity = null;
      target.llParkChange = null;
      target.ivPayCode = null;
      target.ivShop = null;
      target.llWifi = null;
      target.llPrint = null;
      target.llEnterprise = null;
      target.llFix = null;
      target.llNews = null;
      target.tvMore = null;
      target.ivFoodCode = null;
      target.ivKey = null;
      target.rv = null;
      target.ivHomePark = null;
      target.tvParkName = null;
      target.tvDetail = null;
      target.tvAddress = null;

      // Removing each listener drops the view's link to the listener, which captured the fragment
      // as target.
      llParkView.setOnClickListener(null);
      llParkView = null;
      llBusView.setOnClickListener(null);
      llBusView = null;
      llActivityView.setOnClickListener(null);
      llActivityView = null;
      llParkChangeView.setOnClickListener(null);
      llParkChangeView = null;
      ivPayCodeView.setOnClickListener(null);
      ivPayCodeView = null;
      ivShopView.setOnClickListener(null);
      ivShopView = null;
      llWifiView.setOnClickListener(null);
      llWifiView = null;
      llPrintView.setOnClickListener(null);
      llPrintView = null;
      llEnterpriseView.setOnClickListener(null);
      llEnterpriseView = null;
      llFixView.setOnClickListener(null);
      llFixView = null;
      llNewsView.setOnClickListener(null);
      llNewsView = null;
      tvMoreView.setOnClickListener(null);
      tvMoreView = null;
      ivFoodCodeView.setOnClickListener(null);
      ivFoodCodeView = null;
      ivKeyView.setOnClickListener(null);
      ivKeyView = null;
      tvDetailView.setOnClickListener(null);
      tvDetailView = null;

      // Marks this unbinder as used; any later unbind throws at the check above.
      this.target = null;
    }
  }
}
