/*
 * Connects DeviceSingleScreeningActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching public field of the activity, and gives nine
 * clickable views debouncing listeners that all forward to the activity's onClick. It keeps its
 * own references to those nine views so that unbind can detach their listeners. unbind clears the
 * activity's view fields and these references; a second call throws, because target is already
 * null.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DeviceSingleScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  public DeviceSingleScreeningActivity target;
  /**
   * The clickable views are kept here only so unbind can remove their listeners; none of them is
   * stored on the activity.
   */
  public View startDeviceSnScanView;
  public View endDeviceSnScanView;
  public View startQrSnScanView;
  public View endQrSnScanView;
  public View createTimeView;
  public View bindTimeView;
  public View subordinateView;
  public View resetView;
  public View confirmView;

  public DeviceSingleScreeningActivity_ViewBinding(DeviceSingleScreeningActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in source and of the stated type; the description
    // string names the field in the library's error when it is not.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.editstartDeviceSn = Utils.findRequiredViewAsType(source, R.id.edit_startDeviceSn, "field 'editstartDeviceSn'", EditText.class);
    target.editendDeviceSn = Utils.findRequiredViewAsType(source, R.id.edit_endDeviceSn, "field 'editendDeviceSn'", EditText.class);
    target.editstartQrSn = Utils.findRequiredViewAsType(source, R.id.edit_startQrSn, "field 'editstartQrSn'", EditText.class);
    target.editendQrSn = Utils.findRequiredViewAsType(source, R.id.edit_endQrSn, "field 'editendQrSn'", EditText.class);
    target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.rg_2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg_2'", RadioGroup.class);
    target.stockStatusAll = Utils.findRequiredViewAsType(source, R.id.stock_StatusAll, "field 'stockStatusAll'", RadioButton.class);
    target.stockStatusNo = Utils.findRequiredViewAsType(source, R.id.stock_StatusNo, "field 'stockStatusNo'", RadioButton.class);
    target.stockStatusYes = Utils.findRequiredViewAsType(source, R.id.stock_StatusYes, "field 'stockStatusYes'", RadioButton.class);
    target.bindStatusAll = Utils.findRequiredViewAsType(source, R.id.bind_StatusAll, "field 'bindStatusAll'", RadioButton.class);
    target.bindStatusNo = Utils.findRequiredViewAsType(source, R.id.bind_StatusNo, "field 'bindStatusNo'", RadioButton.class);
    target.bindStatusYes = Utils.findRequiredViewAsType(source, R.id.bind_StatusYes, "field 'bindStatusYes'", RadioButton.class);
    target.tv_CreateTime = Utils.findRequiredViewAsType(source, R.id.tv_CreateTime, "field 'tv_CreateTime'", TextView.class);
    target.tv_BindTime = Utils.findRequiredViewAsType(source, R.id.tv_BindTime, "field 'tv_BindTime'", TextView.class);
    target.tv_subordinate = Utils.findRequiredViewAsType(source, R.id.tv_subordinate, "field 'tv_subordinate'", TextView.class);
    target.editmerchantId = Utils.findRequiredViewAsType(source, R.id.edit_merchantId, "field 'editmerchantId'", EditText.class);
    // Click targets are looked up with "method 'onClick'" as their description because they are
    // bound to the handler rather than to a field.
    startDeviceSnScanView = Utils.findRequiredView(source, R.id.ll_tv_startDeviceSn, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not, for
    // example, launch the scanner twice.
    startDeviceSnScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    endDeviceSnScanView = Utils.findRequiredView(source, R.id.ll_tv_endDeviceSn, "method 'onClick'");
    endDeviceSnScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    startQrSnScanView = Utils.findRequiredView(source, R.id.ll_tv_startQrSn, "method 'onClick'");
    startQrSnScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    endQrSnScanView = Utils.findRequiredView(source, R.id.ll_tv_endQrSn, "method 'onClick'");
    endQrSnScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both date views reach the same onClick, which tells them apart by id and passes type 1 or 2
    // to showDateDialog.
    createTimeView = Utils.findRequiredView(source, R.id.pick_CreateTime_view, "method 'onClick'");
    createTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    bindTimeView = Utils.findRequiredView(source, R.id.pick_BindTime_view, "method 'onClick'");
    bindTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    subordinateView = Utils.findRequiredView(source, R.id.pick_subordinate_view, "method 'onClick'");
    subordinateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Reset and confirm also share onClick; after confirm the activity finishes, so later taps on
    // these views have no screen to act on.
    resetView = Utils.findRequiredView(source, R.id.reset_view, "method 'onClick'");
    resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.confirm_view, "method 'onClick'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target into a local first, so its fields can still be cleared after this.target is set
    // to null.
    DeviceSingleScreeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of a view field inside the activity throws
    // NullPointerException.
    target.titlebarView = null;
    target.editstartDeviceSn = null;
    target.editendDeviceSn = null;
    target.editstartQrSn = null;
    target.editendQrSn = null;
    target.rg_1 = null;
    target.rg_2 = null;
    target.stockStatusAll = null;
    target.stockStatusNo = null;
    target.stockStatusYes = null;
    target.bindStatusAll = null;
    target.bindStatusNo = null;
    target.bindStatusYes = null;
    target.tv_CreateTime = null;
    target.tv_BindTime = null;
    target.tv_subordinate = null;
    target.editmerchantId = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that references this binding and the activity.
    startDeviceSnScanView.setOnClickListener(null);
    startDeviceSnScanView = null;
    endDeviceSnScanView.setOnClickListener(null);
    endDeviceSnScanView = null;
    startQrSnScanView.setOnClickListener(null);
    startQrSnScanView = null;
    endQrSnScanView.setOnClickListener(null);
    endQrSnScanView = null;
    createTimeView.setOnClickListener(null);
    createTimeView = null;
    bindTimeView.setOnClickListener(null);
    bindTimeView = null;
    subordinateView.setOnClickListener(null);
    subordinateView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
