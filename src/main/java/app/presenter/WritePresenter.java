/*
 * Submits a new record and updates an existing one through ApiService. A submit is reported to the
 * attached BaseView as a JSON string under code 100, and an update under code 101. Both follow the
 * chain shared with the other presenters, IoScheduler2 then IoScheduler, with showError on
 * failure. The loading message on subscribe depends on the caller's isShowProgress flag.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import app.util.JsonUtils;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Record writes. isShowProgress controls only whether the loading dialog appears; hideLoading
 * still always runs in onComplete, so a quiet call may close a dialog that another request opened.
 */
public class WritePresenter extends BasePresenter<BaseView> {
    /**
     * recordType, amount and remark go to ApiService.submitRecord unchanged. amount stays a
     * String, so no numeric parsing or rounding happens here. isShowProgress is final so the
     * anonymous observer can capture it.
     */
    public void submitRecord(int recordType, String amount, String remark, final boolean isShowProgress) {
        ApiService.submitRecord(recordType, amount, remark)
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
                        // With isShowProgress false nothing is shown, but the null-view check
                        // above still runs first.
                        if (isShowProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Identifies the existing record by id. The arguments reach ApiService.updateRecord in the
     * order they are received, and a success is reported as code 101.
     */
    public void updateRecord(int id, String amount, String remark, final boolean isShowProgress) {
        ApiService.updateRecord(id, amount, remark)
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
                        // Same gate as in submitRecord: the flag is read when the subscription
                        // starts, so the caller's choice cannot change while the request runs.
                        if (isShowProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
