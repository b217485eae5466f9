/*
 * Requests one page from ApiService.getPage and delivers it to a BaseView as JSON text under
 * request code 1. pageNo and pageSize pass through unchanged, so whether numbering starts at zero
 * or one, and any size limit, are set by the service. An empty loading message is shown on
 * subscribe and hidden on completion. Failures go to showError, and every callback is skipped when
 * getView() is null.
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

public class PagedPresenter extends BasePresenter<BaseView>{

    public void fetchPage(int pageNo, int pageSize) {
        ApiService.getPage(pageNo, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object c) {
                        if (getView() == null) {
                            return;
                        }
                        // Serializing to a string means the view must parse the JSON back into a
                        // page structure itself.
                        getView().onResult(1, JsonUtils.toJSONString(c));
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
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
