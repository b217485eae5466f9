package app.presenter;

import api.ApiService;
import base.BasePresenter;
import lc.b_2;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import util.JsonUtils;
import view.BaseView;

/**
 * Presenter for the item query; a success is reported as code 1.
 */
public class ItemQueryPresenter extends BasePresenter<BaseView> {
    /**
     * The keyword, type and start and end strings are passed on as they are; the call does not
     * check or parse them.
     */
    public void queryItems(String keyword,int type,String start,String end){
        ApiService.queryItems(keyword, type, start, end)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void a() {
                        // Returning on a null view keeps a late callback from running after the
                        // view detaches.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
                    }

                    @Override
                    public void c(Object data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onSuccess(1, JsonUtils.toJSONString(data));
                    }

                    @Override
                    public void d(b_2 disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }
                });
    }
}
