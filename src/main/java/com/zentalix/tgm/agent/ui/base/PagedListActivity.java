/*
 * Holds the paging state shared by list screens. The subclass supplies the request and reads rows
 * and the total from a page, then calls initPaging with an adapter over list. Pull-down goes
 * through reload, which resets to page 1; pull-up raises pageNum and loads the next page. Each
 * answer replaces or extends list, then sets the no-more-data flag and the empty view.
 */
package com.zentalix.tgm.agent.ui.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ToastHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * A list screen that loads its rows page by page (model M, rows T): the first page on opening and
 * on pulling down (reload, which screens with totals extend to load them too), the next page on
 * pulling up.
 */
public abstract class PagedListActivity<M, T> extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * The adapter given to initPaging should show this list, which is cleared and refilled in
     * place.
     */
    public List<T> list = new ArrayList<>();
    /**
     * One-based; raised before a pull-up request and lowered again if that request fails.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /** One page; params hold the screen's filters, pageNum and pageSize. */
    public abstract Observable<M> requestPage(HttpParams params);

    public abstract List<T> rowsOf(M page);

    public abstract int totalOf(M page);

    @Override
    public BasePresenter createPresenter() {
        // No presenter: pages are requested directly in loadPage.
        return null;
    }

    /** The screen's filters, sent with every page; none unless the screen has some. */
    public HttpParams filters() {
        return new HttpParams();
    }

    /** Shows list through adapter and hooks the pull gestures to the pages. */
    public final void initPaging(RecyclerView.Adapter<?> adapter) {
        // Uses recycler and refreshLayout, so it must be called from a hook that BaseActivity runs
        // after binding.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> reload(false));
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNum++;
            loadPage(false);
        });
    }

    /** The first page again, with the waiting dialog when show. */
    public void reload(boolean show) {
        pageNum = 1;
        // Clears the no-more-data state left by a last page, so pull-up works again after the
        // reload.
        refreshLayout.setNoMoreData(false);
        loadPage(show);
    }

    public final void loadPage(boolean show) {
        // filters() gives fresh params on each call, so page values never pile up across requests.
        HttpParams params = filters();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        requestPage(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<M>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (show) showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(M page) {
                        // A screen that is closing no longer touches its views.
                        if (isFinishing()) return;
                        // Page 1 replaces the rows and later pages append; a page whose rows are
                        // null adds nothing.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        if (rowsOf(page) != null) {
                            list.addAll(rowsOf(page));
                        }
                        recycler.getAdapter().notifyDataSetChanged();
                        // Example: with a total of 23 and pageSize 10, the list holds 23 rows
                        // after page 3, and 23 >= 23 stops pull-up.
                        refreshLayout.setNoMoreData(list.size() >= totalOf(page));
                        noDataLin.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        // The failed page is given back, so the next pull-up asks for the same
                        // page again, while page 1 stays 1. This runs even when closing, since it
                        // touches only the field.
                        if (pageNum > 1) pageNum--;
                        if (isFinishing()) return;
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                        if (isFinishing()) return;
                        // Closes the dialog and ends both pull animations once the request is
                        // over.
                        dismissWaitingDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
