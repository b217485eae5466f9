/*
 * Uploads a batch of HttpParams and reports the outcome to a BaseView, using the same
 * IoScheduler2-then-IoScheduler chain and ResultObserver callbacks as the other presenters. Each
 * callback does nothing once getView() returns null.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;
import com.lzy.okgo.model.HttpParams;

public class DetailPresenter extends BasePresenter<BaseView> {


    /**
     * showProgress decides only whether loading is shown on subscribe, while hideLoading still
     * runs on completion. A successful upload comes back as code 101.
     */
    public void uploadBatch(HttpParams params, boolean showProgress) {
        ApiService.uploadBatch(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) return;
                        getView().showError(message);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object info) {
                        if (getView() == null) return;
                        getView().onResult(101, JsonUtils.toJSONString(info));
                    }
                });
    }

}
