/*
 * Wires AddAliPayActivity to its layout. The constructor finds three views in source, stores them
 * in the activity's fields and attaches a debounced click listener that forwards to OnClick.
 * unbind reverses this by clearing those fields and the listener, and a second call on the same
 * binding throws.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.widget.TitlebarView;

public class AddAliPayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which uses that null to detect a second unbind.
     */
    public AddAliPayActivity target;

    public View clickView;

    public AddAliPayActivity_ViewBinding(AddAliPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, so a layout
        // mismatch fails here rather than later.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.name = Utils.findRequiredViewAsType(source, 2131362930, "field 'name'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, 2131361863, "field 'account'", EditText.class);

        // Kept in a field so unbind can detach the listener.
        clickView = Utils.findRequiredView(source, 2131362799, "method 'OnClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls OnClick
        // once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddAliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.name = null;
        target.account = null;

        // Detaching the listener stops clicks reaching an unbound activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
