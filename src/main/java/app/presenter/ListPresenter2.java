/*
 * Makes two paged list requests, one by keyword and one by type. Each is piped through
 * IoScheduler2 then IoScheduler and watched by a ResultObserver that drives the view. Both always
 * show "加载中..." on subscribe and hide it on completion. They differ in the ApiService call and the
 * result tag: 100 for the keyword search and 101 for the type listing, which lets a view sharing
 * this presenter tell the two responses apart. Each callback returns early when getView() is null.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.BaseView;
import app.api.ApiService;
import io.reactivex.disposables.Disposable;
import app.util.JsonUtils;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;

/**
 * 列表数据获取
 */
public class ListPresenter2 extends BasePresenter<BaseView> {



    /**
     * keywork and currentPage go unchanged to ApiService.searchList. No paging state is kept here,
     * so the caller tracks which page to ask for next.
     */
    public void requestList(String keywork, int currentPage) {

        ApiService.searchList(keywork, currentPage).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading("加载中...");
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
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

    /**
     * Same flow as requestList, but the result arrives under tag 101. A view using both methods
     * routes by tag; for example, a type page lands in its 101 branch.
     */
    public void requestListByType(String type, int page) {

        ApiService.listByType(type, page).compose(IoScheduler2.create()).compose(IoScheduler.create()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading("加载中...");
            }

            @Override
            public void onSuccess(Object brandInfoBeans) {
                if (getView() == null) {
                    return;
                }
                getView().onResult(101, JsonUtils.toJSONString(brandInfoBeans));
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
