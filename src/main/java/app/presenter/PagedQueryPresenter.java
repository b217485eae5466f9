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
 * Presenter for the paged query; a success reaches the view as code 1.
 */
public class PagedQueryPresenter extends BasePresenter<BaseView> {
    /**
     * The applyNum, apatTypeId and num arguments go to ApiService unchanged, and num is not
     * range-checked here.
     */
    public void queryPage(String applyNum, int apatTypeId, int num){
        ApiService.queryPage(applyNum, apatTypeId, num)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void a() {
                        // Each callback returns when the view is gone, so a late reply changes
                        // nothing.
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
