/*
 * Binds a MyAgreementActivity's title bar, list and empty-state views to its fields when
 * constructed. unbind later clears those fields, so the activity stops holding the views.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * [代理商协议 view绑定]
 */
public class MyAgreementActivity_ViewBinding implements Unbinder {
    public MyAgreementActivity target;

    public MyAgreementActivity_ViewBinding(MyAgreementActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from source or the
        // view has another type, so the layout and the fields must stay in step.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyAgreementActivity target = this.target;
        // The target is nulled at the start of unbind, so a second call fails here instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.recycler = null;
        target.noDataLin = null;
    }
}
