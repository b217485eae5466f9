/*
 * Fetches product data for a view, one request per method, and reports each result to a BaseView
 * under a small numeric code (1, 5, 4 and 2). Each request passes through the IoScheduler2 and
 * IoScheduler transformers before subscribing. The callbacks then show loading, forward the
 * response serialized by fastjson to onResult, route failures to showError and hide loading on
 * completion. All four methods skip their view calls when no view is attached.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import com.alibaba.fastjson.JSON;
import app.view.BaseView;

public class ProductPresenter extends BasePresenter<BaseView> {

    /**
     * Loads the detail for id and delivers it under code 1. The loading indicator is always
     * requested here, with an empty string as its label.
     */
    public void fetchDetail(String id) {
        ApiService.fetchDetail(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Checking the view before each call avoids dereferencing a null view when
                        // the response arrives after the view is gone.
                        if (getView() == null) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(1, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Queries items for id, and success is reported under code 5.
     */
    public void queryItems(String id) {
        ApiService.queryItems(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(5, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Queries by a key/value pair, both passed on unchanged, and reports under code 4. Unlike the
     * other three methods, it passes the fixed non-empty loading label.
     */
    public void queryByKey(String key, String value) {
        ApiService.queryByKey(key, value)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        // For a response object result, the view gets onResult(4,
                        // JSON.toJSONString(result)), so it has to parse the text back into its
                        // own type.
                        getView().onResult(4, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Fetches the summary for id under code 2. The codes in this class start at 1 and do not
     * overlap the 100-range codes used by the other presenters.
     */
    public void fetchSummary(String id) {
        ApiService.fetchSummary(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(2, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        // On the normal path, hideLoading is the last view call, undoing the
                        // showLoading from onSubscribe.
                        getView().hideLoading();
                    }
                });
    }
}
