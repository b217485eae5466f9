/*
 * Binds MainStoreActivity's title bar, list and search field by id and routes clicks on the search
 * button to its onClick. The click goes through Butter Knife's DebouncingOnClickListener, which
 * ignores further clicks until the current one has been dispatched on the main thread. A quick
 * double tap therefore starts one search.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class MainStoreActivity_ViewBinding implements Unbinder {
  public MainStoreActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View searchButtonView;

  public MainStoreActivity_ViewBinding(final MainStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.searchContent = null;

    // Detaching the listener stops a late click from calling onClick on an activity whose fields
    // are already null.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
