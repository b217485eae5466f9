/*
 * Submits order-related requests for a view and relays each outcome to a BaseView. All five
 * methods share one callback pattern after the IoScheduler2 and IoScheduler transformers:
 * subscription shows the loading label, success passes the response as fastjson text to onResult
 * with a method-specific code, errors go to showError, and completion hides loading. Four of them
 * send their HttpParams to the same ApiService.postOrder endpoint. For those four, which operation
 * ran can be told apart only by the caller's params and the result code.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.lzy.okgo.model.HttpParams;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import com.alibaba.fastjson.JSON;
import app.view.BaseView;

public class OrderPresenter extends BasePresenter<BaseView> {

    /**
     * Uses postOrderWithProgress and reports under code 104. The loading indicator appears only
     * when showProgress is true, but onComplete calls hideLoading either way.
     */
    public void submitWithProgress(HttpParams params, boolean showProgress) {
        ApiService.postOrderWithProgress(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every callback returns early if getView() is null, so a response that
                        // arrives when no view is attached is dropped without error.
                        if (getView() == null) return;
                        if (showProgress) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        // For example, a success here reaches the view as onResult(104, json), and
                        // a view that handles several order calls switches on this code.
                        getView().onResult(104, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends params to postOrder and always shows the loading label, and success is reported under
     * code 102. The request is the same call that submitRefund, submitOrder and submitPayment
     * make, so any difference in what the server does comes from params alone.
     */
    public void submitCancel(HttpParams params) {
        ApiService.postOrder(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        // Code 102 is what lets the view treat this reply as the cancel result
                        // rather than as another postOrder reply.
                        getView().onResult(102, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Identical to submitCancel except that success is reported under code 103.
     */
    public void submitRefund(HttpParams params) {
        ApiService.postOrder(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(103, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same pattern with code 100. CommentPresenter and UserPresenter also emit 100, so a view
     * served by more than one presenter cannot tell them apart by code alone.
     */
    public void submitOrder(HttpParams params) {
        ApiService.postOrder(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(100, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same pattern, reporting success under code 101.
     */
    public void submitPayment(HttpParams params) {
        ApiService.postOrder(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(101, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here in onComplete, not in onSuccess.
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
