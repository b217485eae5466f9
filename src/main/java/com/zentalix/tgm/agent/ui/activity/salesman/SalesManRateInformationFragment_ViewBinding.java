/*
 * Wires the fragment's four annotated views from the inflated layout and sends clicks on the
 * records and modify-rate views to the fragment's shared onClick. unbind reverses the wiring.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class SalesManRateInformationFragment_ViewBinding implements Unbinder {
  public SalesManRateInformationFragment target;

  public View viewModifyRecords;

  public View viewModifyRate;

  /**
   * Each required lookup fails if the id is missing or the view has the wrong type, so the layout
   * must match these field types.
   */
  @UiThread
  public SalesManRateInformationFragment_ViewBinding(final SalesManRateInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ly_modify = Utils.findRequiredViewAsType(source, R.id.ly_modify, "field 'ly_modify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_records, "field 'modifyRecords' and method 'onClick'");
    target.modifyRecords = Utils.castView(view, R.id.modify_records, "field 'modifyRecords'", TextView.class);
    viewModifyRecords = view;
    // Ignores a click that comes too soon after the previous one before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_rate, "field 'modifyRate' and method 'onClick'");
    target.modifyRate = Utils.castView(view, R.id.modify_rate, "field 'modifyRate'", TextView.class);
    viewModifyRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManRateInformationFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ly_modify = null;
    target.modifyRecords = null;
    target.modifyRate = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    viewModifyRecords.setOnClickListener(null);
    viewModifyRecords = null;
    viewModifyRate.setOnClickListener(null);
    viewModifyRate = null;
  }
}
