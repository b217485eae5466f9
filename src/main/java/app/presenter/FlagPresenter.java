package app.presenter;

import base.BasePresenter;
import view.BaseView;
import api.ApiService;
import rx.Disposable;
import json.JsonUtils;
import http.IoScheduler;
import http.SchedulerTransformer;
import http.ResultObserver;

/**
 * Requests by key; the loading indicator is optional, the result is tagged 101.
 */
public class FlagPresenter extends BasePresenter<BaseView> {

    public void requestWithFlag(String key, final boolean isLoading) {

        ApiService.requestByKey(key).compose(SchedulerTransformer.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                if (getView() == null) {
                    return;
                }
                // Only the indicator depends on isLoading; callbacks still run when it is false.
                if (isLoading){
                    getView().showLoading("加载中...");
                }
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                getView().showResult(101, JsonUtils.toJSONString(brandInfoBeans));
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                getView().showError(code);
            }

            @Override
            public void finishStep() {
                if (getView() == null) {
                    return;
                }
                getView().finishStep();
            }
        });
    }

}
