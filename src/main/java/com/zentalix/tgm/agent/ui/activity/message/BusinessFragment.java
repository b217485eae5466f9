/*
 * Shows one group of messages as a paged, pull-to-refresh list and opens a detail screen when a
 * row is tapped. initView reads the group from the arguments, wires the refresh layout and
 * adapter, and requests page 1. Each response then reaches onResult, which either fills the list
 * with a page or, for type 102, marks the tapped row read. page, isLoadingMore and clickedPosition
 * are shared between the listeners and onResult, so they must be set before a request is made. A
 * "reflashMessage" bus event forces a refresh, and a successful mark-read posts
 * "reflashUnReadMessageNum".
 */
package com.zentalix.tgm.agent.ui.activity.message;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.base.BaseMvpFragment;
import com.alibaba.fastjson.JSONObject;
import app.util.JsonUtils;
import app.presenter.ListPresenter3;
import app.util.ActivityLauncher;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastHelper;
import app.view.BaseView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.BizMetaModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.active.ActiveResisterActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsRecordActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceFlowRecordActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalRecordDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.template.TemplateActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表，按 bizGroup 分页加载
 */

public class BusinessFragment extends BaseMvpFragment<BaseView, ListPresenter3> implements BaseView {
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    /**
     * Backing list handed to the adapter in setupAdapter; onResult changes it in place so the
     * adapter, holding this same list, sees the rows after notifyDataSetChanged.
     */
    public List<GMessageCenterModel.RowsDTO> messages = new ArrayList();

    public CommonAdapter adapter;
    /**
     * Group sent with every page request; overwritten in initView from the "bizGroup" argument
     * (MessageCenterActivity passes 1 to 4), and if arguments exist without that key getInt yields
     * 0.
     */
    public int bizGroup=1;
    /**
     * 1-based page number; loadNextPage raises it before requesting and showError lowers it again
     * when a load-more fails, so a failed request for page 3 leaves page at 2 and the next pull
     * asks for 3 again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Set by a load-more and cleared by a refresh; onResult appends rows while it is true and
     * replaces them otherwise.
     */
    public boolean isLoadingMore;
    /**
     * Adapter position of the last tapped row, -1 before any tap; read when the type-102 result
     * arrives to pick the row to flag as read.
     */
    public int clickedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business;
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only "reflashMessage"
     * reacts, and autoRefresh goes through onRefresh, so page resets to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashMessage")) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Type 102 is the mark-read answer and ends here; any other type is parsed as a page of
     * GMessageCenterModel rows.
     */
    @Override
    public void onResult(int itemType, String message) {

        // 102：标记已读的结果
        if (itemType == 102) {
            if (itemType == 102) {
                BaseModel baseModel = JsonUtils.parseObject(message, BaseModel.class);
                // Only code 0 counts as success; otherwise the row keeps its unread dot and no
                // event is posted.
                if (baseModel.getCode() == 0) {
                    if (clickedPosition != -1) {
                        //更新某一条记录
                        messages.get(clickedPosition).setReadFlag(1);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        // MessageCenterActivity subscribes to this string and lowers its unread
                        // count by one.
                        EventBus.getDefault().post("reflashUnReadMessageNum");
                    }
                }
                return;
            }
            return;
        }
        GMessageCenterModel itemInfoModel = JsonUtils.parseObject(message, GMessageCenterModel.class);
        // A first load or refresh replaces the list and a load-more appends to it: with total 23
        // and pageSize 10, page 1 leaves 10 rows, page 2 makes 20, page 3 makes 23.
        if (!isLoadingMore) {
            messages.clear();
        }
        messages.addAll(itemInfoModel.getRows());
        adapter.notifyDataSetChanged();
        // More loading stays enabled only while the server total exceeds the rows held: with total
        // 23, after 20 rows it stays on, after 23 rows it turns off.
        refreshLayout.setNoMoreData(itemInfoModel.getTotal()>messages.size()?false:true);
        // The empty view follows the server total, not the list size.
        noDataLin.setVisibility(itemInfoModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
        LogUtil.log("---="+ message);

    }

    /**
     * Either gesture may have started the request, so both indicators are closed here.
     */
    @Override
    public void hideLoading() {

        super.hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String error) {
        super.showLoading(error);
    }

    /**
     * The page > 1 guard keeps the counter from dropping below 1; a failed refresh leaves page
     * untouched.
     */
    @Override
    public void showError(String msg) {
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        ToastHelper.showToast(activity, msg);
    }

    /**
     * Registers on the bus (undone in onDestroy), then reads bizGroup before setupViews and the
     * first request, because the request uses it; only this first load asks for the waiting
     * indicator.
     */
    @Override
    public void initView(View root) {
        super.initView(root);
        EventBus.getDefault().register(this);

        Bundle arguments= this.getArguments();
        if(arguments!=null) {
            this.bizGroup= arguments.getInt("bizGroup");
        }
        DensityUtils.dp2px(this.activity,8.0F);
        DensityUtils.dp2px(this.activity,19.0F);

        setupViews();

        loadMessages(true);

    }

    @Override
    public ListPresenter3 createPresenter() {
        return new ListPresenter3();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the current bizGroup, page and pageSize; callers must set page and isLoadingMore
     * first, since onResult and showError read them.
     */
    public final void loadMessages(boolean showWaiting) {
        presenter.loadItems(bizGroup, page, pageSize, showWaiting);
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout event) {
        reloadFirstPage();
    }

    /**
     * Needs the bound views, so it runs from initView; the two gestures map to loadNextPage and
     * reloadFirstPage.
     */
    public final void setupViews() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        setupAdapter();
    }

    // 根据业务子类型跳转到对应页面
    public final void openByBizGroup(int bizGroup,String bizMeta) throws Exception {
        // Picks the target screen from the sub-type, reading keys from bizMeta parsed as JSON; a
        // sub-type not listed opens nothing, and any exception thrown here reaches the click
        // handler in setupAdapter, which logs it and shows its message as a toast.
        LogUtil.log("bizGroup="+bizGroup+"  bizMeta="+bizMeta);
        JSONObject jsonObject=JsonUtils.parseObject(bizMeta);
        switch (bizGroup){
            case 100:
                ActivityLauncher.from(getActivity())
                        .putString2("title", "系统公告")
                        .putString2("id", jsonObject.getString("id"))
                        .setTargetClass(MessageCenterDetailsActivity.class)
                        .start();
                break;

            case 106:

                ActivityLauncher.from(activity)
                        .setTargetClass(MyPurseDetailsActivity.class)
                        .putString2("id", jsonObject.getString("id"))
                        .start();

                break;

            case 108:
                ActivityLauncher.from(activity)
                        .putInt2("item",1)
                        .putString2("activityPolicyId",jsonObject.getString("activityPolicyId"))
                        .setTargetClass(ActiveResisterActivity.class)
                        .start();

                break;
            // 104 and 102 open the same merchant detail screen and differ only in the "index"
            // extra, 0 versus 3.
            case 104:
                ActivityLauncher.from(activity)
                        .setTargetClass(DirectlyDetailsActivity.class)
                        .putString2("type", "1")
                        .putInt2("index", 0)
                        .putString2("merchantId", jsonObject.getString("merchantId"))
                        .putString2("channelCode", jsonObject.getString("channelCode"))
                        .start();
                break;

            case 102:
                ActivityLauncher.from(activity)
                        .setTargetClass(DirectlyDetailsActivity.class)
                        .putString2("type", "1")
                        .putInt2("index",3)
                        .putString2("merchantId", jsonObject.getString("merchantId"))
                        .putString2("channelCode", jsonObject.getString("channelCode"))
                        .start();

                break;

            case 105:
                ActivityLauncher.from(activity)
                        .setTargetClass(WithdrawalRecordDetailsActivity.class)
                        .putString2("extractCashNo", jsonObject.getString("extractCashNo"))
                        .start();

                break;
            // Three sub-types share the device detail screen, keyed by deviceId.
            case 101:
            case 110:
            case 111:
                ActivityLauncher.from(activity)
                        .setTargetClass(DeviceDetailsRecordActivity.class)
                        .putString2("deviceId", jsonObject.getString("deviceId"))
                        .start();

                break;
            // Needs no value from bizMeta.
            case 109:
                ActivityLauncher.from(activity)
                        .setTargetClass(DeviceFlowRecordActivity.class)
                        .start();

                break;
            // Unlike 108, which reads an "activityPolicyId" key, this forwards the meta's "id" as
            // activityPolicyId; fastjson's getIntValue gives 0 when "value" is absent.
            case 103:
                LogUtil.log("id="+jsonObject.getString("id"));
                ActivityLauncher.from(activity)
                        .putBoolean2("self", true)
                        .putInt2("value", jsonObject.getIntValue("value"))
                        .putString2("activityPolicyId",jsonObject.getString("id"))
                        .setTargetClass(TemplateActivity.class).start();
                break;
        }
    }

    /**
     * Sub-type 100 binds the large layout (linear2) with an HTML body and optional image; every
     * other sub-type binds the compact layout (linear1). Rows are recycled, so both branches set
     * the visibility of both layouts.
     */
    public final void setupAdapter() {
        adapter = new CommonAdapter<GMessageCenterModel.RowsDTO>(activity, R.layout.item_message, messages) {
            @Override
            public void convert(ViewHolder holder, GMessageCenterModel.RowsDTO row, int position) {
                LinearLayout linearLayout1 = holder.getView(R.id.linear1);
                TextView tv2 = holder.getView(R.id.tv2);
                // The unread dot shows only while readFlag is 0.
                holder.setVisible(R.id.view_dian, row.getReadFlag() == 0?true:false);
                // A title over 15 characters is cut: a 20-character title shows its first 15
                // followed by "..."; a null title would throw here.
                holder.setText(R.id.message_title,
                        row.getTitle().length() > 15 ? row.getTitle().substring(0, 15) + "..." :
                                row.getTitle());
                holder.setText(R.id.time, DateUtils2.formatTime(row
                        .getCreateTime()));
                if(row.getBizSubGroup()==100){//系统公告样式
                    LinearLayout linearLayout2 = holder.getView(R.id.linear2);
                    TextView tvContent = holder.getView(R.id.big_tv);
                    ImageView img = holder.getView(R.id.img);
                    linearLayout1.setVisibility(View.GONE);
                    try{
                        // A parse failure is only logged, and the text view keeps whatever it held
                        // before.
                        tvContent.setText(Html.fromHtml(row.getContent()));
                    }catch (Exception e){
                        LogUtil.log("bizgroup100 e="+e);
                    }
                    // The image is loaded only when bizMeta is non-empty; otherwise the recycled
                    // ImageView keeps its previous content.
                    if(!TextUtils.isEmpty(row.getBizMeta())){
                        BizMetaModel bizMetaModel= JsonUtils.parseObject(row.getBizMeta(), BizMetaModel.class);
                        ImageLoader.loadImageWithDefaultPlaceholder(activity,bizMetaModel.getImgurl(),img);
                    }
                    linearLayout2.setVisibility(View.VISIBLE);
                }else {
                    linearLayout1.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.linear2, false);
                    tv2.setText(Html.fromHtml(row.getContent()));
                }

                // Stores the position for the type-102 result and asks for mark-read only on
                // unread rows, then navigates at once without waiting for that answer.
                holder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                        clickedPosition = position;
                        if (row.getReadFlag() == 0)
                            presenter.loadByKeyword(row.getMessageId());

                        try {
                            openByBizGroup(row.getBizSubGroup(),row.getBizMeta());
                        } catch (Exception e) {
                            LogUtil.log("e="+e);
                            ToastHelper.showToast(activity, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });

            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * Both the flag and the page must change before the request, since onResult and showError read
     * them.
     */
    public final void loadNextPage() {
        isLoadingMore = true;
        page++;
        loadMessages(false);

    }

    /**
     * Re-enables load-more, which a previous last page may have turned off, then clears the append
     * flag and resets to page 1, so the next page result replaces the list.
     */
    public final void reloadFirstPage() {
        refreshLayout.setNoMoreData(false);
        isLoadingMore = false;
        page = 1;
        loadMessages(false);
    }

}
