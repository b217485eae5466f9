/*
 * Connects DirectSubordinateActivity's title bar, search box, search button, list and swipe layout
 * to its fields by id, using Butter Knife helpers that throw when a required view is missing or of
 * the wrong type. Only the search button gets a click listener, which forwards to OnClick. unbind
 * clears the fields and that listener, and a second call throws.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class DirectSubordinateActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    public DirectSubordinateActivity target;
    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View tvSearchView;

    public DirectSubordinateActivity_ViewBinding(final DirectSubordinateActivity directSubordinateActivity, View view) {
        this.target = directSubordinateActivity;
        directSubordinateActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        directSubordinateActivity.editName = Utils.findRequiredViewAsType(view, R.id.edit_name, "field 'editName'", EditText.class);
        View c = Utils.findRequiredView(view, R.id.tv_search, "field 'tv_search' and method 'OnClick'");
        directSubordinateActivity.tv_search = Utils.castView(c, R.id.tv_search, "field 'tv_search'", TextView.class);
        this.tvSearchView = c;
        // The debouncing listener forwards clicks to OnClick, which checks the id before
        // searching.
        c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                directSubordinateActivity.OnClick(view2);
            }
        });
        directSubordinateActivity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        directSubordinateActivity.swipRefresh = Utils.findRequiredViewAsType(view, R.id.swip_refresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DirectSubordinateActivity directSubordinateActivity = this.target;
        if (directSubordinateActivity != null) {
            // target is cleared first, so a repeated unbind reaches the exception.
            this.target = null;
            directSubordinateActivity.titlebarView = null;
            directSubordinateActivity.editName = null;
            directSubordinateActivity.tv_search = null;
            directSubordinateActivity.recycler = null;
            directSubordinateActivity.swipRefresh = null;
            this.tvSearchView.setOnClickListener(null);
            this.tvSearchView = null;
            return;
        }
        // Thrown when unbind is called after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
