/*
 * Fires four independent server requests and forwards each outcome to the attached view. Each
 * method gets its request from ApiService, composes it with IoScheduler2 and then IoScheduler, and
 * subscribes a ResultObserver whose callbacks call the view returned by getView(). A success is
 * re-encoded to a JSON string with JsonUtils and passed to onResult with a fixed code from 100 to
 * 103, and that code is the only thing that tells the four results apart. Errors go to showError.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import io.reactivex.disposables.Disposable;
import app.view.BaseView;

public class ListPresenter3 extends BasePresenter<BaseView> {

    /**
     * The showLoading flag only controls the indicator in onSubscribe, while onComplete calls
     * hideLoading whether or not it was shown.
     */
    public void loadItems(int type, int page, int pageSize, boolean showLoading) {
        ApiService.fetchItems(type, page, pageSize).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onError(String error) {
                // The view may be detached before the response arrives, so each callback returns
                // early on a null view instead of throwing NullPointerException.
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(100, JsonUtils.toJSONString(res));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                if (showLoading) getView().showLoading("加载中...");
            }

            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }
        });
    }

    /**
     * Both onSubscribe and onComplete are empty, so this request shows no loading indicator and
     * only the result (code 103) or the error reaches the view.
     */
    public void loadRecords() {
        ApiService.fetchRecords().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(103, JsonUtils.toJSONString(res));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Always shows loading on subscribe, with no flag to suppress it, and hides it in onComplete;
     * a success carries code 101.
     */
    public void loadCategories() {
        ApiService.fetchCategories().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) return;
                getView().showLoading("加载中...");
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(101, JsonUtils.toJSONString(res));
            }

            @Override
            public void onComplete() {
                if (getView() == null) return;
                getView().hideLoading();
            }
        });
    }

    /**
     * The keyword is passed to ApiService unchanged; like loadRecords, this request shows no
     * loading indicator, and a success carries code 102.
     */
    public void loadByKeyword(String keyword) {
        ApiService.fetchByKeyword(keyword).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(String error) {
                if (getView() == null) return;
                getView().showError(error);
            }

            @Override
            public void onSuccess(Object res) {
                if (getView() == null) return;
                getView().onResult(102, JsonUtils.toJSONString(res));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
