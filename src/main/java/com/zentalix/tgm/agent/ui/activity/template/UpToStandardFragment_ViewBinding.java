/*
 * Binds the assess text, the list view and the no-data container from a source view into an
 * UpToStandardFragment when constructed, and unbind sets them back to null.
 * Utils.findRequiredViewAsType throws if the source lacks one of these ids.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpToStandardFragment_ViewBinding implements Unbinder {
  public UpToStandardFragment target;

  public UpToStandardFragment_ViewBinding(UpToStandardFragment target, View source) {
    this.target = target;

    target.assess = Utils.findRequiredViewAsType(source, 2131362000, "field 'assess'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, 2131362972, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpToStandardFragment target = this.target;
    // A second unbind throws because target was already set to null, so each binding is unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assess = null;
    target.recycler = null;
    target.noDataLin = null;
  }
}
