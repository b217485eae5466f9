/*
 * Connects the screening activity to its layout. The constructor looks up each required view,
 * casts it, and stores it in the matching activity field. Clickable views get a debouncing
 * listener that forwards to the activity's `onClick`. `unbind` reverses this by clearing the
 * fields and detaching every listener. The clickable views are kept in this object's own fields
 * only so that `unbind` can still reach them after the activity's fields are nulled.
 */
package com.zentalix.tgm.agent.ui.activity.resultsummary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * 交易管理筛选
 */
public class TransactionManagementScreeningActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`; a null value means the binding has already been released.
     */
    public TransactionManagementScreeningActivity target;

    /**
     * References to every view that got a click listener, held so `unbind` can remove each
     * listener.
     */
    public View viewBusinessManager;
    public View viewDirectlyUnderTheLower;
    public View viewStartTime;
    public View viewEndTime;
    public View viewToday;
    public View viewYesterday;
    public View viewThisWeek;
    public View viewThisMonth;
    public View viewCustom;
    public View viewReset;
    public View viewSearch;

    public TransactionManagementScreeningActivity_ViewBinding(TransactionManagementScreeningActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's `findRequiredViewAsType` fails if the id is absent or the view has another
        // type. The quoted text names the field in that error.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.businessInformation = Utils.findRequiredViewAsType(source, R.id.business_information, "field 'businessInformation'", EditText.class);
        // The view is found and cast in separate steps because the same view serves as both a
        // field and a click source. The local `view` variable is reused for each such view below.
        view = Utils.findRequiredView(source, R.id.business_manager, "field 'businessManager' and method 'onClick'");
        target.businessManager = Utils.castView(view, R.id.business_manager, "field 'businessManager'", TextView.class);
        viewBusinessManager = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not open a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.directly_under_the_lower, "field 'directlyUnderTheLower' and method 'onClick'");
        target.directlyUnderTheLower = Utils.castView(view, R.id.directly_under_the_lower, "field 'directlyUnderTheLower'", TextView.class);
        viewDirectlyUnderTheLower = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // `timeLin` is only shown or hidden by the activity, so it gets a field but no listener.
        target.timeLin = Utils.findRequiredViewAsType(source, R.id.time_lin, "field 'timeLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
        target.today = Utils.castView(view, R.id.today, "field 'today'", CheckBox.class);
        viewToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
        target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", CheckBox.class);
        viewYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_week, "field 'thisWeek' and method 'onClick'");
        target.thisWeek = Utils.castView(view, R.id.this_week, "field 'thisWeek'", CheckBox.class);
        viewThisWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_month, "field 'thisMonth' and method 'onClick'");
        target.thisMonth = Utils.castView(view, R.id.this_month, "field 'thisMonth'", CheckBox.class);
        viewThisMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom, "field 'custom' and method 'onClick'");
        target.custom = Utils.castView(view, R.id.custom, "field 'custom'", CheckBox.class);
        viewCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Layouts and divider lines that only have their visibility toggled, bound without click
        // handling.
        target.rl_salesman = Utils.findRequiredViewAsType(source, R.id.rl_salesman, "field 'rl_salesman'", RelativeLayout.class);
        target.directlyUnderTheLowerRel = Utils.findRequiredViewAsType(source, R.id.directly_under_the_lower_rel, "field 'directlyUnderTheLowerRel'", RelativeLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        // Reset and search have no activity field; they are looked up only to attach the click
        // forward.
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy and null check make a second `unbind` call throw instead of touching
        // views that were already cleared.
        TransactionManagementScreeningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity holds no view references after unbinding.
        target.titlebarView = null;
        target.businessInformation = null;
        target.businessManager = null;
        target.directlyUnderTheLower = null;
        target.timeLin = null;
        target.startTime = null;
        target.endTime = null;
        target.today = null;
        target.yesterday = null;
        target.thisWeek = null;
        target.thisMonth = null;
        target.custom = null;
        target.rl_salesman = null;
        target.directlyUnderTheLowerRel = null;
        target.line = null;
        target.line2 = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // back into the activity.
        viewBusinessManager.setOnClickListener(null);
        viewBusinessManager = null;
        viewDirectlyUnderTheLower.setOnClickListener(null);
        viewDirectlyUnderTheLower = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewToday.setOnClickListener(null);
        viewToday = null;
        viewYesterday.setOnClickListener(null);
        viewYesterday = null;
        viewThisWeek.setOnClickListener(null);
        viewThisWeek = null;
        viewThisMonth.setOnClickListener(null);
        viewThisMonth = null;
        viewCustom.setOnClickListener(null);
        viewCustom = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
