/*
 * Binds the views of a SalesManHomeFragment layout to the fragment's fields and routes clicks on
 * ten views to the fragment's single onClick handler. unbind undoes all of it. The constructor
 * needs the inflated root as source. Every lookup goes through Utils.findRequiredView, so a
 * missing id or a view of the wrong type fails in the constructor rather than later. The binding
 * keeps the fragment and every view that got a listener so that unbind can detach the listeners
 * and null the fields. unbind may run only once: a second call finds the fragment reference
 * cleared and throws IllegalStateException.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.MarqueeTextView;
import com.zhpan.bannerview.BannerViewPager;

public class SalesManHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, and that null is the marker
     * that the bindings were already cleared.
     */
    public SalesManHomeFragment fragment;

    /**
     * Kept only so unbind can remove the click listener. The typed copy of the same view lives in
     * fragment.merchantManagement.
     */
    public View merchantManagementView;

    public View merchantSettledView;

    /**
     * clickView4 through clickView11 hold the eight views that are bound only for clicks and have
     * no matching fragment field. unbind clears them in the same order.
     */
    public View clickView4;

    public View clickView5;

    public View clickView6;

    public View clickView7;

    public View clickView8;

    public View clickView9;

    public View clickView10;
    public View clickView11;

    /**
     * Assigns each view straight into the fragment's fields, so those fields are valid only
     * between this constructor and unbind. Each description string is what appears in the
     * exception text when that view is missing or has another type.
     */
    public SalesManHomeFragment_ViewBinding(final SalesManHomeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.transaction_amount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transaction_amount'", IconFontTextView.class);
        fragment.transactions_number = Utils.findRequiredViewAsType(source, R.id.transactions_number, "field 'transactions_number'", IconFontTextView.class);
        fragment.stores_number = Utils.findRequiredViewAsType(source, R.id.stores_number, "field 'stores_number'", IconFontTextView.class);
        fragment.equipment_number = Utils.findRequiredViewAsType(source, R.id.equipment_number, "field 'equipment_number'", IconFontTextView.class);
        fragment.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
        fragment.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MarqueeTextView.class);
        fragment.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        fragment.prepareMerchantLossNum = Utils.findRequiredViewAsType(source, R.id.prepareMerchantLossNum, "field 'prepareMerchantLossNum'", IconFontTextView.class);
        fragment.merchantLossNum = Utils.findRequiredViewAsType(source, R.id.merchantLossNum, "field 'merchantLossNum'", IconFontTextView.class);

        // merchantSettled is both a field and a click target. The view is fetched once, cast to
        // LinearLayout for the field, and kept untyped in merchantSettledView so its listener can
        // be removed later.
        View view = Utils.findRequiredView(source, R.id.merchantSettled, "field 'merchantSettled' and method 'onClick'");
        fragment.merchantSettled = Utils.castView(view, R.id.merchantSettled, "field 'merchantSettled'", LinearLayout.class);
        merchantSettledView = view;
        // The listener captures the final fragment parameter and hands it the clicked view.
        // fragment.onClick therefore has to tell all ten senders apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.merchantManagement, "field 'merchantManagement' and method 'onClick'");
        fragment.merchantManagement = Utils.castView(view, R.id.merchantManagement, "field 'merchantManagement'", LinearLayout.class);
        merchantManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        // topLin and storeTime are plain fields with no click handling.
        fragment.topLin = Utils.findRequiredViewAsType(source, R.id.topLin, "field 'topLin'", LinearLayout.class);
        fragment.storeTime = Utils.findRequiredViewAsType(source, R.id.storeTime, "field 'storeTime'", TextView.class);

        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        // From here on, views are found by a bare numeric id, are not stored on the fragment, and
        // exist only to send clicks to fragment.onClick. Adding another one means the fragment's
        // onClick must also recognise its id.
        view = Utils.findRequiredView(source, 2131363756, "method 'onClick'");
        clickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131362869, "method 'onClick'");
        clickView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131363091, "method 'onClick'");
        clickView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131362778, "method 'onClick'");
        clickView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131362536, "method 'onClick'");
        clickView8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131362849, "method 'onClick'");
        clickView9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131363621, "method 'onClick'");
        clickView10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, 2131363373, "method 'onClick'");
        clickView11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // this.fragment is read into a local and cleared before any other work, so any later call
        // hits the null check and throws, while this call can still finish through the local.
        SalesManHomeFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // Nulls every view field the constructor set, so the fragment keeps no views after
        // unbinding.
        target.transaction_amount = null;
        target.transactions_number = null;
        target.stores_number = null;
        target.equipment_number = null;
        target.tv_agentName = null;
        target.message = null;
        target.time = null;
        target.banner = null;
        target.prepareMerchantLossNum = null;
        target.merchantLossNum = null;
        target.merchantSettled = null;
        target.merchantManagement = null;
        target.topLin = null;
        target.storeTime = null;
        target.refreshLayout = null;

        // Each listener is detached before its reference is dropped. The anonymous listeners hold
        // the fragment, so views that outlive the binding would otherwise keep the fragment
        // reachable.
        merchantSettledView.setOnClickListener(null);
        merchantSettledView = null;
        merchantManagementView.setOnClickListener(null);
        merchantManagementView = null;
        clickView4.setOnClickListener(null);
        clickView4 = null;
        clickView5.setOnClickListener(null);
        clickView5 = null;
        clickView6.setOnClickListener(null);
        clickView6 = null;
        clickView7.setOnClickListener(null);
        clickView7 = null;
        clickView8.setOnClickListener(null);
        clickView8 = null;
        clickView9.setOnClickListener(null);
        clickView9 = null;
        clickView10.setOnClickListener(null);
        clickView10 = null;
        clickView11.setOnClickListener(null);
        clickView11 = null;
    }
}
