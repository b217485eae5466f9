/*
 * Loads user data for a view and reports each response to a BaseView as fastjson text under codes
 * 101, 102 and 100. Each method composes the IoScheduler2 and IoScheduler transformers and
 * subscribes an anonymous ResultObserver. That observer shows loading on subscription, forwards
 * success to onResult and errors to showError, and hides loading on completion. Every callback
 * returns early when getView() is null.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import com.alibaba.fastjson.JSON;
import app.view.BaseView;

public class UserPresenter extends BasePresenter<BaseView> {

    /**
     * Loads the user list under code 101. With showProgress false, showLoading is not called, but
     * hideLoading still runs in onComplete.
     */
    public void loadUsers(boolean showProgress) {
        ApiService.fetchUserList()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(101, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Searches users by keyword under code 102. This method has no progress flag, so loading is
     * always requested, with an empty label.
     */
    public void searchUsers(String keyword) {
        ApiService.searchUsers(keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().onResult(102, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Calls fetchCurrentUser, not fetchUserList, and reports under code 100. A view that listens
     * for the list under 101 will not receive this response there.
     */
    public void refreshUsers(boolean showProgress) {
        ApiService.fetchCurrentUser()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showProgress) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        // Code 100 is also emitted by CommentPresenter and
                        // OrderPresenter.submitOrder, so a view shared between presenters cannot
                        // rely on the code alone.
                        getView().onResult(100, JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        // The view receives the message exactly as ResultObserver hands it to
                        // onError.
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
