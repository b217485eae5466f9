/*
 * Sends five kinds of OEM request to the server and reports each outcome to a BaseView. Every
 * public method starts one ApiService call, applies the IoScheduler2 and then the IoScheduler
 * transformer, and subscribes an anonymous ResultObserver whose four callbacks talk to the view.
 * On success the payload is turned into a JSON string with JsonUtils.toJSONString and passed to
 * onResult with an integer code that tells the view which request answered: 100 for config, 101
 * for list and status, 102 for the check and 104 for details. Each callback reads the view through
 * one of the static viewRef methods and returns early when it is null.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.GOemDetailsModel;

import app.api.ApiService;
import app.base.BasePresenter;
import app.util.JsonUtils;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Keeps no fields of its own. The view comes from BasePresenter through getView(), and every
 * callback calls it again when it runs rather than capturing it once, so each callback sees
 * whatever getView() returns at that moment.
 */
public class OemDetailsPresenter extends BasePresenter<BaseView> {
    /**
     * showLoading only decides whether onSubscribe puts up the loading text. hideLoading in
     * onComplete runs either way, so a call with false can still clear an indicator that another
     * request showed.
     */
    public void fetchOemConfig(boolean showLoading) {
        // The transformers apply in this order, IoScheduler2 first, and subscribing starts the
        // request at once. The Disposable passed to onSubscribe is not stored anywhere.
        ApiService.getOemConfig()
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                // Code 100 marks the config reply. A null payload is still serialised and
                // delivered here, whereas fetchOemStatus drops it.
                @Override
                public void onSuccess(Object data) {
                    // With no view there is nothing to notify, so the result is dropped. Without
                    // this return, calling onResult on the null returned below would throw a
                    // NullPointerException.
                    if (viewRef04(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef07(OemDetailsPresenter.this)).onResult(100, JsonUtils.toJSONString(data));
                }

                // Runs when the subscription is made, before any result. The text "加载中..."
                // (Loading...) appears only when the caller passed true.
                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef18(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    if (showLoading) {
                        ((BaseView) viewRef19(OemDetailsPresenter.this)).showLoading("加载中...");
                    }
                }

                // The message from ResultObserver is forwarded unchanged. No loading state is
                // cleared here, because hideLoading is called only from onComplete.
                @Override
                public void onError(String errMsg) {
                    if (viewRef14(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef15(OemDetailsPresenter.this)).showError(errMsg);
                }

                // This is the only callback in the chain that calls hideLoading.
                @Override
                public void onComplete() {
                    if (viewRef30(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef35(OemDetailsPresenter.this)).hideLoading();
                }
            });
    }

    /**
     * Follows the same flow as fetchOemConfig against ApiService.getOemList(), with the success
     * delivered under code 101.
     */
    public void fetchOemList(boolean showLoading) {
        ApiService.getOemList()
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (viewRef22(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef23(OemDetailsPresenter.this)).onResult(101, JsonUtils.toJSONString(data));
                }

                // Shows the loading text only when showLoading is true, and bails out first if
                // there is no view.
                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef16(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    if (showLoading) {
                        ((BaseView) viewRef17(OemDetailsPresenter.this)).showLoading("加载中...");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef24(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef25(OemDetailsPresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef20(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef21(OemDetailsPresenter.this)).hideLoading();
                }
            });
    }

    /**
     * Success here also uses code 101, the same code as fetchOemList. A view that switches on the
     * code therefore receives both replies through one branch.
     */
    public void fetchOemStatus(boolean showLoading) {
        ApiService.getOemStatus()
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (viewRef10(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    // Unlike the other four fetches, a null status payload is dropped without
                    // calling onResult, so the view gets no code 101 for it.
                    if (data == null) {
                        return;
                    }
                    ((BaseView) viewRef11(OemDetailsPresenter.this)).onResult(101, JsonUtils.toJSONString(data));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef05(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    if (showLoading) {
                        ((BaseView) viewRef06(OemDetailsPresenter.this)).showLoading("加载中...");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef12(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef13(OemDetailsPresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef08(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef09(OemDetailsPresenter.this)).hideLoading();
                }
            });
    }

    /**
     * Takes no flag. onSubscribe always shows "检查中..." (Checking...), and a success arrives as
     * code 102.
     */
    public void checkOem() {
        ApiService.checkOem()
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (viewRef31(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef32(OemDetailsPresenter.this)).onResult(102, JsonUtils.toJSONString(data));
                }

                // There is no showLoading condition here, unlike the other four subscriptions in
                // this class.
                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef26(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef27(OemDetailsPresenter.this)).showLoading("检查中...");
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef33(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef34(OemDetailsPresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef28(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef29(OemDetailsPresenter.this)).hideLoading();
                }
            });
    }

    /**
     * The observer is typed with GOemDetailsModel, but the view still receives a JSON string under
     * code 104 rather than the model object.
     */
    public void loadOemDetails(boolean showLoading) {
        ApiService.getOemDetails()
            .compose(IoScheduler2.create())
            .compose(IoScheduler.create())
            .subscribe(new ResultObserver<GOemDetailsModel>() {
                @Override
                public void onSuccess(GOemDetailsModel data) {
                    // The null check uses viewRef40 and the call uses viewRef01. Both return the
                    // same getView() value, so the choice of accessor changes nothing.
                    if (viewRef40(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef01(OemDetailsPresenter.this)).onResult(104, JsonUtils.toJSONString(data));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef36(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    if (showLoading) {
                        ((BaseView) viewRef37(OemDetailsPresenter.this)).showLoading("加载中...");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef02(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef03(OemDetailsPresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef38(OemDetailsPresenter.this) == null) {
                        return;
                    }
                    ((BaseView) viewRef39(OemDetailsPresenter.this)).hideLoading();
                }
            });
    }

    /**
     * Each viewRef method below is a public static pass-through to getView() on the given
     * presenter. It returns Object, so callers cast the result to BaseView. All forty share one
     * body and differ only in name.
     */
    public static Object viewRef01(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef02(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef03(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef04(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef05(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef06(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef07(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef08(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef09(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef10(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef11(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef12(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef13(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef14(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef15(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef16(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef17(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef18(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef19(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef20(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef21(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef22(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef23(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef24(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef25(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef26(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef27(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef28(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef29(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef30(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef31(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef32(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef33(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef34(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef35(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef36(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef37(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef38(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    public static Object viewRef39(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }

    /**
     * Called only by the null check in loadOemDetails.onSuccess.
     */
    public static Object viewRef40(OemDetailsPresenter oemDetailsPresenter) {
        return oemDetailsPresenter.getView();
    }
}
