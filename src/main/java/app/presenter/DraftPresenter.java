/*
 * Loads a page of drafts, loads one draft's details and deletes drafts, reporting to a BaseView
 * through onResult with codes 101, 103 and 102. Page and detail results are serialized to JSON
 * with fastjson, while the delete response string is passed through unchanged. All three methods
 * compose IoScheduler2 then IoScheduler and guard each callback against a null view. Deleting
 * handles its loading message differently from the two loaders.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.util.LogUtil;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.GDraftDetailsModel;
import com.zentalix.tgm.agent.model.GDraftModel;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

public class DraftPresenter extends BasePresenter<BaseView> {
    /**
     * The page size is fixed at 10 and pageNum is forwarded unchanged. showLoading only decides
     * whether onSubscribe shows the message, and onComplete calls hideLoading regardless.
     */
    public void loadDraftPage(final int pageNum, final boolean showLoading) {
        ApiService.getDraftList(pageNum, 10)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create()).subscribe(new ResultObserver<GDraftModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (getView() == null) return;
                if (showLoading) {
                    getView().showLoading("加载中...");
                }
            }

            @Override
            public void onSuccess(GDraftModel model) {
                if (getView() == null) return;
                getView().onResult(101, JSON.toJSONString(model));
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() == null) return;
                getView().showError(errorMessage);
            }

            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }
        });
    }

    public void loadDraftDetail(String id) {
        ApiService.getDraftDetail(id)
                .compose(IoScheduler2.create()).compose(IoScheduler.create())
                .subscribe(new ResultObserver<GDraftDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(GDraftDetailsModel model) {
                        if (getView() == null) return;
                        // Logs the model's toString() before it is serialized for the view.
                        LogUtil.log("_onNext " + model);
                        getView().onResult(103, JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) return;
                        LogUtil.log("error " + errorMessage);
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * onComplete is empty here, so after a success nothing in this method calls hideLoading. The
     * view receives only onResult(102, s).
     */
    public void deleteDraft(String id) {
        ApiService.deleteDraft(id)
                .compose(IoScheduler2.create()).compose(IoScheduler.create())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("正在删除...");
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (getView() == null) return;
                        getView().onResult(102, s);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) return;
                        getView().showError(errorMessage);
                        // The error path calls hideLoading itself because onComplete does nothing
                        // in this method.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
