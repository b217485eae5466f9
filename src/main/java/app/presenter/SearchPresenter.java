/*
 * Looks up records either by name keyword or by id through ApiService and relays the result to the
 * attached BaseView. Both methods follow the shared pattern: loading is shown on subscribe, the
 * payload goes out as a JSON string on success, errors go to showError, and hideLoading runs on
 * completion. The methods report with different codes, 2 for name and 1 for id, so one view can
 * tell the two lookups apart.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;

public class SearchPresenter extends BasePresenter<BaseView> {
    /**
     * The keyword is passed to ApiService.loadByName as given, and it is not checked here for null
     * or emptiness. Success is delivered with result code 2, and the loading state is shown for
     * every call.
     */
    public void loadByName(String keyword) {
        ApiService.loadByName(keyword)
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
                        getView().onResult(2, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showLoading("");
                    }
                });
    }

    /**
     * The id is passed to ApiService.loadById unchanged, as a String rather than a number. Success
     * is delivered with result code 1, so a view that also uses loadByName can branch on code 1
     * versus code 2.
     */
    public void loadById(String id) {
        ApiService.loadById(id)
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
                        getView().onResult(1, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }

                        getView().showLoading("");
                    }
                });
    }
}
