/*
 * Loads shops and salesmen from ApiService and passes each non-empty list to the attached BaseView
 * as a JSON string, with code 100 for shops and 101 for salesmen. An empty list is reported as an
 * empty string under the same code, so the view must test for "" instead of parsing an empty JSON
 * array. Each request uses the shared chain, IoScheduler2 then IoScheduler. It shows the loading
 * message on subscribe, calls showError on failure and hides the message on completion, and every
 * callback returns early when getView() is null.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import com.zentalix.tgm.agent.model.GMainShopModel;
import com.zentalix.tgm.agent.model.GSalesManModel;
import app.util.JsonUtils;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

import java.util.List;

public class ShopPresenter extends BasePresenter<BaseView> {
    /**
     * keyword, areaCode, pageNum and pageSize are passed to ApiService.getShopList exactly as
     * given; no paging values are checked here.
     */
    public void loadShopList(String keyword, String areaCode, int pageNum, int pageSize) {
        ApiService.getShopList(keyword, areaCode, pageNum, pageSize)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<GMainShopModel>>() {
                    @Override
                    public void onSuccess(List<GMainShopModel> list) {
                        if (getView() == null) return;
                        // Example: a page with no shops yields onResult(100, ""), while a page
                        // with shops yields onResult(100, <serialized list>). The return stops a
                        // second onResult call for the empty case.
                        if (list.size() == 0) {
                            getView().onResult(100, "");
                            return;
                        }
                        getView().onResult(100, JsonUtils.toJSONString(list));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }
                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Salesmen for the given keyword; code 101, with the same empty-string rule as the shop list.
     */
    public void loadSalesmen(String keyword) {
        // Only the keyword is sent: there are no area or paging arguments, unlike the shop list.
        ApiService.getSalesmen(keyword)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<List<GSalesManModel>>() {
                    @Override
                    public void onSuccess(List<GSalesManModel> list) {
                        if (getView() == null) return;
                        if (list.size() == 0) {
                            getView().onResult(101, "");
                            return;
                        }
                        getView().onResult(101, JsonUtils.toJSONString(list));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().showError(errorMsg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) return;
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
