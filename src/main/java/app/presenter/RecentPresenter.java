/*
 * Loads the recent list through ApiService.fetchRecent, composed with IoScheduler2 and then
 * IoScheduler. It forwards a JSON string of the response to the view with code 101, or sends the
 * error to showError.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import io.reactivex.disposables.Disposable;
import app.view.BaseView;

public class RecentPresenter extends BasePresenter<BaseView> {

    /**
     * The showLoading flag only controls the indicator in onSubscribe, and onComplete calls
     * hideLoading whether or not it was shown. Every callback skips its work when getView() is
     * null.
     */
    public void loadRecent(boolean showLoading) {
        ApiService.fetchRecent().compose(IoScheduler2.create())
                .compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(101, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                if (showLoading) getView().showLoading("加载中...");
            }
        });
    }
}
