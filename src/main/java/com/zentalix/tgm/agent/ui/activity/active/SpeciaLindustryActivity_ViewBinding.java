/*
 * Connects the search activity's annotated view fields and its search-button click to views found
 * in the inflated layout. The constructor looks up every field by id and casts it, and a missing
 * or wrongly typed view fails at once. It also registers a DebouncingOnClickListener that forwards
 * to target.onClick. unbind is meant to run once: it nulls the fields and removes the listener,
 * and a second call throws.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SpeciaLindustryActivity_ViewBinding implements Unbinder {
    public SpeciaLindustryActivity target;
    /**
     * Kept so unbind can remove the click listener it installed.
     */
    public View clickView;

    public SpeciaLindustryActivity_ViewBinding(final SpeciaLindustryActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363155, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, 2131362972, "field 'noDataLin'", LinearLayout.class);
        target.edName = Utils.findRequiredViewAsType(source, 2131362352, "field 'edName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, 2131363307, "method 'onClick'");
        clickView = view;
        // The debouncing wrapper drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SpeciaLindustryActivity target = this.target;
        // A null target means unbind already ran, and a repeat call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
        target.edName = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbind.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
