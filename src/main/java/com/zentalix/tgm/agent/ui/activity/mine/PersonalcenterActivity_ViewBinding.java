/*
 * Connects PersonalcenterActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's matching field, and routes clicks on the copy, invite and avatar
 * buttons to the activity's single onClick. unbind reverses this, clearing the fields and
 * detaching the listeners so the activity no longer holds its views.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class PersonalcenterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind sets it to null, which is how a second call to unbind is
     * detected.
     */
    public PersonalcenterActivity target;

    /**
     * The clickable views are kept so that unbind can detach the listeners set on them.
     */
    public View copyView;
    public View inviteView;
    public View headImgView;

    public PersonalcenterActivity_ViewBinding(final PersonalcenterActivity target, View view) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.headImg = Utils.findRequiredViewAsType(view, R.id.headImg, "field 'headImg'", ImageView.class);
        target.certificationStatus = Utils.findRequiredViewAsType(view, R.id.certificationStatus, "field 'certificationStatus'", ImageView.class);
        target.agencyName = Utils.findRequiredViewAsType(view, R.id.agencyName, "field 'agencyName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        target.referralCodeLin = Utils.findRequiredViewAsType(view, R.id.referralCodeLin, "field 'referralCodeLin'", LinearLayout.class);

        copyView = Utils.findRequiredView(view, R.id.copy, "method 'onClick'");
        // The debouncing listener ignores a click that follows another too quickly, then passes
        // the view on to the shared onClick.
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        inviteView = Utils.findRequiredView(view, R.id.inviteBt, "method 'onClick'");
        inviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        headImgView = Utils.findRequiredView(view, R.id.headImgBt, "method 'onClick'");
        headImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalcenterActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.headImg = null;
        target.certificationStatus = null;
        target.agencyName = null;
        target.name = null;
        target.phone = null;
        target.number = null;
        target.referralCodeLin = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        copyView.setOnClickListener(null);
        copyView = null;

        inviteView.setOnClickListener(null);
        inviteView = null;

        headImgView.setOnClickListener(null);
        headImgView = null;
    }

}
