/*
 * Runs requests whose results reach a generic BaseView through onResult(code, text), where the
 * integer tells the view which request finished. Code 100 marks a save, 101 an update, 102 a
 * passed verification and 103 the industry list. Success payloads are turned into JSON strings
 * with fastjson's JSON.toJSONString before delivery, so the view must parse them back. Each
 * request composes IoScheduler2 then IoScheduler and sends failures to showError. Each onComplete
 * calls hideLoading, even when no loading message was shown.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.base.BasePresenter;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.BaseBooModel;
import com.zentalix.tgm.agent.model.GIndustrysModel;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

import java.util.List;

public class CommonPresenter extends BasePresenter<BaseView> {
    /**
     * Fetches industries for regionCode. onSubscribe here holds only the null guard, so no loading
     * message appears, though onComplete still calls hideLoading. The list is serialized to a JSON
     * array string, so two items arrive as "[{...},{...}]".
     */
    public void loadIndustries(String regionCode) {
        ApiService.getIndustries(regionCode)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<GIndustrysModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                    }

                    @Override
                    public void onSuccess(List<GIndustrysModel> list) {
                        if (getView() == null) return;
                        getView().onResult(103, JSON.toJSONString(list));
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

    /**
     * The params are passed to ApiService.updateParams as given. showLoading is final so the
     * observer can read it, and it only decides whether onSubscribe shows the message. hideLoading
     * in onComplete runs either way.
     */
    public void updateParams(HttpParams params, final boolean showLoading) {
        ApiService.updateParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        if (showLoading) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getView() == null) return;
                        // Code 101 is what separates an update from a save (100) in the view,
                        // because both serialize whatever object the server returns.
                        getView().onResult(101, JSON.toJSONString(o));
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

    /**
     * Has the same shape as updateParams. The only differences are the ApiService.saveParams call
     * and result code 100.
     */
    public void saveParams(HttpParams params, final boolean showLoading) {
        ApiService.saveParams(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        if (showLoading) {
                            getView().showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getView() == null) return;
                        getView().onResult(100, JSON.toJSONString(o));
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

    /**
     * Sends the code for checking. A successful HTTP result can still mean a rejected code, which
     * is why onSuccess inspects the model before reporting success.
     */
    public void verifyCode(String code) {
        ApiService.verifyCode(code)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<BaseBooModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(BaseBooModel baseBooModel) {
                        if (getView() == null) return;
                        // Only a model code of 0 counts as passed. For example, code 0 leads to
                        // onResult(102, ""), while code 5 sends getMsg() to showError and returns
                        // without calling onResult.
                        if (baseBooModel.getCode() != 0) {
                            getView().showError(baseBooModel.getMsg());
                            return;
                        }
                        // The payload is empty, so the view learns of the pass only from code 102.
                        getView().onResult(102, "");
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
}
