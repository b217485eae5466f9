/*
 * Binds XiaoWeiActivity's title bar, container and three tab labels. The constructor finds each
 * view by id in source and assigns it to the matching public field, and findRequiredViewAsType
 * fails with the quoted field name if one is missing or of another type. unbind reverses this by
 * nulling the fields.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class XiaoWeiActivity_ViewBinding implements Unbinder {
  public XiaoWeiActivity target;

  public XiaoWeiActivity_ViewBinding(XiaoWeiActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tab_fragment = Utils.findRequiredViewAsType(source, R.id.tab_fragment, "field 'tab_fragment'", FrameLayout.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", TextView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", TextView.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaoWeiActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tab_fragment = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
  }
}
