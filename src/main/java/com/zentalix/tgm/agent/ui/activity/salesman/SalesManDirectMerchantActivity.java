/*
 * Every list or count query sends the same fifteen filter values. The filter screen fills them in
 * onActivityResult, and a refresh then restarts from page 1. Replies arrive as a type plus a JSON
 * string, which onResult parses and routes to the counters, the list, a QR dialog, a toast or the
 * edit screen. Paging state lives in page, loadedCount and total, and loadNextPage, showError,
 * reloadFirstPage and the type 2 reply keep them consistent. The dialogs hand back a bitmap, URL
 * and choice, which lead to saveBitmap, a WeChat share or a guide page.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AliPayAuthModel;
import com.zentalix.tgm.agent.model.DirectMerchantModel;
import com.zentalix.tgm.agent.model.DirectStaticModel;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.WxAuthModel;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.ui.activity.mine.HomeH5Activity;
import com.zentalix.tgm.agent.ui.activity.salesman.adapter.SalesManDirectMerchantAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.AliPayQrDialog;
import app.dialog.WechatAuthDialog;
import app.presenter.BatchPresenter;
import app.util.ActivityLauncher;
import app.util.CameraDirs;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.StorageHelper;
import app.util.ToastHelper;
import app.view.BaseView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.util.WxShareUtil;

/**
 * Screen listing a salesman's direct merchants, paged 15 rows at a time, with per-type counts, a
 * filter screen, and WeChat and Alipay authorization dialogs. Server replies arrive in
 * onResult, keyed by an int type.
 */
public class SalesManDirectMerchantActivity extends BaseActivity<BaseView, BatchPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Built in initStatusBar over the merchants list; onResult and onMerchantAction use it, so it
     * must exist before any reply or click arrives.
     */
    public SalesManDirectMerchantAdapter adapter;

    @BindView(R.id.tv_qiye)
    public IconFontTextView tv_qiye;
    @BindView(R.id.tv_xiaowei)
    public IconFontTextView tv_xiaowei;
    @BindView(R.id.tv_geti)
    public IconFontTextView tv_geti;

    /**
     * Both dialogs are kept so a new dialog can dismiss the previous one, and so saveBitmap can
     * close whichever one is open.
     */
    public WechatAuthDialog wxAuthDialog;
    public AliPayQrDialog aliPayDialog;
    /**
     * Created in initStatusBar and passed to WxShareUtil when a dialog's QR image is shared.
     */
    public IWXAPI wxApi;
    /**
     * Rows appended so far; loadNextPage compares it with total to decide whether another page
     * exists, and it is reset to 0 whenever page 1 loads.
     */
    public int loadedCount = 0;

    /**
     * Row total from the latest list reply; zero shows the empty-state view.
     */
    public int total;

    /**
     * 1-based page of the latest list request. It is raised before a load-more request and stepped
     * back by showError if that request fails.
     */
    public int page = 1;
    /**
     * The list handed to the adapter at construction; reloadFirstPage and onActivityResult clear
     * it in place.
     */
    public List<DirectMerchantModel.RowsDTO> merchants = new ArrayList<>();

    /**
     * Filter criteria, null or empty until the filter screen returns them; every presenter query
     * passes all of them in the same order.
     */
    public String merchantInfo = null;
    public String merchantName = null;
    public List<Integer> merchantTypes = new ArrayList<>();
    public List<Integer> shopTypes = new ArrayList<>();
    public List<Integer> auditStatuses = new ArrayList<>();
    public List<Integer> wxAuthStates = new ArrayList<>();
    public List<Integer> zfbAuthStates = new ArrayList<>();
    public String startSubmitTime = null;
    public String endSubmitTime = null;
    public String startAuditTime = null;
    public String endAuditTime = null;
    public String activityPolicyId = null;
    public String salesmanId = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesman_directmerchant;
    }

    @Override
    public void initData() {
        // Asks for page 1 with 15 rows, using the current filters, through both presenter calls.
        presenter.exportReport(page,15, merchantInfo, merchantName, startSubmitTime,endSubmitTime, startAuditTime, endAuditTime, activityPolicyId, salesmanId, merchantTypes, shopTypes, auditStatuses, wxAuthStates, zfbAuthStates);

        presenter.submitReport(page,15,  merchantInfo, merchantName, startSubmitTime,endSubmitTime, startAuditTime, endAuditTime, activityPolicyId, salesmanId, merchantTypes, shopTypes, auditStatuses, wxAuthStates, zfbAuthStates);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // Besides styling the status bar, this method creates the WeChat API, subscribes to
        // EventBus, and wires the list, refresh callbacks, row actions and title bar.
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);

        // Paired with the unregister in onDestroy; this registration is what lets EventMessage
        // receive refresh requests.
        EventBus.getDefault().register(this);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SalesManDirectMerchantAdapter(activity, R.layout.include_salesman_directmerchant_list_item, merchants);
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        // Row actions 0 and 1 pass the row id and action 2 relies on the position;
        // onMerchantAction does the dispatch.
        adapter.setListener((view, data, position, action) -> onMerchantAction(view, data, position, action));

        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle("商户管理");
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Opens the filter screen with type 3; request code 101 is what onActivityResult
                // matches to read the chosen filters back.
                ActivityLauncher.from(activity)
                        .setTargetClass(MerchantManagementScreeningActivity.class)
                        .putInt2("type",3)
                        .setRequestCode(101)
                        .start();
            }
        });
    }

    @Override
    public void onResult(int type, String data) {
        // Type 1 holds one count per merchant type: type 1 fills tv_xiaowei, 2 fills tv_geti and 3
        // fills tv_qiye. Other types are ignored, and a type absent from the list leaves its
        // counter showing the old value.
        if (type == 1) {

            List<DirectStaticModel> directStaticModels;
            directStaticModels = JsonUtils.parseArray(data, DirectStaticModel.class);
            for (int i = 0; i < directStaticModels.size(); i++) {
                if (directStaticModels.get(i).getMerchantType() == 1) {
                    tv_xiaowei.setText(directStaticModels.get(i).getMerchantTypeCount()+"");
                } else if (directStaticModels.get(i).getMerchantType() == 2) {
                    tv_geti.setText(directStaticModels.get(i).getMerchantTypeCount()+"");
                } else if (directStaticModels.get(i).getMerchantType() == 3) {
                    tv_qiye.setText(directStaticModels.get(i).getMerchantTypeCount()+"");
                }
            }

        } else if (type == 2) {
            DirectMerchantModel model = JsonUtils.parseObject(data, DirectMerchantModel.class);

            // On a first page the row count restarts at 0. The rows are already gone:
            // reloadFirstPage clears them, and on the first load the list is empty. Example: total
            // 40 arrives as 15, 15 and 10 rows, after which loadedCount is 40.
            if (page == 1) {
                adapter.notifyDataSetChanged();
                loadedCount = 0;
            }

            total = model.getTotal();
            addMerchants(model.getRows());

            // The empty view follows the server total, not the number of rows in the list.
            noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        } else if (type == 3) {
            WxAuthModel model = JsonUtils.parseObject(data, WxAuthModel.class);

            // With a non-UMPAY channel, status 6 and authState 0 only shows a waiting toast. The
            // next test reads as (UMPAY and 6) or 4, 5 or 8, since && binds tighter than ||.
            // Statuses 7 and 2 show the reject reason, and anything else shows the status name.
            // Example: non-UMPAY, status 6, authState 1 reaches the status-name toast.
            if (!ConfigPrefs.getString("channelCodeType").equals("UMPAY") & model.getApplyStatus() == 6 && model.getAuthState() == 0) {
                ToastHelper.showToast(activity, "您已完成认证，请耐心等待");
            } else if (ConfigPrefs.getString("channelCodeType").equals("UMPAY") && model.getApplyStatus() == 6 || model.getApplyStatus() == 4 || model.getApplyStatus() == 5 || model.getApplyStatus() == 8) {
                showWxAuthDialog(model);
            } else if (model.getApplyStatus() == 7 || model.getApplyStatus() == 2) {
                ToastHelper.showToast(activity, model.getRejectReason());
            } else {
                ToastHelper.showToast(activity, model.getApplyStatusName());
            }
        } else if (type == 5) {
            AliPayAuthModel model = JsonUtils.parseObject(data, AliPayAuthModel.class);

            // Same decision table as the WeChat branch, applied to the Alipay reply and dialog.
            if (!ConfigPrefs.getString("channelCodeType").equals("UMPAY") & model.getApplyStatus() == 6 && model.getAuthState() == 0) {
                ToastHelper.showToast(activity, "您已完成认证，请耐心等待");
            } else if (ConfigPrefs.getString("channelCodeType").equals("UMPAY") && model.getApplyStatus() == 6 || model.getApplyStatus() == 4 || model.getApplyStatus() == 5 || model.getApplyStatus() == 8) {
                showAliPayAuthDialog(model);
            } else if (model.getApplyStatus() == 7 || model.getApplyStatus() == 2) {
                ToastHelper.showToast(activity, model.getRejectReason());
            } else {
                ToastHelper.showToast(activity, model.getApplyStatusName());
            }
        } else if (type == 4) {

            // Opens the edit screen for the queried merchant. A shopType of 3 makes it read-only,
            // and the whole model travels as the serializable "item" extra.
            GIncomeUpdataDetailsModel itemModel = JsonUtils.parseObject(data, GIncomeUpdataDetailsModel.class);

            ActivityLauncher.from(activity)
                    .setTargetClass(UpdataIncomeingActivity.class)
                    .putString2("channelCode", itemModel.getChannelCode())
                    .putInt2("merchantType", itemModel.getLicenseInfoQueryVO().getMerchantType())
                    .putBoolean2("isOnlyRead", itemModel.getShopInfoIncomeQueryVO().getShopType() == 3)
                    .putSerializable2("item",itemModel)
                    .start();

        }

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();

        // Ends whichever indicator is running, pull-to-refresh or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void showLoading(String errorMsg) {
        showWaitingDialog(errorMsg);
    }

    private void onRefresh(RefreshLayout layout) {
        reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout layout) {
        loadNextPage();
    }

    /**
     * Action 2 reads merchantId and channelCode from merchants at position, so position must index
     * that list. Actions 0 and 1 use only the id the adapter passed, and any other action does
     * nothing.
     */
    private void onMerchantAction(View view, String id, int position, int action) {
        if (action == 2) {
            presenter.queryByRange(merchants.get(position).getMerchantId(), merchants.get(position).getChannelCode());
        } else if (action == 0) {
            presenter.queryDetailByNo(id);
        } else if (action == 1) {
            presenter.queryBatch(id);
        }
    }

    /**
     * Appends through the adapter and counts the rows; loadedCount is what loadNextPage compares
     * with total.
     */
    public final void addMerchants(List<DirectMerchantModel.RowsDTO> data) {
        adapter.addData(data);
        loadedCount += data.size();
    }

    @Override
    public BatchPresenter createPresenter() {
        return new BatchPresenter();
    }

    @Override
    public void showError(String message) {
        // Only a failed load-more rolls page back, so the next pull asks for the same page again.
        // Example: page 3 fails, page becomes 2, and the next load-more asks for 3. A failed first
        // page leaves page unchanged.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        MessageUtil.show(message, MessageUtil.MessageType.POINT);
    }

    public final void loadNextPage() {
        // Example with total 40: after 15 rows page 2 is requested, after 30 page 3, and after 40
        // no request is made and the footer shows no more data.
        if (loadedCount < total) {
            page++;
            presenter.submitReport(page,15, merchantInfo, merchantName, startSubmitTime,endSubmitTime, startAuditTime, endAuditTime, activityPolicyId, salesmanId, merchantTypes, shopTypes, auditStatuses, wxAuthStates, zfbAuthStates);
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    public void reloadFirstPage() {
        // Turns load-more back on after loadNextPage switched it off once all rows had arrived.
        refreshLayout.setNoMoreData(false);
        merchants.clear();
        adapter.notifyDataSetChanged();
        loadedCount = 0;
        page = 1;

        // Both queries restart at page 1 with the current filters, so the counters and the list
        // reflect the same criteria.
        presenter.exportReport(1,15, merchantInfo, merchantName, startSubmitTime,endSubmitTime, startAuditTime, endAuditTime, activityPolicyId, salesmanId, merchantTypes, shopTypes, auditStatuses, wxAuthStates, zfbAuthStates);

        presenter.submitReport(page,15, merchantInfo, merchantName, startSubmitTime,endSubmitTime, startAuditTime, endAuditTime, activityPolicyId, salesmanId, merchantTypes, shopTypes, auditStatuses, wxAuthStates, zfbAuthStates);
    }


    public void saveBitmap(Bitmap bitmap) {
        // Writes the QR bitmap as a JPEG to a camera folder, adds it to the system gallery, then
        // closes any open auth dialog; it returns early with a toast when external storage is not
        // mounted.
        String sdState = Environment.getExternalStorageState();
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            ToastHelper.showToast(activity, "sdcard未使用");
            return;
        }
        File appDir;
        // API 30 and above use the folder from CameraDirs; older versions write to the public DCIM
        // folder.
        if (Build.VERSION.SDK_INT >= 30) {//Android 11
            appDir = new File(CameraDirs.getCameraDir(activity) + File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        // mkdir creates only the last path level, so the parent must already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A fixed name means each save replaces the previous image.
        String fileName = "/wstshare.jpg";
        File file = new File(appDir, fileName);
        if (StorageHelper.fileExists(fileName)) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the highest JPEG quality. If writing throws, the method returns
            // with no toast and leaves the dialogs open.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("appDir e=" + e);
            return;
        }
        //把文件插入到系统图库
        try {
            // A FileNotFoundException here is only printed; the success toast and the dialog
            // dismissal still follow.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        ToastHelper.showToast(activity, "保存成功");
        // Both dialogs are checked because either one's save choice can call this method.
        if (wxAuthDialog != null) {
            wxAuthDialog.dismiss();
        }
        if (aliPayDialog != null) {
            aliPayDialog.dismiss();
        }
    }

    /**
     * Dismisses any earlier Alipay dialog before replacing it, so the field points to the newest
     * one.
     */
    public final void showAliPayAuthDialog(AliPayAuthModel model) {
        if (aliPayDialog != null) {
            aliPayDialog.dismiss();
        }
        aliPayDialog = new AliPayQrDialog(activity, model, R.style.activity_dialog);
        aliPayDialog.setYesOnclickListener(new AliPayQrDialog.OnYesClickListener() {
            @Override
            public void onResult(Bitmap bitmap, String url, int type) {
                // A null bitmap is accepted only with type -1; any other type reports that no QR
                // code is available yet and closes the dialog. Type -1 with a null bitmap reaches
                // the last branch of onGranted and opens the guide page with url.
                if (bitmap == null && type != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    aliPayDialog.dismiss();
                } else {
                    // Storage permission is requested for every choice, the guide page included. A
                    // denial shows a hint to enable it in settings, and cancel does nothing.
                    PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                        @Override
                        public void onDenied() {
                            showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {
                            if (type == 0) {
                                saveBitmap(bitmap);
                            } else if (type == 1) {
                                // Shares the QR image through WeChat with scene argument 0, then
                                // closes the dialog here, since this path does not go through
                                // saveBitmap.
                                WxShareUtil.shareImage(wxApi, bitmap, 0);
                                aliPayDialog.dismiss();
                            } else {
                                LogUtil.log("url=" + url);
                                ActivityLauncher.from(activity)
                                        .putString2("title", "操作指引")
                                        .putString2("url", url)
                                        .setTargetClass(HomeH5Activity.class)
                                        .start();
                            }

                        }

                        @Override
                        public void onCancel() {
                        }
                    }, PermissionUtils.getStoragePermissions());
                }
            }
        });
        aliPayDialog.show();
    }

    /**
     * Same flow as showAliPayAuthDialog, applied to the WeChat dialog, except that the guide URL
     * is not logged.
     */
    public final void showWxAuthDialog(WxAuthModel model) {
        if (wxAuthDialog != null) {
            wxAuthDialog.dismiss();
        }
        wxAuthDialog = new WechatAuthDialog(activity, model, R.style.activity_dialog);
        wxAuthDialog.setYesOnclickListener(new WechatAuthDialog.ShareListener() {
            @Override
            public void onShare(Bitmap bitmap, String url, int type) {
                if (bitmap == null && type != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    wxAuthDialog.dismiss();
                } else {
                    PermissionUtils.requestPermissions(SalesManDirectMerchantActivity.this, new PermissionCallback() {
                        @Override
                        public void onDenied() {
                            showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {
                            if (type == 0) {
                                saveBitmap(bitmap);
                            } else if (type == 1) {
                                WxShareUtil.shareImage(wxApi, bitmap, 0);
                                wxAuthDialog.dismiss();
                            } else {
                                ActivityLauncher.from(activity)
                                        .putString2("title", "操作指引")
                                        .putString2("url", url)
                                        .setTargetClass(HomeH5Activity.class)
                                        .start();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, PermissionUtils.getStoragePermissions());
                }

            }
        });
        wxAuthDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when the filter screen closes without setting a result,
        // leaves the filters as they were.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 101:
                // Every filter field is overwritten, so a key the filter screen leaves out resets
                // that criterion to null.
                merchantInfo = data.getStringExtra("merchantInfo");
                merchantName = data.getStringExtra("merchantName");
                startSubmitTime = data.getStringExtra("startSubmitTime");
                endSubmitTime = data.getStringExtra("endSubmitTime");
                startAuditTime = data.getStringExtra("startAuditTime");
                endAuditTime = data.getStringExtra("endAuditTime");
                activityPolicyId = data.getStringExtra("activityPolicyId");
                salesmanId = data.getStringExtra("salesmanId");

                merchantTypes = (List<Integer>) data.getSerializableExtra("merchantTypeList");
                shopTypes = (List<Integer>) data.getSerializableExtra("shopTypeList");
                auditStatuses = (List<Integer>) data.getSerializableExtra("merchantAuditStatusList");
                wxAuthStates = (List<Integer>) data.getSerializableExtra("wxAuthStateList");
                zfbAuthStates = (List<Integer>) data.getSerializableExtra("zfbAuthStateList");

                merchants.clear();
                // autoRefresh triggers the refresh listener, which runs reloadFirstPage and
                // re-queries page 1 with the new filters.
                refreshLayout.autoRefresh();

                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String str) {

        // Any String posted on the default EventBus arrives here on the main thread; only this key
        // starts a refresh.
        if (str.equals("reflashDirectMerchant")) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the subscription made in initStatusBar so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
