/*
 * Runs one paged query through ApiService and reports the outcome to the attached BaseView. The
 * callbacks follow the shared pattern: optional view checks, loading shown on subscribe, a JSON
 * string on success, an error message on failure, and hideLoading on completion.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;

public class PagedQueryPresenter extends BasePresenter<BaseView> {
    /**
     * The keyword, pageNum and pageSize arguments go to ApiService unchanged, and pageSize is not
     * range-checked here.
     */
    public void queryPage(String keyword, int pageNum, int pageSize){
        ApiService.queryPage(keyword, pageNum, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        // The result code is 1, the same code other presenters use for their own
                        // first request. A view should therefore only interpret this code for the
                        // presenter it is actually attached to.
                        getView().onResult(1, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }
                });
    }
}
