/*
 * Connects SalesManMainActivity's six icon and label fields to views in source and sends clicks on
 * the three tab views to its onClick, which passes the clicked id to switchTab. The tab views are
 * kept here only so unbind can detach their listeners. unbind nulls all fields and throws
 * IllegalStateException if it is called again.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;

public class SalesManMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    public SalesManMainActivity target;

    public View homeTab;
    public View dataTab;
    public View mineTab;

    /**
     * Each lookup is required, so a layout missing any of these ids, or holding a view of another
     * type, fails here. Every listener captures target and forwards the clicked view, whose id
     * selects the tab.
     */
    public SalesManMainActivity_ViewBinding(final SalesManMainActivity target, View source) {
        this.target = target;
        target.homeIcon = Utils.findRequiredViewAsType(source, R.id.homeIcon, "field 'homeIcon'", ImageView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.homeTv, "field 'homeTv'", TextView.class);
        target.dataIcon = Utils.findRequiredViewAsType(source, R.id.dataIcon, "field 'dataIcon'", ImageView.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.dataTv, "field 'dataTv'", TextView.class);
        target.mineIcon = Utils.findRequiredViewAsType(source, R.id.mineIcon, "field 'mineIcon'", ImageView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.mineTv, "field 'mineTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.homeTab, "method 'onClick'");
        homeTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.dataTab, "method 'onClick'");
        dataTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mineTab, "method 'onClick'");
        mineTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared before the views are released, so any later call throws.
        SalesManMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.homeIcon = null;
        target.homeTv = null;
        target.dataIcon = null;
        target.dataTv = null;
        target.mineIcon = null;
        target.mineTv = null;

        // The listeners hold the activity, so they are removed before the view references are
        // dropped.
        homeTab.setOnClickListener(null);
        homeTab = null;
        dataTab.setOnClickListener(null);
        dataTab = null;
        mineTab.setOnClickListener(null);
        mineTab = null;
    }
}
