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
 * Submits an id and pid pair and reports the outcome under tag 1.
 */
public class PairRequestPresenter extends BasePresenter<BaseView> {

    public void submitPair(String id, String pid) {

        ApiService.submitPair(id, pid).compose(SchedulerTransformer.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                if (getView() == null) {
                    return;
                }
                // An empty message shows the loading state without text.
                getView().showLoading("");
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                // The response is passed on as a JSON string; tag 1 is the only one this presenter
                // uses.
                getView().showResult(1, JsonUtils.toJSONString(brandInfoBeans));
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
