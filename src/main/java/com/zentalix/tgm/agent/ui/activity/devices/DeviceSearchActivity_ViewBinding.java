/*
 * Binds the views of DeviceSearchActivity by id and releases them again. The constructor finds
 * each required view under the given root and stores it in a field of the activity. It also wires
 * the scan image and the cancel text to the activity's OnClick through debouncing listeners. Those
 * two views are kept here as well, so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;

public class DeviceSearchActivity_ViewBinding implements Unbinder {
  public DeviceSearchActivity activity;

  /**
   * Kept only so unbind can remove the click listener the constructor sets on this view.
   */
  public View scanCodeView;

  public View cancelView;

  public DeviceSearchActivity_ViewBinding(DeviceSearchActivity activity, View view) {
    this.activity = activity;
    // The required lookups fail with the quoted description when the id is missing from the root
    // view or the view has another type.
    activity.editContent=Utils.findRequiredViewAsType(view, R.id.edit_content,
            "field 'editContent'", EditText.class);
    View view2 = Utils.findRequiredView(view, R.id.scan_code_image,
            "field 'scanCodeImage' and method 'OnClick'");
    activity.scanCodeImage = Utils.castView(view2, R.id.scan_code_image,
            "field 'scanCodeImage'", ImageView.class);
    scanCodeView = view2;
    // The debouncing listener drops clicks that follow each other quickly. Both clickable views
    // call the same OnClick, so only the view passed in tells them apart.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.OnClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_cancel,
            "field 'tv_cancel' and method 'OnClick'");
    activity.tv_cancel = Utils.castView(view2,R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.OnClick(p0);
      }
    });
    activity.refreshLayout=Utils.findRequiredViewAsType(view, R.id.refreshLayout,
            "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recycler=Utils.findRequiredViewAsType(view, R.id.gm_recyclerview,
            "field 'recycler'", RecyclerView.class);
    activity.noDataLin=Utils.findRequiredViewAsType(view, R.id.noDataLin,
            "field 'noDataLin'", ConstraintLayout.class);
  }


  /**
   * A second call throws, because activity is nulled on the first one. Removing the listeners
   * drops their references to the activity.
   */
  @Override
  public void unbind() {
    DeviceSearchActivity mactivity = this.activity;
    if (mactivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    mactivity.editContent=null;
    mactivity.scanCodeImage = null;
    mactivity.tv_cancel = null;
    mactivity.refreshLayout=null;
    mactivity.recycler=null;
    mactivity.noDataLin=null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
