/*
 * Binds the add-card screen's views into fields of an AddCardActivity found under a root view, and
 * sends clicks on five of them to the activity's single OnClick method. The constructor looks up
 * each view by id, casting where a type is given, and keeps the clickable views in its own fields
 * so unbind can detach their listeners later. unbind clears every bound field on the target first,
 * then removes and drops the listeners. It works once: a second call finds target null and throws.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the binding as already
   * cleared.
   */
  public AddCardActivity target;

  /**
   * The raw view behind ly_addbank, kept here because unbind nulls target.ly_addbank before it
   * removes this view's click listener.
   */
  public View addBankView;

  public View submitView;

  public View provincesCitiesView;

  public View branchView;

  public View imageRemakView;

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_idcardName = Utils.findRequiredViewAsType(source, 2131363738, "field 'tv_idcardName'", TextView.class);
    view = Utils.findRequiredView(source, 2131362785, "field 'ly_addbank' and method 'OnClick'");
    target.ly_addbank = Utils.castView(view, 2131362785, "field 'ly_addbank'", ImageView.class);
    addBankView = view;
    // All five clickable views call the same target.OnClick, so that method must tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bankIssuer = Utils.findRequiredViewAsType(source, 2131362022, "field 'bankIssuer'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, 2131362019, "field 'bankCard'", EditText.class);
    target.reserveAMobileNumber = Utils.findRequiredViewAsType(source, 2131363172, "field 'reserveAMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, 2131362799, "field 'ly_submit' and method 'OnClick'");
    target.ly_submit = Utils.castView(view, 2131362799, "field 'ly_submit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a plain View with no cast, so the activity field must be declared as View or a
    // supertype of it.
    target.ll_addCard_is_public = Utils.findRequiredView(source, 2131362743, "field 'll_addCard_is_public'");
    view = Utils.findRequiredView(source, 2131363230, "field 'rlProvincesCities' and method 'OnClick'");
    // rlProvincesCities and rlBranch are also kept uncast, as plain Views.
    target.rlProvincesCities = view;
    provincesCitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363214, "field 'rlBranch' and method 'OnClick'");
    target.rlBranch = view;
    branchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_remark, "field 'imageRemak' and method 'OnClick'");
    target.imageRemak = Utils.castView(view, R.id.image_remark, "field 'imageRemak'", ImageView.class);
    imageRemakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.choose_city = Utils.findRequiredViewAsType(source, 2131362186, "field 'choose_city'", TextView.class);
    target.openingBranch = Utils.findRequiredViewAsType(source, 2131363011, "field 'openingBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // Guards against a double unbind; target is read into a local first so the fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_idcardName = null;
    target.ly_addbank = null;
    target.bankIssuer = null;
    target.bankCard = null;
    target.reserveAMobileNumber = null;
    target.ly_submit = null;
    target.ll_addCard_is_public = null;
    target.rlProvincesCities = null;
    target.rlBranch = null;
    target.imageRemak = null;
    target.choose_city = null;
    target.openingBranch = null;

    // Listeners are removed through this class's own view fields, since the matching target fields
    // were nulled just above.
    addBankView.setOnClickListener(null);
    addBankView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    provincesCitiesView.setOnClickListener(null);
    provincesCitiesView = null;
    branchView.setOnClickListener(null);
    branchView = null;
    imageRemakView.setOnClickListener(null);
    imageRemakView = null;
  }
}
