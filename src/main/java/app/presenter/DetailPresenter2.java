/*
 * Fetches detail, summary, history and status data through ApiService and hands each response to
 * the attached BaseView as a JSON string tagged with an integer code. Every public method builds
 * one request Observable, applies the IoScheduler2 transformer and then IoScheduler, and
 * subscribes an anonymous ResultObserver whose four callbacks map onto the view: onSubscribe shows
 * loading (only when asked, in the two WithProgress methods), onSuccess calls onResult, onError
 * calls showError and onComplete calls hideLoading. The only state the callbacks share is the view
 * reached through getView(), which each callback checks for null before use. The six distinct
 * codes 100 to 105 are what lets one view tell the six responses apart.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import app.api.ApiService;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.base.BasePresenter;
import app.view.BaseView;

/**
 * Keeps no fields of its own, and no returned Disposable is stored, so each call is an independent
 * request and the replies to overlapping calls reach the view in whatever order they complete.
 */
public  class DetailPresenter2 extends BasePresenter<BaseView> {

    /**
     * Requests the detail through ApiService.fetchDetail and reports it under code 104. The
     * loading message is shown on subscribe and hidden on completion.
     */
    public void fetchDetail(HttpParams params) {
        // IoScheduler2 is composed before IoScheduler, so the second transformer receives the
        // Observable produced by the first; swapping the two calls changes the order in which they
        // wrap the request.
        ApiService.fetchDetail(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        // getView() can return null, here and in every callback below; returning
                        // early drops the event instead of calling a method on null.
                        if (getView() == null) {
                            return;
                        }
                        // Only the message string reaches the view, not a result code, so a view
                        // running several of these requests cannot tell from this call which one
                        // failed.
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // The result is serialised back to a JSON string with fastjson before
                        // delivery, so the view receives text and must parse it itself; 104 is the
                        // code it matches to recognise a detail reply.
                        getView().onResult(104, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // RxJava calls onSubscribe before any result or completion, so the
                        // indicator is up before onResult or hideLoading can arrive.
                        getView().showLoading("加载中...");
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // hideLoading is sent from onComplete, not from onError, so whether the
                        // indicator is cleared after a failure depends on how ResultObserver
                        // routes errors.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Uses fetchDetailPage and reports under code 105. With showLoading false the indicator is
     * skipped, yet hideLoading is still delivered.
     */
    public void fetchDetailWithProgress(HttpParams params, boolean showLoading) {
        // The showLoading parameter is captured by the anonymous observer and read only in
        // onSubscribe; the request itself is the same whatever its value.
        ApiService.fetchDetailPage(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 105 separates this paged reply from the plain fetchDetail reply
                        // under 104.
                        getView().onResult(105, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // With showLoading false nothing is shown here, yet onComplete still calls
                        // hideLoading.
                        if (showLoading) {
                            getView().showLoading("加载中...");
                        }
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests the summary through ApiService.fetchSummary and reports it under code 103, with the
     * same loading and error handling as fetchDetail.
     */
    public void fetchSummary(HttpParams params) {
        ApiService.fetchSummary(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // 103 is the summary's code; the view must match it to parse this string
                        // as a summary.
                        getView().onResult(103, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    public void fetchHistory(HttpParams params) {
        // Requests the history through ApiService.fetchHistory and reports it under code 100.
        ApiService.fetchHistory(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(100, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Paged counterpart of fetchHistory: calls fetchHistoryPage, reports under 102 and, like
     * fetchDetailWithProgress, makes only the indicator optional.
     */
    public void fetchHistoryWithProgress(HttpParams params, boolean showLoading) {
        ApiService.fetchHistoryPage(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // 102 keeps this paged history reply apart from fetchHistory's 100.
                        getView().onResult(102, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // When false, the view still receives hideLoading from onComplete, so its
                        // hideLoading must cope with no indicator being shown.
                        if (showLoading) {
                            getView().showLoading("加载中...");
                        }
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests the status through ApiService.fetchStatus and reports it under code 101.
     */
    public void fetchStatus(HttpParams params) {
        ApiService.fetchStatus(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // 101 is the last of the six codes; a new method here needs a code not
                        // already used, or the view will confuse its reply with another.
                        getView().onResult(101, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // Last event of a successful request, after onResult.
                        getView().hideLoading();
                    }
                });
    }
}
