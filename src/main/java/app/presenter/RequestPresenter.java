/*
 * Wraps three ApiService requests for a BaseView and returns each response as a JSON string tagged
 * with a request code. requestWithParams and requestDefault let the caller skip the loading
 * indicator, while requestByKey shows it whenever a view is attached. All three call hideLoading
 * on completion. Failures from any request reach the same showError with only a message, so the
 * view cannot tell which request failed. Every callback is skipped when getView() is null.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Generic request presenter; codes 100, 101 and 102 identify requestDefault, requestWithParams and
 * requestByKey in onResult.
 */
public class RequestPresenter extends BasePresenter<BaseView>{

    /**
     * showLoading controls only whether the indicator is shown; hideLoading still runs in onComplete
     * either way.
     */
    public void requestWithParams(HttpParams params, boolean showLoading) {
        // params is handed unchanged to ApiService.requestWithParams, so the caller builds every
        // key and value before calling.
        ApiService.requestWithParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // With showLoading false nothing is shown, yet onComplete still calls
                        // hideLoading, so the view's hideLoading must cope with no indicator being
                        // visible.
                        if (showLoading) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // The response is serialized before delivery, so the view parses the
                        // string itself.
                        getView().onResult(101, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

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
     * The observer captures the showLoading flag, so its value at call time decides whether
     * onSubscribe shows the indicator. For example, requestDefault(false) shows nothing but still
     * calls hideLoading on completion.
     */
    public void requestDefault(boolean showLoading) {
        ApiService.requestDefault()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (showLoading) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 100 identifies this response. Any code not handled by the view is
                        // simply one it does not branch on.
                        getView().onResult(100, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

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
     * Has no showLoading flag, so the loading text appears on every call that has a view attached.
     */
    public void requestByKey(String key) {
        ApiService.requestByKey(key)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // Shows the same fixed loading text as the other two methods in this
                        // class, not the empty text used by the other BaseView presenters.
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(102, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }
}
