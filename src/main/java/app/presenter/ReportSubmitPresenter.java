/*
 * Submits report data to ApiService in one of two forms, a serial number range with paging or an
 * explicit list of device ids, and relays the outcome to the attached BaseView. Both methods use
 * the same pipeline and callback pattern as the other presenters. They differ only in their
 * arguments and in the result code passed to onResult: 1 for the form and 2 for the list, so one
 * view can handle both.
 */
package app.presenter;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;

public class ReportSubmitPresenter extends BasePresenter<BaseView> {

    /**
     * All eight arguments, including the startNo/endNo range and the paging values, are passed to
     * ApiService.submitForm unchanged, with no checks here. Success is reported with code 1.
     */
    public void submitForm(int pageNum, int pageSize, String deviceTypeId, String deviceModelId, int snType, String startNo, String endNo, String agentId) {
        ApiService.submitForm(
                pageNum, pageSize, deviceTypeId, deviceModelId, snType, startNo, endNo, agentId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(1, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }
                });
    }

    /**
     * Sends explicit deviceIds instead of a number range. The success code is 2, which keeps this
     * response apart from submitForm, code 1, when both report to the same view.
     */
    public void submitList(String deviceTypeId, String deviceModelId, List<String> deviceIds, String agentId, int snType) {
        ApiService.submitList(deviceTypeId, deviceModelId, deviceIds, agentId, snType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(2, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }
                });
    }
}
