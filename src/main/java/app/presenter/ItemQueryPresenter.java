/*
 * Runs a single item query through ApiService and relays its result to the attached BaseView. The
 * pipeline and callbacks follow the same pattern as the other presenters, and each callback is
 * skipped when getView() is null.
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

public class ItemQueryPresenter extends BasePresenter<BaseView> {
    public void queryItems(String keyword,int type,String start,String end){
        ApiService.queryItems(keyword, type, start, end)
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
                        getView().onResult(1, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // The loading message is an empty string and there is no flag to suppress
                        // it, so every call to queryItems shows the loading state.
                        getView().showLoading("");
                    }
                });
    }
}
