/*
 * Binds the fragment's three view fields by id from the given root view when the binding is
 * constructed, and unbind sets them back to null. findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevicesUpToStanardFragment_ViewBinding implements Unbinder {
    public DevicesUpToStanardFragment target;

    public DevicesUpToStanardFragment_ViewBinding(DevicesUpToStanardFragment target, View source) {
        this.target = target;

        target.assess = Utils.findRequiredViewAsType(source, R.id.assess, "field 'assess'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DevicesUpToStanardFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.assess = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
