/*
 * Runs eight server requests from ApiService and routes each outcome to the attached view. Every
 * public method builds its request, applies the IoScheduler2 transformer and then the IoScheduler
 * transformer, and subscribes a ResultObserver whose four callbacks first read getView() and
 * return when it is null. On success the payload is serialised by fastjson and handed to the
 * view's onResult with an integer code, one per method from 101 to 108, that tells the view which
 * load produced it. Errors go to showError and completion to hideLoading, and the loading text is
 * shown on subscribe only when the caller asks for it.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.LogUtil;
import app.view.BaseView;
import com.lzy.okgo.model.HttpParams;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;

/**
 * Declares no fields of its own, so everything it touches comes through getView() from
 * BasePresenter. Nothing here stops a second call while an earlier one is pending, and each
 * subscription reports back under its own code.
 */
public class DataPresenter extends BasePresenter<BaseView> {

    /**
     * Requests the banner list for the given page. isLoading only decides whether onSubscribe
     * shows the loading text, while onComplete calls hideLoading either way. For loadBanners(1,
     * false) the view gets no showLoading, then onResult(101, json) and hideLoading.
     */
    public void loadBanners(int page, boolean isLoading) {
        // The two compose calls apply in sequence, with IoScheduler2's transformer wrapping the
        // request before IoScheduler's, and the observer below sees the stream after both.
        ApiService.getBanners(page)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        // Each callback re-reads getView() instead of caching it, so a null view
                        // at any stage is caught at that stage. The early return drops the result
                        // silently, with no retry or queueing.
                        if (getView() == null) {
                            return;
                        }
                        // fastjson serialises whatever object ApiService delivered, so the view
                        // must parse the string itself. 101 is the code the view must match to
                        // recognise banner data.
                        getView().onResult(101, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        // The error already arrives as a String from ResultObserver. This callback
                        // only forwards it and does not call hideLoading itself.
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // Runs whatever isLoading was, so the view must accept hideLoading even
                        // when nothing was shown.
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        // isLoading is the method parameter captured by the anonymous observer,
                        // which Java allows because it is effectively final. With false, the
                        // subscription goes ahead with no indicator.
                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Fetches alerts through ApiService.getAlerts(), which takes no page or other parameters. The
     * result reaches the view under code 102.
     */
    public void loadSettings(boolean isLoading) {
        ApiService.getAlerts()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }

                        // Logs the raw object before serialising. The string concatenation calls
                        // its toString(), so the log shows that form rather than the JSON passed
                        // to the view on the next line.
                        LogUtil.log("data=" + data);
                        getView().onResult(102, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Passes the caller's OkGo HttpParams straight to ApiService.getDetails without reading or
     * changing them. The result arrives under code 107.
     */
    public void loadDetails(HttpParams loginData, boolean isLoading) {
        ApiService.getDetails(loginData)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(107, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * The category, messages, users and orders loads all issue the same
     * ApiService.getPageData(page) request. The only difference among them is the code given to
     * onResult, 105 here, so the view alone decides what the data means.
     */
    public void loadCategory(int page, boolean isLoading) {
        ApiService.getPageData(page)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // 105 is the code that marks the response as the category load.
                        getView().onResult(105, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    public void loadMessages(int page, boolean isLoading) {
        ApiService.getPageData(page)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // 104 marks this response as the messages load, although the request is
                        // identical to loadCategory's.
                        getView().onResult(104, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Issues the same getPageData(page) request as the other paged loads, reported under 103. For
     * example, loadUsers(3, true) shows the loading text, requests page 3, and then calls
     * onResult(103, json) and hideLoading.
     */
    public void loadUsers(int page, boolean isLoading) {
        ApiService.getPageData(page)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(103, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Orders load, again through getPageData(page). 106 is the code the view must check to tell it
     * apart from the other paged loads.
     */
    public void loadOrders(int page, boolean isLoading) {
        ApiService.getPageData(page)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // 106 ties this response to loadOrders. Sharing a code with another method
                        // would make the view unable to tell the two results apart.
                        getView().onResult(106, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Mirrors loadDetails but calls ApiService.getRecords with the given HttpParams and reports
     * under 108, the highest code used here. A new load needs a code that no method here already
     * uses.
     */
    public void loadRecords(HttpParams loginData, boolean isLoading) {
        ApiService.getRecords(loginData)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // 成功回调
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(108, JSON.toJSONString(data));
                    }

                    // 错误回调
                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(error);
                    }

                    // 完成回调
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // 开始回调
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if (isLoading) {
                            // Uses the same fixed loading text as every other method here, so
                            // changing the message means changing all eight copies.
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }


}
