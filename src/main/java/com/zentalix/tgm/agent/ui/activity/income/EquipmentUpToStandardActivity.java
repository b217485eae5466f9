/*
 * Lists device standard rewards on top of PagedListActivity. This class supplies only the layout,
 * the title, an adapter over the inherited list, the request for one page, and how to read rows
 * and total from its reply. initStatusBar calls super first, then builds the adapter, hands it to
 * initPaging and calls reload(true). A row click opens the details screen with that row.
 */
package com.zentalix.tgm.agent.ui.activity.income;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GEquipmenttoStandardModel;
import com.zentalix.tgm.agent.ui.adapter.EquipmentToStandardAdapter;
import com.zentalix.tgm.agent.ui.base.PagedListActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.List;

import app.api.ApiService;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import io.reactivex.Observable;

/**
 * 设备达标奖励
 * The agent's device standard rewards, newest first and paged. A row opens
 * EquipmentToStandardDetailsActivity with the row.
 */
public class EquipmentUpToStandardActivity extends PagedListActivity<GEquipmenttoStandardModel, GEquipmenttoStandardModel.RowsDTO> {

    public EquipmentToStandardAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_up_to_standard;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("设备达标奖励");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        adapter = new EquipmentToStandardAdapter(activity, R.layout.item_equipment_to_standard, list);
        // The click position indexes the inherited list directly, the same list the adapter was
        // built over.
        adapter.setListener((view, position) -> openDetails(list.get(position)));
        initPaging(adapter);
        reload(true);
    }

    public final void openDetails(GEquipmenttoStandardModel.RowsDTO row) {
        // The row is passed whole as the serializable "data" extra that the details screen reads.
        ActivityLauncher.from(activity)
                .putSerializable2("data", row)
                .setTargetClass(EquipmentToStandardDetailsActivity.class)
                .start();
    }

    @Override
    public Observable<GEquipmenttoStandardModel> requestPage(HttpParams params) {
        // One page of device rewards for the paging parameters the base class builds.
        return ApiService.getDeviceStandardRewards(params);
    }

    @Override
    public List<GEquipmenttoStandardModel.RowsDTO> rowsOf(GEquipmenttoStandardModel page) {
        return page.getRows();
    }

    @Override
    public int totalOf(GEquipmenttoStandardModel page) {
        return page.getTotal();
    }
}
