/*
 * Connects four ApiService requests (address list, single address, OSS token and scope list) to a
 * MerchantInformView. Each method builds its request, applies IoScheduler2 and then IoScheduler,
 * and subscribes a ResultObserver. That observer calls showLoading on subscribe, a view callback
 * specific to the request on success, showError on failure and hideLoading on completion. Every
 * callback first checks getView() and does nothing when no view is attached, so a response that
 * arrives with no view is dropped. The class declares no fields of its own, and the methods can be
 * called in any order.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.GAddress;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.ScopeModel;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.MerchantInformView;

/**
 * Typed to MerchantInformView, so each request gets its own result callback (onAddressesLoaded,
 * onAddressDetailLoaded, onOssLoaded, onScopesLoaded). All four requests share showError,
 * showLoading and hideLoading on the view.
 */
public class AddressPresenter extends BasePresenter<MerchantInformView>{

    /**
     * drCode and level go unchanged to ApiService.getAddressList, and the emitted list reaches
     * onAddressesLoaded as is, with no filtering or sorting here.
     */
    public void loadAddresses(String drCode, int level) {

        ApiService.getAddressList(drCode, level)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<AddressModel>>() {
                    // Loading is shown on subscribe and hidden in onComplete, so each request pairs
                    // one showLoading with one hideLoading.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Returning here only skips the indicator. Subscription has already
                        // happened, so the request still runs and its later callbacks do their own
                        // view check.
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(java.util.List<AddressModel> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onAddressesLoaded(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    // onComplete hides the loading indicator whether the request succeeded or
                    // failed.
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads one address by drCode; failures share showError with the list request.
     */
    public void loadAddressDetail(String drCode) {

        ApiService.getAddressDetail(drCode)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GAddress>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(GAddress data) {
                        if (getView() == null) return;
                        getView().onAddressDetailLoaded(data);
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
     * Only fetches an OssBean from ApiService.getOssToken and hands it to onOssLoaded. No file
     * data is sent from this method.
     */
    public void uploadOss() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        // Shows the uploading text rather than the loading text that the other
                        // three requests in this class use.
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void onSuccess(OssBean o) {
                        if (getView() == null) return;
                        getView().onOssLoaded(o);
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
     * The observer captures type, so the value passed to onScopesLoaded is the one from this call.
     * This holds even if loadScopes runs again with another type before this response arrives.
     */
    public void loadScopes(String fpaCode, String type) {

        ApiService.getScopeList(fpaCode, type)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<ScopeModel>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(List<ScopeModel> data) {
                        if (getView() == null) return;
                        // 回传请求时的 type，便于视图区分结果
                        getView().onScopesLoaded(data, type);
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
