package app.view;

import com.zentalix.tgm.agent.model.OssBean;

/** Identity verification screens working through UploadPresenter. */
public interface UploadView extends BaseView {

    /** Reply of uploadFile / uploadContent. */
    void onVerifySuccess(String data);

    /** OCR reply for an identity card, as JSON. */
    void onOcrResult(String json);

    /** Upload credentials; the screen uploads its picked image with them. */
    void uploadToOss(OssBean ossBean);
}
