/*
 * Declares the agent home screen callbacks: seven raw JSON replies and three replies already
 * parsed into models.
 */
package app.view;

import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import com.zentalix.tgm.agent.model.IsCertifiedModel;

/** The agent home screens working through HomePresenter. String callbacks get JSON. */
public interface HomeView extends BaseView {

    /** Home banners. */
    void onHomeInitData(String json);

    /** The current notice, shown as an alert. */
    void showNotice(String json);

    /** Salesman ranking page. */
    void onPagedData(String json);

    /** Team ranking page. */
    void onDataLoaded(String json);

    /** Notice list. */
    void onSettings(String json);

    /** Latest version. */
    void showVersionCheck(String json);

    /** Reply to the push registration. */
    void onJpushSuccess(String json);

    /**
     * Gets the summary parsed into a model instead of JSON.
     */
    void onHomeSummary(HomeSummaryModel summary);

    /**
     * Gets the merchant information as a parsed model.
     */
    void onMerchantInfo(GMerInfoModel merchantInfo);

    /**
     * Gets the certification state as a parsed model.
     */
    void onCertification(IsCertifiedModel certified);
}
