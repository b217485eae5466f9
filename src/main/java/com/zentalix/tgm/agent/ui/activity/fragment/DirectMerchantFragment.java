/*
 * Shows a paged list of merchants under a header that holds per-type merchant counts, and handles
 * the actions on each row. Every load, whether the first one, a refresh or a load-more, first
 * copies the filters from the fragment arguments into fields and then passes them to
 * BatchPresenter. The fields page, loadedCount and total are shared by the refresh and load-more
 * listeners, onResult and showError, and they decide whether another page is requested. Row
 * actions lead to WeChat or Alipay auth dialogs or to a detail screen. From a dialog, a QR bitmap
 * can be saved to the gallery, shared, or a guide page opened.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AliPayAuthModel;
import com.zentalix.tgm.agent.model.DirectMerchantModel;
import com.zentalix.tgm.agent.model.DirectStaticModel;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.WxAuthModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.ui.activity.mine.HomeH5Activity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.list.MerchantListAdapter;

import app.base.BaseMvpFragment;

import app.dialog.AliPayQrDialog;
import app.dialog.WechatAuthDialog;

import app.util.JsonUtils;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.presenter.BatchPresenter;

import app.util.WxShareUtil;

import app.util.ActivityLauncher;
import app.util.CameraDirs;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StorageHelper;
import app.util.ToastHelper;

import app.view.BaseView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * Merchant list screen with a header of per-type counts. Filters come from the fragment arguments;
 * pages of 15 rows are requested from BatchPresenter, and results arrive in onResult keyed by
 * apiKey.
 */
public class DirectMerchantFragment extends BaseMvpFragment<BaseView, BatchPresenter> implements BaseView {


    @BindView(R.id.mRecyclerView)
    public LRecyclerView mRecyclerView;
    /**
     * Wraps listAdapter so the header view can be added. Changes made after clearing are announced
     * through this wrapper, not through listAdapter.
     */
    public LRecyclerViewAdapter wrapperAdapter = null;
    public MerchantListAdapter listAdapter;
    /**
     * Counts the rows appended since the last page-1 reset. It only grows in appendRows and is
     * compared against total to decide whether load-more asks for another page.
     */
    public int loadedCount = 0;
    /**
     * Holds the total row count from the latest list response. It stays 0 until the first response
     * arrives, so a load-more before then just marks the list as having no more.
     */
    public int total;
    /**
     * 1-based page index. onResult treats page 1 as a fresh list and clears old rows before
     * appending.
     */
    public int page = 1;
    /**
     * Both dialog references are kept so that a new dialog replaces any open one, and so
     * saveBitmap can close whichever dialog is showing.
     */
    public WechatAuthDialog wxAuthDialog;
    public AliPayQrDialog aliPayAuthDialog;
    public IWXAPI wxApi;
    /**
     * The three header count views are filled by onResult for merchant types 1, 2 and 3. A type
     * missing from the response leaves its view's text unchanged.
     */
    public IconFontTextView typeOneCountView;
    public IconFontTextView typeTwoCountView;
    public IconFontTextView typeThreeCountView;
    /**
     * Made visible when the server reports a total of zero, and hidden otherwise.
     */
    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;

    /**
     * The filter fields below are overwritten by readFilters and then passed unchanged as
     * arguments to every presenter request.
     */
    public String merchantInfo = null;

    public String merchantName = null;
    /**
     * These lists start empty, but readFilters replaces them with the argument values.
     * getSerializable gives null when a key is absent.
     */
    public List<Integer> merchantTypeList = new ArrayList<>();
    public List<Integer> shopTypeList = new ArrayList<>();
    public List<Integer> merchantAuditStatusList = new ArrayList<>();
    public List<Integer> wxAuthStateList = new ArrayList<>();
    public List<Integer> zfbAuthStateList = new ArrayList<>();

    public String startSubmitTime = null;
    public String endSubmitTime = null;
    public String startAuditTime = null;
    public String endAuditTime = null;

    public String activityPolicyId = null;
    public String salesmanId = null;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_direct_merchant;
    }

    @Override
    public void initView(View view) {
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);

        // Registered here and unregistered in onDestroy, so EventMessage can receive strings
        // posted on the default bus.
        EventBus.getDefault().register(this);

        listAdapter = new MerchantListAdapter(getActivity());
        wrapperAdapter= new LRecyclerViewAdapter(listAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23); //设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow); //设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22); //设置加载更多Progress的样式

        // attachToRoot is false, so the header is attached only through addHeaderView below. The
        // parent is used just to build its layout params.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_direct_merchant_header, (ViewGroup) view.findViewById(android.R.id.content), false);

        // The count views are looked up in the inflated header, not in the fragment root.
        typeThreeCountView = headView.findViewById(R.id.type3Count);
        typeOneCountView = headView.findViewById(R.id.type1Count);
        typeTwoCountView = headView.findViewById(R.id.type2Count);


        wrapperAdapter.addHeaderView(headView);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(){
                // 每次拉取新数据时setNoMore(false)
                mRecyclerView.setNoMore(false);

                // Filters are read again on every refresh, so changes to the arguments take effect
                // when the user pulls to refresh.
                readFilters();
                // The list is cleared before the request, so stale rows never mix with the new
                // first page. The page-1 check in onResult clears again in case rows arrived in
                // between.
                listAdapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                page = 1;
                // Both presenter calls carry the same filters and page 1. onResult tells their
                // answers apart by apiKey.
                presenter.exportReport(page,15,merchantInfo,merchantName,startSubmitTime,endSubmitTime,startAuditTime,endAuditTime,
                        activityPolicyId,salesmanId,merchantTypeList,shopTypeList,merchantAuditStatusList,wxAuthStateList,zfbAuthStateList);

                presenter.submitReport(page,15,merchantInfo,merchantName,startSubmitTime,endSubmitTime,startAuditTime,endAuditTime,
                        activityPolicyId,salesmanId,merchantTypeList,shopTypeList,merchantAuditStatusList,wxAuthStateList,zfbAuthStateList);

            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Later pages use whatever the arguments hold at this moment, while the rows
                // already loaded stay in the list.
                readFilters();

                // 判断是否已经显示了所有项目
                if (loadedCount < total) {
                    // The page number is raised before the request goes out. showError lowers it
                    // again if the page never arrived.
                    page++;
                    presenter.submitReport(page,15,merchantInfo,merchantName,startSubmitTime,endSubmitTime,startAuditTime,endAuditTime,
                            activityPolicyId,salesmanId,merchantTypeList,shopTypeList,merchantAuditStatusList,wxAuthStateList,zfbAuthStateList);

                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.first_level_color, R.color.colorPrimary, R.color.gray);
        mRecyclerView.setFooterViewColor(R.color.first_level_color, R.color.colorPrimary, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经到底了哦~", "网络不给力啊，点击再试一次吧");

        // actionId 2 looks up the row at the given position and sends its merchantId and
        // channelCode. actionId 0 and 1 send only the row number, to the detail query and the
        // batch query. Any other actionId is ignored.
        listAdapter.setListener(new MerchantListAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(View view, String no, int position, int actionId) {
                if (actionId == 2) {
                    presenter.queryByRange(((DirectMerchantModel.RowsDTO) listAdapter.getDataList().get(position)).getMerchantId(),((DirectMerchantModel.RowsDTO) listAdapter.getDataList().get(position)).getChannelCode());
                } else if (actionId == 0) {
                    presenter.queryDetailByNo(no);
                } else if (actionId == 1) {
                    presenter.queryBatch(no);
                }

            }
        });
    }

    @Override
    public BatchPresenter createPresenter() {

        return new BatchPresenter();
    }
    /**
     * Appending and counting happen together here, which keeps loadedCount equal to the number of
     * rows added since the last reset.
     */
    public final void appendRows(List<DirectMerchantModel.RowsDTO> rows){
        listAdapter.addAll(rows);
        loadedCount+=rows.size();
    }

    @Override
    public void onResult(int apiKey, String ret) {
        // apiKey 1 carries an array of per-type counts. Entries whose type is not 1, 2 or 3 are
        // skipped.
        if (1==apiKey){
            List<DirectStaticModel> directStaticModels = JsonUtils.parseArray(ret,DirectStaticModel.class);

            for (int i=0;i<directStaticModels.size();i++){
                if (directStaticModels.get(i).getMerchantType() == 1){
                    typeOneCountView.setText(String.valueOf(directStaticModels.get(i).getMerchantTypeCount()));
                }else if (directStaticModels.get(i).getMerchantType() == 2){
                    typeTwoCountView.setText(String.valueOf(directStaticModels.get(i).getMerchantTypeCount()));
                }else if (directStaticModels.get(i).getMerchantType() == 3){
                    typeThreeCountView.setText(String.valueOf(directStaticModels.get(i).getMerchantTypeCount()));
                }
            }
        }else if (2==apiKey){
            // apiKey 2 carries one page of rows and the total.
            DirectMerchantModel directMerchantModel = JsonUtils.parseObject(ret,DirectMerchantModel.class);

            // A page-1 response replaces the list: old rows are dropped and the counter is reset
            // before the new rows are appended.
            if (page==1){
                listAdapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
            }
            // The total is taken from every response, so the latest value decides whether
            // load-more continues.
            total = directMerchantModel.getTotal();
            appendRows(directMerchantModel.getRows());
            // Ends the pull-to-refresh or load-more indicator, using the same page size of 15 as
            // the requests.
            mRecyclerView.refreshComplete(15);

            // Whether the empty view shows depends on the total, not on how many rows the list
            // currently holds.
            noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        }
        //微信认证结果
        else if (3==apiKey){
            WxAuthModel wxAuthModel = JsonUtils.parseObject(ret,WxAuthModel.class);
            // On a channelCodeType other than UMPAY, status 6 with authState 0 only shows a
            // please-wait toast.
            if (!ConfigPrefs.getString("channelCodeType").equals("UMPAY") && wxAuthModel.getApplyStatus()==6 && wxAuthModel.getAuthState()==0){
                ToastHelper.showToast(activity,"您已完成认证，请耐心等待");
            }else if (ConfigPrefs.getString("channelCodeType").equals("UMPAY") && wxAuthModel.getApplyStatus()==6 || wxAuthModel.getApplyStatus()==4 || wxAuthModel.getApplyStatus()==5 ||wxAuthModel.getApplyStatus()==8){

                showWxAuthDialog(wxAuthModel);

            }else if (wxAuthModel.getApplyStatus()==7 || wxAuthModel.getApplyStatus()==2 ){
               ToastHelper.showToast(activity,wxAuthModel.getRejectReason());
            }else{
                ToastHelper.showToast(activity,wxAuthModel.getApplyStatusName());
            }

        }//支付宝认证结果
        else if (5==apiKey){
            // apiKey 5 runs the same status decision as apiKey 3, but with the Alipay model and
            // dialog.
            AliPayAuthModel aliPayAuthModel = JsonUtils.parseObject(ret,AliPayAuthModel.class);
            if (!ConfigPrefs.getString("channelCodeType").equals("UMPAY") && aliPayAuthModel.getApplyStatus()==6 && aliPayAuthModel.getAuthState()==0){
                ToastHelper.showToast(activity,"您已完成认证，请耐心等待");
            }else if (ConfigPrefs.getString("channelCodeType").equals("UMPAY") && aliPayAuthModel.getApplyStatus()==6 || aliPayAuthModel.getApplyStatus()==4 || aliPayAuthModel.getApplyStatus()==5 ||aliPayAuthModel.getApplyStatus()==8){
                showAliPayAuthDialog(aliPayAuthModel);

            }else if (aliPayAuthModel.getApplyStatus()==7 || aliPayAuthModel.getApplyStatus()==2){
                ToastHelper.showToast(activity,aliPayAuthModel.getRejectReason());
            }else{
                ToastHelper.showToast(activity,aliPayAuthModel.getApplyStatusName());
            }
        }else if (4==apiKey){
            // apiKey 4 opens UpdataIncomeingActivity for merchant types 1, 2 and 3 with the same
            // extras. isOnlyRead is true when the shop type is 3. Other merchant types open
            // nothing.
            GIncomeUpdataDetailsModel model = JsonUtils.parseObject(ret,GIncomeUpdataDetailsModel.class);

            if (model.getLicenseInfoQueryVO().getMerchantType() == 1){
                ActivityLauncher.from(activity)
                        .setTargetClass(UpdataIncomeingActivity.class)
                        .putString2("channelCode", model.getChannelCode())
                        .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead",model.getShopInfoIncomeQueryVO().getShopType() == 3 ? true : false)
                        .putSerializable2("item", model)
                        .start();
            }else if (model.getLicenseInfoQueryVO().getMerchantType() == 2 || model.getLicenseInfoQueryVO().getMerchantType() == 3){
                ActivityLauncher.from(activity)
                        .setTargetClass(UpdataIncomeingActivity.class)
                        .putString2("channelCode", model.getChannelCode())
                        .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead",model.getShopInfoIncomeQueryVO().getShopType() == 3 ? true : false)
                        .putSerializable2("item", model)
                        .start();
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void showError(String tip) {
        // This rolls back the page increment from load-more when that page added no rows. For
        // example, with page 3 and loadedCount 30, 30 <= 30 holds, so page returns to 2 and a
        // retry asks for page 3 again. If page 3 had arrived, loadedCount would be 45 and page
        // would stay at 3.
        if (page > 1 && loadedCount <= (page - 1) * 15) page--;
        // Stops the indicator on failure too, so the list does not stay stuck in its loading
        // state.
        mRecyclerView.refreshComplete(15);
        MessageUtil.show(tip, MessageUtil.MessageType.POINT);
    }

    /** The filters the activity last set as arguments, read on the first load, refresh and load-more. */
    @SuppressWarnings("unchecked")
    private void readFilters() {
        // Without arguments, every filter field keeps its previous value.
        Bundle bundle = getArguments();
        if (bundle!= null) {

            merchantInfo = bundle.getString("merchantInfo");
            merchantName = bundle.getString("merchantName");
            startSubmitTime = bundle.getString("startSubmitTime");
            endSubmitTime = bundle.getString("endSubmitTime");
            startAuditTime = bundle.getString("startAuditTime");
            endAuditTime = bundle.getString("endAuditTime");

            activityPolicyId = bundle.getString("activityPolicyId");
            salesmanId = bundle.getString("salesmanId");

            // These casts are unchecked. A list stored under these keys with elements that are not
            // Integer would only fail later, when an element is read as an Integer.
            merchantTypeList = (List<Integer>) bundle.getSerializable("merchantTypeList");
            shopTypeList = (List<Integer>) bundle.getSerializable("shopTypeList");
            merchantAuditStatusList = (List<Integer>) bundle.getSerializable("merchantAuditStatusList");
            wxAuthStateList = (List<Integer>) bundle.getSerializable("wxAuthStateList");
            zfbAuthStateList = (List<Integer>) bundle.getSerializable("zfbAuthStateList");
        }
    }

    @Override
    public void initData() {
        // The first load sends the same two requests as a refresh, using the current page, which
        // is 1 on a fresh fragment.
        readFilters();
        presenter.exportReport(page,15,merchantInfo,merchantName,startSubmitTime,endSubmitTime,startAuditTime,endAuditTime,
                activityPolicyId,salesmanId,merchantTypeList,shopTypeList,merchantAuditStatusList,wxAuthStateList,zfbAuthStateList);

        presenter.submitReport(page,15,merchantInfo,merchantName,startSubmitTime,endSubmitTime,startAuditTime,endAuditTime,
                activityPolicyId,salesmanId,merchantTypeList,shopTypeList,merchantAuditStatusList,wxAuthStateList,zfbAuthStateList);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. Without it the bus would keep a reference to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    public final void showWxAuthDialog(WxAuthModel authModel) {
        // Dismissing the earlier dialog first keeps two auth dialogs from being stacked on top of
        // each other.
        if (wxAuthDialog != null)
            wxAuthDialog.dismiss();
        wxAuthDialog = new WechatAuthDialog(getActivity(), authModel, R.style.MyDialogStyleTop);
        wxAuthDialog.setYesOnclickListener(new WechatAuthDialog.ShareListener() {


            @Override
            public void onShare(final Bitmap bitmap, final String url, int action) {
                // Action -1 needs no bitmap. It falls through to the branch that opens the guide
                // page with the url.
                if (bitmap == null && action != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    wxAuthDialog.dismiss();
                } else {
                    // Storage permission is requested for every action, including sharing and
                    // opening the guide. Each action runs only in onGranted, and a denial does
                    // nothing.
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                        @Override
                        public void onCancel() {

                            showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {

                            // Action 0 saves the bitmap, and saveBitmap closes the dialog only
                            // after a successful save. Action 1 shares the image through wxApi and
                            // closes the dialog. Any other action opens HomeH5Activity on the url
                            // and leaves the dialog open.
                            if (action == 0) {
                                saveBitmap(bitmap);

                            } else if (action == 1) {
                                WxShareUtil.shareImage(wxApi, bitmap, 0);
                                wxAuthDialog.dismiss();
                            } else {
                                LogUtil.log("url=" + url);
                                ActivityLauncher.from(getActivity())
                                        .putString2("title", "操作指引")
                                        .putString2("url", url)
                                        .setTargetClass(HomeH5Activity.class)
                                        .start();

                            }

                        }

                        @Override
                        public void onDenied() {
                        }
                    }, PermissionUtils.getStoragePermissions());
                }
            }
        });
        wxAuthDialog.show();
    }

    /**
     * Follows the same flow as showWxAuthDialog, but with the Alipay QR dialog. Sharing still goes
     * through wxApi.
     */
    public final void showAliPayAuthDialog(AliPayAuthModel authModel) {
        if (aliPayAuthDialog != null)
            aliPayAuthDialog.dismiss();
        aliPayAuthDialog = new AliPayQrDialog(getActivity(), authModel, R.style.MyDialogStyleTop);
        aliPayAuthDialog.setYesOnclickListener(new AliPayQrDialog.OnYesClickListener() {

            @Override
            public void onResult(final Bitmap bitmap, final String url, int action) {
                if (bitmap == null && action != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    aliPayAuthDialog.dismiss();
                } else {
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                        @Override
                        public void onCancel() {

                            showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {
                            if (action == 0) {
                                saveBitmap(bitmap);
                            } else if (action == 1) {
                                //分享图片到微信
                                WxShareUtil.shareImage(wxApi, bitmap, 0);
                                aliPayAuthDialog.dismiss();
                            } else {
                                LogUtil.log("url=" + url);
                                ActivityLauncher.from(getActivity())
                                        .putString2("title", "操作指引")
                                        .putString2("url", url)
                                        .setTargetClass(HomeH5Activity.class)
                                        .start();

                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    }, PermissionUtils.getStoragePermissions());
                }
            }
        });
        aliPayAuthDialog.show();
    }

    public void refreshList() {
        // The null check makes a call before binding, or after unbind, do nothing.
        if(mRecyclerView != null)
            mRecyclerView.forceToRefresh();
    }

    /**
     * Runs on the main thread because it touches the list. Only the exact string
     * reflashDirectMerchant triggers a refresh; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("reflashDirectMerchant")) {
            mRecyclerView.forceToRefresh();
        }

    }


    public void saveBitmap(Bitmap bitmap) {
        // Without mounted external storage, the method shows a toast and nothing is written.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastHelper.showToast(activity, "sdcard未使用");
            return;
        }
        File appDir;
        // On Android R and later, the folder comes from CameraDirs. Earlier versions write to the
        // public DCIM folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            appDir = new File(CameraDirs.getCameraDir(activity) + File.separator);
        }else{
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }

        if (!appDir.exists())
            appDir.mkdir();
        // The file name is fixed, so each save replaces the previously saved image.
        String filename = "/wstshare.jpg";
        File file = new File(appDir, filename);
        if (StorageHelper.fileExists(filename)) {
            file.delete();
        }
        FileOutputStream fos;
        try {
            // The bitmap is written as a JPEG at quality 100. On any failure the error is logged
            // and the method returns before the gallery insert, the success toast and closing the
            // dialog.
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("appDir e=" + e);
            return;
        }

        try {
            // insertImage adds the written file to the MediaStore images. A FileNotFoundException
            // here is only printed, and the success toast still follows.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        ToastHelper.showToast(activity, "保存成功");
        // Both dialogs are closed, because either one can start a save.
        if (wxAuthDialog != null)
            wxAuthDialog.dismiss();

        if (aliPayAuthDialog != null)
            aliPayAuthDialog.dismiss();
    }
}
