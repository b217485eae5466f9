/*
 * Connects MainActivity to its layout: it fills the four tab icons and labels, and wires each of
 * the four tab containers to the activity's single onClick. unbind clears the fields and
 * listeners. It must follow the constructor and may run only once.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * The tab containers are kept only so that unbind can detach their listeners; the activity
   * itself never receives them.
   */
  public View homeTabView;

  public View dataTabView;

  public View incomeTabView;

  public View mineTabView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.tab_home_icon, "field 'homeIcon'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.tab_home_tv, "field 'homeTv'", TextView.class);
    target.dataIcon = Utils.findRequiredViewAsType(source, R.id.tab_data_icon, "field 'dataIcon'", ImageView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.tab_data_tv, "field 'dataTv'", TextView.class);
    target.incomeIcon = Utils.findRequiredViewAsType(source, R.id.tab_income_icon, "field 'incomeIcon'", ImageView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.tab_income_tv, "field 'incomeTv'", TextView.class);
    target.mineIcon = Utils.findRequiredViewAsType(source, R.id.tab_mine_icon, "field 'mineIcon'", ImageView.class);
    target.mineTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_tv, "field 'mineTv'", TextView.class);
    // The container views carry no field, only a click route; "method 'onClick'" labels the
    // failure if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onClick'");
    homeTabView = view;
    // Each container gets its own debouncing listener, which filters out repeated clicks in quick
    // succession before onClick runs showTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_data, "method 'onClick'");
    dataTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_income, "method 'onClick'");
    incomeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onClick'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIcon = null;
    target.homeTv = null;
    target.dataIcon = null;
    target.dataTv = null;
    target.incomeIcon = null;
    target.incomeTv = null;
    target.mineIcon = null;
    target.mineTv = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, and
    // nulling the field drops the binding's reference to the view.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    dataTabView.setOnClickListener(null);
    dataTabView = null;
    incomeTabView.setOnClickListener(null);
    incomeTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
