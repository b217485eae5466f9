/*
 * Binds ActiveMerchantsLowerActivity to its layout. Required views are found by id and cast into
 * the activity's fields, and the three period tabs get debounced listeners that call onClick.
 * lookAtTheLower is bound as a plain field with no listener, so unbind clears its field but has no
 * listener to detach. unbind nulls every field and throws if it runs twice.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class ActiveMerchantsLowerActivity_ViewBinding implements Unbinder {
    public ActiveMerchantsLowerActivity target;

    /**
     * Held so unbind can detach the listeners set in the constructor.
     */
    public View yesterdayView;
    public View lastWeekView;
    public View lastMonthView;

    public ActiveMerchantsLowerActivity_ViewBinding(final ActiveMerchantsLowerActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails immediately at bind time, rather than
        // leaving the field null.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.numberOfRetainedMerchants = Utils.findRequiredViewAsType(source, R.id.numberOfRetainedMerchants, "field 'numberOfRetainedMerchants'", IconFontTextView.class);
        target.retainActiveMerchants = Utils.findRequiredViewAsType(source, R.id.retainActiveMerchants, "field 'retainActiveMerchants'", IconFontTextView.class);
        target.activeRate = Utils.findRequiredViewAsType(source, R.id.activeRate, "field 'activeRate'", IconFontTextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);


        view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
        target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
        yesterdayView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // dispatched, so onClick runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_week, "field 'lastWeek' and method 'onClick'");
        target.lastWeek = Utils.castView(view, R.id.last_week, "field 'lastWeek'", TextView.class);
        lastWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_month, "field 'lastMonth' and method 'onClick'");
        target.lastMonth = Utils.castView(view, R.id.last_month, "field 'lastMonth'", TextView.class);
        lastMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound after the tabs and without a listener, matching the activity's @OnClick list,
        // which leaves this view out.
        target.lookAtTheLower = Utils.findRequiredViewAsType(source, R.id.lookAtTheLower, "field 'lookAtTheLower'", TextView.class);
    }

    @Override
    public void unbind() {
        ActiveMerchantsLowerActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.numberOfRetainedMerchants = null;
        target.retainActiveMerchants = null;
        target.activeRate = null;
        target.chart = null;
        target.yesterday = null;
        target.lastWeek = null;
        target.lastMonth = null;
        target.lookAtTheLower = null;

        // Only the three tab views carry listeners, so only they are detached.
        yesterdayView.setOnClickListener(null);
        yesterdayView = null;
        lastWeekView.setOnClickListener(null);
        lastWeekView = null;
        lastMonthView.setOnClickListener(null);
        lastMonthView = null;
    }
}
