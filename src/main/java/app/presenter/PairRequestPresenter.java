/*
 * Sends a device type and model id pair through ApiService.submitPair, piped through IoScheduler2
 * then IoScheduler, and relays the request's stages to the view. A loading indicator with an empty
 * message appears on subscribe, and hideLoading runs on completion. The response, converted by
 * JsonUtils.toJSONString, goes to onResult, and a failure's code string goes to showError. Each
 * callback returns early when getView() is null.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.BaseView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

/**
 * Submits a deviceTypeId and deviceModelId pair and reports the outcome under tag 1.
 */
public class PairRequestPresenter extends BasePresenter<BaseView> {

    public void submitPair(String deviceTypeId, String deviceModelId) {

        ApiService.submitPair(deviceTypeId, deviceModelId).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading("");
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                // Tag 1 differs from the 100-range tags the other presenters use, so the view's
                // handler must match 1 for this result.
                getView().onResult(1, JsonUtils.toJSONString(brandInfoBeans));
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
