/*
 * Runs three account requests that share one shape: an ApiService call typed as ResponseData, the
 * IoScheduler2 then IoScheduler transformers, and an observer that forwards success, error and
 * completion to the view. They differ in what reaches onResult. fetchUserInfo sends getData() as
 * text under tag 101, and loginWithName sends the whole response as a JsonUtils string under tag
 * 100. fetchProfile checks getCode() first and sends only the data under tag 103. The success,
 * error and completion callbacks return early when getView() is null.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.ResponseData;
import app.base.BasePresenter;
import app.view.BaseView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

/**
 * Responses arrive typed as ResponseData, on the main thread like the other presenters'.
 */
public class MainPresenter extends BasePresenter<BaseView> {

    public void fetchUserInfo() {

        // onSubscribe is empty, so no loading indicator is shown for this request.
        ApiService.fetchUserInfo().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ResponseData brandInfoBeans) {

                if (getView() == null) {
                    return;
                }

                // String concatenation turns getData() into text through toString. A null data
                // value arrives as the string "null" rather than as null.
                getView().onResult(101, brandInfoBeans.getData()+"");
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                getView().showError(code);
            }

            @Override
            public void onComplete() {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * name is sent unchanged. On success the entire ResponseData, code and message included, is
     * converted with JsonUtils.toJSONString and delivered under tag 100, without any check of its
     * code.
     */
    public void loginWithName(String name) {

        ApiService.loginWithName(name).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().showLoading("");
            }

            @Override
            public void onSuccess(ResponseData brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                getView().onResult(100, JsonUtils.toJSONString(brandInfoBeans));
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                getView().showError(code);
            }

            @Override
            public void onComplete() {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }
        });
    }

    public void fetchProfile() {

        ApiService.fetchProfile().compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading indicator here carries an empty message, unlike the "加载中..." text
                // used by the list presenters.
                getView().showLoading("");
            }

            @Override
            public void onSuccess(ResponseData brandInfoBeans) {
                if (getView() == null) {
                    return;
                }

                // Code 0 counts as success; any other value sends getMsg() to showError, and
                // onResult is not called.
                if (brandInfoBeans.getCode()!=0){
                    getView().showError(brandInfoBeans.getMsg());
                    return;
                }

                // Only the data part is converted, so the view's 103 handler receives the payload
                // without the code or message around it.
                getView().onResult(103, JsonUtils.toJSONString(brandInfoBeans.getData()));
            }

            @Override
            public void onError(String code) {
                if (getView() == null) {
                    return;
                }
                getView().showError(code);
            }

            @Override
            public void onComplete() {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
            }
        });
    }


}
