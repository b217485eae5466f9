/*
 * Submits prebuilt OkGo HttpParams to two different ApiService endpoints, each piped through
 * IoScheduler2 then IoScheduler and relayed to the view. The caller's isLoading flag decides only
 * whether a loading indicator with an empty message appears on subscribe. hideLoading, results and
 * errors are forwarded either way. submitParams reports under tag 101 and submitParamsAlt under
 * tag 100, and every callback returns early when getView() is null.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;
import app.base.BasePresenter;
import app.view.BaseView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

public class ParamsFlagPresenter extends BasePresenter<BaseView> {

    /**
     * The HttpParams object is handed straight to ApiService.submitParams and neither read nor
     * altered here, so the caller fills in every field beforehand. isLoading is final so the
     * anonymous observer can capture it.
     */
    public void submitParams(HttpParams p, final boolean isLoading) {

        ApiService.submitParams(p).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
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
                getView().onResult(101, JsonUtils.toJSONString(brandInfoBeans));
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                getView().showError(code);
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
     * Identical to submitParams except for the endpoint and tag. A view that calls both tells them
     * apart only by that tag: 100 here versus 101 for submitParams.
     */
    public void submitParamsAlt(HttpParams p, final boolean isLoading) {

        ApiService.submitParamsAlt(p).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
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
                getView().onResult(100, JsonUtils.toJSONString(brandInfoBeans));
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                getView().showError(code);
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
