/*
 * Connects ActiveMerchantsActivity to its layout. The constructor looks up each view by id, casts
 * it into the activity's public fields, and routes clicks on the three period tabs and
 * lookAtTheLower to the activity's onClick. The clickable views are also kept here, so unbind can
 * detach their listeners after clearing the activity's fields. Calling unbind a second time throws
 * IllegalStateException.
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

public class ActiveMerchantsActivity_ViewBinding implements Unbinder {
    public ActiveMerchantsActivity target;

    /**
     * Kept only so unbind can remove the click listeners installed in the constructor.
     */
    public View yesterdayView;
    public View lastWeekView;
    public View lastMonthView;
    public View lookAtTheLowerView;

    public ActiveMerchantsActivity_ViewBinding(final ActiveMerchantsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing from the layout or the view
        // has another type, rather than leaving a null field.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.numberOfRetainedMerchants = Utils.findRequiredViewAsType(source, R.id.numberOfRetainedMerchants, "field 'numberOfRetainedMerchants'", IconFontTextView.class);
        target.retainActiveMerchants = Utils.findRequiredViewAsType(source, R.id.retainActiveMerchants, "field 'retainActiveMerchants'", IconFontTextView.class);
        target.activeRate = Utils.findRequiredViewAsType(source, R.id.activeRate, "field 'activeRate'", IconFontTextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);


        // The clickable view is looked up first and then cast, so the same View instance gets both
        // the activity field and the listener.
        view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
        target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
        yesterdayView = view;
        // ButterKnife's debouncing listener swallows a repeat tap that comes before the previous
        // one has been dispatched, so a quick double tap reaches onClick once.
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
        view = Utils.findRequiredView(source, R.id.lookAtTheLower, "field 'lookAtTheLower' and method 'onClick'");
        target.lookAtTheLower = Utils.castView(view, R.id.lookAtTheLower, "field 'lookAtTheLower'", TextView.class);
        lookAtTheLowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActiveMerchantsActivity target = this.target;
        // Guards against a second unbind: target is set to null right after, so a repeat call
        // fails here instead of touching cleared fields.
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

        // Listeners are removed after the activity fields are cleared; this object kept its own
        // references to the views, so they are still reachable here.
        yesterdayView.setOnClickListener(null);
        yesterdayView = null;
        lastWeekView.setOnClickListener(null);
        lastWeekView = null;
        lastMonthView.setOnClickListener(null);
        lastMonthView = null;
        lookAtTheLowerView.setOnClickListener(null);
        lookAtTheLowerView = null;
    }
}
