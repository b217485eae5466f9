/*
 * Loads record lists, summaries, details and pages for a BaseView, turning each ApiService
 * observable into view callbacks. Each method composes IoScheduler2 then IoScheduler and
 * subscribes an anonymous ResultObserver. On success it calls onResult with a fixed integer code
 * and the payload serialized by JsonUtils; errors go to showError and completion to hideLoading.
 * Methods taking HttpParams show loading only when showProgress is true, while the String-keyed
 * ones show it on every subscribe. The eight success codes (100 to 105, 109, 110) are distinct
 * within this class, and only loadPageByIndex also sends code 999, on failure.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;
import com.lzy.okgo.model.HttpParams;

public class RecordListPresenter extends BasePresenter<BaseView> {

    /**
     * Fetches records for the given HttpParams. With showProgress false no loading message
     * appears, yet onComplete still calls hideLoading; success is code 104.
     */
    public void loadRecords(HttpParams params, boolean showProgress) {
        ApiService.getRecords(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Returning early when the view is null stops a late response from
                        // throwing after the view is gone. The same guard opens every callback in
                        // this class.
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(104, JsonUtils.toJSONString(info));
                    }
                });
    }


    /**
     * Searches by keyword through ApiService.getByKeyword, shows loading on every call, and
     * reports success as code 105.
     */
    public void loadByKeyword(String keyword) {
        ApiService.getByKeyword(keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(105, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Requests the summary for the given HttpParams and reports it as code 101. loadStatistics
     * below calls the same ApiService.getSummary, so the two differ only in the code the view
     * receives.
     */
    public void loadSummary(HttpParams params, boolean showProgress) {
        ApiService.getSummary(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        // The view receives JSON text rather than the response object and has to
                        // parse it back to use its fields.
                        getView().onResult(101, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Calls ApiService.getSummary exactly like loadSummary, but tags the reply 103 instead of 101.
     * For example, calling both with the same params gives the view two payloads from one
     * endpoint, under codes 101 and 103.
     */
    public void loadStatistics(HttpParams params, boolean showProgress) {
        ApiService.getSummary(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        // This code alone separates statistics from summary once the reply reaches
                        // the view.
                        getView().onResult(103, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Loads one detail by requestId, shows loading unconditionally, and reports success as code
     * 110, the highest success code here.
     */
    public void loadDetail(String requestId) {
        ApiService.getDetail(requestId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(110, JsonUtils.toJSONString(info));
                    }
                });
    }


    /**
     * Loads one item by paramId via ApiService.getItem and reports it as code 102.
     */
    public void loadItem(String paramId) {
        ApiService.getItem(paramId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(102, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Fetches history for the given HttpParams, honouring showProgress for the loading message,
     * and reports success as code 100.
     */
    public void loadHistory(HttpParams params, boolean showProgress) {
        ApiService.getHistory(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(100, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Requests the page at index for keyword through ApiService.getPage. It is the only method
     * here whose failure also reaches onResult. So onResult is called on success with 109 and
     * JSON, and on error with 999 and an empty string.
     */
    public void loadPageByIndex(String keyword, int index) {
        ApiService.getPage(keyword, index)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        // The error text goes to showError first and the 999 result follows.
                        // Because that payload is an empty string instead of JSON, the view must
                        // check the code before parsing.
                        getView().showError(message);
                        // also report the failure to the view with an empty payload
                        getView().onResult(999, "");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        // Code 109 carries the page payload serialized to JSON.
                        getView().onResult(109, JsonUtils.toJSONString(info));
                    }
                });
    }
}
