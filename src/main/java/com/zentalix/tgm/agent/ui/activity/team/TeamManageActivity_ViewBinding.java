/*
 * Binds views from a TeamManageActivity layout into the activity's fields and sends clicks on
 * three of them to the activity's onClick, then undoes both in unbind. The constructor looks up
 * each view under source by resource ID and casts it to the field's type. It also keeps the three
 * clickable views in this object's own fields, so unbind can detach their listeners after it has
 * nulled the activity's fields. unbind works once per binding and throws if called again.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class TeamManageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null here means the bindings were already
     * released.
     */
    public TeamManageActivity target;

    /**
     * These three references exist only so unbind can remove the click listeners, because unbind
     * nulls the matching activity fields first.
     */
    public View businessManagerView;
    public View directSubordinateAgentView;
    public View addNewSalesmanView;

    public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // findRequiredView throws instead of returning null when the ID is absent from source, so
        // a layout without this view fails at bind time; the string only names the field and
        // method in that exception.
        view = Utils.findRequiredView(source, R.id.business_manager, "field 'businessManager' and method 'onClick'");
        target.businessManager = Utils.castView(view, R.id.business_manager, "field 'businessManager'", LinearLayout.class);
        businessManagerView = view;
        // Butter Knife's debouncing listener ignores further clicks until its posted re-enable
        // runs, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, so the activity must tell the views
                // apart by the View it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.direct_subordinate_agent, "field 'directSubordinateAgent' and method 'onClick'");
        target.directSubordinateAgent = Utils.castView(view, R.id.direct_subordinate_agent, "field 'directSubordinateAgent'", LinearLayout.class);
        directSubordinateAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.businessManagerTv = Utils.findRequiredViewAsType(source, R.id.business_manager_tv, "field 'businessManagerTv'", TextView.class);
        target.businessManagerNum = Utils.findRequiredViewAsType(source, R.id.business_manager_num, "field 'businessManagerNum'", TextView.class);
        target.directSubordinateAgentTv = Utils.findRequiredViewAsType(source, R.id.direct_subordinate_agent_tv, "field 'directSubordinateAgentTv'", TextView.class);
        target.directSubordinateAgentNum = Utils.findRequiredViewAsType(source, R.id.direct_subordinate_agent_num, "field 'directSubordinateAgentNum'", TextView.class);
        target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", LinearLayout.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", LinearLayout.class);
        target.titleLin = Utils.findRequiredViewAsType(source, R.id.title_lin, "field 'titleLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_new_salesman, "field 'addNewSalesman' and method 'onClick'");
        target.addNewSalesman = Utils.castView(view, R.id.add_new_salesman, "field 'addNewSalesman'", ImageView.class);
        addNewSalesmanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamManageActivity target = this.target;
        // Reading target into a local and clearing the field before the nulling steps makes a
        // second unbind fail fast rather than touch released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.businessManager = null;
        target.directSubordinateAgent = null;
        target.businessManagerTv = null;
        target.businessManagerNum = null;
        target.directSubordinateAgentTv = null;
        target.directSubordinateAgentNum = null;
        target.leftView = null;
        target.rightView = null;
        target.titleLin = null;
        target.addNewSalesman = null;

        // Removing the listeners drops each anonymous listener's captured reference to the
        // activity from views that may outlive it.
        businessManagerView.setOnClickListener(null);
        businessManagerView = null;
        directSubordinateAgentView.setOnClickListener(null);
        directSubordinateAgentView = null;
        addNewSalesmanView.setOnClickListener(null);
        addNewSalesmanView = null;
    }
}
