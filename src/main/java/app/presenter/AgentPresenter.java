/*
 * Sends the agent screens' requests through ApiService and hands each reply to an AddAliPayView: a
 * parameter upload, address and bank lookups, three kinds of detail or record submission, an OSS
 * config fetch, bank card OCR and card verification. Every method builds one request and composes
 * IoScheduler2 and then IoScheduler onto it. It then subscribes a ResultObserver whose four
 * callbacks each forward to the view. Lists and the OssBean reach the view as typed objects, while
 * other replies are turned into JSON text with fastjson first. The class declares no fields, so
 * calls share no state and may be made in any order.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.OcrBankModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

import app.base.BasePresenter;
import app.view.AddAliPayView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

/**
 * Each callback in this class rereads getView() and skips its view call when that returns null. A
 * reply that arrives while no view is attached is dropped rather than causing a
 * NullPointerException. onError never hides the loading indicator itself; only onComplete calls
 * hideLoading.
 */
public class AgentPresenter extends BasePresenter<AddAliPayView> {

    /**
     * The view gets the raw reply serialized by JSON.toJSONString through onParamsResult. Unlike
     * ParamsPresenter, the loading indicator is always shown here.
     */
    public void uploadParams(HttpParams params) {
        // The two transformers are applied in this fixed order, IoScheduler2 before IoScheduler,
        // here and in every other request in these presenters. Keep the order the same when adding
        // a new request.
        ApiService.submitAgentParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (AgentPresenter.this.getView() != null) {
                            // The reply is typed only as Object, so the view must parse the JSON
                            // text itself to read any fields.
                            AgentPresenter.this.getView().onParamsResult(JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }



    /**
     * Runs an address lookup for the given name. loadType is passed through to ApiService
     * unchanged and is not checked here. The resulting list goes to showAddresses without
     * serialization, so the view receives the model objects themselves.
     */
    public void loadAddresses(String name, int loadType) {
        ApiService.loadAddresses(name, loadType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<AddressModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(List<AddressModel> response) {
                        if (AgentPresenter.this.getView() != null) {
                            // The list is forwarded exactly as ResultObserver delivers it, with no
                            // copying, filtering or null check.
                            AgentPresenter.this.getView().showAddresses(response);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Submits the full set of agent details. All twelve values go to ApiService.submitDetails in
     * the same order as they are declared here. Numeric fields such as freeRate and frequency are
     * passed as given, with no range check in this method.
     */
    public void submitDetails(String idCard,
                              String cardNum,
                              String bankName,
                              int freeRate,
                              String minLimit,
                              int frequency,
                              String serviceCall,
                              String serviceWechat,
                              String bankCardName,
                              String province,
                              String city,
                              String openingRemarks) {
        // No argument is trimmed or validated here, so empty or null strings reach ApiService as
        // they are.
        ApiService.submitDetails(idCard, cardNum, bankName, freeRate, minLimit,
                frequency, serviceCall, serviceWechat, bankCardName, province, city, openingRemarks)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("提交中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (AgentPresenter.this.getView() != null) {
                            // submitDetails, submitDetailsShort and submitRecord all report
                            // success through onSubmitted with a JSON string. The view cannot tell
                            // from the callback alone which of the three produced it.
                            AgentPresenter.this.getView().onSubmitted(JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Short form of the detail submission. Its parameter order differs from submitDetails:
     * bankCardName comes before cardNum, and cardType sits between cardNum and bankName. Because
     * both names and numbers are Strings, swapping them at a call site still compiles but sends
     * the wrong values.
     */
    public void submitDetailsShort(String idCard,
                                   String bankCardName,
                                   String cardNum,
                                   int cardType,
                                   String bankName,
                                   int freeRate) {
        // Arguments are forwarded in this method's own order, which matches
        // ApiService.submitDetailsShort's order as called here.
        ApiService.submitDetailsShort(idCard, bankCardName, cardNum, cardType, bankName, freeRate)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("提交中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().onSubmitted(JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Records a name, phone number and step with the server. It uses the same submitting text and
     * the same onSubmitted callback as the detail submissions.
     */
    public void submitRecord(String name, String phoneNum, int step) {
        ApiService.submitRecord(name, phoneNum, step)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("提交中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (AgentPresenter.this.getView() != null) {
                            // The reply is serialized to JSON text before the view sees it, like
                            // the other Object-typed replies.
                            AgentPresenter.this.getView().onSubmitted(JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * The loading text says "uploading" because the config is fetched as the first part of an
     * upload. The OssBean goes to uploadToOss unserialized.
     */
    public void fetchOssConfig() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("上传中...");
                        }
                    }

                    @Override
                    public void onSuccess(OssBean response) {
                        if (AgentPresenter.this.getView() != null) {
                            // uploadToOss receives the OssBean object directly. Any upload that
                            // uses this config therefore starts from the view, not from this
                            // presenter.
                            AgentPresenter.this.getView().uploadToOss(response);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Both this call and fetchOssConfig show the same uploading text. On success the OCR model is
     * serialized with JSON.toJSONString before it reaches the view.
     */
    public void recognizeBankCard(String imageUrl) {
        // imageUrl is passed to ApiService unchanged; this method does not check whether it is
        // empty.
        ApiService.recognizeBankCard(imageUrl)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OcrBankModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("上传中...");
                        }
                    }

                    @Override
                    public void onSuccess(OcrBankModel response) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().onBankCardRecognized(JSON.toJSONString(response));
                        }
                    }

                    //识别失败时不传错误信息，固定传 inputBankCard
                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            // Because msg is never read, every recognition failure, network errors
                            // included, looks the same to the view.
                            AgentPresenter.this.getView().showError("inputBankCard");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Checks a card number with the server and reports the JSON reply through onCardVerified. A
     * null cardNum throws a NullPointerException at the replaceAll call, before any request is
     * made or any loading is shown.
     */
    public void verifyCard(String cardNum) {
        // Removes every ASCII space, so the grouped form "6222 0200 1234" is sent as
        // "622202001234". Tabs and other whitespace are left in place, because only the literal
        // space character is matched.
        cardNum = cardNum.replaceAll(" ", "");
        ApiService.verifyCard(cardNum)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().onCardVerified(JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Looks up banks by name and passes the typed list straight to showBanks, mirroring
     * loadAddresses.
     */
    public void loadBanks(String name) {
        ApiService.loadBanks(name)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<BankInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(List<BankInfoModel> response) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showBanks(response);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (AgentPresenter.this.getView() != null) {
                            AgentPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AgentPresenter.this.getView() != null) {
                            // This is the only place where the loading indicator from onSubscribe
                            // is cleared.
                            AgentPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }
}
