/*
 * Looks up a single item by its code and submits item data through ApiService, passing each reply
 * to the attached BaseView as a JSON string under code 1 for the lookup and 2 for the submit. Both
 * requests go through the IoScheduler2 then IoScheduler transformers and a ResultObserver whose
 * callbacks call showLoading, onResult, showError and hideLoading, each skipped when getView()
 * returns null.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import app.api.ApiService;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.base.BasePresenter;
import app.view.BaseView;

public class ItemPresenter extends BasePresenter<BaseView> {

    /**
     * The code string goes to ApiService.fetchItemByCode unchanged; nothing here checks it for
     * null or empty.
     */
    public void loadItemByCode(String code) {

        ApiService.fetchItemByCode(code)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // Code 1 marks a lookup reply; submitItem uses 2, so a view that runs both
                        // can tell them apart.
                        getView().onResult(1, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // This presenter passes an empty message to showLoading rather than the
                        // fixed message the other presenters use.
                        getView().showLoading("");
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends params through ApiService.submitItem and reports the reply under code 2; showLoading
     * decides only whether the indicator appears.
     */
    public void submitItem(HttpParams params, boolean showLoading) {
        ApiService.submitItem(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    } //onErr

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) {
                            return;
                        }
                        // The submit reply is serialised to JSON text like any other result, so
                        // the view parses it the same way.
                        getView().onResult(2, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // Only the indicator is conditional; hideLoading runs regardless, so the
                        // view must accept it without a preceding showLoading.
                        if (showLoading) {
                            getView().showLoading("");
                        }
                    }//onSub

                    @Override
                    public void onComplete() {
                        if (getView() == null) {
                            return;
                        }
                        // Reached after a successful submit whether or not showLoading was true.
                        getView().hideLoading();
                    }
                });
    }
}
