/*
 * Loads the home screen's data for a HomeView2, one network request per method. Each response goes
 * to its own view callback instead of a shared result code. Every request goes through
 * IoScheduler2 then IoScheduler and is subscribed with a ResultObserver whose callbacks first
 * check that a view is attached. The methods that take showDialog may show a loading indicator and
 * hide it on completion. loadAlerts and the two stats loaders report only data and errors, and
 * loadRecordByNo reports data alone. loadNotice also reads and clears a stored flag, so it sends
 * its request only while that flag is set.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.view.HomeView2;

/**
 * Has no fields; the view comes from BasePresenter through getView(). Every callback that touches
 * the view returns early when that is null.
 */
public class HomePresenter2 extends BasePresenter<HomeView2> {

    /**
     * When showDialog is false no loading indicator is shown, but onComplete still calls
     * hideLoading. The view must accept a hide with no matching show.
     */
    public void loadDashboard(boolean showDialog) {
        // The dashboard response is serialized to JSON text before it reaches the view, unlike
        // merchant info and the home summary, which are passed as typed models.
        ApiService.getDashboard()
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
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        // Errors are shown whether or not showDialog was set, so a silent refresh
                        // can still surface a failure.
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // onDashboardLoaded gets JSON text and must parse it itself.
                        getView().onDashboardLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // showDialog is captured by the anonymous observer, which is why it must
                        // stay effectively final. It gates only the show, not the hide in
                        // onComplete.
                        if (showDialog) {
                            getView().showLoading("检查中...");
                        }
                    }
                });
    }

    /**
     * A quiet request: onSubscribe shows nothing and onComplete hides nothing, so it never toggles
     * the loading indicator. Errors still reach showError.
     */
    public void loadAlerts() {
        ApiService.getAlerts()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    // This is left empty to match the empty onSubscribe below. A hideLoading here
                    // would also close an indicator opened by another request on the same view.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onAlertsLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Has the same lifecycle as loadDashboard, but the observer is typed for GMerInfoModel.
     * onSuccess therefore hands the model object to the view without a JSON round trip.
     */
    public void loadMerchantInfo(boolean showDialog) {
        ApiService.getMerInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GMerInfoModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(GMerInfoModel model) {
                        if (getView() == null) {
                            return;
                        }
                        // The typed model is passed directly; changing the observer's type
                        // parameter also changes what onMerchantInfoLoaded receives.
                        getView().onMerchantInfoLoaded(model);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (showDialog) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Fetches the notice only while the stored noticeShow flag is true. Example: with the flag
     * true, a first call clears it and sends the request. A second call reads false and returns at
     * once, so no request and no loading indicator follow until something sets the flag again.
     */
    public void loadNotice(boolean showDialog) {
        boolean noticeShow = ConfigPrefs.getBool("noticeShow");
        if (!noticeShow) {
            return;
        }

        // The flag is cleared before subscribing, not on success. Two quick calls therefore send
        // one request, and a failed fetch is not repeated by a later call.
        ConfigPrefs.putBool("noticeShow", false);
        ApiService.getNotice()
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
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // Logs the model through string concatenation, which uses its toString,
                        // before the same model is serialized to JSON for the view.
                        LogUtil.log("gNoticeModel=" + model);
                        getView().onNoticeLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (showDialog) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Loads one order's detail by salesmanId, optionally showing a loading indicator.
     */
    public void loadDetailById(String salesmanId,boolean showDialog) {
        // The id is forwarded unchanged, and the response reaches onDetailLoaded as a JSON string.
        ApiService.getDetailById(salesmanId)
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
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onDetailLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        if (showDialog) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * gType is forwarded unchanged to getHomeSummary; the typed HomeSummaryModel reaches the view
     * as an object, not as JSON text.
     */
    public void loadHomeSummary(int gType, boolean showDialog) {
        ApiService.getHomeSummary(gType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<HomeSummaryModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(HomeSummaryModel model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onHomeSummaryLoaded(model);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        // The loading indicator appears only when showDialog is true. onComplete
                        // hides it either way, as in the other loaders here.
                        if (showDialog) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Only a success reaches the view, because onError, onComplete and onSubscribe are empty. A
     * failed lookup therefore shows no message and no indicator.
     */
    public void loadRecordByNo(String onlineOrderNo) {
        ApiService.getRecordByNo(onlineOrderNo)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // This is the only view call in this method, so the view hears nothing
                        // unless the record arrives.
                        getView().onRecordLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * A quiet request like loadAlerts: errors are shown, but the loading indicator is neither
     * shown nor hidden.
     */
    public void loadTodayStats() {
        ApiService.getTodayStats()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        // The day's figures are passed on as JSON text for the view to parse.
                        getView().onTodayStatsLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Mirrors loadTodayStats and differs only in the ApiService call and the view callback it
     * feeds.
     */
    public void loadWeekStats() {
        ApiService.getWeekStats()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onWeekStatsLoaded(JSON.toJSONString(model));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
