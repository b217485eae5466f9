/*
 * Connects the record activity's four annotated view fields to views found by id, failing at once
 * if one is missing or has the wrong type. No click handlers are installed, so unbind only nulls
 * the fields. unbind is meant to run once, and a second call throws IllegalStateException.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SpeciaLindustryRecordActivity_ViewBinding implements Unbinder {
    public SpeciaLindustryRecordActivity target;

    public SpeciaLindustryRecordActivity_ViewBinding(SpeciaLindustryRecordActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131363155, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, 2131363146, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, 2131362972, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpeciaLindustryRecordActivity target = this.target;
        // A null target means the bindings were already cleared, and the repeat call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its views after unbinding.
        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
