/*
 * Sets the title bar and list fields of SpeciaLindustryScreeningActivity from a root view, and
 * unbind clears them again.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SpeciaLindustryScreeningActivity_ViewBinding implements Unbinder {
  public SpeciaLindustryScreeningActivity target;

  public SpeciaLindustryScreeningActivity_ViewBinding(SpeciaLindustryScreeningActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpeciaLindustryScreeningActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
  }
}
