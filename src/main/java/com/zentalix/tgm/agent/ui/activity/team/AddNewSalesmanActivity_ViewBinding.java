/*
 * Binds AddNewSalesmanActivity's title bar, inputs and code button, routes taps on the code button
 * and the submit view to its onClick, and undoes both on unbind. The two clicked views are kept in
 * getCodeView and submitView so unbind can remove their listeners.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class AddNewSalesmanActivity_ViewBinding implements Unbinder {
    public AddNewSalesmanActivity target;

    public View getCodeView;
    public View submitView;

    public AddNewSalesmanActivity_ViewBinding(final AddNewSalesmanActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
        // The getCode view is looked up once and used for both the field and the click route; the
        // description string names both in any lookup error.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
        getCodeView = view;
        // DebouncingOnClickListener passes the tapped view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit view gets no field, only a click route, so it is reachable only through
        // submitView.
        view = Utils.findRequiredView(source, 2131363157, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewSalesmanActivity target = this.target;
        // A second unbind throws, since target is cleared before the views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.phone = null;
        target.smsCode = null;
        target.getCode = null;

        // Listeners are removed so the views no longer call into the activity after unbind.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
