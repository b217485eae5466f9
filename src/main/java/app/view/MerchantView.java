package app.view;

import com.zentalix.tgm.agent.model.OssBean;

/** Merchant and legal-person screens working through MerchantInfoPresenter. */
public interface MerchantView extends BaseView {

    /** Credentials asked for with fetchOssToken (the permit pictures). */
    void onOssBeanLoaded(OssBean ossBean);

    /** Credentials asked for with uploadToOss (the single licence or identity picture). */
    void onUploadOssBean(OssBean ossBean);

    /** Lists: type "typeOfLicense" or "activate", json the list. */
    void onListLoaded(String type, String json);

    /** Single replies: type "licenseDome" (demo picture url) or "scopByMcc" (json). */
    void onDataLoaded(String type, String data);

    /** OCR reply (identity card or business licence) as JSON. */
    void onOcrResult(String json);
}
