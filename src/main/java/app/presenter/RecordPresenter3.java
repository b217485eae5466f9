/*
 * Offers two record queries keyed by mobNo and drType and reports both to one BaseView as JSON
 * strings. queryRecords answers with request code 1 and queryRecordsByType with code 2, so a view
 * that issues both branches on the code in onResult. Each call shows an empty loading message on
 * subscribe, passes failures to showError and hides loading on completion. Every callback returns
 * early when getView() is null.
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

public class RecordPresenter3 extends BasePresenter<BaseView> {

    /**
     * Both arguments go unchanged to ApiService.queryRecords. The parameters match
     * queryRecordsByType's; only the endpoint and the result code differ.
     */
    public void queryRecords(String mobNo, int drType) {
        ApiService.queryRecords(mobNo, drType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 marks this result, while queryRecordsByType reports with 2.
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

    /**
     * Same arguments as queryRecords, sent instead to ApiService.queryRecordsByType.
     */
    public void queryRecordsByType(String mobNo, int drType) {
        ApiService.queryRecordsByType(mobNo, drType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 2 lets the view tell this response from queryRecords' code 1 when
                        // both are in flight.
                        getView().onResult(2, JsonUtils.toJSONString(c));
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
