package app.view;

import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsModel;

import java.util.List;

/** The lower-level profit statistics working through LowerLevelProfitStatsPresenter. */
public interface LowerLevelProfitStatsView extends BaseView {

    /** A page of rows; isRefresh tells a first page (replace) from a further page (append). */
    void onRowsLoaded(LowerLevelProfitStatsModel model, boolean isRefresh);

    /** The details of the row at position, to open under that row. */
    void toggleExpand(List<LowerLevelProfitStatsDetailModel> details, int position);

    /** Ends the refresh and load-more indicators together with the loading dialog. */
    void hideLoading2();
}
