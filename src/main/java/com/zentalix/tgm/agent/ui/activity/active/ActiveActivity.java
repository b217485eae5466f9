/*
 * Shows a pull-to-refresh list of merchant activities whose title bar fades from transparent to
 * white as the list scrolls. Setup runs from initStatusBar: it wires the back button, computes the
 * digit-box sizes, builds the adapter over the shared activities list and requests the first load.
 * The presenter answers through onResult: id 100 appends list rows and puts a null header at index
 * 0, and id 101 opens a details dialog. Pull-to-refresh clears the list before reloading, and each
 * row's buttons either open ActiveResisterActivity with that row's values or ask the presenter for
 * details, which come back as id 101.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.EventDetailsDialog;
import app.presenter.ApplyPresenter;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.GActiveEventDetails;
import com.zentalix.tgm.agent.model.GActiveListModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

import app.util.ActivityLauncher;
import app.util.DensityUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

public class ActiveActivity extends BaseActivity<BaseView, ApplyPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    /**
     * Backing list shared with the adapter; when non-empty, index 0 holds a null placeholder drawn
     * as the header row, so real rows start at index 1.
     */
    public List<GActiveListModel> activities = new ArrayList<>();

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Computed before initRefreshAndList because the adapter's convert reads these for every
        // digit box: 20dp square boxes with a 3dp right margin.
        itemSize = DensityUtils.dp2px(activity, 20);
        itemSpacing = DensityUtils.dp2px(activity, 3);
        initRefreshAndList();
        // Runs after initRefreshAndList so the adapter is set by the time results reach onResult,
        // which calls recycler.getAdapter().
        loadData(true);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView滑动的监听事件
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 以标题栏底部位置作为渐变距离
                titlebarBottom = titlebarView.getBottom();
                // The offset is a running sum of dy, so scrolling back up lowers it again.
                scrollOffset += dy;
                if (scrollOffset <= titlebarBottom) {
                    // Example: with titlebarBottom 200 and scrollOffset 50, scale is 0.25 and
                    // alpha 63.75, giving a white background at alpha 63; alpha reaches 220 at an
                    // offset of about 173.
                    float scale = (float) scrollOffset / titlebarBottom;
                    float alpha = (255 * scale);
                    //只是layout背景透明
                    titlebarView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    // Alpha is exactly 0 only when scrollOffset is 0, so back at the top the
                    // transparent look with white icon and title text is restored.
                    if (alpha == 0) {
                        StatusBarUtil.setDarkStatusBar(ActiveActivity.this, false, true);
                        titlebarView.setLeftDrawable(R.drawable.add_white);
                        titlebarView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        titlebarView.setTitleColor(R.string.white_text);
                    } else if (alpha >= 220) {
                        StatusBarUtil.setDarkStatusBar(ActiveActivity.this, true, true);
                        titlebarView.setTitle("商户活动");
                        titlebarView.setTitleColor(R.string.black_text);
                        titlebarView.setLeftDrawable(R.drawable.add_conner);
                        titlebarView.setBackgroundResource(R.color.color_white);
                    }

                } else {
                    StatusBarUtil.setDarkStatusBar(ActiveActivity.this, true, true);
                    titlebarView.setTitle("商户活动");
                    titlebarView.setTitleColor(R.string.black_text);
                    titlebarView.setLeftDrawable(R.drawable.add_conner);
                    titlebarView.setBackgroundResource(R.color.color_white);
                }
            }
        });

    }

    /**
     * Refreshed from titlebarView.getBottom() on each scroll event and used as the fade distance.
     */
    public int titlebarBottom;
    /**
     * Root background captured in initRefreshAndList and put back once results arrive after an
     * empty result recolored rootView.
     */
    private Drawable rootBackground;
    /**
     * Pixel side of each square digit box, set in initStatusBar.
     */
    public int itemSize;
    /**
     * Pixel gap to the right of each digit box.
     */
    public int itemSpacing;
    // 滚动偏移量
    public int scrollOffset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    public void onResult(int id, String jsonData) {
        switch (id) {
            case 100: {
                // Results are appended, not replaced; resetList clears the list before a refresh
                // so rows do not pile up.
                List<GActiveListModel> models = JsonUtils.parseArray(jsonData, GActiveListModel.class);
                activities.addAll(models);
                // The null header is inserted only when rows arrived, so an empty result leaves
                // the list empty and the no-data view shows.
                if (activities.size() != 0) {
                    activities.add(0, null);
                }
                // The no-data view is shown for an empty result and hidden again, with the original
                // background restored, when a later load returns rows.
                if (activities.size() == 0) {
                    noDataLin.setVisibility(View.VISIBLE);
                    rootView.setBackgroundColor(getResources().getColor(R.color.bg));
                } else {
                    noDataLin.setVisibility(View.GONE);
                    rootView.setBackground(rootBackground);
                }
                recycler.getAdapter().notifyDataSetChanged();
                break;
            }
            case 101: {
                List<GActiveEventDetails> models = JsonUtils.parseArray(jsonData, GActiveEventDetails.class);
                // A null or empty details result opens no dialog.
                if (models == null || models.size() == 0) {
                    return;
                }
                showEventDetails(models);
                break;
            }
        }
    }


    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }

    @Override
    public void hideLoading() {
        // Ends the waiting dialog and any running refresh or load-more animation, whichever
        // started the request.
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 加载数据
     */
    public final void loadData(boolean refresh) {
        // The flag goes to the presenter unchanged: true on the first load, false from resetList.
        presenter.refreshAll(refresh);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void showLoading(String errorMsg) {
        showWaitingDialog(errorMsg);
    }

    /**
     * 初始化刷新和列表
     */
    public final void initRefreshAndList() {
        // Captured before any empty result recolors rootView, so onResult can restore it.
        rootBackground = rootView.getBackground();
        // Load-more is off, so the list is filled only by the first load and by pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter commonAdapter = new CommonAdapter<GActiveListModel>(activity, R.layout.active_time_item, activities) {
            @Override
            public void convert(ViewHolder holder, GActiveListModel s, int position) {
                LinearLayout numberLin = (LinearLayout) holder.getView(R.id.numberLin);
                // A recycled holder still carries the previous row's digit boxes, so they are
                // removed before new ones are added.
                if (numberLin.getChildCount() >= 1) {
                    numberLin.removeAllViews();
                }

                // Row 0 is the null header: only titleLin shows and nothing else is bound, which
                // also keeps the null item from being dereferenced.
                holder.setVisible(R.id.titleLin, position == 0);
                holder.setVisible(R.id.contentLin, position != 0);
                if (position == 0) {
                    return;
                }
                // Shows "-" when the policy name is empty; otherwise the policy name and info name
                // joined by an underscore.
                holder.setText(R.id.dayTime, TextUtils.isEmpty(s.getActivityPolicyName()) ? "-" : s.getActivityPolicyName() + "_" + s.getActivityInfoName());
                holder.setText(R.id.activeTipText, s.getActivityDesc());
                holder.setText(R.id.company, s.getMerchantTypeName() );
                // Each character of merApply gets its own box; for example 125 yields three boxes
                // "1", "2" and "5".
                String text = String.valueOf(s.getMerApply());
                List<TextView> textViews = new ArrayList<>();
                for (int i = 0; i < text.length(); i++) {
                    TextView textView = new TextView(ActiveActivity.this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setHeight(itemSize);
                    textView.setTextColor(getResources().getColor(R.color.color_white));
                    textView.setTextSize(14);

                    textView.setText(String.valueOf(text).substring(i,i+1));

                    textView.setBackgroundResource(R.drawable.bottom_red_conner_bac);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
                    params.gravity = Gravity.CENTER;
                    params.setMargins(0, 0, itemSpacing, 0);
                    textView.setLayoutParams(params);
                    textViews.add(textView);
                }

                for (int i = 0; i < textViews.size(); i++) {
                    numberLin.addView(textViews.get(i));
                }
                // Apply opens ActiveResisterActivity with this row's two counts and policy id,
                // taken from the item captured when the row was bound.
                holder.setOnClickListener(R.id.apply, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ActivityLauncher.from(activity)
                                .putInt2("merNoApply", s.getMerNoApply())
                                .putInt2("merApply", s.getMerApply())
                                .putString2("activityPolicyId", s.getActivityPolicyId())
                                .setTargetClass(ActiveResisterActivity.class)
                                .start();
                    }
                });
                holder.setOnClickListener(R.id.details, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The details come back through onResult as id 101, which opens the
                        // dialog.
                        presenter.fetchByCode(s.getActivityPolicyId());
                    }
                });

            }
        };
        recycler.setAdapter(commonAdapter);
    }

    /**
     * 下拉刷新回调
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        // Clears first so that the append in onResult rebuilds the list rather than
        // duplicating it.
        resetList();
    }

    /**
     * 重置列表
     */
    public final void resetList() {
        // Clearing and notifying first empties the screen at once; the reload then fills it again
        // through onResult.
        activities.clear();
        recycler.getAdapter().notifyDataSetChanged();
        loadData(false);
    }

    public EventDetailsDialog eventPopup;

    public final void showEventDetails(List<GActiveEventDetails> activityPolicyInfoList) {
        // Only one details dialog is kept: any open one is dismissed before the new one is shown.
        if (eventPopup != null) {
            eventPopup.dismissDialog();
            eventPopup = null;
        }
        eventPopup = new EventDetailsDialog(this, activityPolicyInfoList);
        eventPopup.showDialog();
    }
}
