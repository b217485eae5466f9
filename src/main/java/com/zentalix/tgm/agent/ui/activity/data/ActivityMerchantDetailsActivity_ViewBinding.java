/*
 * Connects the views of ActivityMerchantDetailsActivity to its fields by id and routes clicks on
 * the three period buttons and the sort icon to its onClick. Each lookup uses Butter Knife's
 * required-view helpers, which throw if the id is missing from the layout or the view has the
 * wrong type. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set, and calling it a second time throws.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

import skin.support.widget.SkinCompatImageView;

public class ActivityMerchantDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    public ActivityMerchantDetailsActivity target;
    /**
     * These four views are held only so that unbind can remove the listeners added in the
     * constructor.
     */
    public View yesterdayView;
    public View lastWeekView;
    public View lastMonthView;
    public View numberOfActiveImgView;

    /**
     * Runs after the layout is inflated; view is the root that each id is looked up under.
     */
    public ActivityMerchantDetailsActivity_ViewBinding(final ActivityMerchantDetailsActivity activityMerchantDetailsActivity, View view) {
        this.target = activityMerchantDetailsActivity;
        activityMerchantDetailsActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The description string names both the field and the method, so an error message points
        // to what needs this view.
        View yesterday = Utils.findRequiredView(view, R.id.yesterday, "field 'yesterday' and method 'onClick'");
        activityMerchantDetailsActivity.yesterday = Utils.castView(yesterday, R.id.yesterday, "field 'yesterday'", TextView.class);
        this.yesterdayView = yesterday;
        // Butter Knife's debouncing listener forwards the click to onClick, which dispatches on
        // the view's id.
        yesterday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activityMerchantDetailsActivity.onClick(clickedView);
            }
        });
        View lastWeek = Utils.findRequiredView(view, R.id.last_week, "field 'lastWeek' and method 'onClick'");
        activityMerchantDetailsActivity.lastWeek = Utils.castView(lastWeek, R.id.last_week, "field 'lastWeek'", TextView.class);
        this.lastWeekView = lastWeek;
        lastWeek.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activityMerchantDetailsActivity.onClick(clickedView);
            }
        });
        View lastMonth = Utils.findRequiredView(view, R.id.last_month, "field 'lastMonth' and method 'onClick'");
        activityMerchantDetailsActivity.lastMonth = Utils.castView(lastMonth, R.id.last_month, "field 'lastMonth'", TextView.class);
        this.lastMonthView = lastMonth;
        lastMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activityMerchantDetailsActivity.onClick(clickedView);
            }
        });
        // The refresh layout and the list have no click handler, so only their fields are set.
        activityMerchantDetailsActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activityMerchantDetailsActivity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The sort icon is cast to SkinCompatImageView, matching the field type that
        // toggleSortType calls setImageResource on.
        View numberOfActiveImg = Utils.findRequiredView(view, R.id.number_of_active_img, "field 'numberOfActiveImg' and method 'onClick'");
        activityMerchantDetailsActivity.numberOfActiveImg = Utils.castView(numberOfActiveImg, R.id.number_of_active_img, "field 'numberOfActiveImg'", SkinCompatImageView.class);
        this.numberOfActiveImgView = numberOfActiveImg;
        numberOfActiveImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activityMerchantDetailsActivity.onClick(clickedView);
            }
        });
        // onResult later toggles this view's visibility from the response total.
        activityMerchantDetailsActivity.noDataLin = Utils.findRequiredViewAsType(view, R.id.noDataLin, "field 'noDataLin'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated call falls through to the
        // exception below.
        ActivityMerchantDetailsActivity activityMerchantDetailsActivity = this.target;
        if (activityMerchantDetailsActivity != null) {
            this.target = null;
            activityMerchantDetailsActivity.titlebarView = null;
            activityMerchantDetailsActivity.yesterday = null;
            activityMerchantDetailsActivity.lastWeek = null;
            activityMerchantDetailsActivity.lastMonth = null;
            activityMerchantDetailsActivity.refreshLayout = null;
            activityMerchantDetailsActivity.recycler = null;
            activityMerchantDetailsActivity.numberOfActiveImg = null;
            activityMerchantDetailsActivity.noDataLin = null;
            // Listeners are removed before the stored views are dropped, leaving no click path
            // into the cleared activity.
            this.yesterdayView.setOnClickListener(null);
            this.yesterdayView = null;
            this.lastWeekView.setOnClickListener(null);
            this.lastWeekView = null;
            this.lastMonthView.setOnClickListener(null);
            this.lastMonthView = null;
            this.numberOfActiveImgView.setOnClickListener(null);
            this.numberOfActiveImgView = null;
            return;
        }
        // Reached only when unbind runs again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
