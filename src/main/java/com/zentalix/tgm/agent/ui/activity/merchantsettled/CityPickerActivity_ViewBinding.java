/*
 * Binds the picker's annotated views from the given root. It also wires the delete and cancel
 * views to the activity's onClick through ButterKnife's debouncing listener, and unbind reverses
 * both steps. indexableLayout is not touched here, because the activity looks it up itself.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class CityPickerActivity_ViewBinding implements Unbinder {
  public CityPickerActivity target;

  /**
   * Kept so that unbind can detach the click listeners installed here.
   */
  public View deleteView;
  public View cancelView;

  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.searchLin, "field 'searchLin'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in the error message.
    View view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    this.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler2 = null;
    target.searchLin = null;
    target.delete = null;
    target.noDataLin = null;
    target.searchEdit = null;
    target.cancel = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
