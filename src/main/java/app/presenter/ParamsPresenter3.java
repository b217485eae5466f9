/*
 * Sends three server requests, two of them built from an OkGo HttpParams object, and reports each
 * outcome to the attached view. Each call passes its ApiService request through IoScheduler2 and
 * then IoScheduler, then subscribes a ResultObserver. A success is re-encoded to JSON with
 * JsonUtils and delivered to onResult with a fixed code (100, 104 or 102), while an error goes to
 * showError.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.lzy.okgo.model.HttpParams;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import io.reactivex.disposables.Disposable;
import app.view.BaseView;

public class ParamsPresenter3 extends BasePresenter<BaseView> {

    /**
     * The params object is handed straight to ApiService. The showLoading flag decides only
     * whether onSubscribe shows the loading text, and onComplete calls hideLoading either way.
     */
    public void loadWithParams(HttpParams params, boolean showLoading) {
        ApiService.fetchWithParams(params).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onError(String error) {
                // A null-view check guards every callback, because the view can be detached while
                // the request is in flight.
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(100, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                if (showLoading) getView().showLoading("加载中...");
            }

            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }
        });
    }

    /**
     * Always shows loading on subscribe and hides it on completion. The callbacks are declared in
     * a different order than elsewhere, which does not change when they run.
     */
    public void loadByName(String name) {
        ApiService.fetchByName(name).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(104, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                getView().showLoading("加载中...");
            }
        });
    }

    /**
     * Follows the same flow as loadWithParams but goes through ApiService.submitParams. Its
     * success is tagged 102 instead of 100, which is how the view tells the two apart.
     */
    public void submitWithParams(HttpParams params, boolean showLoading) {
        ApiService.submitParams(params).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(102, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                if (showLoading) getView().showLoading("加载中...");
            }

            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }
        });
    }
}
