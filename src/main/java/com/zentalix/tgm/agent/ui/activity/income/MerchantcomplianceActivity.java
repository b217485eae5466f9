/*
 * Pages through merchant standard rewards the same way as the device reward screen. requestPage,
 * rowsOf and totalOf feed PagedListActivity, and initStatusBar sets up the title, adapter, paging
 * and first load in that order. The difference is openDetails, which converts a merchant row into
 * the equipment row type that the shared details screen reads.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GEquipmenttoStandardModel;
import com.zentalix.tgm.agent.model.GMerchantcomplianceModel;
import com.zentalix.tgm.agent.ui.adapter.MerchantcomplianceAdapter;
import com.zentalix.tgm.agent.ui.base.PagedListActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.List;

import app.api.ApiService;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import io.reactivex.Observable;

/**
 * 商户达标奖励
 * The agent's merchant standard rewards, newest first and paged. A row opens
 * EquipmentToStandardDetailsActivity with the row's figures (the device fields stay empty).
 */
public class MerchantcomplianceActivity extends PagedListActivity<GMerchantcomplianceModel, GMerchantcomplianceModel.RowsDTO> {

    public MerchantcomplianceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchantcompliance;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("商户达标奖励");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        adapter = new MerchantcomplianceAdapter(activity, R.layout.item_merchantcompliance, list);
        // The click position indexes the inherited list the adapter was built over.
        adapter.setListener((view, position) -> openDetails(list.get(position)));
        initPaging(adapter);
        reload(true);
    }

    /** The details screen reads an equipment row; a merchant row fills the fields they share. */
    public final void openDetails(GMerchantcomplianceModel.RowsDTO row) {
        // A fresh equipment row is filled field by field from the merchant row. Any merchant field
        // not copied below, and every device-only field, is absent on the details screen, so a
        // field added to both models must be copied here to appear.
        GEquipmenttoStandardModel.RowsDTO data = new GEquipmenttoStandardModel.RowsDTO();
        data.setId(row.getId());
        data.setOrderNo(row.getOrderNo());
        data.setMerchantId(row.getMerchantId());
        data.setShopName(row.getShopName());
        data.setActivityPolicyName(row.getActivityPolicyName());
        data.setActivityStartTime(row.getActivityStartTime());
        data.setActivityEndTime(row.getActivityEndTime());
        data.setAssessAmount(row.getAssessAmount());
        data.setAssessCycle(row.getAssessCycle());
        data.setAssessEffectiveNum(row.getAssessEffectiveNum());
        data.setCashBackAmount(row.getCashBackAmount());
        data.setCashBackCost(row.getCashBackCost());
        data.setCashBackDescendant(row.getCashBackDescendant());
        data.setCashBackTotal(row.getCashBackTotal());
        data.setEntrySettleMethod(row.getEntrySettleMethod());
        data.setEntryState(row.getEntryState());
        data.setEntryTime(row.getEntryTime());
        data.setReachStandardTime(row.getReachStandardTime());
        // Uses the same "data" key as EquipmentUpToStandardActivity, so the details screen reads
        // both kinds of row alike.
        ActivityLauncher.from(activity)
                .putSerializable2("data", data)
                .setTargetClass(EquipmentToStandardDetailsActivity.class)
                .start();
    }

    @Override
    public Observable<GMerchantcomplianceModel> requestPage(HttpParams params) {
        // One page of merchant rewards for the paging parameters the base class builds.
        return ApiService.getMerchantStandardRewards(params);
    }

    @Override
    public List<GMerchantcomplianceModel.RowsDTO> rowsOf(GMerchantcomplianceModel page) {
        return page.getRows();
    }

    @Override
    public int totalOf(GMerchantcomplianceModel page) {
        return page.getTotal();
    }
}
