/*
 * Binds UpdataIncomeingActivity's annotated view fields. The constructor looks up each id in
 * source and assigns the view to the matching public field, and findRequiredViewAsType fails with
 * the quoted field name when a view is missing or of another type. unbind nulls the same fields so
 * the activity no longer holds its views.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class UpdataIncomeingActivity_ViewBinding implements Unbinder {
  public UpdataIncomeingActivity target;

  public UpdataIncomeingActivity_ViewBinding(UpdataIncomeingActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tab_fragment = Utils.findRequiredViewAsType(source, R.id.tab_fragment, "field 'tab_fragment'", FrameLayout.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", TextView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", TextView.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", TextView.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", TextView.class);
    target.remake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remake'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdataIncomeingActivity target = this.target;
    // Clearing target on the first call makes any later call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tab_fragment = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.remake = null;
  }
}
