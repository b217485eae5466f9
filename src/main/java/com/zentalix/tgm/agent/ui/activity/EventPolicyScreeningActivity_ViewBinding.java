/*
 * Binds the views of EventPolicyScreeningActivity from its layout root into the activity's fields,
 * sends clicks on the search text to the activity's OnClick, and undoes both in unbind. The
 * constructor must run before unbind, and a second unbind throws because target has already been
 * cleared.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class EventPolicyScreeningActivity_ViewBinding implements Unbinder {
  public EventPolicyScreeningActivity target;

  public View viewTvSearch;

  public EventPolicyScreeningActivity_ViewBinding(final EventPolicyScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Each required lookup fails at bind time if the id is absent or the view has another type;
    // the quoted text only labels that failure.
    target.editName = Utils.findRequiredViewAsType(source, 2131362355, "field 'editName'", EditText.class);
    // The search view is looked up once and then reused for the cast, the tv_search field and the
    // click listener, so all three refer to the same view.
    view = Utils.findRequiredView(source, 2131363771, "field 'tv_search' and method 'OnClick'");
    target.tv_search = Utils.castView(view, 2131363771, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so
    // rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventPolicyScreeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.editName = null;
    target.tv_search = null;
    target.recycler = null;

    // Clearing the listener drops the anonymous listener's hold on the activity once the binding
    // is released.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
