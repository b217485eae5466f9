package app.presenter;

import api.ApiService;
import base.BasePresenter;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import lc.b_2;
import o3.a_2;
import rx.IoScheduler;
import rx.IoScheduler2;
import rx.ResultObserver;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import view.HomeView2;

/**
 * Presenter for the home screen. Each load method sends its own callback on HomeView2, so results
 * do not share a code like onResult does.
 */
public class HomePresenter2 extends BasePresenter<HomeView2> {

    /**
     * When showDialog is false no loading indicator is shown, but onFinish still calls
     * hideLoading. The view must accept a hide with no matching show.
     */
    public void loadDashboard(boolean showDialog) {
        ApiService.getDashboard()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        // The reply is passed on as a JSON string, not as a model, and the view
                        // parses it.
                        getView().onDashboardLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
                        if (getView() == null) {
                            return;
                        }
                        if (showDialog) {
                            getView().showLoading("检查中...");
                        }
                    }
                });
    }

    /**
     * Runs silently: no loading indicator is shown or hidden. Only errors and the result reach the
     * view.
     */
    public void loadAlerts() {
        ApiService.getAlerts()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        getView().onAlertsLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
                    }
                });
    }

    public void loadMerchantInfo(boolean showDialog) {
        ApiService.getMerchantInfo()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<GMerInfoModel>() {
                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        getView().onMerchantInfoLoaded(model);
                    }

                    @Override
                    public void onStart(b_2 d) {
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
     * Fetches the notice at most once per setting of the "noticeShow" flag. The flag is cleared
     * before the request is sent, so a failed request does not retry until something sets the flag
     * true again.
     */
    public void loadNotice(boolean showDialog) {
        boolean noticeShow = ConfigPrefs.getBool("noticeShow");
        if (!noticeShow) {
            return;
        }

        // Clearing the flag before the call also stops repeated calls while a request is still in
        // flight from fetching the notice twice.
        ConfigPrefs.putBool("noticeShow", false);
        // Unlike the other requests, only IoScheduler2 is applied here and IoScheduler is not.
        // Callbacks for this call may therefore run on a different thread than the others.
        ApiService.getNotice()
                .f(IoScheduler2.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        // Logs the raw model before it is serialized for the view.
                        LogUtil.log("gNoticeModel=" + model);
                        getView().onNoticeLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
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
     * Loads one order's detail by onlineOrderId, optionally showing a loading indicator.
     */
    public void loadDetailById(String onlineOrderId,boolean showDialog) {
        ApiService.getDetailById(onlineOrderId)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        getView().onDetailLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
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
     * gType is passed through to the summary request unchanged. The typed HomeSummaryModel is
     * handed to the view directly without JSON conversion.
     */
    public void loadHomeSummary(int gType, boolean showDialog) {
        ApiService.getHomeSummary(gType)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<HomeSummaryModel>() {
                    @Override
                    public void onFinish() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                    public void onStart(b_2 d) {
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
     * Best-effort lookup. Failures are ignored and no loading state is shown, so the view only
     * hears about a successful reply.
     */
    public void loadRecordByNo(String onlineOrderNo) {
        ApiService.getRecordByNo(onlineOrderNo)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                    }

                    // Errors are dropped on purpose for this call, and no message reaches the
                    // user.
                    @Override
                    public void onFailure(String errorMessage) {
                    }

                    @Override
                    public void onSuccess(Object model) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onRecordLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
                    }
                });
    }

    /**
     * Background statistics load with no loading indicator. Only errors and results reach the
     * view.
     */
    public void loadTodayStats() {
        ApiService.getTodayStats()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        getView().onTodayStatsLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
                    }
                });
    }

    /**
     * Same pattern as loadTodayStats, for the weekly figures.
     */
    public void loadWeekStats() {
        ApiService.getWeekStats()
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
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
                        getView().onWeekStatsLoaded(a_2.toJSONString(model));
                    }

                    @Override
                    public void onStart(b_2 d) {
                    }
                });
    }
}
