/*
 * Connects UpdataPassActivity to its layout. The constructor finds the title bar, the three
 * password EditTexts and the two eye icons by id and stores them in the activity's fields. The two
 * icons and the submit button each get a DebouncingOnClickListener that forwards the tap to
 * target.commit, which tells them apart by view id. unbind clears those fields, detaches the three
 * listeners and drops the views.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class UpdataPassActivity_ViewBinding implements Unbinder {
  public UpdataPassActivity target;

  public View seeIcon1View;

  public View seeIcon2View;

  /**
   * The submit button has no field on the activity; this reference exists only so unbind can
   * remove its listener.
   */
  public View submitView;

  public UpdataPassActivity_ViewBinding(final UpdataPassActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.oldPass, "field 'oldPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.newPass, "field 'newPass'", EditText.class);
    target.confirmNewPass = Utils.findRequiredViewAsType(source, R.id.confirmNewPass, "field 'confirmNewPass'", EditText.class);
    // The description string names both the field and the method, and appears in the error raised
    // if the required view is absent from source.
    view = Utils.findRequiredView(source, R.id.seeIcon1, "field 'seeIcon1' and method 'commit'");
    target.seeIcon1 = Utils.castView(view, R.id.seeIcon1, "field 'seeIcon1'", ImageView.class);
    seeIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeIcon2, "field 'seeIcon2' and method 'commit'");
    target.seeIcon2 = Utils.castView(view, R.id.seeIcon2, "field 'seeIcon2'", ImageView.class);
    seeIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'commit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPassActivity target = this.target;
    // this.target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.oldPass = null;
    target.newPass = null;
    target.confirmNewPass = null;
    target.seeIcon1 = null;
    target.seeIcon2 = null;

    seeIcon1View.setOnClickListener(null);
    seeIcon1View = null;
    seeIcon2View.setOnClickListener(null);
    seeIcon2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
