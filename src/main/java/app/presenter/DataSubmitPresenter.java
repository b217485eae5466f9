/*
 * Sends a paged, filtered query to ApiService.submitData and returns the response to a BaseView as
 * JSON text. The response is typed as Object, serialized with JsonUtils.toJSONString and delivered
 * through onResult. Loading is shown with an empty message on subscribe and hidden on completion,
 * failures go to showError, and every callback is skipped when no view is attached.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

public class DataSubmitPresenter extends BasePresenter<BaseView> {

    /**
     * All eight arguments are forwarded unchanged. No checks on pageNum, pageSize or the order of
     * startCreateTime and endCreateTime are made here, so the service decides what is valid.
     */
    public void submitData(int pageNum, int pageSize, String deviceModelId, String deviceTypeId,
                           String transferType, String startCreateTime, String endCreateTime, String lowAgentId) {
        ApiService.submitData(pageNum, pageSize, deviceModelId, deviceTypeId, transferType, startCreateTime, endCreateTime, lowAgentId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // Passes an empty string as the loading text, unlike the fixed text used
                        // by AddressPresenter.
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // 结果转为 JSON 字符串，以请求码 1 交给视图
                        getView().onResult(1, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
