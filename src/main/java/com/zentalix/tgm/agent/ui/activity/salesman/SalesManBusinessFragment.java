/*
 * Shows one business group's messages as a paged list that can be pulled to refresh or extended
 * page by page, with each request sent through ListPresenter3. Replies come back in onResult,
 * which either replaces or appends to messageList; the adapter renders that same list, so the list
 * must only be changed before notifyDataSetChanged is called. Tapping a row records its position,
 * sends a mark-read request if the row is unread, and opens a detail screen chosen by the row's
 * sub-group code. The fragment registers with EventBus in initView and unregisters in onDestroy,
 * between which a "reflashMessage" event triggers a refresh.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.BizMetaModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.active.ActiveResisterActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsRecordActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceFlowRecordActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalRecordDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.template.TemplateActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.alibaba.fastjson.JSONObject;
import app.util.JsonUtils;
import app.presenter.ListPresenter3;
import app.util.ActivityLauncher;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseMvpFragment;

import app.view.BaseView;

public class SalesManBusinessFragment extends BaseMvpFragment<BaseView, ListPresenter3> implements BaseView {
    /**
     * Built once by initAdapter over messageList; onResult uses it without a null check, so it
     * must exist before the first reply arrives.
     */
    public CommonAdapter<GMessageCenterModel.RowsDTO> adapter;
    /**
     * When false, the next list reply replaces messageList; when true, the reply is appended.
     * refresh and loadMore set this before each request.
     */
    public boolean isLoadMore;
    /**
     * Position of the last tapped row, or -1 if no row has been tapped yet; the mark-read reply
     * uses it to find which row to flag.
     */
    public int clickedPosition = -1;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    public List<GMessageCenterModel.RowsDTO> messageList = new ArrayList<>();
    /**
     * Defaults to 1 but is overwritten from the "bizGroup" argument; Bundle.getInt gives 0 when
     * the key is missing from a non-null bundle.
     */
    public int bizGroup = 1;
    /**
     * 1-based page index sent with every list request; refresh resets it to 1, loadMore increments
     * it, and showError can roll it back.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return 2131558438;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registration must happen before any "reflashMessage" post to be received, and is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bizGroup = bundle.getInt("bizGroup");
        }
        DensityUtils.dp2px(activity, 8.0F);
        DensityUtils.dp2px(activity, 19.0F);
        // The adapter has to be built before requestMessages, because onResult calls
        // adapter.notifyDataSetChanged directly.
        initRecyclerView();
        requestMessages(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are stopped because the same hideLoading follows a refresh, a load-more,
        // and the first load alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String str) {
        super.showLoading(str);
    }

    @Override
    public ListPresenter3 createPresenter() {
        return new ListPresenter3();
    }

    @Override
    public void onResult(int type, String json) {
        // Type 102 is handled as the reply to a mark-read request; any other type is treated as a
        // page of messages.
        if (type == 102) {
            if (type == 102) {
                BaseModel model = JsonUtils.parseObject(json, BaseModel.class);
                // The local row is flagged as read only when the server answers with code 0, and
                // only if a row was actually tapped.
                if (model.getCode() == 0) {
                    if (clickedPosition != -1) {
                        messageList.get(clickedPosition).setReadFlag(1);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Tells other subscribers to recount unread messages now that one has been
                        // read.
                        EventBus.getDefault().post("reflashUnReadMessageNum");
                    }
                }
            }
        } else {
            GMessageCenterModel messageCenterModel = JsonUtils.parseObject(json, GMessageCenterModel.class);
            // A refresh or first load clears the old rows so page 1 is not shown twice.
            if (!isLoadMore) {
                messageList.clear();
            }
            messageList.addAll(messageCenterModel.getRows());
            adapter.notifyDataSetChanged();
            // Load-more is switched off once the list holds all rows. With total 25 and pageSize
            // 10, page 1 gives 10 rows and page 2 gives 20 (both below 25, so more remain), while
            // page 3 brings the count to 25 and stops further loading.
            refreshLayout.setNoMoreData(messageCenterModel.getTotal() > messageList.size() ? false : true);
            // The empty placeholder depends only on the server total: it is shown when total is 0
            // and hidden otherwise.
            noDataLin.setVisibility(messageCenterModel.getTotal() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showError(String str) {
        // Only a failed load-more is rolled back. For example, if the request for page 3 fails,
        // pageNum drops back to 2, so the next pull asks for page 3 again; a failed refresh keeps
        // page 1.
        if (refreshLayout.isLoading() && pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showToast(activity, str);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void EventMessage(String str) {
        if (str.equals("reflashMessage")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void requestMessages(boolean showLoading) {
        presenter.loadItems(bizGroup, pageNum, pageSize, showLoading);
    }

    /**
     * The bizGroup parameter is the row's sub-group code, not the field of the same name. bizMeta
     * is parsed as a JSON object whose keys differ for each code. Codes with no case, such as 107,
     * do nothing; a parse failure is thrown to the click handler, which shows it as a toast.
     */
    public final void openBizDetail(int bizGroup, String bizMeta) throws Exception {
        LogUtil.log("bizGroup=" + bizGroup + "  bizMeta=" + bizMeta);
        JSONObject bizMetaModel = JsonUtils.parseObject(bizMeta);
        switch (bizGroup) {
            case 100:
                ActivityLauncher.from(getActivity())
                        .putString2("title", "系统公告")
                        .putString2("id", bizMetaModel.getString("id"))
                        .setTargetClass(MessageCenterDetailsActivity.class).start();
                break;
            case 101:
            // Codes 101, 110 and 111 all open the same device detail screen, keyed by deviceId.
            case 110:
            case 111:
                ActivityLauncher.from(activity)
                        .putString2("deviceId", bizMetaModel.getString("deviceId"))
                        .setTargetClass(DeviceDetailsRecordActivity.class).start();
                break;
            case 102:
                ActivityLauncher.from(activity).setTargetClass(SalesManDirectlyDetailsActivity.class)
                        .putString2("type", "1")
                        .putInt2("index", 2)
                        .putString2("merchantId", bizMetaModel.getString("merchantId"))
                        .putString2("channelCode", bizMetaModel.getString("channelCode"))
                        .start();
                break;
            case 103:
                LogUtil.log("id=" + bizMetaModel.getString("id"));
                ActivityLauncher.from(activity)
                        .putBoolean2("self", true)
                        .putInt2("value", bizMetaModel.getIntValue("value"))
                        .putString2("activityPolicyId", bizMetaModel.getString("id"))
                        .setTargetClass(TemplateActivity.class).start();
                break;
            case 104:
                ActivityLauncher.from(activity).setTargetClass(DirectlyDetailsActivity.class)
                        .putString2("type", "1")
                        .putInt2("index", 0)
                        .putString2("merchantId", bizMetaModel.getString("merchantId"))
                        .putString2("channelCode", bizMetaModel.getString("channelCode")).start();
                break;
            case 105:
                ActivityLauncher.from(activity).setTargetClass(WithdrawalRecordDetailsActivity.class)
                        .putString2("extractCashNo", bizMetaModel.getString("extractCashNo")).start();
                break;
            case 106:
                ActivityLauncher.from(activity).setTargetClass(MyPurseDetailsActivity.class)
                        .putString2("id", bizMetaModel.getString("id")).start();
                break;
            case 108:
                ActivityLauncher.from(activity).putInt2("item", 1)
                        .putString2("activityPolicyId", bizMetaModel.getString("activityPolicyId"))
                        .setTargetClass(ActiveResisterActivity.class).start();
                break;
            case 109:
                ActivityLauncher.from(activity).setTargetClass(DeviceFlowRecordActivity.class).start();
                break;
            default:
                break;
        }
    }

    public final void initAdapter() {
        // Each row is bound from messageList by position.
        adapter = new CommonAdapter<GMessageCenterModel.RowsDTO>(activity, 2131558697, messageList) {
            @Override
            public void convert(final ViewHolder viewHolder, final GMessageCenterModel.RowsDTO rowsBean, final int position) {
                LinearLayout linItem = viewHolder.getView(R.id.lin_item);
                TextView itemTitle = viewHolder.getView(R.id.item_title);
                // The unread marker is shown only while readFlag is 0.
                viewHolder.setVisible(R.id.tag_un_read, rowsBean.getReadFlag() == 0);
                // Titles longer than 15 characters are cut to their first 15; for example, a
                // 20-character title shows only characters 0 to 14.
                viewHolder.setText(2131362930, rowsBean.getTitle().length() > 15 ? rowsBean.getTitle().substring(0, 15) : rowsBean.getTitle());
                viewHolder.setText(R.id.time, DateUtils2.formatDateTimeDots(rowsBean.getCreateTime()));
                // Sub-group 100 rows use the announcement layout. Both branches set the visibility
                // of both layouts because recycled holders keep whatever state the previous row
                // left them in.
                if (rowsBean.getBizSubGroup() == 100) {
                    LinearLayout linAnnouncement = viewHolder.getView(R.id.lin_announcement);
                    TextView annContent = viewHolder.getView(R.id.ann_content);
                    ImageView annImg = viewHolder.getView(R.id.ann_img);
                    linItem.setVisibility(View.GONE);
                    annContent.setText(Html.fromHtml(rowsBean.getContent()));
                    // The image is loaded only when bizMeta is present, read from its imgurl
                    // field.
                    if (!TextUtils.isEmpty(rowsBean.getBizMeta())) {
                        BizMetaModel bizMetaModel = JsonUtils.parseObject(rowsBean.getBizMeta(), BizMetaModel.class);
                        ImageLoader.loadImageWithDefaultPlaceholder(SalesManBusinessFragment.this.activity, bizMetaModel.getImgurl(), annImg);
                    }
                    linAnnouncement.setVisibility(View.VISIBLE);
                } else {
                    linItem.setVisibility(View.VISIBLE);
                    viewHolder.setVisible(R.id.lin_announcement, false);
                    itemTitle.setText(Html.fromHtml(rowsBean.getContent()));
                }

                viewHolder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The position is stored for the mark-read reply, which arrives later in
                        // onResult.
                        clickedPosition = position;
                        if (rowsBean.getReadFlag() == 0) {
                            // Already-read rows skip the server call; the detail screen opens
                            // whether or not the row was unread.
                            presenter.loadByKeyword(rowsBean.getMessageId());
                        }
                        try {
                            openBizDetail(rowsBean.getBizSubGroup(), rowsBean.getBizMeta());
                        } catch (Exception e) {
                            LogUtil.log("e=" + e);
                            ToastHelper.showToast(SalesManBusinessFragment.this.activity, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
    }

    public final void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Load-more and refresh gestures are forwarded to loadMore and refresh, which set paging
        // state before requesting.
        refreshLayout.setOnLoadMoreListener((mRefreshlayout) -> onLoadMore(mRefreshlayout));
        refreshLayout.setOnRefreshListener((mRefreshlayout) -> onRefresh(mRefreshlayout));
        initAdapter();
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadMore();
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        refresh();
    }

    public final void loadMore() {
        // Page is advanced before requesting; showError rolls it back if the request fails.
        isLoadMore = true;
        ++pageNum;
        requestMessages(false);
    }

    public final void refresh() {
        // Turns load-more back on in case an earlier page had reached the end of the list.
        refreshLayout.setNoMoreData(false);
        isLoadMore = false;
        pageNum = 1;
        requestMessages(false);
    }
}
