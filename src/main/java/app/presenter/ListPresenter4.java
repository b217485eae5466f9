package app.presenter;

import api.ApiService;
import base.BasePresenter;
import reactive.IoScheduler;
import reactive.IoScheduler2;
import reactive.ResultObserver;
import view.BaseView;
import com.lzy.okgo.model.HttpParams;

/**
 * Presenter for a paged list. A first load reports code 100 and a refresh reports code 101, so the
 * view can replace or extend its data accordingly.
 */
public class ListPresenter4 extends BasePresenter<BaseView> {

    /**
     * When loading is false, no indicator is shown, but finishStep is still called on completion.
     * The view must accept finishStep without a matching showLoading.
     */
    public void loadList(HttpParams params, boolean loading) {
        ApiService.loadList(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void d(lc.b_2 disposable) {
                        if (getView() == null) {
                            return;
                        }
                        if (loading) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void c(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 100 is reported for an initial load.
                        getView().onResult(100, o3.a_2.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void a() {
                        if (getView() == null) {
                            return;
                        }
                        getView().finishStep();
                    }
                });
    }

    /**
     * Same flow as loadList, but it calls refreshList and reports code 101.
     */
    public void refreshList(HttpParams params, boolean loading) {
        ApiService.refreshList(params)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void d(lc.b_2 disposable) {
                        if (getView() == null) {
                            return;
                        }
                        if (loading) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void c(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 101 is reported for a refresh, so the view can tell it apart from
                        // an initial load.
                        getView().onResult(101, o3.a_2.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void a() {
                        if (getView() == null) {
                            return;
                        }
                        getView().finishStep();
                    }
                });
    }
}
