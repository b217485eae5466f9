package app.presenter;

import api.ApiService;
import base.BasePresenter;
import disposables.Disposable;
import json.JsonUtils;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import view.BaseView;

/**
 * Presenter for paged fetching; each page reaches the view under request code 1.
 */
public class PagedPresenter extends BasePresenter<BaseView>{

    /**
     * pageNo and pageSize are forwarded as given; no range check is done here.
     */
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
                        // Every page uses code 1, so the view must track which page it asked for
                        // itself.
                        getView().onRequestSuccess(1, JsonUtils.toJSONString(c));
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onRequestFailed(msg);
                    }

                    @Override
                    public void onFinish() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
