/*
 * Runs four list queries (orders, products, stock, sales) and two writes (a status change and a
 * note save) through ApiService, and hands each outcome to the attached BaseView. All six methods
 * build the same chain: the ApiService observable, the IoScheduler2 transformer, then the
 * IoScheduler transformer, and a ResultObserver. That observer shows a loading message on
 * subscribe, passes the payload as a JSON string with a request code on success, shows the error
 * text on failure and hides the loading message on completion. The view shares one onResult
 * callback, so only the integer code tells it which request answered; each method here uses its
 * own value from 100 to 105.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.lzy.okgo.model.HttpParams;
import app.util.JsonUtils;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Declares no fields of its own; every callback fetches the view again through getView() and
 * checks it for null, because the request may finish after the view is gone.
 */
public class RecordPresenter extends BasePresenter<BaseView> {
    /**
     * Sends the query parameters unchanged to ApiService.getOrderList; a success reaches the view
     * as onResult(103, json).
     */
    public void loadOrderList(HttpParams httpParams) {
        ApiService.getOrderList(httpParams)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Returns without touching the UI when getView() is null; without this
                        // guard the next line would throw a NullPointerException.
                        if (getView() == null) return;
                        // Whatever type ApiService produced, the payload goes back through
                        // JsonUtils.toJSONString, so the view always parses a string itself.
                        getView().onResult(103, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        // The message appears as soon as the subscription starts, before any
                        // response arrives; the Disposable is not kept.
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        // hideLoading is called only from onComplete, which closes the message
                        // opened in onSubscribe.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same flow as loadOrderList, for ApiService.getProductList, reporting code 102.
     */
    public void loadProductList(HttpParams httpParams) {
        ApiService.getProductList(httpParams)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        getView().onResult(102, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same flow for ApiService.getStockList, reporting code 104.
     */
    public void loadStockList(HttpParams httpParams) {
        ApiService.getStockList(httpParams)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        getView().onResult(104, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same flow for ApiService.getSalesList, reporting code 101.
     */
    public void loadSalesList(HttpParams httpParams) {
        ApiService.getSalesList(httpParams)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        getView().onResult(101, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The arguments reach ApiService.updateStatus in swapped order, status first and orderNo
     * second. A success is reported as code 100.
     */
    public void updateStatus(String orderNo, String status) {
        ApiService.updateStatus(status, orderNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        getView().onResult(100, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the remark to ApiService.saveNote and reports code 105; it shows a saving message
     * instead of the loading text the list queries use.
     */
    public void saveNote(String remark) {
        ApiService.saveNote(remark)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        getView().onResult(105, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("保存中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
