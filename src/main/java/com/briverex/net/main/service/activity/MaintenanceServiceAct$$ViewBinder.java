/*
 * Wires MaintenanceServiceAct's annotated view fields and its click handler to the views of a
 * layout. bind creates an InnerUnbinder, and its constructor looks up each view by id from the
 * source and casts it into the matching target field. Seven of these views also get a debouncing
 * click listener that forwards to target.onClick. The unbinder keeps those seven views so that
 * unbind can detach their listeners, and then it clears every target field and its own target
 * reference. unbind can succeed only once per bind.
 */
package com.briverex.net.main.service.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;

/**
 * T is bounded by the activity type, so the target's package-private view fields and its onClick
 * method can be reached from here.
 */
public class MaintenanceServiceAct$$ViewBinder<T extends com.briverex.net.main.service.activity.MaintenanceServiceAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs eagerly in the InnerUnbinder constructor, so a missing or mistyped view
    // fails at bind time rather than on first use. The returned object is what the caller keeps to
    // undo the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.briverex.net.main.service.activity.MaintenanceServiceAct> implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that null as its already-cleared
     * marker.
     */
    protected T target;

    /**
     * Each of these seven fields keeps a view that was given a click listener, so unbind can
     * remove that listener without looking the view up again.
     */
    private View tvParkView;

    private View ivOfficeEquipmentView;

    private View ivCommunicationProductsView;

    private View ivCircuitMaintenanceView;

    private View ivAirConditioningMaintenanceView;

    private View tvCommitView;

    private View llTimeView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for each clickable id: the raw view is found, cast into the target field,
      // kept in the matching field here, and then given its listener.
      View view;
      // The description string names both the field and the method bound to this id, and it goes
      // into the error raised when the view is absent.
      view = finder.findRequiredView(source, R.id.tv_park, "field 'tvPark' and method 'onClick'");
      target.tvPark = (TextView) finder.castView(view, R.id.tv_park, "field 'tvPark'");
      tvParkView = view;
      // Every listener calls the same target.onClick with the clicked view, and that method
      // branches on the view's id. Debouncing drops further clicks that arrive in quick
      // succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views with no click binding are looked up and cast in one call and are not kept, since
      // unbind has no listener to remove from them.
      target.llPark = finder.findRequiredViewAsType(source, R.id.ll_park, "field 'llPark'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.iv_office_equipment, "field 'ivOfficeEquipment' and method 'onClick'");
      target.ivOfficeEquipment = (ImageView) finder.castView(view, R.id.iv_office_equipment, "field 'ivOfficeEquipment'");
      ivOfficeEquipmentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_communication_products, "field 'ivCommunicationProducts' and method 'onClick'");
      target.ivCommunicationProducts = (ImageView) finder.castView(view, R.id.iv_communication_products, "field 'ivCommunicationProducts'");
      ivCommunicationProductsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_circuit_maintenance, "field 'ivCircuitMaintenance' and method 'onClick'");
      target.ivCircuitMaintenance = (ImageView) finder.castView(view, R.id.iv_circuit_maintenance, "field 'ivCircuitMaintenance'");
      ivCircuitMaintenanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_air_conditioning_maintenance, "field 'ivAirConditioningMaintenance' and method 'onClick'");
      target.ivAirConditioningMaintenance = (ImageView) finder.castView(view, R.id.iv_air_conditioning_maintenance, "field 'ivAirConditioningMaintenance'");
      ivAirConditioningMaintenanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
      target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
      tvCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
      target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      // ll_time is the only container row with a click listener; tapping the row opens the time
      // picker through target.onClick.
      view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
      target.llTime = (LinearLayout) finder.castView(view, R.id.ll_time, "field 'llTime'");
      llTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etContacter = finder.findRequiredViewAsType(source, R.id.et_contacter, "field 'etContacter'", EditText.class);
      target.llContacter = finder.findRequiredViewAsType(source, R.id.ll_contacter, "field 'llContacter'", LinearLayout.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.llPhone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
      target.etTip = finder.findRequiredViewAsType(source, R.id.et_tip, "field 'etTip'", EditText.class);
      target.llTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // Copying to a local and checking for null makes a second unbind throw IllegalStateException
      // instead of running again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's fields drops the activity's references to the bound views.
      target.tvPark = null;
      target.llPark = null;
      target.ivOfficeEquipment = null;
      target.ivCommunicationProducts = null;
      target.ivCircuitMaintenance = null;
      target.ivAirConditioningMaintenance = null;
      target.tvCommit = null;
      target.etAddress = null;
      target.llAddress = null;
      target.tvTime = null;
      target.llTime = null;
      target.etContacter = null;
      target.llContacter = null;
      target.etPhone = null;
      target.llPhone = null;
      target.etTip = null;
      target.llTip = null;

      // Each anonymous listener captures target, so a view that outlives unbind would otherwise
      // keep the activity reachable through its listener.
      tvParkView.setOnClickListener(null);
      tvParkView = null;
      ivOfficeEquipmentView.setOnClickListener(null);
      ivOfficeEquipmentView = null;
      ivCommunicationProductsView.setOnClickListener(null);
      ivCommunicationProductsView = null;
      ivCircuitMaintenanceView.setOnClickListener(null);
      ivCircuitMaintenanceView = null;
      ivAirConditioningMaintenanceView.setOnClickListener(null);
      ivAirConditioningMaintenanceView = null;
      tvCommitView.setOnClickListener(null);
      tvCommitView = null;
      llTimeView.setOnClickListener(null);
      llTimeView = null;

      // This is cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
