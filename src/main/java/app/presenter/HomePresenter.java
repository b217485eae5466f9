/*
 * Drives the home screen. Each public method starts one ApiService request, passes the stream
 * through IoScheduler2.create() and then IoScheduler.create(), and subscribes a ResultObserver
 * whose callbacks forward the outcome to the HomeView. The view comes from getView() in
 * BasePresenter and may be absent, so every callback that touches it first checks for null and
 * otherwise drops the event. Untyped results are handed over as JSON strings made by
 * JSON.toJSONString, while the summary, certification and merchant requests pass their model
 * objects directly. Only loadNotice reads and writes persisted state, the noticeShow flag, so the
 * other methods can be called in any order.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.view.HomeView;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import com.zentalix.tgm.agent.model.IsCertifiedModel;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;

/**
 * Holds no fields of its own, and each request gets a fresh anonymous observer, so overlapping
 * calls do not share state inside this class. The Disposable handed to onSubscribe is never
 * stored, which leaves this presenter no handle to cancel a running request.
 */
public class HomePresenter extends BasePresenter<HomeView>{
    /**
     * Takes no arguments and keeps nothing between calls, so calling it twice sends two requests
     * and can deliver onHomeInitData twice.
     */
    public void loadInitData() {
        ApiService.getHomeInitData()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object value) {
                        if (getView() == null) return;
                        // An untyped result reaches the view as a JSON string from
                        // JSON.toJSONString, so the view does its own parsing.
                        getView().onHomeInitData(JSON.toJSONString(value));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors are shown only while a view is attached. There is no loading
                    // indicator to clear, because onSubscribe and onComplete do nothing.
                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }

                });

    }

    //获取首页消息通告
    public void loadNotice() {
        //只加载一次
        if (!ConfigPrefs.getBool("noticeShow")) {
            // When the flag reads false, no request is sent and the view gets no callback at all,
            // not even an error or a loading message.
            return;
        }
        // The flag is cleared before the request goes out, not after a success, so a later call
        // returns early even if this request fails. Something outside this class must set
        // noticeShow back to true for the notice to load again.
        ConfigPrefs.putBool("noticeShow", false);
        ApiService.getNotice()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike loadInitData, this request shows a loading message as soon as it
                        // is subscribed and hides it again in onComplete.
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object value) {
                        if (getView() == null) return;
                        // The raw value is logged through string concatenation, which uses its
                        // toString, before it is serialized for the view.
                        LogUtil.log("gNoticeModel=" + value);
                        getView().showNotice(JSON.toJSONString(value));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) return;
                        getView().showError(error);
                    }

                });
    }

    /**
     * params goes to getPagedData unchanged, so any paging values inside it are the caller's to
     * set. The page reaches onPagedData as a JSON string.
     */
    public void loadPagedData(HttpParams params, boolean isLoadProgressShow) {
        ApiService.getPagedData(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }
                    @Override
                    public void onSuccess(Object value) {
                        if (getView() != null) {
                            // The page is serialized with JSON.toJSONString, so the view receives
                            // text and must parse it back into the shape it expects.
                            getView().onPagedData(JSON.toJSONString(value));
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // isLoadProgressShow only decides whether the spinner is shown. onComplete
                        // still calls hideLoading either way, so the view must accept a hide with
                        // no matching show.
                        if (getView() != null && isLoadProgressShow) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    //获取首页汇总信息
    public void loadHomeSummary(int type,boolean isLoadProgressShow) {
        // type is forwarded unchanged to getHomeSummary. The reply is typed as HomeSummaryModel,
        // so onHomeSummary receives the model object itself with no JSON round trip.
        ApiService.getHomeSummary(type)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<HomeSummaryModel>() {
                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }
                    @Override
                    public void onSuccess(HomeSummaryModel value) {
                        if (getView() != null) {
                            getView().onHomeSummary(value);
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // As in loadPagedData, the flag only controls showing the spinner.
                        // hideLoading in onComplete runs whether or not it was shown.
                        if (getView() != null && isLoadProgressShow) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * Sends contents as given and reports success through onJpushSuccess with the serialized
     * reply. onError, onSubscribe and onComplete are empty, so no loading message appears and a
     * failure reaches the view through no callback.
     */
    public void submitFeedback(String contents) {
        ApiService.submitFeedback(contents)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object value) {
                        if (getView() == null) return;
                        getView().onJpushSuccess(JSON.toJSONString(value));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    //查询是否认证
    public void loadCertification(String agentId) {
        // agentId is sent to the certification query as given. The result reaches the view through
        // onCertification as an IsCertifiedModel.
        ApiService.isCertified(agentId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<IsCertifiedModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // These braceless ifs each guard a single statement. Adding a second line
                        // under one of them needs braces, or that line would run even when no view
                        // is attached.
                        if (getView() != null)
                            getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(IsCertifiedModel value) {
                        if (getView() != null)
                            getView().onCertification(value);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null)
                            getView().hideLoading();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null)
                            getView().showError(error);
                    }

                });
    }

    //加载商户信息
    public void loadMerchantInfo() {
        // onSubscribe is empty here, so no loading message is shown. onComplete still calls
        // hideLoading, so hideLoading can reach the view when nothing was shown.
        ApiService.getMerInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GMerInfoModel>() {
                    @Override
                    public void onSuccess(GMerInfoModel value) {
                        // The GMerInfoModel goes to onMerchantInfo as it is and is not serialized
                        // to JSON.
                        if (getView() != null)
                            getView().onMerchantInfo(value);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null)
                            getView().showError(error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                });

    }

    /**
     * Fetches settings without a loading message. onSubscribe and onComplete are both empty, so
     * nothing is shown or hidden, and only a success or an error reaches the view.
     */
    public void loadSettings() {
        ApiService.getSettings()
            .compose(IoScheduler2.create())
            .compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object value) {
                    if (getView() == null) return;
                    getView().onSettings(JSON.toJSONString(value));
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onError(String error) {
                    if (getView() != null)
                        getView().showError(error);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Shows a checking message for the length of the request instead of the usual loading text,
     * and hides it in onComplete.
     */
    public void checkStatus() {
        ApiService.getStatus()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("检查中...");
                    }

                    @Override
                    public void onSuccess(Object value) {
                        if (getView() == null) return;
                        // The status reply goes to showVersionCheck as a JSON string, and this
                        // presenter does not inspect its contents.
                        getView().showVersionCheck(JSON.toJSONString(value));
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }

                });
    }

    /**
     * Has the same shape as loadPagedData but calls queryData, and the reply goes to onDataLoaded.
     * params is passed through unchanged.
     */
    public void loadWithParams(HttpParams params,boolean isLoadProgressShow) {
        ApiService.queryData(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object value) {
                        if (getView() != null)
                            getView().onDataLoaded(JSON.toJSONString(value));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The flag only controls whether the spinner is shown. onComplete below
                        // hides it unconditionally.
                        if (getView() != null && isLoadProgressShow)
                            getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null)
                            getView().showError(error);
                    }
                });
    }
}
