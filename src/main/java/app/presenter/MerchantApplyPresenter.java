/*
 * Sends two merchant requests to ApiService and reports each outcome to the attached BaseView.
 * Each method builds the request stream, applies the IoScheduler2 and then the IoScheduler
 * transformer, and subscribes an anonymous ResultObserver. That observer's callbacks drive the
 * view: onSubscribe opens a loading indicator, onSuccess turns the response into JSON for
 * onResult, onError shows the message, and onComplete hides the indicator. Every callback first
 * checks getView() for null, so a response that arrives after the view is gone is dropped instead
 * of being dereferenced.
 */
package app.presenter;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

public class MerchantApplyPresenter extends BasePresenter<BaseView> {

    /**
     * All seven arguments go to the API call unchanged; pageNum and pageSize are forwarded without
     * any range check here.
     */
    public void submitMerchantApply(int pageNum, int pageSize, String deviceTypeId, String deviceModelId, int snType, String startNo, String endNo) {
        ApiService.submitMerchantApply(pageNum, pageSize, deviceTypeId, deviceModelId, snType, startNo, endNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }


                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (getView() == null) return;
                        // Result code 1 labels this as the application response, so a view that
                        // also receives submitAuditInfo results through onResult can tell the two
                        // apart.
                        getView().onResult(1, JsonUtils.toJSONString(obj));
                    }


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }
                });
    }

    /**
     * The deviceIds list is handed to the API as it is; empty or null handling is left to the API.
     */
    public void submitAuditInfo(String deviceTypeId, String deviceModelId, List<String> deviceIds, int snType) {
        ApiService.submitAuditInfo(deviceTypeId, deviceModelId, deviceIds, snType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }


                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSuccess(Object s) {
                        if (getView() == null) return;
                        // Code 2 sets the audit-info response apart from the code 1 application
                        // response on the shared onResult channel.
                        getView().onResult(2, JsonUtils.toJSONString(s));
                    }


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }
                });
    }
}
