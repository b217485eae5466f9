/*
 * Runs two parameter-driven requests, getPagedData and queryData, and reports each JSON reply to a
 * BaseView under its own result code. A caller flag decides whether the loading indicator is
 * shown. Both methods share the pipeline used elsewhere: IoScheduler2 then IoScheduler, followed
 * by a ResultObserver whose callbacks act only while getView() is not null.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;

import app.base.BasePresenter;
import app.view.BaseView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

public class ParamsPresenter extends BasePresenter<BaseView> {
    /**
     * Despite its name, this method calls ApiService.getPagedData. The params object is handed
     * over as given. A success is reported as code 100, so a view that drives both methods tells
     * the two replies apart by 100 versus 101.
     */
    public void uploadParams(HttpParams params, boolean showLoading) {
        ApiService.getPagedData(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (ParamsPresenter.this.getView() != null) {
                            // When showLoading is false, nothing is shown on subscribe. hideLoading
                            // is still forwarded later, so the view must cope with finishing a
                            // step it never started loading for.
                            if (showLoading)
                                ParamsPresenter.this.getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (ParamsPresenter.this.getView() != null) {
                            // Code 100 marks a getPagedData reply; the JSON text comes from
                            // serializing the raw Object reply.
                            ParamsPresenter.this.getView().onResult(100, JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (ParamsPresenter.this.getView() != null) {
                            ParamsPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (ParamsPresenter.this.getView() != null) {
                            ParamsPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }



    /**
     * Calls ApiService.queryData with the given params. Loading follows the same showLoading flag
     * rule as uploadParams, and success is reported with code 101.
     */
    public void submitParams(HttpParams params, boolean showLoading) {
        ApiService.queryData(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (ParamsPresenter.this.getView() != null) {
                            if (showLoading)
                                ParamsPresenter.this.getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (ParamsPresenter.this.getView() != null) {
                            // Code 101 marks a queryData reply, so it is not confused with
                            // uploadParams' code 100.
                            ParamsPresenter.this.getView().onResult(101, JSON.toJSONString(response));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (ParamsPresenter.this.getView() != null) {
                            ParamsPresenter.this.getView().showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (ParamsPresenter.this.getView() != null) {
                            // hideLoading is called whether or not showLoading was true for this
                            // request.
                            ParamsPresenter.this.getView().hideLoading();
                        }
                    }
                });
    }


}
