/*
 * Queries merchant account info and submits withdrawals through ApiService. Each JSON-serialised
 * response goes to BaseView.onResult, tagged 100 for the info query and 101 for the withdrawal.
 * Both methods apply IoScheduler2 and then IoScheduler, and subscribe a ResultObserver whose
 * callbacks return early when getView() is null.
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

public class WithdrawPresenter extends BasePresenter<BaseView> {


    /**
     * When withLoading is false, no indicator is shown, which suits silent refreshes; hideLoading
     * is still called either way.
     */
    public void queryMerchantInfo(boolean withLoading) {
        ApiService.getMerchantInfo()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object str) {
                        if (getView() == null) return;
                        // Code 100 keeps this response apart from the withdrawal's 101 when both
                        // arrive through the same onResult.
                        getView().onResult(100, JsonUtils.toJSONString(str));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        // withLoading is captured by the anonymous observer, so the choice made at
                        // call time still applies when onSubscribe runs. Java allows the capture
                        // because the parameter is never reassigned and so stays effectively
                        // final.
                        if (withLoading) {
                            getView().showLoading("加载中...");
                        }
                    }
                });
    }

    /**
     * 提现
     */
    public void submitWithdraw(double amount) {
        // The amount goes to ApiService.withdraw unchanged, as a double; this method does not
        // check it for zero or negative values.
        ApiService.withdraw(amount)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object s) {
                        if (getView() == null) return;
                        getView().onResult(101, JsonUtils.toJSONString(s));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        // The "提现中..." indicator opened here is the one that onComplete's
                        // hideLoading call closes once the withdrawal stream finishes.
                        getView().showLoading("提现中...");
                    }
                });
    }

}
