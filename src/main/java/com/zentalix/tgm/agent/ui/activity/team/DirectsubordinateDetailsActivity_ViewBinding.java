/*
 * Wires DirectsubordinateDetailsActivity to its layout in the ButterKnife pattern. The constructor
 * looks up each view by id in source, casts it, stores it in the activity's field, and routes the
 * two copy buttons to the activity's onClick through debouncing listeners. unbind undoes all of
 * that: it clears the target reference, every bound field and both click listeners. A binding can
 * be unbound only once, since a second call finds target null and throws.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * 我的团队-直属下级详情
 */
public class DirectsubordinateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound state: non-null after construction, null after unbind, which is how a
     * repeated unbind is detected.
     */
    public DirectsubordinateDetailsActivity target;

    /**
     * The click source views are kept so unbind can remove the listeners it set.
     */
    public View viewCopyPhone;

    public View viewCopyEmail;

    public DirectsubordinateDetailsActivity_ViewBinding(DirectsubordinateDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field from the description string when a
        // required view is missing or has the wrong type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
        target.agencyName = Utils.findRequiredViewAsType(source, R.id.agencyName, "field 'agencyName'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.accountStatus = Utils.findRequiredViewAsType(source, R.id.accountStatus, "field 'accountStatus'", TextView.class);
        target.certificationStatus = Utils.findRequiredViewAsType(source, R.id.certificationStatus, "field 'certificationStatus'", TextView.class);
        target.directSuperior = Utils.findRequiredViewAsType(source, R.id.directSuperior, "field 'directSuperior'", TextView.class);
        target.subordinateAgent = Utils.findRequiredViewAsType(source, R.id.subordinateAgent, "field 'subordinateAgent'", TextView.class);
        target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.eventPolicyLin = Utils.findRequiredViewAsType(source, R.id.eventPolicyLin, "field 'eventPolicyLin'", LinearLayout.class);
        target.phoneNumberRel = Utils.findRequiredViewAsType(source, R.id.phoneNumberRel, "field 'phoneNumberRel'", RelativeLayout.class);
        target.emailRel = Utils.findRequiredViewAsType(source, R.id.emailRel, "field 'emailRel'", RelativeLayout.class);
        //设置点击监听器
        view = Utils.findRequiredView(source, R.id.copyPhone, "method 'onClick'");
        viewCopyPhone = view;
        // DebouncingOnClickListener drops a repeat click that comes right after another, and both
        // copy buttons call the same target.onClick, which checks the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //设置点击监听器
        view = Utils.findRequiredView(source, R.id.copyEmail, "method 'onClick'");
        viewCopyEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing fields after this.target is set
        // to null.
        DirectsubordinateDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.team = null;
        target.agencyName = null;
        target.number = null;
        target.phoneNumber = null;
        target.email = null;
        target.accountStatus = null;
        target.certificationStatus = null;
        target.directSuperior = null;
        target.subordinateAgent = null;
        target.businessManager = null;
        target.recycler = null;
        target.text = null;
        target.eventPolicyLin = null;
        target.phoneNumberRel = null;
        target.emailRel = null;

        // Removing the listeners drops the inner classes' hold on the activity so the released
        // views don't keep it alive.
        viewCopyPhone.setOnClickListener(null);
        viewCopyPhone = null;
        viewCopyEmail.setOnClickListener(null);
        viewCopyEmail = null;
    }
}
