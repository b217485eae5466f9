/*
 * Connects a DraftAdapter's seven view fields to views found by id under a source view, and later
 * clears them. The constructor looks up each required view and casts it to the field's type;
 * unbind nulls the same fields and may run only once.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class DraftAdapter_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  public DraftAdapter target;

  public DraftAdapter_ViewBinding(DraftAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source, so a layout missing any of
    // the seven views fails here rather than later in convert.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.updata = Utils.findRequiredViewAsType(source, R.id.updata, "field 'updata'", ImageView.class);
  }

  @Override
  public void unbind() {
    DraftAdapter target = this.target;
    // A second call throws instead of passing quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.storeName = null;
    target.number = null;
    target.delete = null;
    target.phone = null;
    target.time = null;
    target.updata = null;
  }
}
