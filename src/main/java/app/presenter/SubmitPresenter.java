/*
 * Sends device record queries for a BaseView and returns each response as a JSON string through
 * onResult, tagged with code 2 for submitRecord and 1 for resubmitRecord. Both methods take the
 * same sixteen filter and paging arguments and pass them unchanged to ApiService. Each request
 * runs through IoScheduler2 then IoScheduler. ResultObserver callbacks then drive the view's
 * loading indicator, error display and result, and do nothing once no view is attached.
 */
package app.presenter;

import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;

/**
 * Codes 1 and 2 are also used by BatchPresenter for other requests, so a view fed by both
 * presenters must know which one sent a result.
 */
public class SubmitPresenter extends BasePresenter<BaseView>{

    /**
     * Device serials, QR serials, creation times and bind times each travel as start and end
     * string pairs. Nothing here checks that start precedes end or that either bound is set.
     */
    public void submitRecord(String deviceTypeId,String deviceModelId,int pageNum,int pageSize,
                       String startDeviceSn,String endDeviceSn,String startQrSn,String endQrSn,String stockStatus,
                             String bindStatus,String startCreateTime,String endCreateTime,String startBindTime,String endBindTime,
                       String subordinateAgentId,String merchantId){
        // The sixteen arguments are positional and mostly strings, so swapping two still compiles
        // but sends the wrong filter.
        ApiService.submitRecord(deviceTypeId,deviceModelId,pageNum,pageSize,startDeviceSn,endDeviceSn,startQrSn,endQrSn,stockStatus,bindStatus,startCreateTime,endCreateTime,startBindTime,
                endBindTime,subordinateAgentId,merchantId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object submitRecordResultModel) {
                        if(getView()==null){
                            return;
                        }
                        // Code 2 tells the view this is the submitRecord result; the payload is
                        // JSON text.
                        getView().onResult(2, JSON.toJSONString(submitRecordResultModel));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return;
                        }
                        // Only the message reaches the view; no code distinguishes which of the
                        // two requests failed.
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        if(getView()==null){
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(getView()==null){
                            return;
                        }
                        // The loading indicator is shown with an empty message here. onComplete
                        // hides it again.
                        getView().showLoading("");
                    }
                });
    }

    /**
     * Resubmits an existing order identified by deviceTypeId. Success reaches the view as code 1
     * and otherwise follows submitRecord.
     */
    public void resubmitRecord(String deviceTypeId,String deviceModelId,int pageNum,int pageSize,
                             String startDeviceSn,String endDeviceSn,String startQrSn,String endQrSn,String stockStatus,
                             String bindStatus,String startCreateTime,String endCreateTime,String startBindTime,
                             String endBindTime,String subordinateAgentId,String merchantId){
        // Uses the same argument order as the submitRecord call above. Keep the two aligned when a
        // filter is added or removed.
        ApiService.resubmitRecord(deviceTypeId,deviceModelId,pageNum,pageSize,startDeviceSn,endDeviceSn,startQrSn,endQrSn,
                stockStatus,bindStatus,startCreateTime,endCreateTime,startBindTime,endBindTime,subordinateAgentId,merchantId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object submitRecordResultModel) {
                        if(getView()==null){
                            return;
                        }
                        // Code 1 is what separates this response from submitRecord's code 2 at the
                        // view.
                        getView().onResult(1, JSON.toJSONString(submitRecordResultModel));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return;
                        }
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        if(getView()==null){
                            return;
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(getView()==null){
                            return;
                        }
                        // Like submitRecord, this shows an indicator with an empty message, which
                        // onComplete hides.
                        getView().showLoading("");
                    }
                });
    }

}
