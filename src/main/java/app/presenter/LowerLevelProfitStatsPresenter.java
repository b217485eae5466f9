/*
 * Builds paged requests for one month's lower-level profit rows and for one row's settlement
 * details. Each request runs on the io scheduler and replies arrive on the main thread, where
 * results, errors and loading state go to the attached view. Every callback checks getView() first
 * because the view may detach while a request is in flight. pageNum changes on the calling thread
 * before a request and again in onError.
 */
package app.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsDetailModel;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model.LowerLevelProfitStatsModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.LowerLevelProfitStatsView;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the lower-level profit list of one month. pageNum is shared by every load, so a
 * refresh and a load-more act on the same counter.
 */
public class LowerLevelProfitStatsPresenter extends BasePresenter<LowerLevelProfitStatsView> {

    /**
     * 1-based number of the page last requested; a refresh resets it to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Loads a page of rows for the month given as a "yyyy年MM月" label; a refresh starts again from
     * the first page.
     */
    public void loadProfitStats(String month, boolean isRefresh, boolean isShowLoading) {
        // The month argument must have the yyyy年MM月 form, because it is parsed with exactly that
        // pattern before being reformatted.
        HttpParams params = new HttpParams();
        // The month label is sent as yyyy-MM.
        params.put("billDate", DateUtils2.formatDateWithPattern(DateUtils2.parseDate(month, "yyyy年MM月"), "yyyy-MM"));
        // The counter moves before the request; onError steps it back when a load-more fails.
        if (isRefresh) {
            pageNum = 1;
        } else {
            // Worked example: with pages 1 and 2 shown, a load-more sends pageNum 3; if it fails,
            // onError sets it back to 2, so the next attempt asks for 3 again.
            pageNum++;
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // The observer captures isRefresh and isShowLoading, so every callback sees the values
        // this call was made with.
        ApiService.getLowerLevelProfitStats(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<LowerLevelProfitStatsModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView()) return;
                        // A silent reload shows no dialog, yet onComplete still calls
                        // hideLoading2, which also ends the pull indicators.
                        if (isShowLoading) {
                            getView().showLoading("");
                        }
                    }

                    @Override
                    public void onSuccess(LowerLevelProfitStatsModel model) {
                        if (null == getView()) return;
                        // isRefresh goes along with the page so the view knows which kind of load
                        // produced it.
                        getView().onRowsLoaded(model, isRefresh);
                    }

                    @Override
                    public void onError(String error) {
                        if (null == getView()) return;
                        // A failed refresh leaves pageNum at 1, because that is the page a retry
                        // should ask for.
                        if (!isRefresh) {
                            pageNum--;
                        }
                        getView().showError(error);
                        getView().hideLoading2();
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView()) return;
                        // Ends the refresh and load-more indicators as well as the loading dialog.
                        getView().hideLoading2();
                    }
                });
    }

    /**
     * Loads the settlement details of the row at position, settled on settleDate, and hands
     * position back with them so the screen opens that row.
     */
    public void loadProfitStatsDetail(int position, String settleDate) {
        // settleDate is sent as billDate unchanged, unlike the month list, which reformats its
        // label.
        HttpParams params = new HttpParams();
        params.put("billDate", settleDate);

        ApiService.getLowerLevelProfitStatsDetail(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<LowerLevelProfitStatsDetailModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null == getView()) return;
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(List<LowerLevelProfitStatsDetailModel> details) {
                        if (null == getView()) return;
                        getView().toggleExpand(details, position);
                    }

                    @Override
                    public void onError(String error) {
                        if (null == getView()) return;
                        // No page counter is involved, so a failure only reports the error and
                        // clears the loading UI.
                        getView().showError(error);
                        getView().hideLoading2();
                    }

                    @Override
                    public void onComplete() {
                        if (null == getView()) return;
                        getView().hideLoading2();
                    }
                });
    }
}
