/*
 * Fetches data for a merchant form from ApiService: OSS upload tokens, industry types and
 * industries, a license sample, OCR of ID cards and business licenses, and scope by MCC. Each
 * result goes to a MerchantView callback. Every method builds the request, applies IoScheduler2
 * and then IoScheduler, and subscribes a ResultObserver whose callbacks return early when
 * getView() is null. Results are routed by callback and key. Lists go to onListLoaded as
 * "typeOfLicense" or "activate", and single values go to onDataLoaded as "licenseDome" or
 * "scopByMcc". OCR output goes to onOcrResult, and tokens go to onOssBeanLoaded or
 * onUploadOssBean. Token and OCR requests show "上传中..." while lookups show "加载中...".
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.GIndustryTypeModel;
import com.zentalix.tgm.agent.model.GIndustrysModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OcrModel;
import com.zentalix.tgm.agent.model.OssBean;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.MerchantView;

public class MerchantInfoPresenter extends BasePresenter<MerchantView> {

    /**
     * The OSS bean is passed to the view as the typed object, with no JSON round trip, unlike the
     * list and OCR handlers in this class.
     */
    public void fetchOssToken() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {

                    // the loading state is closed in onError only
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        // hideLoading runs before showError, so the "上传中..." indicator opened in
                        // onSubscribe is closed before the error message appears.
                        getView().hideLoading();
                        getView().showError(err);
                    }

                    // No hideLoading call happens here; the receiving view is expected to close the
                    // "上传中..." indicator once it has the token.
                    @Override
                    public void onSuccess(OssBean s) {
                        if (getView() == null) return;
                        getView().onOssBeanLoaded(s);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }


    /**
     * The int type is passed straight to getIndustryTypes. The resulting list reaches onListLoaded
     * as a JSON string, so the view parses it back into GIndustryTypeModel entries itself.
     */
    public void loadIndustryTypes(int type) {
        ApiService.getIndustryTypes(type)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<GIndustryTypeModel>>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(List<GIndustryTypeModel> o) {
                        if (getView() == null) return;
                        getView().onListLoaded("typeOfLicense", JsonUtils.toJSONString(o));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }
                });
    }


    /**
     * This shares onListLoaded with loadIndustryTypes, and the "activate" key is the only thing in
     * the call that separates these industries from the "typeOfLicense" list.
     */
    public void loadActivateIndustries(String typeId) {
        ApiService.getActivateIndustries(typeId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<GIndustrysModel>>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(List<GIndustrysModel> o) {
                        if (getView() == null) return;
                        getView().onListLoaded("activate", JsonUtils.toJSONString(o));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }
                });
    }


    public void loadLicenseDemo(String licenseType) {
        ApiService.getLicenseDemo(licenseType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (getView() == null) return;
                        // Unlike the other handlers, this one sends the response as its toString()
                        // text instead of passing it through JsonUtils. The view therefore gets
                        // whatever string form the returned object produces.
                        getView().onDataLoaded("licenseDome", o.toString());
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * Both OCR methods report through the same keyless onOcrResult callback. The two results
     * differ only in which model type, OcrCardModel here or OcrModel there, was serialised to
     * JSON.
     */
    public void recognizeIdCard(String imageUrl) {
        ApiService.ocrIdCard(imageUrl)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OcrCardModel>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(OcrCardModel s) {
                        if (getView() == null) return;
                        getView().onOcrResult(JsonUtils.toJSONString(s));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        // The "上传中..." label is reused here although only an image URL is sent, so
                        // this indicator looks the same as the token requests' indicator.
                        getView().showLoading("上传中...");
                    }
                });
    }


    /**
     * The imageUrl is forwarded as given. Its result reaches onOcrResult in the same way as
     * recognizeIdCard's, so a view that starts both must track which request it is waiting for.
     */
    public void recognizeBusinessLicense(String imageUrl) {
        ApiService.ocrBusinessLicense(imageUrl)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OcrModel>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(OcrModel s) {
                        if (getView() == null) return;
                        getView().onOcrResult(JsonUtils.toJSONString(s));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }


    /**
     * Fetches the same OSS token as fetchOssToken, but hideLoading closes the loading state here
     * and the bean goes to onUploadOssBean.
     */
    public void uploadToOss() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSuccess(OssBean o) {
                        if (getView() == null) return;
                        // This delivers the token to onUploadOssBean instead of onOssBeanLoaded,
                        // so a view can react differently to the two token requests even though
                        // the response type is identical.
                        getView().onUploadOssBean(o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }


    /**
     * The okgo HttpParams object is handed to getScopeByMcc as built by the caller. The response
     * is serialised to JSON and reaches onDataLoaded under the key "scopByMcc".
     */
    public void queryScopeByMcc(HttpParams params) {
        ApiService.getScopeByMcc(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(Object s) {
                        if (getView() == null) return;
                        getView().onDataLoaded("scopByMcc", JsonUtils.toJSONString(s));
                    }

                    @Override
                    public void onError(String err) {
                        if (getView() == null) return;
                        getView().showError(err);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }
                });
    }

}
