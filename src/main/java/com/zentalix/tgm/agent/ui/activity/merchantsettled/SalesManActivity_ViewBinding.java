/*
 * Connects SalesManActivity's annotated fields and search click handler to the views under a
 * layout root. The constructor looks up the title bar, list and search box by id and stores them
 * in the activity's fields. It also wraps the search button's click in a debouncing listener that
 * calls onClick. unbind reverses this once: it nulls the fields, detaches the listener, and throws
 * if it is called a second time.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class SalesManActivity_ViewBinding implements Unbinder {
    public SalesManActivity target;
    public View searchButton;

    public SalesManActivity_ViewBinding(final SalesManActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
        // The button view is kept in a field so unbind can remove its listener later.
        View view = Utils.findRequiredView(source, R.id.sarch_btn, "method 'onClick'");
        this.searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SalesManActivity target = this.target;
        // A null target marks an earlier unbind, since target is set to null just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.recycler = null;
        target.searchContent = null;
        this.searchButton.setOnClickListener(null);
        this.searchButton = null;
    }
}
