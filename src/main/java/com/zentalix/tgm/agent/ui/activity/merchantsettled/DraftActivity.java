/*
 * Shows a paged list of drafts and lets the user delete one, call its account number, or open its
 * details. Requests go through DraftPresenter, and every response arrives in onResult, split by
 * tag: 103 is a draft's details, 102 a finished delete, and any other tag is a list page. pageNum
 * and isLoadMore hold the paging state shared by loadNextPage, refreshList and showError. While
 * alive, the activity listens on EventBus for refresh events, and it posts an event of its own in
 * onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.dialog.MessageDialog;
import app.util.JsonUtils;
import app.util.PermissionCallback;
import app.presenter.DraftPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityLauncher;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GDraftDetailsModel;
import com.zentalix.tgm.agent.model.GDraftModel;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.adapter.DraftAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.view.BaseView;

public class DraftActivity extends BaseActivity<BaseView, DraftPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * Backs the adapter directly. onResult clears it on a refresh and appends to it on a
     * load-more.
     */
    public List<GDraftModel.RowsDTO> draftList = new ArrayList<>();
    public int pageNum = 1;
    public MessageDialog confirmDialog;
    /**
     * Set on every item click, including the phone button. It is read later by the delete
     * confirmation and the detail request.
     */
    public String selectedDraftId;
    public DraftAdapter adapter;
    public boolean isLoadMore;

    /**
     * These keep values from the last detail response. If a response lacks the query section, the
     * previous values (initially 1 and false) are passed on.
     */
    public int merchantType = 1;
    public boolean isOnlyRead;
    public boolean isSalesMan;
    public int shopType = 1;
    public String selectedAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this,false,true);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        isSalesMan = getIntent().getBooleanExtra("isSalesMan",false);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
               finish();
            }

            @Override
            public void rightClick() {

            }
        });
        setupRecycler();
        // The first load passes true, while refresh and load-more pass false.
        presenter.loadDraftPage(pageNum, true);
    }

    /**
     * 刷新列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Two event strings trigger a reload from page 1; any other string is ignored.
        if (msg.equals("reflashDraftList") || msg.equals("inComeSucc")) {
            refreshList();
        }
    }

    @Override
    public void showError(String msg) {
        // Undoes the page increment of a failed load-more so the next attempt asks for the same
        // page. For example, a failed request for page 3 leaves pageNum at 2.
        if (refreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void onResult(int tag, String result) {

        if (tag == 103) {
            // The shared models are cleared before MerchantFormUtil fills them from the parsed
            // details. The branch below then reads XIaoWeiModel's merchant type back from that
            // fill.
            XIaoWeiModel.clear();
            SettlementModel.clear();
            LogUtil.log("103=" + result);
            GDraftDetailsModel draftDetailsModel;
            draftDetailsModel = JsonUtils.parseObject(result, GDraftDetailsModel.class);
            MerchantFormUtil.fillFromDraftDetails(draftDetailsModel, selectedDraftId);
            LogUtil.log("点击草稿详情,门店商户法人信息->" + JsonUtils.toJSONString(XIaoWeiModel.getInstance()));
            if(draftDetailsModel.getMerchantDraftQueryVO() != null){
                merchantType = draftDetailsModel.getMerchantDraftQueryVO().getMerchantType();
                shopType=draftDetailsModel.getMerchantDraftQueryVO().getShopType();
                // A shopType of 3 opens the draft as read-only.
                isOnlyRead=shopType==3?true:false;
            }

            // Both branches start the same screen with the same extras. Without a draft query section
            // the screen is started without the mainMerchantType extra.
            if(draftDetailsModel.getMerchantDraftQueryVO() == null){
                ActivityLauncher.from(activity).setTargetClass(ChooseDraftMerActivity.class).putInt2("merchantType",merchantType).putBoolean2("isOnlyRead",isOnlyRead)
                        .putBoolean2("isSalesMan",isSalesMan).start();
            }else if(XIaoWeiModel.getInstance().getMerchantType().equals("1")){
                ActivityLauncher.from(activity).setTargetClass(ChooseDraftMerActivity.class).putInt2("merchantType",merchantType).putBoolean2("isOnlyRead",isOnlyRead)
                        .putBoolean2("isSalesMan",isSalesMan).putInt2("mainMerchantType",draftDetailsModel.getMerchantDraftQueryVO().getMainMerchantType()).start();
            }else {
                ActivityLauncher.from(activity).setTargetClass(ChooseDraftMerActivity.class).putInt2("merchantType",merchantType).putBoolean2("isOnlyRead",isOnlyRead)
                        .putBoolean2("isSalesMan",isSalesMan).putInt2("mainMerchantType",draftDetailsModel.getMerchantDraftQueryVO().getMainMerchantType()).start();
            }

            return;
        }

        // After a delete, the list reloads from page 1.
        if (tag == 102) {
            ToastHelper.showToast(activity, "删除成功！");
            refreshList();
            return;
        }

        // Any tag other than 102 and 103 is treated as a list page.
        if (!isLoadMore) {
            draftList.clear();
        }

        GDraftModel draftModel = JsonUtils.parseObject(result, GDraftModel.class);
        draftList.addAll(draftModel.getRows());
        adapter.notifyDataSetChanged();
        // Load-more stops once the loaded rows reach the total. For example, with a total of 25,
        // showing 25 rows stops it while showing 20 keeps it on.
        refreshLayout.setNoMoreData(draftModel.getTotal() > draftList.size() ? false : true);

        titlebarView.setTitle("草稿箱("+draftModel.getTotal()+")");
        noDataLin.setVisibility(draftModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown through the waiting dialog, which hideLoading later dismisses.
        showWaitingDialog(msg);
    }

    /**
     * Ends both the load-more and refresh indicators, whichever was running.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public DraftPresenter createPresenter() {
        return new DraftPresenter();
    }

    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DraftAdapter(this, R.layout.draft_item, draftList);
        recycler.setAdapter(adapter);
        adapter.setListener((v, position) -> onItemChildClick(v, position));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

    }

    private void onItemChildClick(View v, int position) {
        handleItemClick(v, position);
    }

    public final void handleItemClick(View v, int position) {
        selectedDraftId = draftList.get(position).getId();
        if (v.getId() == R.id.delete) {
            // An empty shop name is replaced by a placeholder in the prompt.
            showConfirmDialog("确认删除【" + (TextUtils.isEmpty( draftList.get(position).getShopName()) ? "名称未填写" :  draftList.get(position).getShopName()) + "】草稿？", 1);
            return;
        }

        if(v.getId() ==R.id.phone){
            selectedAccount = draftList.get(position).getAccount();
            showConfirmDialog(draftList.get(position).getAccount(), 2);
            return;
        }

        // Any other child view requests the draft's details, which come back under tag 103.
        presenter.loadDraftDetail(selectedDraftId);
    }

    public final void showConfirmDialog(String txt, int type) {
        // Only one dialog is kept; an open one is dismissed before the next is created.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new MessageDialog(activity, txt);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Type 1 deletes the selected draft; any other type calls the stored account.
                if (type == 1) {
                    presenter.deleteDraft(selectedDraftId);
                } else {
                    dialPhone();
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText(type==1?"确定":"立即拨打");
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering. This activity's own subscriber does not react to this
        // string.
        EventBus.getDefault().post("reflashDraftNum");
        EventBus.getDefault().unregister(this);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
    }

    public final void loadNextPage() {
        isLoadMore = true;
        // Incremented before the request; showError rolls it back if the load fails.
        pageNum++;
        presenter.loadDraftPage(pageNum, false);
    }

    public final void refreshList() {
        // Re-enables load-more, which an earlier response may have turned off.
        refreshLayout.setNoMoreData(false);
        isLoadMore = false;
        pageNum = 1;
        presenter.loadDraftPage(pageNum, false);
    }

    public final void dialPhone(){
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showToast(activity,"在设置-应用中开启电话权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // ACTION_CALL places the call straight away, so it runs only after CALL_PHONE is
                // granted.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + selectedAccount);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        },  "android.permission.CALL_PHONE");

    }



}
