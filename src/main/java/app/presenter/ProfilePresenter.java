/*
 * Drives a profile and billing form by sending seven kinds of server request and reporting each
 * outcome to an UpBillingInfoView. Every public method starts one ApiService call, applies the
 * IoScheduler2 then the IoScheduler transformer, and subscribes a ResultObserver. Each of its
 * callbacks fetches the view again through a static viewRef method and returns early when that is
 * null. onSubscribe always shows a fixed loading text, onComplete always hides it, and onError
 * forwards the server message to showError in five of the seven requests. Successes go to a view
 * method chosen per request: some receive model objects, others JSON strings built with
 * JsonUtils.toJSONString.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.OcrBankModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import app.util.JsonUtils;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.UpBillingInfoView;

/**
 * No method here takes a showLoading flag, so every request shows its loading text without
 * condition as soon as it is subscribed.
 */
public class ProfilePresenter extends BasePresenter<UpBillingInfoView> {
    /**
     * updateData is sent as given, with no local check. On success the view's onUpdateResult
     * receives the fixed code 2 and the reply serialised to JSON.
     */
    public void updateProfile(String updateData) {
        ApiService.updateProfile(updateData)
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (viewRef12(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef15(ProfilePresenter.this)).onUpdateResult(2, JsonUtils.toJSONString(data));
                }

                // Shows "修改中..." (Modifying...) as soon as the request is subscribed.
                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef30(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef32(ProfilePresenter.this)).showLoading("修改中...");
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef26(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef33(ProfilePresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef46(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef01(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * The OssBean is passed to onOssCredentials as an object, not as a JSON string. The loading
     * text "上传中..." (Uploading...) is shared with loadOcrBankInfo.
     */
    public void loadOssCredentials() {
        ApiService.getOssToken()
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<OssBean>() {
                @Override
                public void onSuccess(OssBean data) {
                    if (viewRef08(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef09(ProfilePresenter.this)).onOssCredentials(data);
                }

                // Returns before showing anything when there is no view, so a later hideLoading
                // has nothing to pair with.
                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef04(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef05(ProfilePresenter.this)).showLoading("上传中...");
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef10(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef11(ProfilePresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef06(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef07(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * inviterId goes straight to ApiService.getIncomeInfo. The InComeModel reply is delivered
     * through onIncomeSubmitted, and the loading text is "提交中..." (Submitting...).
     */
    public void loadIncomeInfo(String inviterId) {
        ApiService.getIncomeInfo(inviterId)
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<InComeModel>() {
                @Override
                public void onSuccess(InComeModel data) {
                    if (viewRef38(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef39(ProfilePresenter.this)).onIncomeSubmitted(data);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef35(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef37(ProfilePresenter.this)).showLoading("提交中...");
                }

                // Failures go to onIncomeError instead of showError, so the view can handle an
                // income failure apart from its generic error display.
                @Override
                public void onError(String errMsg) {
                    if (viewRef40(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef41(ProfilePresenter.this)).onIncomeError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef34(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef36(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * cardNo is sent to ApiService.ocrBankCard, and the returned OcrBankModel reaches the view as
     * a JSON string through onOcrBankResult.
     */
    public void loadOcrBankInfo(String cardNo) {
        ApiService.ocrBankCard(cardNo)
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<OcrBankModel>() {
                @Override
                public void onSuccess(OcrBankModel data) {
                    if (viewRef18(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef19(ProfilePresenter.this)).onOcrBankResult(JsonUtils.toJSONString(data));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef13(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef14(ProfilePresenter.this)).showLoading("上传中...");
                }

                // errMsg is not passed on. showError always receives the fixed text
                // "inputBankCard", so every failure of this request looks the same to the view.
                @Override
                public void onError(String errMsg) {
                    if (viewRef20(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef21(ProfilePresenter.this)).showError("inputBankCard");
                }

                @Override
                public void onComplete() {
                    if (viewRef16(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef17(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * mobile goes straight to getBankList. Whatever list onSuccess receives is forwarded as is, so
     * an empty list reaches onBankListLoaded empty.
     */
    public void loadBankList(String mobile) {
        ApiService.getBankList(mobile)
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<List<BankInfoModel>>() {
                @Override
                public void onSuccess(List<BankInfoModel> data) {
                    if (viewRef47(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef48(ProfilePresenter.this)).onBankListLoaded(data);
                }

                // Shows "加载中..." (Loading...), the same text used by verifyIdNumber and
                // loadAddressList.
                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef42(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef43(ProfilePresenter.this)).showLoading("加载中...");
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef49(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef50(ProfilePresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef44(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef45(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * idNumber must not be null, because replaceAll is called on it before any request is made.
     */
    public void verifyIdNumber(String idNumber) {
        // Removes every plain space character, so "12 34 56" is sent as "123456". Tabs and other
        // whitespace are left in place.
        idNumber = idNumber.replaceAll(" ", "");
        ApiService.checkIdNumber(idNumber)
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<Object>() {
                // The reply is serialised to JSON and passed to onIdNumberVerified. The null check
                // covers only the view, not the result.
                @Override
                public void onSuccess(Object result) {
                    if (viewRef27(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef28(ProfilePresenter.this)).onIdNumberVerified(JsonUtils.toJSONString(result));
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef22(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef23(ProfilePresenter.this)).showLoading("加载中...");
                }

                @Override
                public void onError(String errMsg) {
                    if (viewRef29(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef31(ProfilePresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef24(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef25(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * adCode and level are passed straight through to ApiService.getAddressList, and the returned
     * list goes to onAddressListLoaded unchanged.
     */
    public void loadAddressList(String adCode, int level) {
        ApiService.getAddressList(adCode, level)
            .compose(IoScheduler2.create()).compose(IoScheduler.create())
            .subscribe(new ResultObserver<List<AddressModel>>() {
                @Override
                public void onSuccess(List<AddressModel> data) {
                    if (viewRef55(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef56(ProfilePresenter.this)).onAddressListLoaded(data);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (viewRef51(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef52(ProfilePresenter.this)).showLoading("加载中...");
                }

                // The null check uses viewRef02 and the call uses viewRef03, numbers far from the
                // rest of this observer. Every accessor returns the same getView() value, so which
                // one is used has no effect.
                @Override
                public void onError(String errMsg) {
                    if (viewRef02(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef03(ProfilePresenter.this)).showError(errMsg);
                }

                @Override
                public void onComplete() {
                    if (viewRef53(ProfilePresenter.this) == null) {
                        return;
                    }
                    ((UpBillingInfoView) viewRef54(ProfilePresenter.this)).hideLoading();
                }
            });
    }

    /**
     * viewRef01 to viewRef56 each return getView() of the given presenter as Object, and every
     * callback above casts that result to UpBillingInfoView. They share one body and hold no
     * logic, so any of them can stand in for another.
     */
    public static Object viewRef01(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef02(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef03(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef04(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef05(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef06(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef07(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef08(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef09(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef10(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef11(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef12(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef13(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef14(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef15(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef16(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef17(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef18(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef19(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef20(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef21(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef22(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef23(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef24(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef25(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef26(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef27(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef28(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef29(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef30(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef31(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef32(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef33(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef34(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef35(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef36(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef37(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef38(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef39(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef40(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef41(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef42(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef43(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef44(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef45(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef46(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef47(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef48(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef49(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef50(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef51(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef52(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef53(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef54(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    public static Object viewRef55(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }

    /**
     * Called only from the null check in loadAddressList's onSuccess.
     */
    public static Object viewRef56(ProfilePresenter profilePresenter) {
        return profilePresenter.getView();
    }
}
