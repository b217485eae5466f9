/*
 * Loads the app configuration and a heartbeat and returns both to a BaseView through the single
 * onResult callback, which tells them apart by tag 1 for the configuration and 2 for the
 * heartbeat. Both requests follow the same observer sequence: show progress on subscribe,
 * showError on failure, hideLoading on completion. Each callback does nothing when getView()
 * returns null.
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

public class ConfigPresenter extends BasePresenter<BaseView> {
    /**
     * Sends versionName with the request and passes the untyped response on as a JSON string under
     * tag 1.
     */
    public void loadConfig(String versionName) {
        ApiService.getConfig(versionName)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        // Errors go to showError, leaving it to the
                        // caller how a failed config load is presented.
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (getView() == null)
                            return;
                        getView().onResult(1, JsonUtils.toJSONString(response));
                    }
                });
    }

    /**
     * Takes no arguments and reports under tag 2, so a view that starts both requests switches on
     * the tag instead of relying on the order in which responses arrive.
     */
    public void loadHeartbeat() {
        ApiService.getHeartbeat()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (getView() == null)
                            return;
                        getView().onResult(2, JsonUtils.toJSONString(response));
                    }
                });
    }
}
