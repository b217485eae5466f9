/*
 * Fetches address data through ApiService and hands each result to its own AddressView callback.
 * Every method builds one request, composes the two scheduler transformers and subscribes a
 * ResultObserver. In that observer, onSubscribe shows a loading message, onSuccess delivers the
 * payload, onError passes the message to showError and onComplete calls hideLoading. Every
 * callback first checks getView() and does nothing when it returns null, so a response that
 * arrives with no view set is dropped. The presenter declares no fields, so each call stands alone
 * and the caller keeps any paging or selection state.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import app.api.ApiService;
import app.util.LogUtil;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.GAddress;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.ScopeModel;
import com.zentalix.tgm.agent.model.SpeckBookModel;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.AddressView;

import java.util.List;

/**
 * Presenter bound to AddressView, whose own typed callbacks replace onResult codes. Errors go to
 * showError.
 */
public class AddressPresenter2 extends BasePresenter<AddressView> {

    /**
     * The key and pageNum go to ApiService.getAddresses unchanged. No page counter is kept here,
     * so the caller decides which page to ask for next. The list reaches onAddressesLoaded as
     * received.
     */
    public void loadAddresses(String key, int pageNum) {
        ApiService.getAddresses(key, pageNum)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<AddressModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The same guard opens every callback in this class: with a null view the
                        // event is ignored instead of throwing on getView().
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(List<AddressModel> addressModels) {
                        if (getView() == null) return;
                        getView().onAddressesLoaded(addressModels);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() == null) return;
                        // Only this method logs the error text before showing it. The other
                        // loaders pass it straight to showError.
                        LogUtil.log(" errorMessage=" + errorMessage);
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
     * Requests a single GAddress by bookid and hands it to onAddressDetailLoaded. The loading,
     * error and completion handling is the same as in loadAddresses, but errors are not logged.
     */
    public void loadAddressDetail(String bookid) {
        ApiService.getAddressDetail(bookid)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GAddress>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(GAddress gAddress) {
                        if (getView() == null) return;
                        getView().onAddressDetailLoaded(gAddress);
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
     * Here IoScheduler is composed before IoScheduler2, the reverse of most methods in this class.
     * The response is typed only as Object, so nothing about its shape is checked.
     */
    public void loadDistrictInfo(String addressId) {
        ApiService.getDistrictInfo(addressId)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() == null) return;
                        // The view receives the result's toString() text, not a model, so any
                        // structure in the response reaches the view only as far as that string
                        // carries it.
                        getView().showDistrictInfo(result.toString());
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
     * Uses the same reversed scheduler order as loadDistrictInfo. The SpeckBookModel for the given
     * id is passed to showSpeckBook as is.
     */
    public void loadSpeckBook(String id) {
        ApiService.getSpeckBook(id)
                .compose(IoScheduler.create())
                .compose(IoScheduler2.create())
                .subscribe(new ResultObserver<SpeckBookModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(SpeckBookModel model) {
                        if (getView() == null) return;
                        getView().showSpeckBook(model);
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
     * Only fetches the OSS info, though the label reads as an upload. The view receives the
     * OssBean through onOssLoaded and does any upload itself.
     */
    public void uploadOss() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        // The loading text differs from the other methods in this class and is
                        // shown while the OSS request runs. onComplete hides it the same way as
                        // elsewhere.
                        getView().showLoading("上传中...");
                    }

                    @Override
                    public void onSuccess(OssBean s) {
                        if (getView() == null) return;
                        getView().onOssLoaded(s);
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
     * Both code and specBookId go into the request. specBookId is final so the anonymous observer
     * can capture it and return it with the result.
     */
    public void loadScopes(String code, final String specBookId) {
        ApiService.getScopes(code, specBookId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<ScopeModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(List<ScopeModel> scopeModels) {

                        if (getView() == null) return;
                        // The view gets back the specBookId it asked with, so it can tell which
                        // spec book the list belongs to. For example, loadScopes(code, "7") ends
                        // in onScopesLoaded(list, "7").
                        getView().onScopesLoaded(scopeModels, specBookId);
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
