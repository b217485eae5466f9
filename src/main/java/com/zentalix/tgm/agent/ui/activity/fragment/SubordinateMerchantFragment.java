/*
 * Loads a paged, filtered list of lower agents' merchants, with a header of per-type counts. Both
 * requests build their query from the same fields through queryParams. readFilters copies the
 * fragment arguments into those fields, then loadCounts and loadPage fire, and each reply goes
 * through a Reply observer into onResult under key 1 (counts) or 2 (page). The paging state (page,
 * loadedCount, total) is shared by the refresh and load-more listeners and by onResult: refresh
 * resets it to page 1, load-more advances only while loadedCount is below total, and a failed page
 * request steps page back.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectMerchantModel;
import com.zentalix.tgm.agent.model.DirectStaticModel;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.list.DirectMerchantAdapter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;
import io.reactivex.disposables.Disposable;

/**
 * 下级商户: the merchants of the lower agents, with a header of per-type counts. The filters come
 * from the fragment arguments (as MerchantManagementActivity sets them, childAgentId for the lower
 * agent); pages of 15 rows.
 */
public class SubordinateMerchantFragment extends BaseMvpFragment<BaseView, BasePresenter<BaseView>> implements BaseView {

    @BindView(R.id.mRecyclerView)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;
    public LRecyclerViewAdapter wrapperAdapter;
    public DirectMerchantAdapter listAdapter;
    public IconFontTextView typeOneCountView;
    public IconFontTextView typeTwoCountView;
    public IconFontTextView typeThreeCountView;

    /**
     * Rows received so far across all pages, compared with total to decide whether another page
     * exists.
     */
    public int loadedCount = 0;
    /**
     * Server total from the latest page reply. It is zero before any reply, so a load-more at that
     * point finds 0 not below 0 and marks the end.
     */
    public int total;
    /**
     * One-based page number sent as pageNum. Load-more advances it before the request, and
     * Reply.onError steps it back if that request fails.
     */
    public int page = 1;

    public String merchantInfo = null;
    public String merchantName = null;
    public String startSubmitTime = null;
    public String endSubmitTime = null;
    public String startAuditTime = null;
    public String endAuditTime = null;
    public String activityPolicyId = null;
    public String childAgentId = null;
    /**
     * Each list is sent as repeated query values. readFilters sets it to null when the key is
     * missing from the arguments, and putList then skips it.
     */
    public List<Integer> merchantTypeList = new ArrayList<>();
    public List<Integer> shopTypeList = new ArrayList<>();
    public List<Integer> merchantAuditStatusList = new ArrayList<>();
    public List<Integer> wxAuthStateList = new ArrayList<>();
    public List<Integer> zfbAuthStateList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subordinate_merchant;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        listAdapter = new DirectMerchantAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // The header is inflated without being attached to the given parent and is added to the
        // wrapper adapter above the merchant rows. Its three count views are kept for onResult key
        // 1.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_direct_merchant_header, (ViewGroup) view.findViewById(android.R.id.content), false);
        typeOneCountView = headView.findViewById(R.id.type1Count);
        typeTwoCountView = headView.findViewById(R.id.type2Count);
        typeThreeCountView = headView.findViewById(R.id.type3Count);
        wrapperAdapter.addHeaderView(headView);

        // Refresh clears the rows and paging state, rereads the filters, and reloads both the
        // counts and page 1.
        mRecyclerView.setOnRefreshListener(() -> {
            mRecyclerView.setNoMore(false);
            readFilters();
            listAdapter.clear();
            wrapperAdapter.notifyDataSetChanged();
            loadedCount = 0;
            page = 1;
            loadCounts();
            loadPage();
        });
        // Example with 15 rows per page and a total of 40: pages 1 and 2 bring loadedCount to 30,
        // so the next load-more asks for page 3 (10 rows, 40 loaded). The one after finds 40 not
        // below 40 and marks the end.
        mRecyclerView.setOnLoadMoreListener(() -> {
            // Filters are reread here too, so each page is requested with the latest arguments.
            readFilters();
            if (loadedCount < total) {
                page++;
                loadPage();
            } else {
                mRecyclerView.setNoMore(true);
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.first_level_color, R.color.colorPrimary, R.color.gray);
        mRecyclerView.setFooterViewColor(R.color.first_level_color, R.color.colorPrimary, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经到底了哦~", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void initData() {
        readFilters();
        loadCounts();
        loadPage();
    }

    /** The filters the activity last set as arguments; without arguments the current ones stay. */
    @SuppressWarnings("unchecked")
    public final void readFilters() {
        // A missing key yields null, so every filter the activity left out of the bundle is
        // cleared.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        merchantInfo = bundle.getString("merchantInfo");
        merchantName = bundle.getString("merchantName");
        startSubmitTime = bundle.getString("startSubmitTime");
        endSubmitTime = bundle.getString("endSubmitTime");
        startAuditTime = bundle.getString("startAuditTime");
        endAuditTime = bundle.getString("endAuditTime");
        activityPolicyId = bundle.getString("activityPolicyId");
        childAgentId = bundle.getString("childAgentId");
        merchantTypeList = (List<Integer>) bundle.getSerializable("merchantTypeList");
        shopTypeList = (List<Integer>) bundle.getSerializable("shopTypeList");
        merchantAuditStatusList = (List<Integer>) bundle.getSerializable("merchantAuditStatusList");
        wxAuthStateList = (List<Integer>) bundle.getSerializable("wxAuthStateList");
        zfbAuthStateList = (List<Integer>) bundle.getSerializable("zfbAuthStateList");
    }

    /**
     * Builds the query shared by the count and list requests. Page and the page size of 15 are
     * always present; each filter is added only when non-null.
     */
    public final HttpParams queryParams() {
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        // The same 15 is passed to refreshComplete in onResult and in Reply.onError.
        params.put("pageSize", 15);
        putText(params, "merchantInfo", merchantInfo);
        putText(params, "merchantName", merchantName);
        putText(params, "startSubmitTime", startSubmitTime);
        putText(params, "endSubmitTime", endSubmitTime);
        putText(params, "startAuditTime", startAuditTime);
        putText(params, "endAuditTime", endAuditTime);
        putText(params, "activityPolicyId", activityPolicyId);
        putText(params, "childAgentId", childAgentId);
        putList(params, "merchantTypes", merchantTypeList);
        putList(params, "shopTypes", shopTypeList);
        putList(params, "merchantAuditStatuses", merchantAuditStatusList);
        putList(params, "wxAuthStates", wxAuthStateList);
        putList(params, "zfbAuthStates", zfbAuthStateList);
        return params;
    }

    private static void putText(HttpParams params, String key, String value) {
        // Null means no filter, so the key is left out. An empty string is non-null and is still
        // sent.
        if (value != null) params.put(key, value);
    }

    private static void putList(HttpParams params, String key, List<?> values) {
        if (values == null) return;
        for (Object v : values) {
            // The false argument adds each value under the same key instead of replacing the
            // previous one, so [1, 3] becomes two merchantTypes entries, "1" and "3". An empty
            // list adds nothing.
            params.put(key, String.valueOf(v), false);
        }
    }

    public final void loadCounts() {
        ApiService.getSubordinateMerchantCounts(queryParams())
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new Reply(1));
    }

    /**
     * Sends whatever page is current: the initial 1, the refresh reset, or the load-more
     * increment.
     */
    public final void loadPage() {
        ApiService.getSubordinateMerchants(queryParams())
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new Reply(2));
    }

    /** Hands a reply to onResult under its key, as a presenter would. */
    private class Reply extends ResultObserver<Object> {
        /**
         * 1 for the counts request and 2 for the list request; onError and onResult branch on it.
         */
        private final int key;

        Reply(int key) {
            this.key = key;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Callbacks can arrive after the fragment is detached, and then the views and loading
            // UI are left alone.
            if (getActivity() == null) return;
            showLoading("");
        }

        @Override
        public void onSuccess(Object data) {
            if (getActivity() == null) return;
            onResult(key, JsonUtils.toJSONString(data));
        }

        @Override
        public void onError(String msg) {
            // Rolled back before the detach check, so paging state stays consistent even when no
            // UI is updated. For example, a failed page 3 leaves page at 2, and the next load-more
            // asks for page 3 again. A failed count request leaves page untouched.
            if (key == 2 && page > 1) page--;
            if (getActivity() == null) return;
            // Ends the pull or load-more indicator for a failed list request.
            if (key == 2) mRecyclerView.refreshComplete(15);
            showError(msg);
        }

        @Override
        public void onComplete() {
            if (getActivity() == null) return;
            hideLoading();
        }
    }

    @Override
    public void onResult(int apiKey, String ret) {
        // The count reply is a list of type and count entries. Only types 1, 2 and 3 have a header
        // view, other types are ignored, and a type missing from the reply keeps its previous
        // text.
        if (apiKey == 1) {
            List<DirectStaticModel> counts = JsonUtils.parseArray(ret, DirectStaticModel.class);
            for (DirectStaticModel c : counts) {
                if (c.getMerchantType() == 1) {
                    typeOneCountView.setText(String.valueOf(c.getMerchantTypeCount()));
                } else if (c.getMerchantType() == 2) {
                    typeTwoCountView.setText(String.valueOf(c.getMerchantTypeCount()));
                } else if (c.getMerchantType() == 3) {
                    typeThreeCountView.setText(String.valueOf(c.getMerchantTypeCount()));
                }
            }
        } else if (apiKey == 2) {
            DirectMerchantModel model = JsonUtils.parseObject(ret, DirectMerchantModel.class);
            // Page 1 replaces the list on both the initial load and a refresh, even though refresh
            // has already cleared it.
            if (page == 1) {
                listAdapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
            }
            // Taken from every page reply, so the load-more check always uses the latest value.
            total = model.getTotal();
            listAdapter.addAll(model.getRows());
            loadedCount += model.getRows().size();
            mRecyclerView.refreshComplete(15);
            // The empty view follows the server total, not the number of rows on screen.
            noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(String tip) {
        MessageUtil.show(tip, MessageUtil.MessageType.POINT);
    }

    /** Reloads the list with the filters the activity set as arguments. */
    public void refreshMerchantList() {
        // Null until the views are bound. After that, forceToRefresh starts the pull-to-refresh
        // listener above, which rereads the arguments and restarts at page 1.
        if (mRecyclerView != null)
            mRecyclerView.forceToRefresh();
    }
}
