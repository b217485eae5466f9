/*
 * Runs one name-based query through ApiService.fetchQuery, composed with IoScheduler2 and then
 * IoScheduler. It reports to the attached view in four steps: loading on subscribe, a JSON-encoded
 * result with code 1 on success, the error string on failure, and hideLoading on completion.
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

public class QueryPresenter extends BasePresenter<BaseView> {

    public void loadQuery(String name) {
        ApiService.fetchQuery(name).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }

            @Override
            public void onError(String error) {
                // Every callback returns early if no view is attached, so a response that arrives
                // after the view is gone is dropped.
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(1, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                getView().showLoading("");
            }
        });
    }
}
