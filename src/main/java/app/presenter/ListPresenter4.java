/*
 * Fetches a list from the server, either as a plain load or as a refresh. Both methods take the
 * request parameters as an OkGo HttpParams, plus a flag for whether to show a loading indicator.
 * They differ only in which ApiService call they make and in the onResult tag, 100 for a load and
 * 101 for a refresh, so one view can route both replies through onResult. Replies are turned into
 * JSON strings and dropped when no view is attached.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;
import com.lzy.okgo.model.HttpParams;

public class ListPresenter4 extends BasePresenter<BaseView> {

    /**
     * When loading is false, no indicator is shown, but hideLoading is still called on completion.
     * The view must accept hideLoading without a matching showLoading.
     */
    public void loadList(HttpParams params, boolean loading) {
        // params is passed on untouched, so any query values must already be set in it by the
        // caller.
        ApiService.loadList(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // The anonymous observer captures loading when it is created. Only the
                        // indicator shown on subscribe depends on it; onSuccess, onError and
                        // onComplete behave the same either way.
                        if (loading) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(100, JSON.toJSONString(object));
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
     * Follows the same flow as loadList, but against ApiService.refreshList. With loading false,
     * it also calls hideLoading on completion without having shown an indicator.
     */
    public void refreshList(HttpParams params, boolean loading) {
        ApiService.refreshList(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        if (loading) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        // The tag 101 here, against 100 in loadList, is the only thing that tells
                        // the view whether a reply came from a refresh or a load.
                        getView().onResult(101, JSON.toJSONString(object));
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
