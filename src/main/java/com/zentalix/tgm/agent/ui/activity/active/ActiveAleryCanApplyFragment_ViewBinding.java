/*
 * Binds ActiveAleryCanApplyFragment's five view fields from the given layout and routes taps on
 * the search view to its onClick. The search view is also kept in searchView so unbind can detach
 * that listener; unbind drops the target first, so calling it twice throws.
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

public class ActiveAleryCanApplyFragment_ViewBinding implements Unbinder {
  public ActiveAleryCanApplyFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View searchView;

  public ActiveAleryCanApplyFragment_ViewBinding(final ActiveAleryCanApplyFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    // Looked up as a plain View first because it serves both as the click source and, cast to
    // TextView, as the bound field.
    View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveAleryCanApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.noDataLin = null;
    target.searchEdit = null;
    target.search = null;

    // Removing the listener drops its reference to the fragment held through the captured target.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
