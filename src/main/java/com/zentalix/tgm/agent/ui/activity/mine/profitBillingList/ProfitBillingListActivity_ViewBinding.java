/*
 * Connects ProfitBillingListActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's matching field, and routes taps on the date and state buttons to
 * the activity's onClick. unbind reverses this, clearing those fields and listeners before the
 * base binding clears its own. It can run only once per binding.
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList;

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

public class ProfitBillingListActivity_ViewBinding extends BaseAgentActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields. It becomes null after unbind, which marks
     * the binding as cleared.
     */
    public ProfitBillingListActivity target3;

    public View dateButton;
    public View stateButton;

    public ProfitBillingListActivity_ViewBinding(ProfitBillingListActivity target, View source) {
        super(target, source);

        this.target3 = target;

        // findRequiredViewAsType throws when the id is not found in source or the view has another
        // type. The quoted text names the field in that error.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_billing_state = Utils.findRequiredViewAsType(source, R.id.tv_billing_state, "field 'tv_billing_state'", TextView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
        target.llBillingState = Utils.findRequiredViewAsType(source, R.id.llBillingState, "field 'llBillingState'", LinearLayout.class);

        dateButton = Utils.findRequiredView(source, R.id.dateButton, "method 'onClick'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick only once.
        dateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        stateButton = Utils.findRequiredView(source, R.id.stateButton, "method 'onClick'");
        stateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfitBillingListActivity target3 = this.target3;
        // A second unbind throws instead of clearing the same fields twice.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target3 = null;

        target3.titlebarView = null;
        target3.recycler = null;
        target3.refreshLayout = null;
        target3.tv_date = null;
        target3.tv_billing_state = null;
        target3.noDataView = null;
        target3.llBillingState = null;

        // Listeners are removed before the references are dropped, so the buttons no longer point
        // back at the activity.
        dateButton.setOnClickListener(null);
        dateButton = null;
        stateButton.setOnClickListener(null);
        stateButton = null;

        super.unbind();
    }
}
