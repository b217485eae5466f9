/*
 * Issues the bank, address, card-recognition and submission requests of a settlement screen and
 * routes each result back to a SettlementView. Every public method follows one pattern. It takes
 * an ApiService call, composes the IoScheduler2 and IoScheduler transformers onto it, and
 * subscribes an anonymous ResultObserver whose callbacks drive the view. onSubscribe shows a
 * progress message, onError reports the failure, onSuccess passes the typed or JSON-serialised
 * response to a view method specific to that request, and onComplete hides the progress message.
 * No state is kept between calls, so the methods need no particular order.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.BankModel;
import com.zentalix.tgm.agent.model.BookModel;
import com.zentalix.tgm.agent.model.GBank;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.OcrBankModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.SettlementView;

/**
 * Declares no fields of its own; the view comes from BasePresenter through getView(), which every
 * callback calls again instead of caching it.
 */
public class BankPresenter extends BasePresenter<SettlementView> {
    /**
     * Requests addresses for cityCode and merchantType; finishStep is not sent to the server and
     * is handed back unchanged beside the list, so the view can match the result to the step that
     * asked for it.
     */
    public void loadAddresses(String cityCode, int merchantType, int finishStep) {
        ApiService.getAddresses(cityCode, merchantType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<AddressModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every callback in this class repeats this null check, because calling a
                        // method on a null view would throw a NullPointerException; a result that
                        // arrives while getView() returns null is dropped silently.
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(List<AddressModel> response) {
                        if (getView() == null)
                            return;
                        getView().onAddressesLoaded(response, finishStep);
                    }
                });
    }

    /**
     * Passes the GBank query object straight to ApiService.getBanks and gives the view the
     * resulting BankModel list as received.
     */
    public void loadBanks(GBank gBank) {
        ApiService.getBanks(gBank)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<BankModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(List<BankModel> response) {
                        if (getView() == null)
                            return;
                        getView().onBanksLoaded(response);
                    }
                });
    }

    /**
     * Removes every space from bank before the request, so "1234 5678 9012" is sent as
     * "123456789012". replaceAll reads its first argument as a regular expression, here one
     * literal space, so tabs and other whitespace stay in. A null bank throws before any request
     * is made.
     */
    public void fetchDetail(String bank) {
        ApiService.getDetail(bank.replaceAll(" ", ""))
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (getView() == null)
                            return;
                        // The response is untyped, so JsonUtils serialises it back to a JSON
                        // string and the view parses it itself.
                        getView().onDetailLoaded(JsonUtils.toJSONString(response));
                    }
                });
    }

    /**
     * Loads the bank info list for one bankCode; as in loadAddresses, finishStep is only carried
     * through to onBankInfosLoaded.
     */
    public void loadBankInfos(String bankCode, int finishStep) {
        ApiService.getBankInfos(bankCode)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<BankInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(List<BankInfoModel> response) {
                        if (getView() == null)
                            return;
                        getView().onBankInfosLoaded(response, finishStep);
                    }
                });
    }

    /**
     * Composes IoScheduler before IoScheduler2, the reverse of most methods here; compose applies
     * transformers in call order, so the two run in the opposite sequence.
     */
    public void loadBook(String type) {
        ApiService.getBook(type)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<BookModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(BookModel response) {
                        if (getView() == null)
                            return;
                        getView().onBookLoaded(response);
                    }
                });
    }

    /**
     * Uses the same reversed transformer order as loadBook.
     */
    public void fetchResult(String productCode) {
        ApiService.getResult(productCode)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (getView() == null)
                            return;
                        // The result reaches the view through toString() rather than JsonUtils, so
                        // its text depends on the runtime type of the response object.
                        getView().onResultLoaded(response.toString());
                    }
                });
    }

    /**
     * Sends the image at path for bank-card recognition, showing the upload message instead of the
     * loading one.
     */
    public void recognizeBankCard(String path) {
        ApiService.recognizeBankCard(path)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OcrBankModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        // The view receives the fixed key "inputBankCard" instead of the error
                        // text, which lets it tell a failed card scan apart from other errors; the
                        // error string itself is discarded.
                        getView().showError("inputBankCard");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(OcrBankModel response) {
                        if (getView() == null)
                            return;
                        // Bank-card and ID-card recognition both end in onRecognized with a JSON
                        // string, so the view must remember which scan it started in order to read
                        // the result.
                        getView().onRecognized(JsonUtils.toJSONString(response));
                    }
                });
    }

    /**
     * Same flow as recognizeBankCard, except that errors pass through to showError unchanged.
     */
    public void recognizeIdCard(String path) {
        ApiService.recognizeIdCard(path)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OcrCardModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(OcrCardModel response) {
                        if (getView() == null)
                            return;
                        getView().onRecognized(JsonUtils.toJSONString(response));
                    }
                });
    }

    /**
     * Fetches the Oss token and starts the upload in the view through uploadToOss; the upload
     * message is already shown while the token is being fetched.
     */
    public void loadOssConfig() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(OssBean response) {
                        if (getView() == null)
                            return;
                        getView().uploadToOss(response);
                    }
                });
    }

    /**
     * Sends jsonObject as given, so the caller builds the JSON text; a successful response arrives
     * typed as InComeModel.
     */
    public void submitIncome(String jsonObject) {
        ApiService.submitIncome(jsonObject)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<InComeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        // Failures go to onIncomeFailed rather than showError, so the view can
                        // react to a failed submission specifically. hideLoading is not called
                        // here, so the view has to clear the loading state itself.
                        getView().onIncomeFailed(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(InComeModel response) {
                        if (getView() == null)
                            return;
                        getView().onIncomeSubmitted(response);
                    }
                });
    }

    /**
     * Sends submitString unchanged and shows the editing message while the request runs.
     */
    public void updateInfo(String submitString) {
        ApiService.updateInfo(submitString)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null)
                            return;
                        getView().showLoading("修改中...");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null)
                            return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null)
                            return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (getView() == null)
                            return;
                        // The literal 2 is the tag onUpdated receives for this request, and the
                        // response is passed on as a JSON string.
                        getView().onUpdated(2, JsonUtils.toJSONString(response));
                    }
                });
    }
}
