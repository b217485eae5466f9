/*
 * Binds the salesman screening screen's views into fields of a BusinessManagerScreeningActivity.
 * It also routes taps on the search text to the activity's OnClick. unbind nulls those fields and
 * detaches the listener, and it throws if called a second time.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class BusinessManagerScreeningActivity_ViewBinding implements Unbinder {
  public BusinessManagerScreeningActivity target;

  /**
   * Kept so unbind can remove the listener after target.tv_search has been nulled.
   */
  public View searchView;

  public BusinessManagerScreeningActivity_ViewBinding(final BusinessManagerScreeningActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.editName = Utils.findRequiredViewAsType(source, 2131362355, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, 2131363771, "field 'tv_search' and method 'OnClick'");
    target.tv_search = Utils.castView(view, 2131363771, "field 'tv_search'", TextView.class);
    searchView = view;
    // The activity's OnClick switches on the clicked view's id, and this is the only view wired to
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, 2131363464, "field 'swipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessManagerScreeningActivity target = this.target;
    // A null target means unbind already ran; the local copy lets the fields below still be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.editName = null;
    target.tv_search = null;
    target.recycler = null;
    target.swipRefresh = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
