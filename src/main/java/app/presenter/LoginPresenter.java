/*
 * Sends a login request for a phone number and reports the result to a BaseView. The request goes
 * through IoScheduler2 and then IoScheduler, and a ResultObserver forwards each of its four
 * callbacks to the view, but only while getView() is not null.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.GLoginModel;

import app.base.BasePresenter;
import app.view.BaseView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

public class LoginPresenter extends BasePresenter<BaseView> {

    /**
     * No field is declared, so repeated calls start independent requests with no shared state.
     */
    public void login(String phoneNum) {
        ApiService.login(phoneNum)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GLoginModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (LoginPresenter.this.getView() != null) {
                            LoginPresenter.this.getView().showLoading("正在登录...");
                        }
                    }

                    @Override
                    public void onSuccess(GLoginModel response) {
                        if (LoginPresenter.this.getView() != null) {
                            // The GLoginModel is serialized to JSON and tagged with result code
                            // 100. ParamsPresenter.uploadParams also uses code 100 when it reports
                            // to its view.
                            LoginPresenter.this.getView().onResult(100, JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (LoginPresenter.this.getView() != null) {
                            LoginPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (LoginPresenter.this.getView() != null) {
                            LoginPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }
}
