/*
 * Fills the title bar, pager and tab layout fields of a MessageCenterActivity from its layout and
 * sets them back to null in unbind; ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has another view type.
 */
package com.zentalix.tgm.agent.ui.activity.message;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    public MessageCenterActivity target;

    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.viewpager = null;
        target.tabLayout = null;
    }
}
