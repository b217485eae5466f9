package app.presenter;

import api.ApiService;
import base.BasePresenter;
import disposables.Disposable;
import json.JsonUtils;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import view.BaseView;

/**
 * Shares one BaseView between two requests; the request code in onRequestSuccess says which one
 * answered.
 */
public class DefaultDataPresenter extends BasePresenter<BaseView>{

    /**
     * Success is reported with request code 1.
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
                        // The result is turned into a JSON string, so the view parses it itself.
                        getView().onRequestSuccess(1, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Success is reported with request code 2, so it can be told apart from fetchDefault when both
     * run on the same view.
     */
    public void fetchByName(String name) {
        ApiService.getDataByName(name)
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
                        getView().onRequestSuccess(2, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
