/*
 * Loads the agreement for a userType and reports it to an AgreementView. Loading is shown on
 * subscribe, the AgreementModel goes to onAgreementLoaded and loading is hidden on completion.
 * Unlike the other presenters, failures go to onAgreementFailed instead of showError, so the view
 * decides how a failed load is presented. Each callback does nothing when getView() is null.
 */
package app.presenter;

import com.zentalix.tgm.agent.model.AgreementModel;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.AgreementView;

public class AgreementPresenter extends BasePresenter<AgreementView>{

    /**
     * userType goes unchanged to ApiService.getAgreement; no check for null or empty values is
     * made here.
     */
    public void loadAgreement(String userType) {
        ApiService.getAgreement(userType)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<AgreementModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("加载中...");
                    }

                    @Override
                    public void onSuccess(AgreementModel b) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onAgreementLoaded(b);
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onAgreementFailed(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (getView() == null) return;
                        getView().hideLoading();
                    }
                });
    }
}
