package app.presenter;

import com.lzy.okgo.model.HttpParams;
import api.ApiService;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import base.BasePresenter;
import view.BaseView;

/**
 * Presenter for item lookup and submission. Unlike the other presenters it uses result codes 1 and
 * 2 and passes an empty loading message.
 */
public class ItemPresenter extends BasePresenter<BaseView> {

    /**
     * The code string goes straight to ApiService with no validation; the lookup result is
     * reported under code 1.
     */
    public void loadItemByCode(String code) {

        ApiService.fetchItemByCode(code)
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
                        getView().onResult(1, o3.a_2.toJSONString(result));
                    }//onNext

                    @Override
                    public void onSubscribe(lc.b_2 disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // An empty message is passed, so any loading text is left to the view.
                        getView().showLoading("");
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

    /**
     * Submits the item and reports the response under code 2. When showLoading is false nothing
     * marks the submission as in progress, so repeat taps are not blocked here.
     */
    public void submitItem(HttpParams params, boolean showLoading) {
        ApiService.submitItem(params)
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
                        getView().onResult(2, o3.a_2.toJSONString(result));
                    }//onNext

                    @Override
                    public void onSubscribe(lc.b_2 disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // Only the indicator is conditional; finishStep runs regardless, so the
                        // view must accept it without a preceding showLoading.
                        if (showLoading) {
                            getView().showLoading("");
                        }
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
