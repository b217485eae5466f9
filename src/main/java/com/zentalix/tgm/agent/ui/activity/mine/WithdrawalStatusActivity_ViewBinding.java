/*
 * Looks up the status activity's six views and assigns them to its fields. It routes clicks on the
 * continue and record views to the activity's onClick through debounced listeners. Both click
 * views are kept so that unbind can detach them. unbind then clears the activity's fields, and it
 * throws if called again.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class WithdrawalStatusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    public WithdrawalStatusActivity target;

    /**
     * Held so unbind can remove the listeners attached in the constructor.
     */
    public View continueToWithdrawView;
    public View recordMoneyView;

    public WithdrawalStatusActivity_ViewBinding(final WithdrawalStatusActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // These four text views have no click handling; they are filled from intent extras by the
        // activity.
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.amountReceived = Utils.findRequiredViewAsType(source, R.id.amountReceived, "field 'amountReceived'", TextView.class);
        target.withdrawalFee = Utils.findRequiredViewAsType(source, R.id.withdrawalFee, "field 'withdrawalFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.continueToWithdraw, "field 'continueToWithdraw' and method 'onClick'");
        target.continueToWithdraw = Utils.castView(view, R.id.continueToWithdraw, "field 'continueToWithdraw'", TextView.class);
        continueToWithdrawView = view;
        // Debouncing ignores rapid repeated taps, so continue cannot call finish twice in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankImg = Utils.findRequiredViewAsType(source, R.id.bankImg, "field 'bankImg'", ImageView.class);
        // The record view has no matching field; it only needs the click handler.
        view = Utils.findRequiredView(source, R.id.recordMoney, "method 'onClick'");
        recordMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalStatusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else marks the binding as spent even if a later step
        // throws.
        this.target = null;

        target.titlebarView = null;
        target.bank = null;
        target.amountReceived = null;
        target.withdrawalFee = null;
        target.continueToWithdraw = null;
        target.bankImg = null;

        // Detaching the listeners releases their captured reference to the activity.
        continueToWithdrawView.setOnClickListener(null);
        continueToWithdrawView = null;
        recordMoneyView.setOnClickListener(null);
        recordMoneyView = null;
    }
}
