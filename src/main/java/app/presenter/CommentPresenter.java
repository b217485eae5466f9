/*
 * Loads comment lists for a view through two ApiService calls and reports each outcome to a
 * BaseView. Each method applies the IoScheduler2 and then the IoScheduler transformers before
 * subscribing. It shows a loading indicator on subscription when asked, hands the result to
 * onResult as a fastjson string tagged with a request code, and hides the indicator on completion.
 * Every callback first checks that a view is attached.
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

public class CommentPresenter extends BasePresenter<BaseView> {

    /**
     * Requests the comment list through fetchComments, and the view receives the response under
     * code 100. pageSize is passed on unchanged as a string. With showProgress false no loading
     * indicator appears, yet hideLoading still runs in onComplete.
     */
    public void loadPageWithProgress(int pageNo, String pageSize, String keyword, boolean showProgress) {
        ApiService.fetchComments(pageNo, pageSize, keyword)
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
                        // The response is serialized back to JSON text, so the view has to parse
                        // it itself. Code 100 separates this reply from loadPage's 101.
                        getView().onResult(100, JSON.toJSONString(result));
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
     * Same flow as loadPageWithProgress, but it calls fetchCommentPage and reports under code 101.
     */
    public void loadPage(int pageNo, String pageSize, String keyword, boolean showProgress) {
        ApiService.fetchCommentPage(pageNo, pageSize, keyword)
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
}
