package app.view;

import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListModel;

import java.util.List;

/** The profit bill list working through ProfitBillingListPresenter. */
public interface ProfitBillingListView extends BaseView {

    /** A page of bills; isRefresh tells a first page (replace) from a further page (append). */
    void onBillsLoaded(ProfitBillingListModel model, boolean isRefresh);

    /** The details of the bill at position, to open under that row. */
    void showBillDetails(List<ProfitBillingListDetailModel> details, int position);
}
