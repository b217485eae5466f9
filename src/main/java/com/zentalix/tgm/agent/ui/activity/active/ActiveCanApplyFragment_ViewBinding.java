/*
 * Connects ActiveCanApplyFragment's Butter Knife fields to views in the inflated layout and routes
 * taps on the search text to its onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener, and it may run only once.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;

public class ActiveCanApplyFragment_ViewBinding implements Unbinder {
  public ActiveCanApplyFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's search field has been
   * cleared.
   */
  public View searchView;

  public ActiveCanApplyFragment_ViewBinding(ActiveCanApplyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
    // A single lookup serves both the search field and the click listener, and a missing view
    // fails here at bind time.
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.tv_search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveCanApplyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.searchEdit = null;
    target.search = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
