package app.presenter;

import io.reactivex.disposables.Disposable;
import app.api.ApiService;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.JsonUtils;
import app.view.UploadView;

/**
 * Presenter for upload, card recognition and OSS config requests. Unlike RecordPresenter2, each
 * reply has its own UploadView method, and errors go to showError.
 */
public class UploadPresenter extends BasePresenter<UploadView> {

    /**
     * 上传
     */
    public void uploadFile(String filePath) {
        // The loading message always appears here, because there is no showDialog flag. onComplete
        // always hides it again.
        ApiService.uploadFile(filePath)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<String>() {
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

                    // The String result is handed to the view unchanged. uploadContent uses the
                    // same onVerifySuccess callback, so the view cannot tell which upload finished.
                    @Override
                    public void onSuccess(String data) {
                        if (getView() == null) return;
                        getView().onVerifySuccess(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }

    /**
     * 卡片识别
     */
    public void recognizeCard(String content) {
        // This uses the same "上传中..." loading text as the upload calls. Change it here if this
        // step needs its own wording.
        ApiService.recognizeCard(content)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OcrCardModel>() {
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

                    // The OcrCardModel is turned into a JSON string before it is passed on, while
                    // uploadToOss receives its bean as an object.
                    @Override
                    public void onSuccess(OcrCardModel data) {
                        if (getView() == null) return;
                        getView().onOcrResult(JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }

    /**
     * 获取oss
     */
    public void fetchOssConfig() {
        // This takes no parameters and shows a blocking loading message. The view must call it
        // before any step that needs the OssBean values.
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
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    // The OssBean object is handed over as it is, and it is not checked for null
                    // here.
                    @Override
                    public void onSuccess(OssBean data) {
                        if (getView() == null) return;
                        getView().uploadToOss(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }

    /**
     * 上传
     */
    public void uploadContent(String content) {
        // Content is sent as a String, unlike uploadFile, which takes a file path. Both replies
        // end in onVerifySuccess.
        ApiService.uploadContent(content)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<String>() {
                    // onComplete clears the loading state after both success and failure, as long as
                    // the view is still attached.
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
                    public void onSuccess(String data) {
                        if (getView() == null) return;
                        getView().onVerifySuccess(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) return;
                        getView().showLoading("上传中...");
                    }
                });
    }
}
