/*
 * Binds MyPurseListActivity's views and its three click targets. Screen, freeze and withdraw each
 * get a DebouncingOnClickListener that forwards to the activity's onClick. Each of these views is
 * kept in its own field so unbind can detach the listener, and unbind also clears every view field
 * on the activity.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * [我的钱包 - 钱包明细 view绑定]
 */
public class MyPurseListActivity_ViewBinding implements Unbinder {
    public MyPurseListActivity target;

    /**
     * view2131363300 holds the screen view, view2131362495 the freeze view and view2131363912 the
     * withdraw view, so unbind can remove their listeners.
     */
    public View view2131363300;
    public View view2131362495;
    public View view2131363912;

    public MyPurseListActivity_ViewBinding(final MyPurseListActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
        target.withdrawableBalance = Utils.findRequiredViewAsType(source, R.id.withdrawableBalance, "field 'withdrawableBalance'", IconFontTextView.class);
        target.frozenAmount = Utils.findRequiredViewAsType(source, R.id.frozenAmount, "field 'frozenAmount'", IconFontTextView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
        // Click-only views are looked up without a type cast. The quoted text names the method in
        // the failure message if the id is missing.
        view = Utils.findRequiredView(source, R.id.screen, "method 'onClick'");
        view2131363300 = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap opens one screen,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.freeze, "method 'onClick'");
        view2131362495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw, "method 'onClick'");
        view2131363912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPurseListActivity target = this.target;
        // A repeated unbind throws here, since the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.stickyLayout = null;
        target.withdrawableBalance = null;
        target.frozenAmount = null;
        target.noDataLin = null;

        // The listeners are cleared so these views no longer call back into the released activity.
        view2131363300.setOnClickListener(null);
        view2131363300 = null;
        view2131362495.setOnClickListener(null);
        view2131362495 = null;
        view2131363912.setOnClickListener(null);
        view2131363912 = null;
    }
}
