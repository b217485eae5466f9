/*
 * Submits a device range query, identified by agent, device type, model, serial type and a list of
 * ranges, through ApiService. The outcome is relayed to the attached BaseView using the same
 * observer pattern as the other presenters, and no state is kept between calls.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.RangeModel;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;

public class RangeQueryPresenter extends BasePresenter<BaseView> {

    /**
     * All five arguments, including the ranges list, go straight to ApiService.queryRanges without
     * any checks or copying here. The response arrives in onResult under code 1, and the loading
     * state is shown on every call.
     */
    public void queryRanges(String agentId, String deviceTypeId, String deviceModelId, int snType, List<RangeModel> ranges) {
        ApiService.queryRanges(
                agentId, deviceTypeId, deviceModelId, snType, ranges)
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
}
