/*
 * Sends four kinds of record request, each built from caller HttpParams through an ApiService call
 * and two composed scheduler transformers, then reports the outcome to the attached BaseView. Each
 * success is turned into JSON text and passed to the view's single onResult callback with its own
 * code: loadList 100, fetchList 101, loadData 102, fetchData 103. Every callback checks getView()
 * first, so replies that arrive once no view is attached are dropped. The showDialog flag only
 * decides whether showLoading runs at subscribe time, while onComplete calls hideLoading either
 * way.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import app.api.ApiService;
import app.base.BasePresenter;
import com.lzy.okgo.model.HttpParams;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.BaseView;

/**
 * Holds no fields of its own, and each call builds a fresh observer, so the four methods share
 * only the view kept by BasePresenter.
 */
public class RecordPresenter2 extends BasePresenter<BaseView> {

    /**
     * 获取数据
     *
     * @param params      {@link HttpParams}
     * @param showDialog 显示弹窗
     */
    public void fetchData(final HttpParams params, final boolean showDialog) {

        ApiService.fetchData(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        // Every callback repeats this null check because the view may be gone by
                        // the time an asynchronous reply arrives.
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Only the message reaches the view and no result code goes with it, so a
                        // view cannot tell from this call which of the four requests failed.
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        // The view must switch on 103 to route this reply, so the code has to stay
                        // different from the other three methods.
                        getView().onResult(103, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // With showDialog false nothing is shown, yet onComplete still calls
                        // hideLoading, so the view's hideLoading must cope with no loading being
                        // visible.
                        if (showDialog) getView().showLoading("正在获取...");
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param params      {@link HttpParams}
     * @param showDialog 显示弹窗
     */
    public void loadData(final HttpParams params, final boolean showDialog) {

        // The result code here is 102. The message text in onSubscribe differs from fetchData, but the
        // flow is the same.
        ApiService.loadData(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        // The 102 route works like fetchData's, for example data {"a":1} reaches
                        // the view as onResult(102, "{\"a\":1}") if JsonUtils writes plain JSON.
                        getView().onResult(102, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showDialog) getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * 获取数据
     *
     * @param params      {@link HttpParams}
     * @param showDialog 显示弹窗
     */
    public void fetchList(final HttpParams params, final boolean showDialog) {
        // Same flow as fetchData with the same loading text, and only the code passed to onResult
        // tells the two replies apart.
        ApiService.fetchList(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        // Code 101 marks a fetchList reply inside the view's shared onResult
                        // handler.
                        getView().onResult(101, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        if (showDialog) getView().showLoading("正在获取...");
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param params      {@link HttpParams}
     * @param showDialog 显示弹窗
     */
    public void loadList(final HttpParams params, final boolean showDialog) {
        // Mirrors loadData, including its loading text, but it calls ApiService.loadList and
        // reports with code 100.
        ApiService.loadList(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (getView() == null) return;
                        // Code 100 is the lowest of the four, so a view that switches on the codes
                        // must handle 100 to 103 in order to cover every method here.
                        getView().onResult(100, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // As in the other methods, the loading text appears only when the caller
                        // passes true for showDialog.
                        if (showDialog) getView().showLoading("加载中...");
                    }
                });
    }
}
