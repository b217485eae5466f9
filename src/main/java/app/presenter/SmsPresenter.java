/*
 * Runs three requests through ApiService and reports each one to the attached BaseView. It sends
 * an SMS code to a mobile number, fetches account info for a session id, and loads a
 * GGrophicsSmsCode. Each uses the chain shared with the other presenters: IoScheduler2 then
 * IoScheduler, a loading message on subscribe, onResult with a JSON string on success, showError
 * on failure and hideLoading on completion. The codes are 100 for the GGrophicsSmsCode, 101 for
 * account info and 102 for the SMS send. A view that starts several of these at once can tell the
 * replies apart only by that code.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.GGrophicsSmsCode;
import app.util.JsonUtils;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

public class SmsPresenter extends BasePresenter<BaseView> {

    /**
     * The mobile string goes to ApiService.sendSmsCode without any check here; the serialized
     * response reaches the view under code 102.
     */
    public void sendSmsCode(String mobile) {
        ApiService.sendSmsCode(mobile)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        getView().onResult(102, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Code 101 carries the account info.
     */
    public void fetchAccountInfo(String sessionId) {
        // The sessionId is passed to ApiService.getAccountInfo unchanged.
        ApiService.getAccountInfo(sessionId)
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
                        // Uses its own fetching message instead of the generic loading text the
                        // other two requests show.
                        getView().showLoading("正在获取...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments. The typed GGrophicsSmsCode result is serialized back to JSON for code
     * 100, so the view receives the same string form as the untyped results.
     */
    public void loadSmsCode() {
        ApiService.getGraphicsSmsCode()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GGrophicsSmsCode>() {
                    @Override
                    public void onSuccess(GGrophicsSmsCode codeModel) {
                        if (getView() == null) return;
                        getView().onResult(100, JsonUtils.toJSONString(codeModel));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
