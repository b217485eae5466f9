package app.presenter;

import api.ApiService;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import base.BasePresenter;
import view.BaseView;

/**
 * Presenter for keyword search; one request method, result code 100.
 */
public class KeywordPresenter extends BasePresenter<BaseView> {

    /**
     * The keyword is passed to ApiService unchanged, with no check for null or empty input here.
     */
    public void searchKeyword(String keyword) {
        ApiService.searchByKeyword(keyword)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onNext(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 100 matches ListPresenter.loadPage, so a view handling both must
                        // know which presenter issued the request.
                        getView().onResult(100, o3.a_2.toJSONString(result));
                    }//onNext

                    @Override
                    public void onSubscribe(lc.b_2 disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
                    }//onSub

                    @Override
                    public void finishStep() {
                        if (getView() == null) {
                            return;
                        }
                        getView().finishStep();
                    }
                });
    }
}
