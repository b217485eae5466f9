/*
 * Fetches startup data and hands it to a BaseView as a JSON string through onResult with tag 1,
 * using the same show-progress, report-error, hide-progress sequence as the other presenters. Each
 * callback does nothing when getView() returns null.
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

public class StartupPresenter extends BasePresenter<BaseView> {
    public void loadStartup() {
        ApiService.getStartup()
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
                        // Failures go to showError so the startup screen can decide how to
                        // proceed.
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
                        // The response is untyped, so JsonUtils turns it back into text for the
                        // view to parse.
                        getView().onResult(1, JsonUtils.toJSONString(response));
                    }
                });
    }
}
