/*
 * Looks up each required child view of the source view by resource id and stores it in the
 * matching field of the target activity, and later clears those fields again. All lookups happen
 * at once in the constructor, so the layout must contain every listed id with the expected view
 * type. unbind may be called only once, because a second call finds the target already cleared and
 * throws.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zentalix.tgm.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.widget.TitlebarView;

public class SalesManDirectlyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    public SalesManDirectlyDetailsActivity target;

    public SalesManDirectlyDetailsActivity_ViewBinding(SalesManDirectlyDetailsActivity target, View source) {
        this.target = target;

        // The text naming each field goes into the error that ButterKnife raises when the id is
        // missing or the view has another type.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mMyTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'mMyTab'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.ly_type = Utils.findRequiredViewAsType(source, R.id.ly_type, "field 'ly_type'", RelativeLayout.class);
        target.tv_remake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tv_remake'", TextView.class);
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
        target.tv_updateOrAuth = Utils.findRequiredViewAsType(source, R.id.tv_updateOrAuth, "field 'tv_updateOrAuth'", TextView.class);
        target.ly_toIntent = Utils.findRequiredViewAsType(source, R.id.ly_toIntent, "field 'ly_toIntent'", LinearLayout.class);
        target.ly_toIntentAlipay = Utils.findRequiredViewAsType(source, R.id.ly_toIntentAlipay, "field 'ly_toIntentAlipay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SalesManDirectlyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are nulled, so any later call stops at
        // the check above.
        this.target = null;

        target.titlebarView = null;
        target.mMyTab = null;
        target.mViewpager = null;
        target.ly_type = null;
        target.tv_remake = null;
        target.image_1 = null;
        target.tv_updateOrAuth = null;
        target.ly_toIntent = null;
        target.ly_toIntentAlipay = null;
    }
}
