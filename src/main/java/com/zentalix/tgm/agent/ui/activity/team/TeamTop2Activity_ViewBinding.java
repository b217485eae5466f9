/*
 * Binds views from a TeamTop2Activity layout into the activity's fields and sends clicks on six
 * views to its single onClick, then reverses both in unbind. Most views are only looked up and
 * cast. Three views are stored as activity fields and also get debounced listeners. Three more are
 * looked up by numeric ID only to receive a listener. All six clickable views are held in this
 * object, so unbind can detach their listeners after the activity's fields are nulled. unbind
 * works once and throws if repeated.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class TeamTop2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses null as its already-cleared
     * marker.
     */
    public TeamTop2Activity target;

    /**
     * Each of these six View fields holds one clickable view so unbind can clear its listener
     * later; the activity keeps its own separate fields for only the first three.
     */
    public View toDayView;
    public View toMonthView;
    public View yesterdayView;
    public View firstClickView;
    public View secondClickView;
    public View thirdClickView;

    public TeamTop2Activity_ViewBinding(final TeamTop2Activity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // findRequiredViewAsType looks the ID up under source and casts the result, throwing at
        // bind time if the view is missing or has a different type.
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.stickyHeaderLayout1 = Utils.findRequiredViewAsType(source, R.id.sticky_header_layout1, "field 'stickyHeaderLayout1'", StickyHeaderLayout.class);
        target.stickyHeaderLayout2 = Utils.findRequiredViewAsType(source, R.id.sticky_header_layout2, "field 'stickyHeaderLayout2'", StickyHeaderLayout.class);
        target.recyclerAgent = Utils.findRequiredViewAsType(source, R.id.recycler_agent, "field 'recyclerAgent'", RecyclerView.class);
        target.recyclerAgent2 = Utils.findRequiredViewAsType(source, R.id.recycler_agent2, "field 'recyclerAgent2'", RecyclerView.class);
        target.sticky_layoutAgent = Utils.findRequiredViewAsType(source, R.id.sticky_layout_agent, "field 'sticky_layoutAgent'", StickyHeaderLayout.class);
        target.sticky_layoutAgent2 = Utils.findRequiredViewAsType(source, R.id.sticky_layout_agent2, "field 'sticky_layoutAgent2'", StickyHeaderLayout.class);
        target.salesman = Utils.findRequiredViewAsType(source, R.id.salesman, "field 'salesman'", TextView.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
        // teamLine and salesmanLine are bound through findRequiredView with no cast, so any View
        // type in the layout is accepted here.
        target.teamLine = Utils.findRequiredView(source, R.id.teamLine, "field 'teamLine'");
        target.salesmanLine = Utils.findRequiredView(source, R.id.salesmanLine, "field 'salesmanLine'");
        // The view is fetched once and then cast, so a single lookup serves both the activity
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.toDay, "field 'toDay' and method 'onClick'");
        target.toDay = Utils.castView(view, R.id.toDay, "field 'toDay'", TextView.class);
        toDayView = view;
        // Debouncing ignores further clicks until its posted re-enable runs, so a rapid double tap
        // on toDay calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toMonth, "field 'toMonth' and method 'onClick'");
        target.toMonth = Utils.castView(view, R.id.toMonth, "field 'toMonth'", TextView.class);
        toMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
        target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
        yesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
        // Bound by a numeric resource ID with no activity field, so this view's only reference is
        // firstClickView; if the ID is absent from the layout, construction throws.
        view = Utils.findRequiredView(source, 2131363263, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the view above, this one is kept only in secondClickView, and its clicks go to the
        // same onClick.
        view = Utils.findRequiredView(source, 2131363489, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // thirdClickView is the only reference to this view, so the unbind step that clears its
        // listener depends on this assignment.
        view = Utils.findRequiredView(source, 2131363307, "method 'onClick'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamTop2Activity target = this.target;
        // A second unbind reaches this check with target already null and throws instead of
        // touching views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the layout's views; the
        // listener views are still held here for the next step.
        target.titlebarView = null;
        target.recycler1 = null;
        target.recycler2 = null;
        target.refreshLayout = null;
        target.noDataLin = null;
        target.stickyHeaderLayout1 = null;
        target.stickyHeaderLayout2 = null;
        target.recyclerAgent = null;
        target.recyclerAgent2 = null;
        target.sticky_layoutAgent = null;
        target.sticky_layoutAgent2 = null;
        target.salesman = null;
        target.team = null;
        target.teamLine = null;
        target.salesmanLine = null;
        target.toDay = null;
        target.toMonth = null;
        target.yesterday = null;
        target.editName = null;
        target.lin = null;
        target.lin2 = null;

        // Clearing each listener drops the anonymous listener's captured reference to the
        // activity, and then the held view is released.
        toDayView.setOnClickListener(null);
        toDayView = null;
        toMonthView.setOnClickListener(null);
        toMonthView = null;
        yesterdayView.setOnClickListener(null);
        yesterdayView = null;
        // The three views bound only by ID are cleared the same way, because no activity field
        // referenced them.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}
