package app.presenter;

import api.ApiService;
import base.BasePresenter;
import rx.IoScheduler;
import rx.IoScheduler2;
import rx.ResultObserver;
import view.BaseView;

/**
 * Single-call presenter. The result reaches the view with code 1.
 */
public class RequestPresenter2 extends BasePresenter<BaseView> {
    public void requestCode(String orderId) {
        ApiService.requestCode(orderId)
                .f(IoScheduler2.create())
                .f(IoScheduler.create()).a(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(lc.b_2 disposable) {
                if (getView() == null) return;
                // An empty loading message is passed, so the dialog shows no text.
                getView().showLoading("");
            }

            @Override
            public void onSuccess(Object code) {
                if (getView() == null) return;
                // The result is serialized to JSON whatever its runtime type.
                getView().onResult(1, o3.a_2.toJSONString(code));
            }

            @Override
            public void onFailure(String msg) {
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
