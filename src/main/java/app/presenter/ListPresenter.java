/*
 * Loads list data for the attached BaseView, delivering each reply as a JSON string tagged with a
 * code that says which kind of load produced it. Four methods send the same ApiService.queryList
 * request with the caller's params and differ only in the code: 100 for loadPage, 103 for
 * loadNextPage, 101 for refreshList, 102 for loadPageQuiet. loadWithOptionalProgress calls
 * queryListPage instead, reports under 104 and can skip the loading indicator. All five pass
 * through IoScheduler2 then IoScheduler and a ResultObserver whose callbacks show loading, deliver
 * the result or error and hide loading, each ignored when getView() returns null.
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

/**
 * No paging state is kept here, so which page is fetched is decided entirely by the params the
 * caller builds.
 */
public class ListPresenter extends BasePresenter<BaseView> {

    /**
     * First load of the list, reported under code 100.
     */
    public void loadPage(HttpParams params) {
        ApiService.queryList(params)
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
                        // The view tells this first page apart from other loads only by code 100;
                        // a refreshList with the same params arrives under 101 instead.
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
    
    /**
     * Sends the same queryList request as loadPage, so with identical params it returns the same
     * data; the caller must advance the page in params before calling.
     */
    public void loadNextPage(HttpParams params) {
        ApiService.queryList(params)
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
                        // 103 marks a next-page reply, letting the view handle it differently from
                        // the 100 of loadPage.
                        getView().onResult(103, JSON.toJSONString(result));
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
    
    /**
     * Same queryList request again, reported under 101 so the view can treat a refresh differently
     * from a first or next page.
     */
    public void refreshList(HttpParams params) {
        ApiService.queryList(params)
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
                        // Only this code distinguishes a refresh reply from the other queryList
                        // loads.
                        getView().onResult(101, JSON.toJSONString(result));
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
    
    /**
     * Uses queryListPage instead of queryList and reports under code 104. When showLoading is
     * false no loading indicator appears, but hideLoading still reaches the view, so the view must
     * cope with hideLoading arriving without a matching showLoading.
     */
    public void loadWithOptionalProgress(HttpParams params, boolean showLoading) {
        // Params go to queryListPage rather than queryList, the one request in this class that
        // differs.
        ApiService.queryListPage(params)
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
                        // 104 is unique within this class; DetailPresenter2.fetchDetail also uses
                        // 104, which matters only for a view attached to both.
                        getView().onResult(104, JSON.toJSONString(result));
                    }//onSuccess

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        // showLoading is read from the enclosing method's parameter; when false,
                        // the only loading call the view gets is the hideLoading from onComplete.
                        if (showLoading) {
                            getView().showLoading("加载中...");
                        }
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
     * Shows the loading indicator in onSubscribe just as loadPage does; its only difference from
     * loadPage is the reply code 102.
     */
    public void loadPageQuiet(HttpParams params) {
        ApiService.queryList(params)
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
                        // Code 102 is the only thing a view can use to pick out these replies from
                        // the other queryList results.
                        getView().onResult(102, JSON.toJSONString(result));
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
                        // Called on completion as in the other four loads, pairing with the
                        // showLoading above.
                        getView().hideLoading();
                    }
                });
    }
}
