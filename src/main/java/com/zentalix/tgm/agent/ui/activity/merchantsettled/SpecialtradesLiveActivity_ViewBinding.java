/*
 * Connects SpecialtradesLiveActivity's annotated fields and its two click handlers to the views
 * under a layout root. The constructor finds the title bar, refresh layout, list and empty-state
 * view by id and writes them into the activity. It then gives the skip and confirm buttons
 * debouncing listeners that both forward to the same onClick, which branches on the view id.
 * unbind clears the fields and both listeners, and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SpecialtradesLiveActivity_ViewBinding implements Unbinder {
    public SpecialtradesLiveActivity target;
    public View skipButton;
    public View confirmButton;

    public SpecialtradesLiveActivity_ViewBinding(final SpecialtradesLiveActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        // Each button is kept in its own field so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.skip_btn, "method 'onClick'");
        this.skipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
        this.confirmButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialtradesLiveActivity target = this.target;
        // target also serves as the bound flag: it is nulled right after this check, so a second
        // unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
        this.skipButton.setOnClickListener(null);
        this.skipButton = null;
        this.confirmButton.setOnClickListener(null);
        this.confirmButton = null;
    }
}
