/*
 * Declares the salesman home screen callbacks: seven raw JSON replies, each labelled by its doc
 * comment, plus two parsed models.
 */
package app.view;

import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;

/** The salesman home screen working through HomePresenter2. String callbacks get JSON. */
public interface HomeView2 extends BaseView {

    /** Latest version. */
    void onDashboardLoaded(String json);

    /** Merchant-loss warnings. */
    void onAlertsLoaded(String json);

    /** Home banners. */
    void onTodayStatsLoaded(String json);

    /** Notice list. */
    void onWeekStatsLoaded(String json);

    /** The current notice, shown as an alert. */
    void onNoticeLoaded(String json);

    /** Salesman details. */
    void onDetailLoaded(String json);

    /** Reply to the push registration. */
    void onRecordLoaded(String json);

    /**
     * Gets the home summary parsed into a model, the same type HomeView receives.
     */
    void onHomeSummaryLoaded(HomeSummaryModel summary);

    /**
     * Gets merchant information as a parsed model.
     */
    void onMerchantInfoLoaded(GMerInfoModel merchantInfo);
}
