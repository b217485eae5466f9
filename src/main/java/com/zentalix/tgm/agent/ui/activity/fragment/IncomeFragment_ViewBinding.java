/*
 * Binds the views of IncomeFragment's layout to its fields and routes clicks to its onClick. The
 * constructor looks up each required view by id in the inflated source, casts it where the field
 * has a narrower type, and attaches a debouncing listener to each of twelve clickable ids. Those
 * clickable views are also kept in this object's own fields. unbind reverses the work: it clears
 * the fragment's fields and detaches every listener, and it may run only once.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.zentalix.tgm.agent.widget.IconFontTextView;

public class IncomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public IncomeFragment target;

    /**
     * Kept because eight of these clickable views have no field on the fragment, and unbind needs
     * every one of them to remove its listener.
     */
    public View viewSeeImg;
    public View viewTransactionRel;
    public View viewMerchantRel;
    public View viewDeviceRel;
    public View viewToday;
    public View viewYesterday;
    public View viewThisMonth;
    public View viewAll;
    public View viewCustomDate;
    public View viewTransaction;
    public View viewMerchant;
    public View viewEquipment;

    /**
     * Every lookup is required: a missing id throws from Utils, with the description string naming
     * the field or method, so the layout must contain all of these views.
     */
    public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
        this.target = target;

        target.pieChart = Utils.findRequiredViewAsType(source, 2131363071, "field 'pieChart'", PieChart.class);
        target.today = Utils.findRequiredViewAsType(source, 2131363560, "field 'today'", TextView.class);
        target.todayLine = Utils.findRequiredView(source, 2131363561, "field 'todayLine'");
        target.yesterday = Utils.findRequiredViewAsType(source, 2131363936, "field 'yesterday'", TextView.class);
        target.yesterdayLine = Utils.findRequiredView(source, 2131363937, "field 'yesterdayLine'");
        target.thisMonth = Utils.findRequiredViewAsType(source, 2131363525, "field 'thisMonth'", TextView.class);
        target.thisMonthLine = Utils.findRequiredView(source, 2131363526, "field 'thisMonthLine'");
        target.all = Utils.findRequiredViewAsType(source, 2131361971, "field 'all'", TextView.class);
        target.allLine = Utils.findRequiredView(source, 2131361972, "field 'allLine'");
        // This one id comes from the generated R class, while the rest are literal ids; both forms
        // must match the fragment's @BindView values.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, 2131361977, "field 'amount'", IconFontTextView.class);
        // Found once because it serves both as a field and as a click target; the description
        // names both, so a failure message points at each.
        View seeImg = Utils.findRequiredView(source, 2131363326, "field 'seeImg' and method 'onClick'");
        // castView throws with the field name if the found view is not an ImageView.
        target.seeImg = Utils.castView(seeImg, 2131363326, "field 'seeImg'", ImageView.class);
        viewSeeImg = seeImg;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread runs, so a rapid double tap reaches onClick once.
        seeImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick, which tells the sources apart by
                // view id.
                target.onClick(v);
            }
        });
        target.transaction = Utils.findRequiredViewAsType(source, 2131363619, "field 'transaction'", IconFontTextView.class);
        target.merchant = Utils.findRequiredViewAsType(source, 2131362848, "field 'merchant'", IconFontTextView.class);
        target.equipment = Utils.findRequiredViewAsType(source, 2131362380, "field 'equipment'", IconFontTextView.class);
        // Found and cast like seeImg; these three rows are both fields the fragment restyles and
        // click targets that reach selectTab.
        View transactionRel = Utils.findRequiredView(source, 2131363624, "field 'transactionRel' and method 'onClick'");
        target.transactionRel = Utils.castView(transactionRel, 2131363624, "field 'transactionRel'", RelativeLayout.class);
        viewTransactionRel = transactionRel;
        transactionRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View merchantRel = Utils.findRequiredView(source, 2131362863, "field 'merchantRel' and method 'onClick'");
        target.merchantRel = Utils.castView(merchantRel, 2131362863, "field 'merchantRel'", RelativeLayout.class);
        viewMerchantRel = merchantRel;
        merchantRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View deviceRel = Utils.findRequiredView(source, 2131362298, "field 'deviceRel' and method 'onClick'");
        target.deviceRel = Utils.castView(deviceRel, 2131362298, "field 'deviceRel'", RelativeLayout.class);
        viewDeviceRel = deviceRel;
        deviceRel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound for clicks only: the fragment has no field for them, so this object's own
        // field is the only reference kept.
        viewToday = Utils.findRequiredView(source, 2131363562, "method 'onClick'");
        viewToday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewYesterday = Utils.findRequiredView(source, 2131363938, "method 'onClick'");
        viewYesterday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewThisMonth = Utils.findRequiredView(source, 2131363527, "method 'onClick'");
        viewThisMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewAll = Utils.findRequiredView(source, 2131361973, "method 'onClick'");
        viewAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The custom-range trigger; onClick sets dateType to 0 before opening the date dialog.
        viewCustomDate = Utils.findRequiredView(source, 2131362122, "method 'onClick'");
        viewCustomDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTransaction = Utils.findRequiredView(source, 2131363620, "method 'onClick'");
        viewTransaction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewMerchant = Utils.findRequiredView(source, 2131362852, "method 'onClick'");
        viewMerchant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewEquipment = Utils.findRequiredView(source, 2131362381, "method 'onClick'");
        viewEquipment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the fragment's fields can still be cleared
        // after this.target is nulled.
        IncomeFragment target = this.target;
        // A second unbind on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so none of its methods that touch views
        // may run until it is bound again.
        target.pieChart = null;
        target.today = null;
        target.todayLine = null;
        target.yesterday = null;
        target.yesterdayLine = null;
        target.thisMonth = null;
        target.thisMonthLine = null;
        target.all = null;
        target.allLine = null;
        target.time = null;
        target.amount = null;
        target.seeImg = null;
        target.transaction = null;
        target.merchant = null;
        target.equipment = null;
        target.transactionRel = null;
        target.merchantRel = null;
        target.deviceRel = null;

        // The anonymous listeners capture the fragment, so detaching them stops these views from
        // holding a reference to it.
        viewSeeImg.setOnClickListener(null);
        viewSeeImg = null;
        viewTransactionRel.setOnClickListener(null);
        viewTransactionRel = null;
        viewMerchantRel.setOnClickListener(null);
        viewMerchantRel = null;
        viewDeviceRel.setOnClickListener(null);
        viewDeviceRel = null;
        viewToday.setOnClickListener(null);
        viewToday = null;
        viewYesterday.setOnClickListener(null);
        viewYesterday = null;
        viewThisMonth.setOnClickListener(null);
        viewThisMonth = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewCustomDate.setOnClickListener(null);
        viewCustomDate = null;
        viewTransaction.setOnClickListener(null);
        viewTransaction = null;
        viewMerchant.setOnClickListener(null);
        viewMerchant = null;
        viewEquipment.setOnClickListener(null);
        viewEquipment = null;
    }
}
