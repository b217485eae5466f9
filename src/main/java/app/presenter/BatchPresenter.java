/*
 * Runs five batch-related network requests for a BaseView and reports every result through one
 * shared callback. Each public method gets an observable from ApiService and applies the
 * IoScheduler2 transformer, then the IoScheduler transformer. It then subscribes a ResultObserver
 * whose four callbacks drive the view: onSubscribe shows a loading indicator, onSuccess serializes
 * the response to a JSON string with fastjson and calls onResult with a per-method integer code,
 * onError shows the message, and onComplete hides the indicator. The view tells the five responses
 * apart only by that code, so codes 1 to 5 must stay distinct within this class.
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

import java.util.List;

/**
 * Holds no fields of its own; the view comes from BasePresenter through getView(). Each callback
 * returns early when getView() yields null, so a response that arrives with no view attached is
 * ignored while the request itself still runs to the end.
 */
public class BatchPresenter extends BasePresenter<BaseView>{

    /**
     * Queries batches by merchantId. Success arrives as code 5.
     */
    public void queryBatch(String merchantId){
        // This uses the same transformer chain, in the same order, as every other request in this
        // file. Keep them identical so all requests are scheduled alike.
        ApiService.queryBatch(merchantId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object monthBatchListModel) {
                        if(getView()==null){
                            return;
                        }
                        // The view receives the model as JSON text, not as an object, and must
                        // parse it itself; code 5 is what it switches on to know this is the batch
                        // list.
                        getView().onResult(5, JSON.toJSONString(monthBatchListModel));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(getView()==null){
                            return;
                        }
                        // ResultObserver delivers errors as a String, so only the message reaches
                        // the view, never an exception or status code.
                        getView().showError(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        if(getView()==null){
                            return;
                        }
                        // Pairs with the showLoading in onSubscribe; each method in this class
                        // opens and closes the indicator in the same two callbacks.
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(getView()==null){
                            return;
                        }
                        // An empty message is passed here; queryByRange is the only method in this
                        // class that passes a label.
                        getView().showLoading("");
                    }
                });
    }

    /**
     * Queries batches by merchantId and channelCode. Success arrives as code 4, and a "加载中..."
     * message is shown while loading.
     */
    public void queryByRange(String merchantId,String channelCode){
        ApiService.queryByRange(merchantId,channelCode)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object rangeBatchListModel) {
                        if(getView()==null){
                            return;
                        }
                        JSON.toJSONString(rangeBatchListModel);
                        // Code 4 marks the range result; like the other methods, the payload
                        // reaches the view as a JSON string.
                        getView().onResult(4, JSON.toJSONString(rangeBatchListModel));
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
                        // The label text is the only difference between this loading call and the
                        // other four in this class.
                        getView().showLoading("加载中...");
                    }
                });
    }

    /**
     * Sends a report query with paging and filter arguments forwarded unchanged and in the same
     * order to ApiService.submitReport; success is reported as code 2. Time bounds travel as
     * strings and the status filters as integer lists, so any date formatting or empty-list
     * handling happens in ApiService, not here.
     */
    public void submitReport(final int pageNum,int pageSize, String merchantInfo,
                             String merchantName,
                             String startSubmitTime,
                             String endSubmitTime,
                             String startAuditTime,
                             String endAuditTime,
                             String activityPolicyId,
                             String salesmanId,
                             List<Integer> merchantTypes,
                             List<Integer> shopTypes,
                             List<Integer> merchantAuditStatuses,
                             List<Integer> wxAuthStates,
                             List<Integer> zfbAuthStates){
        // The fifteen arguments are positional and many share a type. Swapping two of them, such
        // as the submit and audit time strings, still compiles but sends the wrong filter.
        ApiService.submitReport(pageNum,pageSize,merchantInfo,merchantName,startSubmitTime,
                endSubmitTime,startAuditTime,endAuditTime,activityPolicyId,salesmanId,
                merchantTypes,shopTypes,merchantAuditStatuses,wxAuthStates,zfbAuthStates)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object monthBatchSubmitModel) {
                        if(getView()==null){
                            return;
                        }
                        // Code 2 belongs to submitReport, while exportReport takes the same
                        // arguments but answers with code 1. That difference is how the view tells
                        // a listing from an export.
                        getView().onResult(2, JSON.toJSONString(monthBatchSubmitModel));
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
                        getView().showLoading("");
                    }
                });
    }

    /**
     * Takes exactly the same parameters as submitReport and forwards them the same way. It differs
     * only in calling ApiService.exportReport and in reporting success as code 1.
     */
    public void exportReport(final int pageNum,int pageSize, String merchantInfo,
                             String merchantName,
                             String startSubmitTime,
                             String endSubmitTime,
                             String startAuditTime,
                             String endAuditTime,
                             String activityPolicyId,
                             String salesmanId,
                             List<Integer> merchantTypes,
                             List<Integer> shopTypes,
                             List<Integer> merchantAuditStatuses,
                             List<Integer> wxAuthStates,
                             List<Integer> zfbAuthStates){
        // Keep this argument order in step with the submitReport call above, since both endpoints
        // receive the same filter set.
        ApiService.exportReport(pageNum,pageSize,merchantInfo,merchantName,startSubmitTime,
                endSubmitTime,startAuditTime,endAuditTime,activityPolicyId,salesmanId,
                merchantTypes,shopTypes,merchantAuditStatuses,wxAuthStates,zfbAuthStates)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object monthBatchSubmitModel) {
                        if(getView()==null){
                            return;
                        }
                        // Code 1 is the export result; the serialized model is passed on as a JSON
                        // string.
                        getView().onResult(1, JSON.toJSONString(monthBatchSubmitModel));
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
                        getView().showLoading("");
                    }
                });
    }

    /**
     * Fetches one batch's detail by merchantId. Success arrives as code 3.
     */
    public void queryDetailByNo(String merchantId){
        // The single argument is forwarded as is; there is no check for null or empty before the
        // request is sent.
        ApiService.queryDetailByNo(merchantId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object rangeBatchDetailModel) {
                        if(getView()==null){
                            return;
                        }
                        // Code 3 marks the detail response, so the view can route it apart from
                        // the list results with codes 4 and 5.
                        getView().onResult(3, JSON.toJSONString(rangeBatchDetailModel));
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
                        getView().showLoading("");
                    }
                });
    }
}
