/*
 * Sends five kinds of server request for a view and reports each outcome back through BaseView
 * callbacks. Each method takes an ApiService observable, passes it through IoScheduler2 and then
 * IoScheduler, and subscribes an anonymous ResultObserver whose callbacks drive the view.
 * onSubscribe may show a loading message, onError shows the error text and onComplete hides
 * loading. onSuccess serializes the payload to a JSON string and passes it to onResult with an
 * integer code, and the codes 100 to 104 are distinct within this class so one view can tell the
 * five replies apart.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;
import com.lzy.okgo.model.HttpParams;

public class ApplyPresenter extends BasePresenter<BaseView> {


    /**
     * Sends idcardName and merchantId through ApiService.submitApply. There is no showProgress
     * switch here, so loading is shown on subscribe whenever a view is present; a successful reply
     * reaches the view as code 104.
     */
    public void submitApply(String idcardName, String merchantId) {
        // IoScheduler2 is composed first and IoScheduler then transforms its output, so reordering
        // the two changes which transformer wraps which. Every request in these presenters uses
        // this same order.
        ApiService.submitApply(idcardName, merchantId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view can be gone by the time a callback runs, so each callback
                        // returns early on null instead of throwing a NullPointerException.
                        if (getView() == null) return;
                        getView().showLoading("提交申请中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        // Completion is where the loading message put up in onSubscribe is taken
                        // down.
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        // Code 104 tags this reply for the view's onResult. The payload arrives as
                        // a JSON string, not the server object, so the view has to parse it to
                        // read fields.
                        getView().onResult(104, JsonUtils.toJSONString(info));
                    }
                });
    }


    /**
     * Looks up data for the given code via ApiService.getByCode, shows loading unconditionally on
     * subscribe, and delivers success as code 101.
     */
    public void fetchByCode(String code) {
        ApiService.getByCode(code)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(101, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Posts the caller's HttpParams to ApiService.queryItems, and showProgress gates only the
     * loading message. For example, with showProgress false nothing is shown on subscribe, but
     * onComplete still calls hideLoading; the result arrives as code 103.
     */
    public void queryItems(HttpParams params, boolean showProgress) {
        ApiService.queryItems(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(103, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Fetches everything from ApiService.getAll with no parameters. Loading follows showProgress
     * as in queryItems, and success reaches the view as code 100.
     */
    public void refreshAll(boolean showProgress) {
        ApiService.getAll()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(100, JsonUtils.toJSONString(info));
                    }
                });
    }

    /**
     * Sends HttpParams to ApiService.saveItems under the same loading rule as queryItems; a
     * successful save is reported as code 102.
     */
    public void saveItems(HttpParams params, boolean showProgress) {
        ApiService.saveItems(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(102, JsonUtils.toJSONString(info));
                    }
                });
    }
}
