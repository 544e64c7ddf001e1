/*
 * Wires the park detail screen's views into the activity's fields and sends taps on eight of them
 * to the activity's single click handler. bind creates an InnerUnbinder, whose constructor does
 * every lookup against the source. For each clickable view it keeps its own reference to the view
 * it attached a listener to. unbind nulls the activity's fields, detaches those listeners through
 * the kept references, then drops the target, so a second call throws.
 */
package com.briverex.net.main.parkjoin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.base.lhr.base.widget.ChangeTopScrollView;
import com.briverex.net.R;

public class ParkJoinDetailActivity$$ViewBinder<T extends com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so a missing or mistyped view fails here, during
    // bind, rather than later on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus the eight views that received a click listener; the activity's
   * own fields are not enough for cleanup because unbind nulls them first.
   */
  protected static class InnerUnbinder<T extends com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each *View field below stays non-null from construction until unbind, which needs all eight
     * to remove their listeners.
     */
    private View ivArrowView;

    private View ivShareView;

    private View tvParkDetailEnterpriseView;

    private View ivGoHereView;

    private View tvShowMoreView;

    private View flPanoramaView;

    private View ivConsultingView;

    private View ivCollectView;

    /**
     * findRequiredView throws when the id is absent, and the quoted description names the field
     * and method so the error says which binding failed; castView then casts to the field's
     * declared type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Clickable views follow one pattern: look up once, cast into the activity field, remember
      // the view here, attach a listener.
      view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
      target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
      ivArrowView = view;
      // DebouncingOnClickListener suppresses a rapid repeat click before it reaches the handler,
      // so a double tap does not open a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged because onViewClicked chooses its action
          // by switching on the view's id.
          target.onViewClicked(p0);
        }
      });
      // Views with no click binding use findRequiredViewAsType, which looks up and casts in one
      // step and keeps no extra reference.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
      ivShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
      target.tvAllPark = finder.findRequiredViewAsType(source, R.id.tv_all_park, "field 'tvAllPark'", TextView.class);
      target.tvBuilding = finder.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
      target.tvResidue = finder.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_parkDetail_enterprise, "field 'tvParkDetailEnterprise' and method 'onViewClicked'");
      target.tvParkDetailEnterprise = finder.castView(view, R.id.tv_parkDetail_enterprise, "field 'tvParkDetailEnterprise'");
      tvParkDetailEnterpriseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
      target.llFacilities = finder.findRequiredViewAsType(source, R.id.ll_facilities, "field 'llFacilities'", LinearLayout.class);
      target.rvSupportingFacilities = finder.findRequiredViewAsType(source, R.id.rv_supporting_facilities, "field 'rvSupportingFacilities'", RecyclerView.class);
      target.tvParkName = finder.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_go_here, "field 'ivGoHere' and method 'onViewClicked'");
      target.ivGoHere = finder.castView(view, R.id.iv_go_here, "field 'ivGoHere'");
      ivGoHereView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvParkIntroduce = finder.findRequiredViewAsType(source, R.id.tv_park_introduce, "field 'tvParkIntroduce'", TextView.class);
      target.llParkIntroduce = finder.findRequiredViewAsType(source, R.id.ll_park_introduce, "field 'llParkIntroduce'", LinearLayout.class);
      target.tvPropertySummary = finder.findRequiredViewAsType(source, R.id.tv_property_summary, "field 'tvPropertySummary'", TextView.class);
      target.llPropertySummary = finder.findRequiredViewAsType(source, R.id.ll_property_summary, "field 'llPropertySummary'", LinearLayout.class);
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
      target.llParkIntroduceDetail = finder.findRequiredViewAsType(source, R.id.ll_park_introduce_detail, "field 'llParkIntroduceDetail'", LinearLayout.class);
      target.ivSupportingFacilities = finder.findRequiredViewAsType(source, R.id.iv_supporting_facilities, "field 'ivSupportingFacilities'", ImageView.class);
      target.ivPanorama = finder.findRequiredViewAsType(source, R.id.iv_panorama, "field 'ivPanorama'", ImageView.class);
      view = finder.findRequiredView(source, R.id.fl_panorama, "field 'flPanorama' and method 'onViewClicked'");
      target.flPanorama = finder.castView(view, R.id.fl_panorama, "field 'flPanorama'");
      flPanoramaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The container is a custom scroll view type from a shared library, so the cast checks
      // against that class rather than a platform one.
      target.ctsContainer = finder.findRequiredViewAsType(source, R.id.cts_container, "field 'ctsContainer'", ChangeTopScrollView.class);
      view = finder.findRequiredView(source, R.id.iv_consulting, "field 'ivConsulting' and method 'onViewClicked'");
      target.ivConsulting = finder.castView(view, R.id.iv_consulting, "field 'ivConsulting'");
      ivConsultingView = view;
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
    }

    /**
     * Order matters: fields are cleared first, listeners are detached through the saved views, and
     * the target is dropped last as the "already cleared" marker.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once, so a repeated call fails fast instead of
      // touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field leaves the activity holding no view references after unbind.
      target.ivArrow = null;
      target.tvTitle = null;
      target.ivShare = null;
      target.tvArea = null;
      target.tvAllPark = null;
      target.tvBuilding = null;
      target.tvResidue = null;
      target.tvParkDetailEnterprise = null;
      target.ivImg = null;
      target.llFacilities = null;
      target.rvSupportingFacilities = null;
      target.tvParkName = null;
      target.tvAddress = null;
      target.ivGoHere = null;
      target.tvParkIntroduce = null;
      target.llParkIntroduce = null;
      target.tvPropertySummary = null;
      target.llPropertySummary = null;
      target.tvInformation = null;
      target.tvShowMore = null;
      target.llParkIntroduceDetail = null;
      target.ivSupportingFacilities = null;
      target.ivPanorama = null;
      target.flPanorama = null;
      target.ctsContainer = null;
      target.ivConsulting = null;
      target.ivCollect = null;

      // Listeners are removed through the saved references because the activity fields were just
      // set to null; without this the views would keep listeners that capture the target.
      ivArrowView.setOnClickListener(null);
      ivArrowView = null;
      ivShareView.setOnClickListener(null);
      ivShareView = null;
      tvParkDetailEnterpriseView.setOnClickListener(null);
      tvParkDetailEnterpriseView = null;
      ivGoHereView.setOnClickListener(null);
      ivGoHereView = null;
      tvShowMoreView.setOnClickListener(null);
      tvShowMoreView = null;
      flPanoramaView.setOnClickListener(null);
      flPanoramaView = null;
      ivConsultingView.setOnClickListener(null);
      ivConsultingView = null;
      ivCollectView.setOnClickListener(null);
      ivCollectView = null;

      // Clearing the target is what makes the next unbind call throw.
      this.target = null;
    }
  }
}
