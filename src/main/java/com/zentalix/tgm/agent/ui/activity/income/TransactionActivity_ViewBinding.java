/*
 * Binds TransactionActivity's views and its back click for Butterknife. The constructor looks up
 * each required view in source and assigns it to the activity's field, and unbind clears those
 * fields again. unbind may run only once, because a second call throws.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class TransactionActivity_ViewBinding implements Unbinder {
    public TransactionActivity target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    public View backView;

    public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when a view is missing or has another type, so the layout
        // and the fields must match.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.topRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topRefreshLayout, "field 'topRefreshLayout'", SmartRefreshLayout.class);
        target.topRecycler = Utils.findRequiredViewAsType(source, R.id.topRecycler, "field 'topRecycler'", RecyclerView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.arrowImgTop = Utils.findRequiredViewAsType(source, R.id.arrow_img_top, "field 'arrowImgTop'", ImageView.class);
        target.timeTop = Utils.findRequiredViewAsType(source, R.id.time_top, "field 'timeTop'", TextView.class);
        target.transactionTop = Utils.findRequiredViewAsType(source, R.id.transaction_top, "field 'transactionTop'", IconFontTextView.class);
        target.profitSharingTop = Utils.findRequiredViewAsType(source, R.id.profitSharing_top, "field 'profitSharingTop'", IconFontTextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding them to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionActivity target = this.target;
        // target is set to null just below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.topRefreshLayout = null;
        target.topRecycler = null;
        target.titleView = null;
        target.noDataLin = null;
        target.arrowImgTop = null;
        target.timeTop = null;
        target.transactionTop = null;
        target.profitSharingTop = null;

        // Detaching the listener means the view no longer holds a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
