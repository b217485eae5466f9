/*
 * Runs authentication-related requests for a RegisterView. Each public method starts one
 * ApiService request, passes it through the two scheduler transformers and subscribes an anonymous
 * ResultObserver that forwards the outcome to the attached view. Most successful payloads are
 * turned into JSON with fastjson and delivered through onResult with a fixed tag: 100 for reset,
 * 101 for the graphics code, 102 for sign-up and 103 for verify. sendSmsCode and loginWithCode
 * instead pass the server's own code and message, and loadDetail uses onDetail. Every callback
 * that touches the view checks getView() for null first, so a reply that arrives with no view
 * attached is dropped.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.LogUtil;
import app.view.RegisterView;
import com.zentalix.tgm.agent.model.GGrophicsSmsCode;
import com.zentalix.tgm.agent.model.ResponseData;

/**
 * Has no fields of its own. All per-request state lives in the observer created by each call, so
 * two calls in flight never share state inside this class.
 */
public class AuthPresenter extends BasePresenter<RegisterView> {

    /**
     * Fetches one detail record. The observer captures id and hands it back through onDetail
     * beside the JSON, so the view can match each reply to its request when several are running.
     * For example, loadDetail(7) ends in onDetail(json, 7).
     */
    public void loadDetail(int id) {
        ApiService.getDetail(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onError(String msg) {
                        // Failures here are only logged. The view gets no showError and no
                        // hideLoading, so any loading state it shows must be cleared some other
                        // way.
                        LogUtil.log("_onError=" + msg);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        // When the view is gone by the time the reply arrives, the reply is simply
                        // discarded. Nothing is queued for a view that attaches later.
                        if (getView() == null) {
                            return;
                        }
                        // The payload is passed to the view as a JSON string, not as an object, so
                        // the view must parse it itself.
                        getView().onDetail(JSON.toJSONString(object), id);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public void fetchGraphicsCode() {
        // compose applies IoScheduler2's transformer first and IoScheduler's second. Every request
        // in these presenters keeps that same order.
        ApiService.getGraphicsSmsCode()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GGrophicsSmsCode>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // The loading indicator is shown here, and it is cleared only by
                        // hideLoading in the onComplete override further down.
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(GGrophicsSmsCode responseData) {
                        if (getView() == null) {
                            return;
                        }
                        // 101 is the tag for this request. signUp uses 102, verifyCode 103 and
                        // resetPassword 100, so a view shared by these calls switches on the code
                        // to know which reply it holds.
                        getView().onResult(101, JSON.toJSONString(responseData));
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errMsg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends an SMS code to the phone.
     */
    public void sendSmsCode(String phone) {
        // Sends the phone string to ApiService unchanged. This method does no formatting or
        // validation of it.
        ApiService.sendSmsCode(phone)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (getView() == null) {
                            return;
                        }
                        // Unlike the fixed tags used elsewhere in this class, the code and message
                        // come straight from ResponseData. The view therefore sees whatever code
                        // the server returned: a reply carrying code 101 arrives exactly as
                        // onResult(101, msg).
                        getView().onResult(responseData.getCode(), responseData.getMsg());
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errMsg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    // No loading indicator is shown for this request, yet hideLoading is still
                    // called above. The view must accept hideLoading without a matching
                    // showLoading.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }

    /**
     * Passes phone, yzCode and clientId by position to ApiService.loginWithCode. All three are
     * Strings, so swapping two of them still compiles; keep the order aligned with ApiService. The
     * reply reaches the view as the server's own code and message, as in sendSmsCode.
     */
    public void loginWithCode(String phone, String yzCode, String clientId) {
        ApiService.loginWithCode(phone, yzCode, clientId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("正在获取验证码...");
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(responseData.getCode(), responseData.getMsg());
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(errMsg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends content to ApiService.verifyCode exactly as given. Any encoding or checks on it must
     * be done by the caller.
     */
    public void verifyCode(String content) {
        ApiService.verifyCode(content)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("正在获取验证码...");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(103,
                                JSON.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // This request calls hideLoading only on error, after showError. On success
                        // the view gets onResult(103) with no hideLoading, so the view must dismiss
                        // its loading state itself in that case.
                        getView().showError(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the same shape as verifyCode, except that the loading state is cleared in
     * onComplete. Replies are tagged 102.
     */
    public void signUp(String content) {
        ApiService.signUp(content)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("正在注册...");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(102,
                                JSON.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends content to ApiService.resetPassword. The reply is tagged 100, and the loading state
     * shown on subscribe is cleared in onComplete.
     */
    public void resetPassword(String content) {
        ApiService.resetPassword(content)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("重置中...");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(100,
                                JSON.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

}
