/*
 * Binds SalesManPersonalcenterActivity's view fields by id from a source view and wires head_img
 * clicks through a debouncing listener to the activity's onClick. unbind clears those fields and
 * the listener, and can run only once.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class SalesManPersonalcenterActivity_ViewBinding implements Unbinder {

    /**
     * Set to null on unbind; a null value marks the binding as already released.
     */
    public SalesManPersonalcenterActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View headImgView;

    public SalesManPersonalcenterActivity_ViewBinding(final SalesManPersonalcenterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in the message.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.certificationStatus = Utils.findRequiredViewAsType(source, R.id.certification_status, "field 'certificationStatus'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // head_img is looked up a second time as a plain View for the click wiring.
        view = Utils.findRequiredView(source, R.id.head_img, "method 'onClick'");
        headImgView = view;
        // Rapid repeat clicks are dropped by the debouncing listener before reaching
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SalesManPersonalcenterActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.headImg = null;
        target.certificationStatus = null;
        target.name = null;
        target.phone = null;

        headImgView.setOnClickListener(null);
        headImgView = null;
    }
}
