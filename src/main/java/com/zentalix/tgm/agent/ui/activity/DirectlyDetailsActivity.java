/*
 * Shows one merchant's details in four swipeable tabs, plus a status banner that offers either
 * editing of rejected data or a QR-code based WeChat or Alipay authorization. initStatusBar reads
 * the intent extras, registers on EventBus and wires the two banner buttons. initData asks the
 * presenter for the detail record. The presenter answers through onResult, which branches on a
 * numeric code to parse detail, WeChat auth, Alipay auth or editable-income JSON. The fields
 * details and channelCode are written by the detail result and read later by the click handlers,
 * the fragment bundles and the follow-up queries, so the buttons only work once a detail result
 * has arrived.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.AliPayAuthModel;
import com.zentalix.tgm.agent.model.DirectlyDetailsModel;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.WxAuthModel;
import com.zentalix.tgm.agent.ui.activity.fragment.AffiliationFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.BasicInformationFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.DeviceInformationFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.RateInformationFragment;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.ui.activity.mine.HomeH5Activity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.dialog.AliPayQrDialog;
import app.dialog.WechatAuthDialog;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.presenter.ProductPresenter;

import app.util.WxShareUtil;

import app.util.ActivityLauncher;
import app.util.CameraDirs;
import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.StorageHelper;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * Suppresses lint's ResourceType check, which would otherwise flag the integer literals passed
 * below where resource ids are expected.
 */
@SuppressLint("ResourceType")
public class DirectlyDetailsActivity extends BaseActivity<BaseView, ProductPresenter> implements BaseView {

    /**
     * Row used for the WeChat authorization or edit-info action; its click logic lives in
     * initStatusBar.
     */
    @BindView(2131362800)
    public LinearLayout ly_toIntent;

    /**
     * Container of the status banner; onResult shows or hides it from the audit and authorization
     * states.
     */
    @BindView(2131362803)
    public RelativeLayout ly_type;
    /**
     * Tab strip that onResult binds to mViewpager when it first builds the fragments.
     */
    @BindView(2131362929)
    public SlidingTabLayout mMyTab;


    /**
     * Banner text; when several conditions match in onResult, the last one to run sets the text.
     */
    @BindView(2131363769)
    public TextView tv_remake;
    /**
     * Label of the ly_toIntent action, switched between edit and WeChat-auth wording in onResult.
     */
    @BindView(2131363788)
    public TextView tv_updateOrAuth;
    /**
     * Shown only together with the WeChat-auth prompt for type "1", and hidden otherwise.
     */
    @BindView(2131362587)
    public ImageView image_1;

    @BindView(2131363868)
    public ViewPager mViewpager;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Row that starts the Alipay authorization query; only type "1" can act on a click.
     */
    @BindView(2131362801)
    public LinearLayout ly_toIntentAlipay;

    /**
     * Stays null until the first detail result; once non-empty it marks the tabs as built, so
     * later results refresh them instead of rebuilding.
     */
    public ArrayList<Fragment> fragments;
    public BasicInformationFragment basicInfoFragment;
    public AffiliationFragment affiliationFragment;
    public DeviceInformationFragment deviceInfoFragment;
    public RateInformationFragment rateInfoFragment;
    /**
     * Parsed detail record, null until onResult(1); both click listeners dereference it.
     */
    public DirectlyDetailsModel details;
    /**
     * Starts as the intent extra and is replaced by the channel code of the first fee-rate entry
     * when that list is non-empty.
     */
    public String channelCode;
    public String merchantId;
    /**
     * At most one Alipay QR dialog is kept; showAlipayAuthDialog dismisses the old one before
     * replacing it.
     */
    public AliPayQrDialog alipayQrDialog;
    public WechatAuthDialog wxQrDialog;
    /**
     * WeChat API handle passed to WxShareUtil when a QR image is shared.
     */
    public IWXAPI wxApi;
    /**
     * Intent extra compared against "1" and "2"; it picks which banner actions appear, and it is
     * also passed to the fragments as "isDirectly".
     */
    public String type;
    /**
     * Tab selected after the first build; defaults to 0, the basic-information tab.
     */
    public int index;

    /**
     * Receives plain string events on the main thread, which it needs because both branches touch
     * UI or start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Opens the rate-change records with request code 100; onActivityResult reacts to result
        // code 100, not to this request code.
        if (msg.equals("toRecordsActivity")) {
            ActivityLauncher.from(activity)
                    .putString2("merchantId", merchantId)
                    .setTargetClass(RatemodifyRecordsActivity.class)
                    .setRequestCode(100)
                    .start();
        } else if (msg.equals("reflashDirectMerchant")) {
            // Re-fetches only when an id is known; the reply comes back through onResult(1) and
            // takes the refresh path because fragments already exists.
            if (!TextUtils.isEmpty(merchantId))
                presenter.fetchDetail(merchantId);

        }
    }

    @Override
    public void initData() {
        // A limit of 5 exceeds the four tabs, so every tab stays alive while swiping and keeps its
        // state.
        mViewpager.setOffscreenPageLimit(5);
        // Kicks off the detail request; the answer arrives in onResult with what == 1.
        presenter.fetchDetail(merchantId);
    }

    /**
     * Besides styling the status bar, this method does the screen's one-time setup: EventBus
     * registration, the WeChat handle, intent extras, the title bar and the button listeners.
     */
    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The last argument asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);
        type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);
        merchantId = getIntent().getStringExtra("merchantId");
        channelCode = getIntent().getStringExtra("channelCode");
        // The title bar's left button closes the screen; its right button does nothing.
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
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
        // App.appTextOne must be a color string that Color.parseColor accepts, or parsing throws
        // IllegalArgumentException.
        mMyTab.setTextSelectColor(Color.parseColor(App.appTextOne));
        mMyTab.setIndicatorColor(Color.parseColor(App.appTextOne));

        // For type "1", audit status 1 with WeChat state 2 starts the authorization summary query,
        // and audit status 4 loads the editable data; any other type can only load the editable
        // data on status 4.
        ly_toIntent.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                //微信授权
                if (type.equals("1")) {
                    // Both checks read details, so this relies on a detail result having arrived
                    // before the tap.
                    if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getWxAuthState() == 2) {
                        presenter.fetchSummary(merchantId);
                    } else if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
                        presenter.queryByKey(merchantId, channelCode);
                    }
                } else {
                    if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
                        presenter.queryByKey(merchantId, channelCode);
                    }
                }
            }
        });

        // Acts only for type "1" with audit status 1 and Alipay state 2; every other combination
        // ignores the tap.
        ly_toIntentAlipay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                //支付宝授权
                if (type.equals("1")) {
                    if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 &&
                            details.getZfbAuthState() == 2) {
                        presenter.queryItems(merchantId);
                    }
                }

            }
        });
    }

    /**
     * Dispatches presenter results by what: 1 is the merchant detail, 2 the WeChat authorization,
     * 5 the Alipay authorization and 4 the data for the edit screen.
     */
    @Override
    public void onResult(int what, String data) {
        LogUtil.log("type=" + type);
        if (what == 1) {
            // Stored in the field so the click listeners and the later refresh bundle see the
            // latest record.
            details = JsonUtils.parseObject(data, DirectlyDetailsModel.class);
            // Only the first fee-rate entry supplies the channel code; an empty or null list keeps
            // the previous value.
            if (details.getMerchantFeeRateQueryVOList() != null && details.getMerchantFeeRateQueryVOList().size() != 0) {
                DirectlyDetailsModel.MerchantFeeRateQueryVOListDTO merchantFeeRateQueryVOListDTO = details.getMerchantFeeRateQueryVOList().get(0);
                channelCode = merchantFeeRateQueryVOListDTO.getChannelCode();
            }

            // For type "1" the checks run in sequence and are not exclusive. With audit status 1,
            // WeChat state 2 and Alipay state 2, the WeChat text is set first, then the Alipay
            // text, and finally the combined text, with both action rows left visible.
            if (type.equals("1")) {
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
                    ly_type.setVisibility(View.VISIBLE);
                    ly_toIntent.setVisibility(View.VISIBLE);
                    // Both messages are shown, separated by tabs, only when both are non-empty and
                    // different; otherwise only the reject reason is shown, or "-" when it is
                    // empty.
                    if (!TextUtils.isEmpty(details.getMerchantBasicInfoVO().getMerchantAuditMsg()) && !TextUtils.isEmpty(details.getRejectMsg()) &&
                            !details.getMerchantBasicInfoVO().getMerchantAuditMsg().equals(details.getRejectMsg())) {
                        tv_remake.setText("驳回原因：" + (TextUtils.isEmpty(details.getRejectMsg()) ? "-" : Html.fromHtml(details.getRejectMsg()))
                                + "\t\t\t\t" + "审核信息：" + (!TextUtils.isEmpty(details.getMerchantBasicInfoVO().getMerchantAuditMsg()) ? Html.fromHtml(details.getMerchantBasicInfoVO().getMerchantAuditMsg()) : "-"));
                    } else {
                        tv_remake.setText("驳回原因：" + (!TextUtils.isEmpty(details.getRejectMsg()) ? Html.fromHtml(details.getRejectMsg()) : "-"));
                    }
                    tv_updateOrAuth.setText("修改信息");
                    image_1.setVisibility(View.GONE);
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getWxAuthState() == 2) {
                    ly_type.setVisibility(View.VISIBLE);
                    ly_toIntent.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信交易！");
                    tv_updateOrAuth.setText("微信认证");
                    image_1.setVisibility(View.VISIBLE);
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getZfbAuthState() == 2) {
                    ly_type.setVisibility(View.VISIBLE);
                    ly_toIntentAlipay.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行支付宝交易！");
                }
                //显示微信与支付宝是否授权
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getZfbAuthState() == 2 && details.getWxAuthState() == 2) {
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信或支付宝交易！");
                }
                // Audit status 3 hides the banner even if an earlier check in this block showed
                // it.
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 3) {
                    ly_type.setVisibility(View.GONE);
                }

            } else if (type.equals("2")) {
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 4) {
                    ly_type.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(details.getMerchantBasicInfoVO().getMerchantAuditMsg()) && !TextUtils.isEmpty(details.getRejectMsg()) &&
                            !details.getMerchantBasicInfoVO().getMerchantAuditMsg().equals(details.getRejectMsg())) {
                        tv_remake.setText("驳回原因：" + (TextUtils.isEmpty(details.getRejectMsg()) ? "-" : Html.fromHtml(details.getRejectMsg()))
                                + "\t\t\t\t" + "审核信息：" + (!TextUtils.isEmpty(details.getMerchantBasicInfoVO().getMerchantAuditMsg()) ? Html.fromHtml(details.getMerchantBasicInfoVO().getMerchantAuditMsg()) : "-"));
                    } else {
                        tv_remake.setText("驳回原因：" + (!TextUtils.isEmpty(details.getRejectMsg()) ? Html.fromHtml(details.getRejectMsg()) : "-"));
                    }
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getWxAuthState() == 2) {
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信交易！");
                }
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getZfbAuthState() == 2) {
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行支付宝交易！");
                }
                //显示微信与支付宝是否授权
                if (details.getMerchantBasicInfoVO().getMerchantAuditStatus() == 1 && details.getZfbAuthState() == 2 && details.getWxAuthState() == 2) {
                    ly_type.setVisibility(View.VISIBLE);
                    tv_remake.setText("您的商户资料尚未认证，无法进行微信或支付宝交易！");
                }
                ly_toIntent.setVisibility(View.GONE);
                ly_toIntentAlipay.setVisibility(View.GONE);
                tv_updateOrAuth.setVisibility(View.GONE);
                image_1.setVisibility(View.GONE);
            }


            // Refresh path: only the basic-information tab gets a new bundle, and it is told by
            // event to reload; the other three tabs keep their first arguments and the tab titles
            // are not recomputed.
            if (fragments != null && fragments.size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("isDirectly", type);
                bundle.putString("channelCode", channelCode);
                bundle.putString("merchantId", merchantId);
                bundle.putSerializable("Information", details);
                basicInfoFragment.setArguments(bundle);
                EventBus.getDefault().post("reflashBasicinformation");
                return;
            }

            // First build: the order of adds fixes the tab positions, and onActivityResult depends
            // on rate information being at index 3.
            fragments = new ArrayList<>();
            basicInfoFragment = new BasicInformationFragment();
            affiliationFragment = new AffiliationFragment();
            deviceInfoFragment = new DeviceInformationFragment();
            rateInfoFragment = new RateInformationFragment();
            fragments.add(basicInfoFragment);
            fragments.add(affiliationFragment);
            fragments.add(deviceInfoFragment);
            fragments.add(rateInfoFragment);

            // One bundle instance is shared by all four fragments.
            Bundle bundle = new Bundle();
            bundle.putString("isDirectly", type);
            bundle.putString("channelCode", channelCode);
            bundle.putString("merchantId", merchantId);
            bundle.putSerializable("Information", details);
            basicInfoFragment.setArguments(bundle);
            affiliationFragment.setArguments(bundle);
            deviceInfoFragment.setArguments(bundle);
            rateInfoFragment.setArguments(bundle);
            // The device tab title embeds the count; a device count of 3 gives "设备信息(3)台".
            mMyTab.setViewPager(mViewpager, new String[]{"基本信息", "所属关系", "设备信息(" + details.getDeviceNumber() + ")台", "费率信息"}, this, fragments);
            // Applies the tab requested by the intent, which only happens on the first build.
            mViewpager.setCurrentItem(index);
        } else if (what == 2) {
            WxAuthModel authModel = JsonUtils.parseObject(data, WxAuthModel.class);
            // For the "UMPAY" channel, apply statuses 6, 4, 5 and 8 open the QR dialog, 7 and 2
            // show the reject reason, and anything else shows the status name.
            if (ConfigPrefs.getString("channelCodeType").equals("UMPAY")) {
                if (authModel.getApplyStatus() == 6 || (authModel.getApplyStatus() == 4 || authModel.getApplyStatus() == 5 || authModel.getApplyStatus() == 8)) {
                    showWxAuthDialog(authModel);
                } else {
                    if (authModel.getApplyStatus() == 7 || authModel.getApplyStatus() == 2) {
                        ToastHelper.showToast(activity, authModel.getRejectReason());
                    } else {
                        ToastHelper.showToast(activity, authModel.getApplyStatusName());
                    }
                }
            } else {
                // For other channels, status 6 with auth state 0 shows a "certification completed,
                // please wait" toast. Statuses 4, 5 and 8 open the dialog, 7 and 2 show the
                // reason, and any other case shows the status name, including status 6 with a
                // non-zero auth state.
                if (authModel.getApplyStatus() == 6 && authModel.getAuthState() == 0) {
                    ToastHelper.showToast(activity, "您已完成认证，请耐心等待");
                } else {
                    if (authModel.getApplyStatus() == 4 || authModel.getApplyStatus() == 5 || authModel.getApplyStatus() == 8) {
                        showWxAuthDialog(authModel);
                    } else if (authModel.getApplyStatus() == 7 || authModel.getApplyStatus() == 2) {
                        ToastHelper.showToast(activity, authModel.getRejectReason());
                    } else {
                        ToastHelper.showToast(activity, authModel.getApplyStatusName());
                    }
                }
            }
        } else if (what == 5) {
            AliPayAuthModel aliPayAuthModel = JsonUtils.parseObject(data, AliPayAuthModel.class);
            // Same decision table as the WeChat branch above, applied to the Alipay model and
            // dialog.
            if (ConfigPrefs.getString("channelCodeType").equals("UMPAY")) {
                if (aliPayAuthModel.getApplyStatus() == 6 || (aliPayAuthModel.getApplyStatus() == 4 || aliPayAuthModel.getApplyStatus() == 5 || aliPayAuthModel.getApplyStatus() == 8)) {
                    showAlipayAuthDialog(aliPayAuthModel);
                } else {
                    if (aliPayAuthModel.getApplyStatus() == 7 || aliPayAuthModel.getApplyStatus() == 2) {
                        ToastHelper.showToast(activity, aliPayAuthModel.getRejectReason());
                    } else {
                        ToastHelper.showToast(activity, aliPayAuthModel.getApplyStatusName());
                    }
                }
            } else {
                if (aliPayAuthModel.getApplyStatus() == 6 && aliPayAuthModel.getAuthState() == 0) {
                    ToastHelper.showToast(activity, "您已完成认证，请耐心等待");
                } else {
                    if (aliPayAuthModel.getApplyStatus() == 4 || aliPayAuthModel.getApplyStatus() == 5 || aliPayAuthModel.getApplyStatus() == 8) {
                        showAlipayAuthDialog(aliPayAuthModel);
                    } else if (aliPayAuthModel.getApplyStatus() == 7 || aliPayAuthModel.getApplyStatus() == 2) {
                        ToastHelper.showToast(activity, aliPayAuthModel.getRejectReason());
                    } else {
                        ToastHelper.showToast(activity, aliPayAuthModel.getApplyStatusName());
                    }
                }
            }
        } else if (what == 4) {
            // Merchant types 1, 2 and 3 open the edit screen with the same extras; any other type
            // does nothing.
            GIncomeUpdataDetailsModel model = JsonUtils.parseObject(data, GIncomeUpdataDetailsModel.class);
            if (model.getLicenseInfoQueryVO().getMerchantType() == 1) {
                ActivityLauncher.from(activity)
                        .setTargetClass(UpdataIncomeingActivity.class)
                        .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead", model.getShopInfoIncomeQueryVO().getShopType() == 3)
                        .putString2("channelCode", model.getChannelCode())
                        .putSerializable2("item", model)
                        .start();
            } else if (model.getLicenseInfoQueryVO().getMerchantType() == 2 || model.getLicenseInfoQueryVO().getMerchantType() == 3) {
                ActivityLauncher.from(activity)
                        .setTargetClass(UpdataIncomeingActivity.class)
                        .putString2("channelCode", model.getChannelCode())
                        .putInt2("merchantType", model.getLicenseInfoQueryVO().getMerchantType())
                        .putBoolean2("isOnlyRead", model.getShopInfoIncomeQueryVO().getShopType() == 3)
                        .putString2("channelCode", model.getChannelCode())
                        .putSerializable2("item", model)
                        .start();
            }

        }
    }

    @Override
    public void hideLoading() {
        // Closes the waiting dialog that showLoading opened.
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated by the base activity.
        return 2131558458;
    }

    @Override
    public ProductPresenter createPresenter() {
        // The presenter that handles fetchDetail, fetchSummary, queryItems and queryByKey for this
        // screen.
        return new ProductPresenter();
    }

    @Override
    public void showError(String msg) {
        // Errors are shown as a point message, not as a toast.
        MessageUtil.show(msg, MessageUtil.MessageType.POINT);
    }

    //图片保存图库
    public void saveBitmapToGallery(Bitmap bitmap) {
        String suuid = "hstagent";
        File appDir;
        String status = Environment.getExternalStorageState();
        // Without mounted external storage the method shows a toast and returns without saving.
        if (status.equals(Environment.MEDIA_MOUNTED)) {      //判断是否有SD卡
            // On API 30 and above the directory comes from CameraDirs; older versions use the
            // public DCIM directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                appDir = new File(CameraDirs.getCameraDir(activity) + File.separator);
            } else
                appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
            // mkdir creates only the last path segment, so the parent directory must already
            // exist.
            if (!appDir.exists()) {
                //不存在的文件夹给它建一个
                appDir.mkdir();
            }
        } else {
            ToastHelper.showToast(activity, "sdcard未使用");
            return;
        }
        // Concatenation gives the file name "hstagentshare.jpg" inside appDir.
        File file = new File(appDir, "/" + suuid + "share" + ".jpg");
        //已有同名文件则删除
        if (StorageHelper.fileExists("/" + suuid + "share" + ".jpg")) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the QR code as sharp as JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //刷新缓冲
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("appDir e=" + e);
            return;
        }
        try {
            // insertImage copies the file into the MediaStore images collection; a missing file is
            // only printed and the method still reports success.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), "/" + suuid + "share" + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        ToastHelper.showToast(activity, "保存成功");
        // Both dialogs are null-checked because either one may never have been created.
        if (wxQrDialog != null)
            wxQrDialog.dismiss();
        if (alipayQrDialog != null)
            alipayQrDialog.dismiss();
    }


    /**
     * Replaces any open Alipay dialog with a new one for this model and routes its button results.
     * Action 0 saves the image, 1 shares it to WeChat, and any other value opens the guide page at
     * the given url.
     */
    public final void showAlipayAuthDialog(AliPayAuthModel model) {
        if (alipayQrDialog != null)
            alipayQrDialog.dismiss();
        alipayQrDialog = new AliPayQrDialog(activity, model, 2131951913);
        alipayQrDialog.setYesOnclickListener(new AliPayQrDialog.OnYesClickListener() {
            @Override
            public void onResult(Bitmap bitmap, String url, int action) {
                // A null bitmap is tolerated only for action -1, which opens the guide page and
                // needs no image; any other action closes the dialog and asks the user to retry.
                if (bitmap == null && action != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    alipayQrDialog.dismiss();
                    return;
                }
                // Storage permission is requested for every action, including sharing and opening
                // the guide; nothing runs until it is granted.
                PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (action == 0) {
                            //保存图片到相册
                            saveBitmapToGallery(bitmap);
                        } else if (action == 1) {
                            //分享图片到微信好友
                            WxShareUtil.shareImage(wxApi, bitmap, 0);
                            alipayQrDialog.dismiss();
                        } else {
                            //跳转查看操作指引
                            LogUtil.log("url=" + url);
                            ActivityLauncher.from(activity)
                                    .putString2("title", "操作指引")
                                    .putString2("url", url)
                                    .setTargetClass(HomeH5Activity.class)
                                    .start();
                        }
                    }

                    // Denial only shows a hint pointing to the app's storage permission setting,
                    // and the chosen action is dropped.
                    @Override
                    public void onDenied() {
                        //再次弹出权限说明弹窗引导到应用权限去开通
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    // Cancelling the permission request leaves the dialog open and does nothing
                    // else.
                    @Override
                    public void onCancel() {

                    }
                }, PermissionUtils.getStoragePermissions());


            }
        });
        alipayQrDialog.show();
    }

    /**
     * Counterpart of showAlipayAuthDialog for WeChat authorization, with the same action codes,
     * the same null-bitmap rule and the same permission gate.
     */
    public final void showWxAuthDialog(WxAuthModel model) {
        if (wxQrDialog != null)
            wxQrDialog.dismiss();
        wxQrDialog = new WechatAuthDialog(activity, model, 2131951913);
        wxQrDialog.setYesOnclickListener(new WechatAuthDialog.ShareListener() {
            @Override
            public void onShare(Bitmap bitmap, String url, int action) {
                if (bitmap == null && action != -1) {
                    ToastHelper.showToast(activity, "暂未获取到二维码信息，请稍后再次尝试！");
                    wxQrDialog.dismiss();
                    return;
                }
                // Passes this activity directly as the FragmentActivity that the permission helper
                // needs.
                PermissionUtils.requestPermissions(DirectlyDetailsActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (action == 0) {
                            //保存图片到相册
                            saveBitmapToGallery(bitmap);
                        } else if (action == 1) {
                            //分享图片到微信好友
                            WxShareUtil.shareImage(wxApi, bitmap, 0);
                            wxQrDialog.dismiss();

                        } else {
                            //跳转查看操作指引
                            ActivityLauncher.from(activity)
                                    .putString2("title", "操作指引")
                                    .putString2("url", url)
                                    .setTargetClass(HomeH5Activity.class)
                                    .start();
                        }
                    }

                    // Same hint as the Alipay dialog; the action is dropped.
                    @Override
                    public void onDenied() {
                        showTipDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onCancel() {

                    }
                }, PermissionUtils.getStoragePermissions());

            }
        });
        wxQrDialog.show();
    }

    /**
     * Result code 100 switches to the rate-information tab whatever the request code was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            //切换到费率信息页
            mViewpager.setCurrentItem(3);
        }
    }

    /**
     * Unregisters from EventBus so no string events reach this activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
