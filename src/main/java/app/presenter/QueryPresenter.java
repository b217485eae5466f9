package app.presenter;

import app.ApiService;
import base.BasePresenter;
import json.JsonUtils;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import rx.Disposable;
import view.BaseView;

/**
 * Presenter for one query by name, reporting under code 1.
 */
public class QueryPresenter extends BasePresenter<BaseView> {

    public void loadQuery(String name) {
        ApiService.fetchQuery(name).compose(IoScheduler2.transformer()).compose(IoScheduler.transformer()).subscribe(new ResultObserver<Object>() {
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
                getView().onResult(1, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                // Loading is always shown here with an empty message, and onComplete hides it.
                getView().showLoading("");
            }
        });
    }
}
