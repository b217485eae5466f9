/*
 * Binds the views of IndividualBusinessesActivity by id into its public fields and clears them
 * again on unbind. Each lookup is required, so a layout missing any of the seven ids fails at bind
 * time with a message naming the field.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class IndividualBusinessesActivity_ViewBinding implements Unbinder {
  public IndividualBusinessesActivity target;

  /**
   * source is the root view searched for each id. Each found view is cast to the type of the field
   * it fills.
   */
  public IndividualBusinessesActivity_ViewBinding(IndividualBusinessesActivity target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tab_fragment = Utils.findRequiredViewAsType(source, R.id.tab_fragment, "field 'tab_fragment'", FrameLayout.class);
    target.longtitleBg = Utils.findRequiredViewAsType(source, R.id.longtitle_bg, "field 'longtitleBg'", ImageView.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", TextView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", TextView.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", TextView.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", TextView.class);
  }

  @Override
  public void unbind() {
    IndividualBusinessesActivity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields so
    // this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tab_fragment = null;
    target.longtitleBg = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
  }
}
