/*
 * Binds the views of SpeciaLindustryecordScreeningActivity and routes four of them to its onClick.
 * Ten fields are set by typed lookup. Reset and confirm are found once, cast into their fields and
 * given a click listener. The two numbered ids get a click listener but no field. The four clicked
 * views are kept so that unbind can detach their listeners after nulling every field.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SpeciaLindustryecordScreeningActivity_ViewBinding implements Unbinder {
  public SpeciaLindustryecordScreeningActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  public View viewWechatActivity;

  public View viewAlipayActivity;

  public View viewReset;

  public View viewCommit;

  public SpeciaLindustryecordScreeningActivity_ViewBinding(
      final SpeciaLindustryecordScreeningActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field or cast and a listener.
    View view;
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", CheckBox.class);
    target.underway = Utils.findRequiredViewAsType(source, R.id.underway, "field 'underway'", CheckBox.class);
    target.underReview = Utils.findRequiredViewAsType(source, R.id.underReview, "field 'underReview'", CheckBox.class);
    target.rejected = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'rejected'", CheckBox.class);
    target.finished = Utils.findRequiredViewAsType(source, R.id.finished, "field 'finished'", CheckBox.class);
    target.merchantInformation = Utils.findRequiredViewAsType(source, R.id.merchantInformation, "field 'merchantInformation'", EditText.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.wechatActivity = Utils.findRequiredViewAsType(source, R.id.wechatActivity, "field 'wechatActivity'", TextView.class);
    target.alipayActivity = Utils.findRequiredViewAsType(source, R.id.alipayActivity, "field 'alipayActivity'", TextView.class);
    // Found untyped first because this view is both stored in a field and given a click listener.
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.ll_reset, "field 'reset'", TextView.class);
    viewReset = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread has
    // run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.ll_confirm, "field 'commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // These two ids have no field. They only forward clicks, and onClick tells them apart by id.
    view = Utils.findRequiredView(source, 2131363876, "method 'onClick'");
    viewWechatActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131361968, "method 'onClick'");
    viewAlipayActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpeciaLindustryecordScreeningActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.underway = null;
    target.underReview = null;
    target.rejected = null;
    target.finished = null;
    target.merchantInformation = null;
    target.linkman = null;
    target.wechatActivity = null;
    target.alipayActivity = null;
    target.reset = null;
    target.commit = null;
    target.titlebarView = null;

    // Each listener captures target, so removing the listeners stops these views from holding the
    // activity after unbind.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewWechatActivity.setOnClickListener(null);
    viewWechatActivity = null;
    viewAlipayActivity.setOnClickListener(null);
    viewAlipayActivity = null;
  }
}
