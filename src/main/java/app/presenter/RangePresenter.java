/*
 * Sends one range request to the server and reports to the attached view. It shows loading on
 * subscribe, passes a JSON string of the response to onResult with code 1, sends errors to
 * showError, and hides loading on completion.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.RangeModel;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import io.reactivex.disposables.Disposable;
import app.view.BaseView;

import java.util.List;

public class RangePresenter extends BasePresenter<BaseView> {

    /**
     * All five arguments, including the ranges list, are passed to ApiService.fetchRange as given,
     * with no null or emptiness checks here.
     */
    public void loadRange(String receiverId, String deviceTypeId, String deviceModelId,
                          int snType, List<RangeModel> ranges) {
        ApiService.fetchRange(receiverId, deviceTypeId, deviceModelId, snType, ranges)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(Object res) {
                        // The response is re-serialised with JsonUtils, so the view receives a
                        // String rather than the response object.
                        if (getView() == null) return;
                        getView().onResult(1, JsonUtils.toJSONString(res));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
