/*
 * Connects ResultsSummaryActivity to its inflated layout: the constructor finds each view by id,
 * stores it in the activity's fields and gives every switch label and both statistics buttons a
 * debouncing listener that forwards to target.onClick. Clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners after clearing the activity's
 * references. Binding happens once in the constructor; unbind may be called only once afterwards.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class ResultsSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ResultsSummaryActivity target;

    /**
     * Kept only so unbind can remove listeners; the statistics buttons appear only here and never
     * in the activity.
     */
    public View viewDay;
    public View viewMonth;
    public View viewTranAmount;
    public View viewTranNumber;
    public View viewNewDay;
    public View viewNewMonth;
    public View viewNewStore;
    public View viewBindDevice;
    public View viewTranStatistics;
    public View viewNewStatistics;

    /**
     * Every lookup uses the required variants, which throw if the id is missing from source or the
     * view has the wrong type, naming the field in the message.
     */
    public ResultsSummaryActivity_ViewBinding(final ResultsSummaryActivity target, View source) {
        this.target = target;

        View view;
        // Views that are not clickable are looked up and cast in one step.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
        target.newChart = Utils.findRequiredViewAsType(source, R.id.new_chart, "field 'newChart'", AAChartView.class);
        // Clickable views are looked up untyped first so the same instance can be cast for the
        // field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
        target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
        viewDay = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
        target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tran_amount, "field 'tranAmount' and method 'onClick'");
        target.tranAmount = Utils.castView(view, R.id.tran_amount, "field 'tranAmount'", TextView.class);
        viewTranAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Underline views get no listener; only their visibility is changed by the activity.
        target.tranAmountLine = Utils.findRequiredView(source, R.id.tran_amount_line, "field 'tranAmountLine'");
        view = Utils.findRequiredView(source, R.id.tran_number, "field 'tranNumber' and method 'onClick'");
        target.tranNumber = Utils.castView(view, R.id.tran_number, "field 'tranNumber'", TextView.class);
        viewTranNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tranNumberLine = Utils.findRequiredView(source, R.id.tran_number_line, "field 'tranNumberLine'");
        view = Utils.findRequiredView(source, R.id.new_day, "field 'newDay' and method 'onClick'");
        target.newDay = Utils.castView(view, R.id.new_day, "field 'newDay'", TextView.class);
        viewNewDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_month, "field 'newMonth' and method 'onClick'");
        target.newMonth = Utils.castView(view, R.id.new_month, "field 'newMonth'", TextView.class);
        viewNewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_store, "field 'newStore' and method 'onClick'");
        target.newStore = Utils.castView(view, R.id.new_store, "field 'newStore'", TextView.class);
        viewNewStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.newStoreLine = Utils.findRequiredView(source, R.id.new_store_line, "field 'newStoreLine'");
        view = Utils.findRequiredView(source, R.id.bind_device, "field 'bindDevice' and method 'onClick'");
        target.bindDevice = Utils.castView(view, R.id.bind_device, "field 'bindDevice'", TextView.class);
        viewBindDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bindDeviceLine = Utils.findRequiredView(source, R.id.bind_device_line, "field 'bindDeviceLine'");
        // Chart titles are plain fields that onResult and the type switches rewrite.
        target.chartTitle1 = Utils.findRequiredViewAsType(source, R.id.chart_title_1, "field 'chartTitle1'", TextView.class);
        target.chartTitle2 = Utils.findRequiredViewAsType(source, R.id.chart_title_2, "field 'chartTitle2'", TextView.class);
        // These two buttons have no field in the activity; their view is stored only here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tran_statistics, "method 'onClick'");
        viewTranStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_statistics, "method 'onClick'");
        viewNewStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and nulling target before any other work makes a repeat call fail at the check
        // below instead of touching cleared fields.
        ResultsSummaryActivity target = this.target;
        // Thrown on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field makes later view access in the activity fail fast with a null
        // reference instead of reaching a stale view.
        target.titlebarView = null;
        target.chart = null;
        target.newChart = null;
        target.day = null;
        target.month = null;
        target.tranAmount = null;
        target.tranAmountLine = null;
        target.tranNumber = null;
        target.tranNumberLine = null;
        target.newDay = null;
        target.newMonth = null;
        target.newStore = null;
        target.newStoreLine = null;
        target.bindDevice = null;
        target.bindDeviceLine = null;
        target.chartTitle1 = null;
        target.chartTitle2 = null;

        // Removing listeners drops each view's reference back to the activity through the
        // forwarding listener.
        viewDay.setOnClickListener(null);
        viewDay = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewTranAmount.setOnClickListener(null);
        viewTranAmount = null;
        viewTranNumber.setOnClickListener(null);
        viewTranNumber = null;
        viewNewDay.setOnClickListener(null);
        viewNewDay = null;
        viewNewMonth.setOnClickListener(null);
        viewNewMonth = null;
        viewNewStore.setOnClickListener(null);
        viewNewStore = null;
        viewBindDevice.setOnClickListener(null);
        viewBindDevice = null;
        viewTranStatistics.setOnClickListener(null);
        viewTranStatistics = null;
        viewNewStatistics.setOnClickListener(null);
        viewNewStatistics = null;
    }
}
