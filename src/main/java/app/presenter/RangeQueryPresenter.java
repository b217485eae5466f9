package app.presenter;

import com.zentalix.tgm.agent.model.RangeModel;

import java.util.List;

import api.ApiService;
import base.BasePresenter;
import lc.b_2;
import net.IoScheduler;
import net.IoScheduler2;
import net.ResultObserver;
import util.JsonUtils;
import view.BaseView;

/**
 * Presenter for the range query; a success reaches the view as code 1.
 */
public class RangeQueryPresenter extends BasePresenter<BaseView> {

    /**
     * The ranges list goes straight to ApiService with the identifying fields, and the reply comes
     * back as a JSON string.
     */
    public void queryRanges(String cname, String pname, String sn, int itemId, List<RangeModel> ranges) {
        ApiService.queryRanges(
                cname, pname, sn, itemId, ranges)
                .f(IoScheduler2.create())
                .f(IoScheduler.create())
                .a(new ResultObserver<Object>() {
                    @Override
                    public void a() {
                        // Any callback that finds the view gone returns at once, so nothing
                        // touches a detached view.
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
