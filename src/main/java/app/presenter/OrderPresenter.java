package app.presenter;

import api.ApiService;
import base.BasePresenter;
import com.lzy.okgo.model.HttpParams;
import lc.b_2;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import o3.a_2;
import view.BaseView;

/**
 * Four methods post through the same postOrder call and differ only in the result code: cancel
 * 102, refund 103, order 100, payment 101. The view uses that code to know which action a reply
 * belongs to, so each method must keep its own distinct code.
 */
public class OrderPresenter extends BasePresenter<BaseView> {

    /**
     * The only method here that calls postOrderWithProgress, the only one with an optional loading
     * indicator, and the only one reporting code 104.
     */
    public void submitWithProgress(HttpParams params, boolean showProgress) {
        ApiService.postOrderWithProgress(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        // Callbacks may fire after the view detaches, so each one returns on a
                        // null view instead of throwing.
                        if (getView() == null) return;
                        if (showProgress) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(104, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }

    /**
     * Reports 102; swapping this code with submitRefund's 103 would make the view handle a cancel
     * reply as a refund.
     */
    public void submitCancel(HttpParams params) {
        ApiService.postOrder(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        // Unlike submitWithProgress, the loading indicator always shows here.
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(102, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }

    /**
     * Same request path as submitCancel; only code 103 tells the reply apart.
     */
    public void submitRefund(HttpParams params) {
        ApiService.postOrder(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(103, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }

    /**
     * Code 100 here is reused by other presenters, so it is unique only among this presenter's
     * results.
     */
    public void submitOrder(HttpParams params) {
        ApiService.postOrder(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(100, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }

    /**
     * Reports 101; the request itself is the same postOrder call as the other submit methods.
     */
    public void submitPayment(HttpParams params) {
        ApiService.postOrder(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(101, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }
}
