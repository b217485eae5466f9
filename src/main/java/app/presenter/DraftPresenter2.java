/*
 * Sends a draft, made of scalar fields and four integer lists, to the server either to save it or
 * to publish it, and reports the outcome to a BaseView. Every field is forwarded to ApiService
 * unchanged. Both methods follow one observer pattern: showLoading on subscribe, showError on
 * failure and hideLoading on completion. On success they call onResult with the reply turned into
 * JSON, tagged 2 for a save and 1 for a publish. Callbacks return early when getView() is null, so
 * a reply with no view attached is dropped.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;
import com.alibaba.fastjson.JSON;
import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.view.BaseView;
import java.util.List;

public class DraftPresenter2 extends BasePresenter<BaseView> {

    /**
     * editType and id go to ApiService untouched, so whatever they select is decided there. Eight
     * String parameters sit side by side, which means a swapped argument still compiles; the order
     * here must match ApiService.saveDraft exactly.
     */
    public void saveDraft(int editType,
                                 int id,
                                 String avatar,
                                 String nickName,
                                 String descContent,
                                 String demand,
                                 String city,
                                 String address,
                                 String contact,
                                 String remark,
                                 List<Integer> skills,
                          List<Integer> interests, List<Integer> picPaths, List<Integer> videoPaths) {
        // The four lists are handed over as received. There is no copying and no check for null or
        // empty here.
        ApiService.saveDraft(editType,id,avatar,nickName,descContent,demand,city,address,contact,remark,skills,interests,picPaths,videoPaths)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        // Tag 2 marks a save, while publishDraft's reply uses 1. A view that
                        // triggers both tells them apart by this code.
                        getView().onResult(2, JSON.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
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
     * Mirrors saveDraft, but its last list parameter is named picUrls where saveDraft has
     * videoPaths. Both are forwarded in the same final position of the ApiService call.
     */
    public void publishDraft(int editType ,
                                    int id,
                                    String avatar,
                                    String nickName,
                                    String descContent,
                                    String demand,
                                    String city,
                                    String address,
                                    String contact,
                                    String remark,
                                    List<Integer> skills,
                            List<Integer> interests,
                            List<Integer> picPaths,
                            List<Integer> picUrls) {
        // The arguments are passed by position in the same order as the parameters. Keep the two
        // lists in step when adding or moving a field.
        ApiService.publishDraft(editType ,
                id,
                avatar,
                nickName,
                descContent,
                demand,
                city,
                address,
                contact,
                remark,
                skills,
                interests,
                picPaths,
                picUrls)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onResult(1, JSON.toJSONString(object));
                    }

                    @Override
                    public void onError(String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showError(msg);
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
