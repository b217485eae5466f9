/*
 * Butter Knife binding for AffiliationFragment. The constructor looks up each of the four
 * TextViews by id in the given root view and stores it in the fragment's field; unbind later sets
 * those fields back to null.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class AffiliationFragment_ViewBinding implements Unbinder {
  public AffiliationFragment target;

  public AffiliationFragment_ViewBinding(AffiliationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.affiliatedSalesperson = Utils.findRequiredViewAsType(source, R.id.affiliatedSalesperson, "field 'affiliatedSalesperson'", TextView.class);
    target.affiliatedAgent = Utils.findRequiredViewAsType(source, R.id.affiliatedAgent, "field 'affiliatedAgent'", TextView.class);
    target.directsubordinateAgent = Utils.findRequiredViewAsType(source, R.id.directsubordinateAgent, "field 'directsubordinateAgent'", TextView.class);
    target.eventPolicy = Utils.findRequiredViewAsType(source, R.id.eventPolicy, "field 'eventPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    AffiliationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affiliatedSalesperson = null;
    target.affiliatedAgent = null;
    target.directsubordinateAgent = null;
    target.eventPolicy = null;
  }
}
