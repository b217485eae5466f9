/*
 * Sends one request for a key through ApiService and relays each stage to the view. It shows an
 * optional loading indicator on subscribe and passes the response, converted by
 * JsonUtils.toJSONString, to onResult under tag 101. A failure's code goes to showError, and
 * hideLoading runs on completion. Every callback first returns when getView() is null, so no call
 * reaches an absent view.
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

public class FlagPresenter extends BasePresenter<BaseView> {

    /**
     * isLoading is final so the anonymous observer can read it. Passing false skips only
     * showLoading; hideLoading still runs in onComplete.
     */
    public void requestWithFlag(String key, final boolean isLoading) {

        ApiService.requestByKey(key).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) {
                    return;
                }
                if (isLoading){
                    getView().showLoading("加载中...");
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

}
