package app.presenter;

import api.ApiService;
import base.BasePresenter;
import lc.b_2;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import o3.a_2;
import view.BaseView;

/**
 * Result codes are per presenter: 100 comes from refreshUsers, 101 from loadUsers and 102 from
 * searchUsers, and the same numbers carry other meanings in the other presenters.
 */
public class UserPresenter extends BasePresenter<BaseView> {

    /**
     * The loading indicator is shown only when showProgress is true; the request goes out either
     * way.
     */
    public void loadUsers(boolean showProgress) {
        ApiService.fetchUserList()
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        // Every callback checks for a null view first, so replies that arrive
                        // after the view detaches are dropped without error.
                        if (getView() == null) return;
                        if (showProgress) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        // 101 matches the code used by CommentPresenter.loadPage, so a view
                        // registered with both presenters cannot tell the two results apart by
                        // code.
                        getView().showResult(101, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }

    /**
     * Always shows the loading indicator, with an empty message, and has no showProgress switch.
     */
    public void searchUsers(String keyword) {
        ApiService.searchUsers(keyword)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        if (getView() == null) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(102, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }

    /**
     * Despite the name, this calls fetchCurrentUser rather than the list endpoint and reports code
     * 100, not loadUsers' 101.
     */
    public void refreshUsers(boolean showProgress) {
        ApiService.fetchCurrentUser()
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        if (getView() == null) return;
                        if (showProgress) getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        getView().showResult(100, a_2.toJSONString(result));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) return;
                        getView().showError(msg);
                    }

                    @Override
                    public void finishStep() {
                        if (getView() == null) return;
                        getView().finishStep();
                    }
                });
    }
}
