package app.presenter;

import com.lzy.okgo.model.HttpParams;
import base.BasePresenter;
import view.BaseView;
import api.ApiService;
import rx.Disposable;
import json.JsonUtils;
import http.IoScheduler;
import http.SchedulerTransformer;
import http.ResultObserver;

/**
 * Both submit methods send an HttpParams set; they differ only in endpoint and result tag.
 */
public class ParamsFlagPresenter extends BasePresenter<BaseView> {

    public void submitParams(HttpParams p, final boolean isLoading) {

        ApiService.submitParams(p).compose(SchedulerTransformer.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                if (getView() == null) {
                    return;
                }
                // The indicator is shown with an empty message and only when isLoading is true.
                if (isLoading){
                    getView().showLoading("");
                }
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                // submitParams results are tagged 101 and submitParamsAlt results 100, so a view
                // using both can tell them apart.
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

    /**
     * Same flow as submitParams, but the result is tagged 100.
     */
    public void submitParamsAlt(HttpParams p, final boolean isLoading) {

        ApiService.submitParamsAlt(p).compose(SchedulerTransformer.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                if (getView() == null) {
                    return;
                }
                if (isLoading){
                    getView().showLoading("");
                }
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                getView().showResult(100, JsonUtils.toJSONString(brandInfoBeans));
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
