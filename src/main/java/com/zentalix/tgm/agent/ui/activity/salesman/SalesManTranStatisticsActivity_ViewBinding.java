/*
 * Wires the transaction statistics screen's views into its activity. The constructor looks up each
 * view by id in the given root and casts it into the activity's field. For six tappable views
 * (day, month, time, timeIcon, amount, num) it installs a debounced listener that forwards to the
 * activity's single onClick. Those six views are also held here so unbind can detach their
 * listeners after clearing every field it set. The constructor must run before the activity reads
 * the fields, and unbind can succeed only once.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import skin.support.widget.SkinCompatTextView;

/**
 * The target and the six clickable views are kept only to undo the binding; views without a
 * listener are reached through the target alone.
 */
public class SalesManTranStatisticsActivity_ViewBinding implements Unbinder {
    public SalesManTranStatisticsActivity target;
    public View amountView;
    public View dayView;
    public View monthView;
    public View numView;
    public View timeIconView;
    public View timeView;

    /**
     * Utils throws at once if an id is missing from source or the view has the wrong type, so a
     * layout lacking any of these thirteen views fails here rather than later with a null field.
     */
    public SalesManTranStatisticsActivity_ViewBinding(final SalesManTranStatisticsActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The view is fetched untyped first so one reference can be cast into the field and also
        // stored in dayView for listener removal; the description string only feeds error
        // messages.
        View view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
        target.day = Utils.castView(view, R.id.day, "field 'day'", SkinCompatTextView.class);
        this.dayView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // reaches onClick once; all six views share target.onClick, which has to tell them apart
        // by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
        target.month = Utils.castView(view2, R.id.month, "field 'month'", SkinCompatTextView.class);
        this.monthView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
        target.time = Utils.castView(view3, R.id.time, "field 'time'", TextView.class);
        this.timeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.timeIcon, "field 'timeIcon' and method 'onClick'");
        target.timeIcon = Utils.castView(view4, R.id.timeIcon, "field 'timeIcon'", ImageView.class);
        this.timeIconView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.amount, "field 'amount' and method 'onClick'");
        target.amount = Utils.castView(view5, R.id.amount, "field 'amount'", IconFontTextView.class);
        this.amountView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.num, "field 'num' and method 'onClick'");
        target.num = Utils.castView(view6, R.id.num, "field 'num'", IconFontTextView.class);
        this.numView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onClick(clickSource);
            }
        });
        // These six views are display-only and get no listener, so undoing them only means
        // clearing the field.
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.popuTv1 = Utils.findRequiredViewAsType(source, R.id.popuTv1, "field 'popuTv1'", IconFontTextView.class);
        target.popuTv2 = Utils.findRequiredViewAsType(source, R.id.popuTv2, "field 'popuTv2'", IconFontTextView.class);
    }

    @Override
    public void unbind() {
        // Copying target and nulling this.target before clearing anything makes a second unbind
        // hit the null check and throw instead of touching a released activity.
        SalesManTranStatisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.day = null;
        target.month = null;
        target.time = null;
        target.timeIcon = null;
        target.amount = null;
        target.num = null;
        target.amountTv = null;
        target.numTv = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.popuTv1 = null;
        target.popuTv2 = null;
        // Each anonymous listener captures the target, so detaching them drops the views'
        // references to the activity.
        this.dayView.setOnClickListener(null);
        this.dayView = null;
        this.monthView.setOnClickListener(null);
        this.monthView = null;
        this.timeView.setOnClickListener(null);
        this.timeView = null;
        this.timeIconView.setOnClickListener(null);
        this.timeIconView = null;
        this.amountView.setOnClickListener(null);
        this.amountView = null;
        this.numView.setOnClickListener(null);
        this.numView = null;
    }
}
