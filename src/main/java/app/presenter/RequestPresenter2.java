/*
 * Requests a code for an order id and reports it to a BaseView as onResult(1, json), serialized
 * with fastjson. Failures go to showError, and hideLoading runs in onComplete.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

public class RequestPresenter2 extends BasePresenter<BaseView> {
    public void requestCode(String orderId) {
        ApiService.requestCode(orderId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (getView() == null) return;
                // An empty string is passed, so showLoading gets no message text.
                getView().showLoading("");
            }

            @Override
            public void onSuccess(Object code) {
                if (getView() == null) return;
                // Any response is serialized with fastjson, so a plain string response such as abc
                // reaches the view in quotes, as "abc".
                getView().onResult(1, JSON.toJSONString(code));
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
                getView().showError(msg);
            }

            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }
        });
    }
}
