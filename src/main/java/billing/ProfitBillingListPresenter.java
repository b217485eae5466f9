/*
 * Drives a paged list of profit bills and the per-bill detail requests for a
 * ProfitBillingListView. loadBills builds its query from a year-month label, a status name and the
 * shared pageNum/pageSize counters, then passes the response or error to the view. loadBillDetail
 * fetches one bill's detail list and returns it to the view along with the row position it was
 * asked for. Each callback first checks getView() and does nothing once the view is gone.
 */
package billing;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingListModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.Arrays;
import java.util.List;

import app.api.ApiService;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingState;
import io.reactivex.disposables.Disposable;
import app.view.ProfitBillingListView;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.base.BasePresenter;

public class ProfitBillingListPresenter extends BasePresenter<ProfitBillingListView> {

    /**
     * Page last requested. loadBills resets it to 1 on a refresh and raises it before each
     * load-more request, so it names the page being fetched.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Names of the five billing states, with ALL first, in the order listed here.
     */
    public List<String> paymentStatuses = Arrays.asList(ProfitBillingState.ALL.getName(),
            ProfitBillingState.PENDING_PAYMENT.getName(), ProfitBillingState.PENDING_SUCCESSFUL.getName(), ProfitBillingState.PENDING_FAIL.getName()
            , ProfitBillingState.TOBE_PROCESSED.getName());


    /**
     * Loads a page of bills; a refresh starts again from the first page.
     */
    public void loadBills(String billDate, String status, boolean isRefresh, boolean isShowLoading) {
        HttpParams params = new HttpParams();
        // The incoming label is parsed with the year-month pattern that carries the 年/月 markers,
        // then written out again as yyyy-MM for the billDate parameter.
        String date = DateUtils2.formatDateWithPattern(DateUtils2.parseDate(billDate, "yyyy年MM月"), "yyyy-MM");
        params.put("billDate", date);
        // Worked example: with pageNum at 3, a refresh sends page 1 and a load-more sends page 4.
        if (isRefresh){
            pageNum = 1;
        } else pageNum++;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The status name is turned into the request's paymentStatus value through
        // ProfitBillingState.ALL.getStateType.
        params.put("paymentStatus", ProfitBillingState.ALL.getStateType(status));

        ApiService.getBillList(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<ProfitBillingListModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView()) return;
                        // The loading indicator is shown only when the caller asks for it, but
                        // onComplete hides it either way.
                        if (isShowLoading){
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void onSuccess(ProfitBillingListModel profitBillingListModel) {
                        if (null == getView()) return;
                        // isRefresh is handed over with the model, so the view learns which kind
                        // of load produced this page.
                        getView().onBillsLoaded(profitBillingListModel, isRefresh);
                    }

                    @Override
                    public void onError(String error) {
                        if (null == getView()) return;
                        // A failed "load more" must not advance the page counter.
                        if (!isRefresh){
                            // Example: if page 4 fails, pageNum goes back to 3, and the next
                            // load-more asks for page 4 again.
                            pageNum--;
                        }
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView()) return;
                        getView().hideLoading();
                    }


                });
    }


    /**
     * Requests the detail list of one bill. position is not sent to the server; it is returned
     * with the result so the view knows which row the details belong to.
     */
    public void loadBillDetail(int position, String billId) {
        HttpParams params = new HttpParams();
        params.put("billId", billId);

        ApiService.getBillDetail(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<ProfitBillingListDetailModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView()) return;
                        // Unlike loadBills, this request always shows the loading indicator.
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(List<ProfitBillingListDetailModel> profitBillingListDetailModel) {
                        if (null == getView()) return;
                        getView().showBillDetails(profitBillingListDetailModel, position);
                    }

                    @Override
                    public void onError(String error) {
                        if (null == getView()) return;
                        getView().showError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView()) return;
                        getView().hideLoading();
                    }


                });
    }


}
