/*
 * Runs four paged fetches, each taking prebuilt HttpParams and an isLoading flag and calling its
 * own ApiService endpoint. They share one observer flow: optional "加载中..." on subscribe, the
 * response converted by JsonUtils.toJSONString on success, the error code string on failure, and
 * hideLoading on completion. Result tags tell them apart: 100, 101, 102 and 103 for fetchPage,
 * fetchPageAlt, fetchPageSecond and fetchPageThird in that order, so one view can run all four and
 * dispatch on the tag. Each observer returns early when getView() is null, and the presenter has
 * no fields, so no state carries between calls.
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

public class ParamsPresenter2 extends BasePresenter<BaseView> {

    /**
     * isLoading only controls whether the loading indicator is shown; result, error and hideLoading
     * reach the view either way, for example for silent refreshes.
     */
    public void fetchPage(HttpParams keywork, final boolean isLoading) {

        // The observable passes through IoScheduler2 before IoScheduler, the same order every
        // request in these presenters uses. Keep that order when adding endpoints so they behave
        // alike.
        ApiService.fetchPage(keywork).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) {
                    return;
                }
                // With isLoading false nothing is shown here, so the view must not rely on
                // showLoading having run before hideLoading.
                if (isLoading){
                    getView().showLoading("加载中...");
                }
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                // Tag 100 marks a fetchPage result; a view handling several of these methods
                // switches on this number.
                getView().onResult(100, JsonUtils.toJSONString(brandInfoBeans));
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                // Only the code string is passed on, so no response body reaches the view on
                // failure.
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
     * Same flow as fetchPage, but with ApiService.fetchPageAlt and tag 101. isLoading behaves the
     * same way, skipping only showLoading.
     */
    public void fetchPageAlt(HttpParams keywork, final boolean isLoading) {

        ApiService.fetchPageAlt(keywork).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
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

    /**
     * Uses ApiService.fetchPageSecond and reports under tag 102. Apart from the endpoint and tag,
     * it matches fetchPage step for step.
     */
    public void fetchPageSecond(HttpParams keywork, final boolean isLoading) {

        ApiService.fetchPageSecond(keywork).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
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
                getView().onResult(102, JsonUtils.toJSONString(brandInfoBeans));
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
     * Uses ApiService.fetchPageThird with tag 103, the last of the four tags. Any new fetch needs
     * a tag other than 100 through 103, or the view cannot tell the responses apart.
     */
    public void fetchPageThird(HttpParams keywork, final boolean isLoading) {

        ApiService.fetchPageThird(keywork).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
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
                getView().onResult(103, JsonUtils.toJSONString(brandInfoBeans));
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
