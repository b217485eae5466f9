/*
 * Loads one merchant's details and shows them in three tabbed fragments, with a status banner that
 * can start WeChat or Alipay authentication or open an edit screen for a rejected application.
 * initStatusBar reads the intent extras and wires the clicks, and initData asks the presenter for
 * the details. Presenter replies come back through onResult, which branches on requestCode: the
 * detail reply fills the banner and rebuilds the tabs, the authentication replies open a QR dialog
 * or show a toast, and the edit reply launches the editing screen. String events on the EventBus
 * either open the rate-change records or reload the details. The QR dialogs save their image to
 * the gallery, share it through the WeChat API, or open a guide page.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AliPayAuthModel;
import com.zentalix.tgm.agent.model.DirectlyDetailsModel;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.WxAuthModel;
import com.zentalix.tgm.agent.ui.activity.RatemodifyRecordsActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.ui.activity.mine.HomeH5Activity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.AliPayQrDialog;
import app.dialog.WechatAuthDialog;
import app.presenter.ProductPresenter;
import app.util.ActivityLauncher;
import app.util.CameraDirs;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.StorageHelper;
import app.util.ToastHelper;
import app.util.JsonUtils;
import app.util.PermissionCallback;
import app.view.BaseView;
import app.util.WxShareUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//直接端商户详情
public class SalesManDirectlyDetailsActivity extends BaseActivity<BaseView, ProductPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Rebuilt from scratch on every detail reply, so a reload replaces all three fragments.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Read from the launching intent and passed to every presenter call and to the records screen.
     */
    public String merchantId;

    /**
     * Taken from the intent when present; otherwise onResult fills it from the first detail reply,
     * and it is then sent to the fragments and to queryByKey.
     */
    public String channelCode;

    @BindView(R.id.mMyTab)
    public SlidingTabLayout mMyTab;

    @BindView(R.id.mViewpager)
    public ViewPager mViewpager;

    /**
     * All three fragments receive the same Bundle instance, built in onResult.
     */
    public SalseManBasicInformationFragment basicInfoFragment;

    public SalesManDeviceInformationFragment deviceInfoFragment;

    public SalesManRateInformationFragment rateInfoFragment;

    @BindView(R.id.ly_type)
    public RelativeLayout ly_type;//状态布局用于隐藏

    @BindView(R.id.ly_toIntent)
    public LinearLayout ly_toIntent;

    @BindView(R.id.image_1)
    public ImageView image_1;

    @BindView(R.id.tv_remake)
    public TextView tv_remake;
    @BindView(R.id.tv_updateOrAuth)
    public TextView tv_updateOrAuth;
    @BindView(R.id.ly_toIntentAlipay)
    public LinearLayout ly_toIntentAlipay;//跳转支付宝
    /**
     * Replaced on each showAlipayAuthDialog call; saveImageToGallery dismisses it after a
     * successful save.
     */
    public AliPayQrDialog alipayAuthDialog;//支付宝弹框
    public IWXAPI wxApi;//微信的api

    /**
     * The value "1" enables the banner's action rows and "2" shows the banner text only; any other
     * value builds the tabs with no banner at all.
     */
    public String type;
    /**
     * Defaults to 0, the basic-info tab, when the intent has no "index" extra.
     */
    public int index;//viewpager 初始显示的页

    /**
     * Null until the first detail reply; both click listeners read it, so they depend on that
     * reply having arrived first.
     */
    public DirectlyDetailsModel details;

    /**
     * Receives every String posted to the default EventBus, on the main thread, and ignores all
     * but two values. Request code 100 goes with onActivityResult, which switches to the rate tab
     * when the result code is 100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String content) {
        if (content.equals("toRecordsActivity")){
            //跳转修改记录
            ActivityLauncher.from(activity)
                    .putString2("merchantId",merchantId)
                    .setTargetClass(RatemodifyRecordsActivity.class)
                    .setRequestCode(100)
                    .start();
        } else if (content.equals("reflashDirectMerchant")){
            // The reload is skipped when merchantId is empty; otherwise the reply re-enters
            // onResult and rebuilds the banner and the tabs.
            if (!TextUtils.isEmpty(merchantId)){
                //添加或者修改了装备信息或者费率信息刷新信息
                presenter.fetchDetail(merchantId);
            }
        }
    }

    @Override
    public void initData() {
        // A limit of 5 covers all three pages, so switching tabs never destroys a fragment.
        mViewpager.setOffscreenPageLimit(5);
        // Depends on merchantId having already been read from the intent in initStatusBar.
        presenter.fetchDetail(merchantId);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this,true,true);
        // Paired with the unregister in onDestroy; without it, EventMessage would never be called.
        EventBus.getDefault().register(this);
        wxApi= WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx",true);

        // All four extras come from the launching intent; merchantId and channelCode may be null
        // if the caller omits them.
        type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);
        merchantId = getIntent().getStringExtra("merchantId");
        channelCode = getIntent().getStringExtra("channelCode");

        //设置标题
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(R.mipmap.lefticon2x);
        titlebarView.setBackgroundResource(R.color.bg_white);
        titlebarView.setTitleColor(R.color.text_h1);
        titlebarView.setTitle("商户详情");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
               finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // WeChat authentication is offered only for type "1" when audit status is 1 and WeChat
        // auth state is 2. An audit status of 4 instead queries the record for editing. For type
        // "2" the row is hidden by onResult, so in practice only type "1" reaches this listener.
        ly_toIntent.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (type.equals("1")&&details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getWxAuthState()==2){
                    //能微信认证
                    presenter.fetchSummary(merchantId);
                }else if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==4){
                    //能修改
                    presenter.queryByKey(merchantId,channelCode);
                }
            }
        });

        // Alipay authentication needs type "1", audit status 1 and Alipay auth state 2; any other
        // combination does nothing on tap.
        ly_toIntentAlipay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (type.equals("1")){
                    if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getZfbAuthState()==2){
                        //能支付宝认证
                        presenter.queryItems(merchantId);
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesman_directlydetails;
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Request code 1 carries the detail JSON; it also sets the details field that the click
        // listeners read.
        if (requestCode==1){
            //获取详情
            details = JsonUtils.parseObject(result,DirectlyDetailsModel.class);
            // The loss list opens this screen without a channel code; the merchant's own is used then.
            if (channelCode == null) channelCode = details.getMerchantBasicInfoVO().getChannelCode();

            // The checks below are not exclusive, and later ones overwrite tv_remake. For example,
            // audit 1 with both auth states at 2 runs the WeChat, Alipay and combined blocks in
            // turn, and the combined text wins. Views are only ever made visible here, never
            // hidden again, so a reload cannot take a shown row away.
            if (type.equals("1")){//直接端

                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==4){//被驳回
                    ly_type.setVisibility(View.VISIBLE);
                    ly_toIntent.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders any markup in the reject message; an empty message
                    // shows "-".
                    tv_remake.setText("驳回原因："+(!TextUtils.isEmpty(details.getRejectMsg())?Html.fromHtml(details.getRejectMsg()):"-"));
                    tv_updateOrAuth.setText("修改信息");
                    image_1.setVisibility(View.GONE);
                }

                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getWxAuthState()==2){//未认证
                    //微信没认证
                    ly_type.setVisibility(View.VISIBLE);
                    ly_toIntent.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信交易！");
                    tv_updateOrAuth.setText("微信认证");
                    image_1.setVisibility(View.VISIBLE);
                }
                // This block leaves tv_updateOrAuth and image_1 alone, so when both states are 2
                // the WeChat label set just above is kept.
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getZfbAuthState()==2){
                    //支付宝没认证
                    ly_type.setVisibility(View.VISIBLE);
                    ly_toIntentAlipay.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行支付宝交易！");
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getZfbAuthState()==2&&details.getWxAuthState()==2){
                    //都没认证
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信或支付宝交易！");
                }

            }else if (type.equals("2")){
                // Type "2" shows the same texts as type "1", but every action view is forced to
                // GONE below, so the banner is informational only.
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==4){//被驳回
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("驳回原因："+(!TextUtils.isEmpty(details.getRejectMsg())?Html.fromHtml(details.getRejectMsg()):"-"));
                }

                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getWxAuthState()==2){//未认证
                    //微信没认证
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信交易！");
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getZfbAuthState()==2){
                    //支付宝没认证
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行支付宝交易！");
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus()==1&&details.getZfbAuthState()==2&&details.getWxAuthState()==2){
                    //都没认证
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信或支付宝交易！");
                }
                ly_toIntent.setVisibility(View.GONE);
                ly_toIntentAlipay.setVisibility(View.GONE);
                tv_updateOrAuth.setVisibility(View.GONE);
                image_1.setVisibility(View.GONE);
            }


            // Fresh fragments get the current details through the shared Bundle; "isDirectly"
            // carries type unchanged.
            fragments= new ArrayList<>();

            basicInfoFragment=new SalseManBasicInformationFragment();
            deviceInfoFragment=new SalesManDeviceInformationFragment();
            rateInfoFragment=new SalesManRateInformationFragment();

            fragments.add(basicInfoFragment);
            fragments.add(deviceInfoFragment);
            fragments.add(rateInfoFragment);

            Bundle bundle=new  Bundle();
            bundle.putString("isDirectly",type);
            bundle.putString("channelCode",channelCode);
            bundle.putString("merchantId",merchantId);
            bundle.putSerializable("Information",details);

            basicInfoFragment.setArguments(bundle);
            deviceInfoFragment.setArguments(bundle);
            rateInfoFragment.setArguments(bundle);

            // The device tab title embeds the count; for example, 3 devices gives "设备信息(3)台".
            mMyTab.setViewPager(mViewpager,new String[]{"基本信息","设备信息("+details.getDeviceNumber()+")台","费率信息"},this,fragments);

            // Starts on the page chosen by the caller; onActivityResult can later move to page 2.
            mViewpager.setCurrentItem(index);//初始显示的页

        } else if (requestCode==2){//获取微信的认证信息

            // The WeChat reply is handled in order. If the stored channelCodeType is not "UMPAY"
            // and the status is 6 with authState 0, the user is told to wait and nothing else
            // happens. Otherwise the dialog opens when the type is "UMPAY" with status 6, or when
            // the status is 4, 5 or 8. Status 7 or 2 shows the reject reason, and anything else
            // shows the status name. For example, "UMPAY" with status 6 and authState 0 skips the
            // first check and opens the dialog.
            WxAuthModel model = JsonUtils.parseObject(result,WxAuthModel.class);
            if ((!ConfigPrefs.getString("channelCodeType").equals("UMPAY")) && model.getApplyStatus() == 6 && model.getAuthState() == 0) {
                ToastHelper.showToast(activity,"您已完成认证，请耐心等待");
                return;
            }

            if ((ConfigPrefs.getString("channelCodeType").equals("UMPAY") && model.getApplyStatus() == 6) || model.getApplyStatus() == 4 || model.getApplyStatus() == 5 || model.getApplyStatus() == 8) {
                showWxAuthDialog(model);
            } else if (model.getApplyStatus() == 7 || model.getApplyStatus() == 2) {
                ToastHelper.showToast(activity,model.getRejectReason());
            } else {
                ToastHelper.showToast(activity,model.getApplyStatusName());
            }

        }else if (requestCode==5){

            // Same decision table as the WeChat reply, written as one else-if chain instead of an
            // early return.
            AliPayAuthModel model = JsonUtils.parseObject(result,AliPayAuthModel.class);
            if ((!ConfigPrefs.getString("channelCodeType").equals("UMPAY")) && model.getApplyStatus() == 6 && model.getAuthState() == 0) {
                ToastHelper.showToast(activity,"您已完成认证，请耐心等待");
            } else if ((ConfigPrefs.getString("channelCodeType").equals("UMPAY") && model.getApplyStatus() == 6) || model.getApplyStatus() == 4 || model.getApplyStatus() == 5 || model.getApplyStatus() == 8) {
                showAlipayAuthDialog(model);
            } else if (model.getApplyStatus() == 7 || model.getApplyStatus() == 2) {
               ToastHelper.showToast(activity,model.getRejectReason());
            } else {
                ToastHelper.showToast(activity,model.getApplyStatusName());
            }
        } else if (requestCode == 4) {
            //修改信息
            GIncomeUpdataDetailsModel itemIs = JsonUtils.parseObject(result, GIncomeUpdataDetailsModel.class);

            // Request code 4 opens the editing screen with the full record; it is read-only when
            // the shop type is 3.
            ActivityLauncher.from(activity)
                    .setTargetClass(UpdataIncomeingActivity.class)
                    .putString2("channelCode", itemIs.getChannelCode())
                    .putInt2("merchantType", itemIs.getLicenseInfoQueryVO().getMerchantType())
                    .putBoolean2("isOnlyRead", itemIs.getShopInfoIncomeQueryVO().getShopType()==3?true:false)
                    .putSerializable2("item", itemIs)
                    .start();
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String error) {
        showWaitingDialog(error);
    }

    @Override
    public ProductPresenter createPresenter() {
        return new ProductPresenter();
    }

    @Override
    public void showError(String msg) {
        MessageUtil.show(msg, MessageUtil.MessageType.POINT);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a fixed file name, registers it with
     * MediaStore, then shows a toast and closes whichever auth dialog is open. If the write fails,
     * it only logs and returns, so no toast appears and the dialogs stay open.
     */
    public void saveImageToGallery(Bitmap mBitmap) {
        // 首先保存图片
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastHelper.showToast(activity, "sdcard未使用");
            return;
        }
        File appDir = null;
        // On API 30 and above the directory comes from CameraDirs; older releases use the public
        // DCIM directory.
        if (Build.VERSION.SDK_INT >= 30) {//android11及以上方法
            appDir = new File(CameraDirs.getCameraDir(activity) + File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists()) {
            // mkdir creates only the last path level; a missing parent makes the FileOutputStream
            // below fail into the catch.
            appDir.mkdir();
        }
        // Because the name is fixed, each save replaces the previous image in the same directory.
        String fileName = "/hstagentshare.jpg";
        File file = new File(appDir, fileName);

        if (StorageHelper.fileExists(fileName)) {
            file.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {

            e.printStackTrace();
            LogUtil.log("appDir e=" + e);
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds a copy of the written file to the system image store, titled with
            // fileName. A FileNotFoundException here is only printed, and the success toast still
            // follows.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        ToastHelper.showToast(activity, "保存成功");
        //取消
        if (wxAuthDialog != null) wxAuthDialog.dismiss();
        if (alipayAuthDialog != null) alipayAuthDialog.dismiss();
    }

    public WechatAuthDialog wxAuthDialog;

    /**
     * Dismisses any earlier WeChat dialog before creating a new one. The listener's onClick code
     * selects the action: 0 saves the QR image, 1 shares it through wxApi, and any other value
     * opens the guide URL. A null bitmap aborts with a toast unless the code is -1, which goes on
     * to the guide branch. Storage permission is requested for every action, including the guide.
     */
    public final void showWxAuthDialog(WxAuthModel model) {

        if (wxAuthDialog != null) wxAuthDialog.dismiss();

        wxAuthDialog = new WechatAuthDialog(activity, model, R.style.dialog);
        wxAuthDialog.setYesOnclickListener(new WechatAuthDialog.ShareListener() {
            @Override
            public void onShare(Bitmap bitmap, String url, int onClick) {

                if (null == bitmap && onClick != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    wxAuthDialog.dismiss();
                    return;
                }

                PermissionUtils.requestPermissions(SalesManDirectlyDetailsActivity.this, new PermissionCallback() {
                    @Override
                    public void onCancel() {
                        // Shown when the permission request is cancelled; a denial does nothing.
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }


                    @Override
                    public void onGranted() {
                        if (onClick == 0) {
                            saveImageToGallery(bitmap);
                        } else if (onClick == 1) {
                            WxShareUtil.shareImage(wxApi, bitmap, 0);
                            // The dialog closes after sharing but stays open behind the guide
                            // page.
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
                    public void onDenied() {

                    }

                }, PermissionUtils.getStoragePermissions());

            }
        });
        wxAuthDialog.show();

    }

    /**
     * Mirrors showWxAuthDialog for Alipay with the same onClick codes. Its share action also goes
     * through the WeChat API object, and the activity is cast to FragmentActivity for the
     * permission request.
     */
    public final void showAlipayAuthDialog(AliPayAuthModel model) {
        if (alipayAuthDialog != null) alipayAuthDialog.dismiss();
        alipayAuthDialog = new AliPayQrDialog(activity, model, R.style.dialog);
        alipayAuthDialog.setYesOnclickListener(new AliPayQrDialog.OnYesClickListener() {
            @Override
            public void onResult(Bitmap bitmap, String url, int onClick) {

                if (null == bitmap && onClick != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    alipayAuthDialog.dismiss();
                    return;
                }

                PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onCancel() {
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }


                    @Override
                    public void onGranted() {
                        if (onClick == 0) {
                            saveImageToGallery(bitmap);
                        } else if (onClick == 1) {
                            WxShareUtil.shareImage(wxApi, bitmap, 0);
                            alipayAuthDialog.dismiss();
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
                    public void onDenied() {

                    }

                }, PermissionUtils.getStoragePermissions());

            }
        });
        alipayAuthDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only the result code is checked, not the request code: a result of 100 from any launched
       // screen jumps to page 2, the rate tab.
       if (resultCode==100){
           mViewpager.setCurrentItem(2);//费率信息
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventMessage from receiving events after the activity is gone.
        EventBus.getDefault().unregister(this);
    }
}
