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
 * Each public method starts one request and hands its JSON-serialized result to the view tagged
 * with an integer code; the view tells the two page loads apart only by that code (100 versus
 * 101).
 */
public class CommentPresenter extends BasePresenter<BaseView> {

    /**
     * Sends keyword and paging values to fetchComments unchanged; the result arrives tagged 100.
     */
    public void loadPageWithProgress(int pageNo, String pageSize, String keyword, boolean showProgress) {
        ApiService.fetchComments(pageNo, pageSize, keyword)
                .f(IoScheduler2.getScheduler())
                .f(IoScheduler.getScheduler())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        // The view can be detached before the request replies, so every callback
                        // returns silently on a null view instead of throwing.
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

    /**
     * Same flow as loadPageWithProgress but calls fetchCommentPage and tags the result 101, so a
     * view must not treat 100 and 101 as interchangeable.
     */
    public void loadPage(int pageNo, String pageSize, String keyword, boolean showProgress) {
        ApiService.fetchCommentPage(pageNo, pageSize, keyword)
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
}
