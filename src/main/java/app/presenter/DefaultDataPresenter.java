/*
 * Runs one of two requests against ApiService and forwards each response to a BaseView as a JSON
 * string. fetchDefault and fetchByName build the same chain: IoScheduler2 then IoScheduler, an
 * empty loading message on subscribe, JsonUtils.toJSONString on success, showError on failure and
 * hideLoading on completion. When both run at once, the view gets two showLoading calls and two
 * hideLoading calls, one pair per request, in whatever order the responses finish. Every callback
 * returns early when getView() is null.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Shares one BaseView between two requests; the request code in onResult says which one
 * answered.
 */
public class DefaultDataPresenter extends BasePresenter<BaseView>{

    /**
     * Takes no arguments; its result is reported with request code 1.
     */
    public void fetchDefault(){
        ApiService.getDefaultData()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // The Object response is serialized here, so the view must parse the
                        // string back into whatever structure it expects.
                        getView().onResult(1, JsonUtils.toJSONString(c));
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
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * deviceTypeId is forwarded unchanged to ApiService.getDataByName.
     */
    public void fetchByName(String deviceTypeId) {
        ApiService.getDataByName(deviceTypeId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 2 is the only thing that separates this result from fetchDefault's
                        // in onResult.
                        getView().onResult(2, JsonUtils.toJSONString(c));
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
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
