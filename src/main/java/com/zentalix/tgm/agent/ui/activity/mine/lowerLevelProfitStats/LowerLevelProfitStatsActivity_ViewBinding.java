/*
 * Binds the activity's views by id: the constructor assigns each required view to the activity's
 * public fields and routes clicks on tv_date_button to the activity's onClick through a debouncing
 * listener. unbind undoes this in reverse and then clears the base bindings. The fields are
 * assigned directly, so they must stay non-private on the activity. A second unbind throws instead
 * of nulling fields twice.
 */
package com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.agent.BaseAgentActivity_ViewBinding;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class LowerLevelProfitStatsActivity_ViewBinding extends BaseAgentActivity_ViewBinding {
    public LowerLevelProfitStatsActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    public View view2;

    public LowerLevelProfitStatsActivity_ViewBinding(final LowerLevelProfitStatsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at binding time if an id is missing from the layout or has
        // the wrong type, instead of leaving a null field.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
        view2 = Utils.findRequiredView(source, R.id.tv_date_button, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so the date picker is not opened
        // several times at once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LowerLevelProfitStatsActivity target = this.target;
        // target is nulled on the first unbind, so this check turns a second call into an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.recycler = null;
        target.refreshLayout = null;
        target.tv_date = null;
        target.noDataView = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        view2.setOnClickListener(null);
        view2 = null;

        super.unbind();
    }
}
