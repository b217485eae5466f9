/*
 * Runs a keyword search through ApiService.searchByKeyword and passes the reply to the attached
 * BaseView as a JSON string under code 100. The request goes through IoScheduler2 then
 * IoScheduler, and the ResultObserver callbacks show loading on subscribe, report errors with
 * showError and hide loading on completion, doing nothing when getView() returns null.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.base.BasePresenter;
import app.view.BaseView;

public class KeywordPresenter extends BasePresenter<BaseView> {

    /**
     * keyword is forwarded unchanged; any trimming or empty check has to happen before this call.
     */
    public void searchKeyword(String keyword) {
        ApiService.searchByKeyword(keyword)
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
                        // Code 100 is also used by ListPresenter.loadPage and
                        // DetailPresenter2.fetchHistory, so a view attached to more than one of
                        // these presenters cannot tell those replies apart by code alone.
                        getView().onResult(100, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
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
}
