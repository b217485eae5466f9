/*
 * Sends network requests through ApiService and relays each outcome to the attached BaseView, one
 * public method per request. Each method composes IoScheduler2 and then IoScheduler onto the
 * request and subscribes a ResultObserver. In that observer, onSubscribe may show a loading
 * message, onSuccess turns the payload into a JSON string for onResult with a code fixed per
 * method, onError forwards the message to showError, and onComplete calls hideLoading. The only
 * state involved is the view held by BasePresenter, which is read in every callback and skipped
 * when null.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;

/**
 * The class holds no fields of its own. Callers tell responses apart only by the first argument
 * the view receives in onResult, so every method here passes a different code.
 */
public class DataLoadPresenter extends BasePresenter<BaseView> {
    /**
     * Loads data for id and reports it to the view with result code 105. If isLoading is false, no
     * loading message is shown, but hideLoading is still called on completion.
     */
    public void loadCategory(int id,boolean isLoading) {
        // The two compose calls are applied in order, IoScheduler2 first and then IoScheduler,
        // before subscribing. Every method in this file and in the sibling presenters uses this
        // same order.
        ApiService.loadData(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        // getView() can return null, for example once the view is no longer
                        // attached to the presenter. Each callback returns early in that case
                        // rather than calling a method on null.
                        if (getView() == null) {
                            return;
                        }
                        // Runs on completion whether or not a loading message was shown, so
                        // hideLoading must be harmless when nothing is showing.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // The payload type is left as Object, and JsonUtils.toJSONString turns
                        // whatever arrives into a string. The view therefore parses the JSON
                        // itself, after checking code 105 to know which request answered.
                        getView().onResult(105, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        // When isLoading is false, the request still runs and its result is still
                        // delivered; only the loading message is suppressed. This lets the caller
                        // refresh silently.
                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * Uses the same ApiService.loadData call as loadCategory. The only difference is result code
     * 104, which the view uses to route the response.
     */
    public void loadRegion(int id,boolean isLoading) {
        ApiService.loadData(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(104, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * This is again the shared loadData request, here reported with result code 106.
     */
    public void loadBrand(int id,boolean isLoading) {
        ApiService.loadData(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(106, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * This is the shared loadData request reported with result code 103. Code 103 is the only
     * thing in the callback that separates this response from the category, region and brand
     * responses.
     */
    public void loadSeries(int id,boolean isLoading) {
        ApiService.loadData(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(103, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * Sends the given HttpParams through ApiService.uploadParams and reports the response with
     * result code 108. The params object is passed through without being read or changed here.
     */
    public void uploadParams(HttpParams params,boolean isLoading) {
        ApiService.uploadParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(108, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * Requests orders for customerId and reports them with result code 101. Unlike the
     * loadData-based methods, it calls its own ApiService endpoint.
     */
    public void loadOrders(int customerId,boolean isLoading) {
        ApiService.loadOrders(customerId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(101, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * Submits the given HttpParams through ApiService.submitParams and reports the response with
     * code 107. This keeps it apart from uploadParams, code 108, which also takes HttpParams.
     */
    public void submitParams(HttpParams params,boolean isLoading) {
        ApiService.submitParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(107, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        if(isLoading)
                        getView().showLoading("加载中...");
                    }
                });
    }
}
