/*
 * Runs the license step of a merchant onboarding form: it fills license fields, store address and
 * permit pictures from the XIaoWeiModel singleton, lets the user edit them or capture a license
 * photo, and writes everything back to that model before asking for a page change through EventBus
 * strings. A license or proof-letter photo is uploaded to OSS through onUploadOssBean. The
 * uploaded URL is then either sent to OCR, whose confirmed dialog values fill the form, or shown
 * directly, depending on enterpriseType and documentType. Permit pictures are chosen in a gallery
 * and uploaded one at a time by uploadLicensePics, which recurses on a shared countdown. The
 * channelCode argument selects between two layouts, so initView must read it in initChannelView
 * before restoreFormFromModel compares it.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.manger.FullyGridLayoutManager;
import com.zentalix.tgm.agent.model.EventMessage;
import com.zentalix.tgm.agent.model.GIndustryTypeModel;
import com.zentalix.tgm.agent.model.GIndustrysModel;
import com.zentalix.tgm.agent.model.GScopByMccModel;
import com.zentalix.tgm.agent.model.OcrModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.PicModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.SpecialtradesLiveActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.dialog.ActionSheetDialog;
import app.dialog.BusinessLicenseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;

import app.list.MediaGridAdapter;

import app.presenter.MerchantInfoPresenter;

import app.util.ActivityLauncher;
import app.util.ClickThrottle;
import app.util.DensityUtils;
import app.util.DisplayLabels;
import app.util.GlideImageEngine;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.JsonUtils;

import app.util.PermissionCallback;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.base.BaseMvpFragment;

import app.view.MerchantView;

import cc.shinichi.library.bean.ImageInfo;

/**
 * Implements MerchantView, so presenter results come back through onOssBeanLoaded,
 * onUploadOssBean, onOcrResult, onDataLoaded and onListLoaded. Many branches read the static flags
 * IndividualBusinessesActivity.isOnlyRead and merchantType instead of local state, so those flags
 * must be set before this fragment's views are created.
 */
public class GeTiMerchantInformFragment extends BaseMvpFragment<MerchantView, MerchantInfoPresenter> implements MerchantView {
    @BindView(R.id.address)
    public EditText address;
    // 经营许可证
    @BindView(R.id.licenceTv)
    public TextView licenceTv;
    @BindView(R.id.licenceExample)
    public TextView licenceExample;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.licenceLin)
    public LinearLayout licenceLin;
    @BindView(R.id.licenceDesc)
    public TextView licenceDesc;
    @BindView(R.id.nestScrollview)
    public NestedScrollView nestScrollview;

    @BindView(R.id.leshuaRel)
    public RelativeLayout leshuaRel;
    @BindView(R.id.umPayLin)
    public LinearLayout umPayLin;

    @BindView(R.id.shorttitleBg)
    public ImageView shorttitleBg;
    @BindView(R.id.individualTitle)
    public TextView individualTitle;

    // 乐刷的营业执照内容
    @BindView(R.id.businessLicense)
    public ImageView businessLicense;
    @BindView(R.id.licenseName)
    public EditText licenseName;
    @BindView(R.id.licenseNumber)
    public EditText licenseNumber;
    @BindView(R.id.licenseStime)
    public TextView licenseStime;
    @BindView(R.id.licenseEtime)
    public TextView licenseEtime;
    @BindView(R.id.licenseAddress)
    public EditText licenseAddress;
    @BindView(R.id.unitProofLetterImg)
    public ImageView unitProofLetterImg;
    @BindView(R.id.unitProofLetterLin)
    public LinearLayout unitProofLetterLin;
    @BindView(R.id.againPhoto_unitProofLetterImg)
    public LinearLayout againPhoto_unitProofLetterImg;
    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;

    // 联动的营业执照内容
    @BindView(R.id.businessLicenseUmPay)
    public ImageView businessLicenseUmPay;
    @BindView(R.id.againPhoto_1UmPay)
    public LinearLayout againPhoto_1UmPay;
    @BindView(R.id.enterpriseSubtype)
    public TextView enterpriseSubtype;
    @BindView(R.id.specialIndustry)
    public TextView specialIndustry;
    @BindView(R.id.enterpriseSubtypeRel)
    public RelativeLayout enterpriseSubtypeRel;
    @BindView(R.id.specialIndustryRel)
    public RelativeLayout specialIndustryRel;
    @BindView(R.id.typeOfLicense)
    public TextView typeOfLicense;
    @BindView(R.id.typeOfLicenseRel)
    public RelativeLayout typeOfLicenseRel;
    @BindView(com.zentalix.tgm.agent.R.id.right)
    public ImageView right;
    @BindView(R.id.right2)
    public ImageView right2;
    @BindView(R.id.right3)
    public ImageView right3;
    @BindView(R.id.startFunds)
    public EditText startFunds;
    @BindView(R.id.mRlStartFunds)
    public RelativeLayout mRlStartFunds;
    /**
     * Countdown for the sequential permit-picture upload. onOssBeanLoaded sets it to the adapter's
     * data size, and it is decremented for each picture that is skipped or uploaded. It also
     * serves as a 1-based index, so the picture at remainingUploads - 1 is handled next.
     * hideLoading and onUploadFailed reset it to 0.
     */
    public int remainingUploads;

    // 商户类型
    public int enterpriseType;

    // 最近点击的控件id，用于区分上传的是哪张图片
    public int btnId;

    // 引导去设置开启权限的弹框
    public ConfirmDialog permissionDialog = null;
    /**
     * 本地地址
     */
    public String localLicensePath = "";
    /**
     * 营业执照地址
     */
    public String licensePicUrl = "";
    /**
     * 单位证明函图片
     */
    public String institutionProvePic;
    /**
     * 证件类型请求成功后是否展示示例图
     */
    public boolean isClickType;
    // 通用选择的类型
    public List<String> tnList = new ArrayList<>();
    /**
     * 证件类型
     */
    public String documentType = "";
    // 特殊行业活动
    public String wechatSpecialIndustry = "";
    // 特殊行业活动的数据
    public List<GIndustrysModel> specialIndustryList = new ArrayList<>();
    // 选择的日期
    public String selectDate = "";

    /**
     * Uploaded permit pictures, stored as local-path and cloud-URL pairs. Entries restored from
     * the model use the literal local path "cloud". saveInfoToModel copies only the cloud paths to
     * the model, and filterSavedPics drops entries whose local path is no longer selected.
     */
    public List<PicModel> businessLicensePics = new ArrayList<>();
    // 阿里云的操作
    public OssUploader ossUploader = null;

    // 渠道编码
    public String channelCode;
    /**
     * One picker is shared by subtype, license type and special industry. showTypePicker dismisses
     * the previous picker before building a new one, and the buttons wired in bindPickerLayout act
     * on whatever this field holds at click time.
     */
    public OptionsPickerView pickerView;
    /**
     * Stays null until initPicRecycler1 runs, so several methods check it for null before use. It
     * is capped at 6 pictures, the same maximum the gallery selector uses.
     */
    public MediaGridAdapter picAdapter;
    /**
     * License types for the current enterpriseType. It is null until the first "typeOfLicense"
     * list arrives in onListLoaded and is only replaced there. The demo-picture click reuses a
     * cached list, while the license-type row always reloads it.
     */
    public List<GIndustryTypeModel> typeModels;
    /**
     * At most one OCR confirmation dialog is kept; showOcrDialog dismisses and replaces the old
     * one.
     */
    public BusinessLicenseDialog ocrDialog;
    /**
     * Camera-or-gallery sheet. showPhotoChooser dismisses the previous sheet and creates a new one
     * on each call.
     */
    public ActionSheetDialog detailDialog;
    // 提示弹框
    public MessageDialog confirmDialog;

    /**
     * Bound as a method reference, so the adapter's add action always goes through the
     * camera-permission rationale before the gallery opens.
     */
    public MediaGridAdapter.OnAddLongClickListener addPicListener = this::showCameraRationale;

    /**
     * Shows an explanation dialog first and requests the camera permission only after the user
     * confirms. The dialog is set not to auto-dismiss, so every outcome below, including cancel,
     * dismisses it explicitly.
     */
    private void showCameraRationale() {
        ConfirmDialog rationaleDialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
        rationaleDialog.setAutoDismiss(false);

        rationaleDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // Only a grant opens the gallery selector. The onCancel outcome, logged as noAsk,
                // leads to the settings dialog, while a plain denial just closes the rationale.
                PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                    @Override
                    public void onCancel() {
                        rationaleDialog.dismiss();
                        LogUtil.log("noAsk");
                        showPermissionDialog("在设置-应用中开启存储空间、相机应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onGranted() {
                        rationaleDialog.dismiss();
                        openPictureSelector();
                    }

                    @Override
                    public void onDenied() {
                        rationaleDialog.dismiss();
                        LogUtil.log("refuse");
                    }
                }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
            }

            @Override
            public void onCancel(View view) {
                rationaleDialog.dismiss();
            }
        });
    }

    //删除图片
    public final void removePicAt(int position) {
        // Removes the picture at position from the adapter and, when the list is long enough, from
        // the uploaded list, then recounts the label.
        if (picAdapter == null) return;

        // The uploaded list can be shorter than the adapter's data while pictures are still
        // waiting to upload, so this guard avoids an out-of-range removal.
        if (businessLicensePics.size() > position) {
            businessLicensePics.remove(position);
        }

        picAdapter.removeItem(position);
        picAdapter.notifyDataSetChanged();
        // The label subtracts one from the adapter's item count, so it assumes one extra item
        // besides the pictures; for example, 4 items show (3/6). After a gallery result,
        // openPictureSelector instead uses result.size().
        licenceTv.setText("经营许可证" + "(" + (picAdapter.getItemCount() - 1) + "/6)");
    }

    /**
     * Deletes only when the checked position is valid for the given path list. The removal itself
     * then uses position, not checkedItemPosition.
     */
    public MediaGridAdapter.OnCheckItemClickListener removePicListener = (checkedItemPosition, pathList, position) -> {
        if (checkedItemPosition != -1 && pathList.size() > checkedItemPosition) {
            removePicAt(position);
        }
    };


    /**
     * One ButterKnife handler covers every bound click, including the bare numeric ids, which are
     * handled as they stand.
     */
    @OnClick({R.id.nextBtn, R.id.onnextBtn, R.id.businessLicense, 2131362711, R.id.againPhoto_1, R.id.enterpriseSubtypeRel,
            R.id.enterpriseSubtypeQuestion, R.id.typeOfLicenseRel, R.id.specialIndustryRel, 2131363265,
            R.id.businessLicenseUmPay, R.id.againPhoto_1UmPay, R.id.licenseStime, R.id.licenseEtime,
            R.id.licenceExample, 2131363815, R.id.unitProofLetterImg, R.id.againPhoto_unitProofLetterImg})
    public void onClick(View view) {
        // Recorded before any branch returns, because the photo flow finishes asynchronously and
        // onLicensePicPicked reads btnId to tell a proof-letter upload from a license upload.
        btnId = view.getId();
        switch (view.getId()) {
            case R.id.againPhoto_1:
            case R.id.againPhoto_1UmPay: {
                // Read-only mode blocks retakes. The retake buttons for both layouts and for the
                // proof letter use the same camera flow as the first capture.
                if (IndividualBusinessesActivity.isOnlyRead) {
                    return;
                }
                requestCameraForLicense();
                break;
            }
            case R.id.againPhoto_unitProofLetterImg: {
                if (IndividualBusinessesActivity.isOnlyRead) {
                    return;
                }
                requestCameraForLicense();
                break;
            }
            case R.id.businessLicense:
            case R.id.businessLicenseUmPay: {
                // Once a license picture exists, tapping it previews it, even in read-only mode;
                // only an empty slot starts a capture.
                if (!TextUtils.isEmpty(licensePicUrl)) {
                    previewImage(licensePicUrl);
                    return;
                }
                if (IndividualBusinessesActivity.isOnlyRead) return;

                // For non-zero subtypes the license type must be chosen first, because
                // onLicensePicPicked chooses between OCR and direct display based on documentType.
                if (TextUtils.isEmpty(documentType) && enterpriseType != 0) {
                    ToastHelper.showToast(activity, "请选择执照证件类型！");
                    return;
                }
                requestCameraForLicense();
                break;
            }
            case R.id.enterpriseSubtypeQuestion: {
                showTipDialog("企业子类型", "普通企业需上传营业执照；事业单位、其他组织需上传对应的执照照片！", true);
                break;
            }
            case R.id.enterpriseSubtypeRel: {
                if (IndividualBusinessesActivity.isOnlyRead) return;

                showTypePicker(0);
                break;
            }
            case R.id.licenceExample: {
                // Requests a sample image for the current MCC code. onDataLoaded treats any result
                // whose processType is not "scopByMcc" as an image URL and previews it.
                presenter.loadLicenseDemo(XIaoWeiModel.getInstance().getMccCode());
                break;
            }
            case R.id.licenseEtime: {
                // Dates can be picked only for manually entered license types. For subtype 0 or
                // type NATIONAL_LEGAL_MERGE the dates come from OCR, so the click is ignored.
                // showDatePicker repeats this check.
                if (enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE")) {
                    showDatePicker(licenseEtime.getText().toString(), true);
                    break;
                }
                return;
            }
            case 2131362711: {
                // merchantType 2 gets the longer hint about what to enter when the license shows
                // no usable name; other types get the short rule.
                showTipDialog("", IndividualBusinessesActivity.merchantType == 2 ? "与营业执照上的名称一致，若营业执照没有商家名称或者名称为“*”或者“***”，则商户名称应填 “个体户XXX”（XXX为营业执照上经营者姓名）" : "商户全称必须与营业执照上的名称一致", true);
                break;
            }
            case R.id.licenseStime: {
                if (enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE")) {
                    showDatePicker(licenseStime.getText().toString(), false);
                    break;
                }
                return;
            }
            case R.id.nextBtn: {
                // Saves before validating, so the model keeps partial input even when the form is
                // incomplete and the user chooses to skip in the dialog.
                saveInfoToModel();

                if (isFormIncomplete()) {
                    showIncompleteFormDialog();
                    return;
                }
                // 直接跳转到结算账户
                EventBus.getDefault().post("changeTo3Item");
                break;
            }
            case R.id.onnextBtn: {
                // The previous-step button saves without validating, then asks the container to
                // switch pages.
                saveInfoToModel();
                EventBus.getDefault().post("changeTo1Item");
                break;
            }
            case 2131363265: {
                // Subtype 0 shows only a bundled sample license. Other subtypes show the demo
                // pictures of their license types, loading the list first when it is not cached.
                if (enterpriseType == 0) {
                    showSampleLicense();
                    return;
                }
                if (typeModels == null) {
                    // isClickType tells onListLoaded to show demo pictures, not the type picker,
                    // once the list arrives.
                    isClickType = true;
                    presenter.loadIndustryTypes(enterpriseType);
                    return;
                }
                showDemoPicPreview(typeModels);
                break;
            }
            case R.id.specialIndustryRel: {
                if (IndividualBusinessesActivity.isOnlyRead) return;

                // Opens the special-industry screen with request code 101. A choice posted as an
                // EventMessage of type specificActivity is applied by the subscriber at the end of
                // this class.
                ActivityLauncher.from(activity).setTargetClass(SpecialtradesLiveActivity.class).setRequestCode(101).start();
                break;
            }
            case R.id.typeOfLicenseRel: {
                if (IndividualBusinessesActivity.isOnlyRead) return;

                // Subtype 0 has a single fixed license type, so its picker is filled locally.
                // Other subtypes fetch their types, and onListLoaded shows the picker because
                // isClickType is false.
                if (enterpriseType == 0) {
                    showTypePicker(1);
                    return;
                }
                isClickType = false;
                presenter.loadIndustryTypes(enterpriseType);
                break;
            }
            case 2131363815: {
                saveMerchantExample();
                break;
            }
            case R.id.unitProofLetterImg: {
                // Follows the same preview-or-capture rule as the license picture, applied to the
                // proof-letter image.
                if (!TextUtils.isEmpty(institutionProvePic)) {
                    //放大图片
                    previewImage(institutionProvePic);
                    return;
                }
                if (IndividualBusinessesActivity.isOnlyRead) {
                    return;
                }
                requestCameraForLicense();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 显示经营期限的日期选择
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(String dateString, boolean isEnd) {
        // Throttles rapid taps so that repeated clicks do not stack several pickers.
        if (ClickThrottle.isRapidClick()) return;
        // 自动识别的类型不可手动选择日期
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
            return;
        }
        // Seeds the wheel from the current text in yyyy-MM-dd form. For example, "2021-03-15" sets
        // year 2021, month index 2 and day 15. The end-date marker 长期 maps to 2099-01-01.
        Calendar calendar = Calendar.getInstance();
        // Empty or malformed text throws inside the try, which leaves the calendar at the current
        // time; the exception is only printed.
        try {
            if (isEnd) {
                if (dateString.equals("长期")) {
                    calendar.set(2099, 0, 1);
                } else {
                    calendar.set(Integer.parseInt(dateString.split("-")[0]), Integer.parseInt(dateString.split("-")[1]) - 1, Integer.parseInt(dateString.split("-")[2]));
                }
            } else {
                calendar.set(Integer.parseInt(dateString.split("-")[0]), Integer.parseInt(dateString.split("-")[1]) - 1, Integer.parseInt(dateString.split("-")[2]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Confirm writes the formatted date to the start or end field according to isEnd. The
        // second callback writes 长期 and always targets the end field; setLongVisible receives
        // isEnd. selectDate holds the last value written.
        TimePickerView timePickerView = new TimePickerBuilder(activity, (date, v) -> {
            if (isEnd) {
                selectDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                licenseEtime.setText(selectDate);
            } else {
                selectDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                licenseStime.setText(selectDate);
            }
        }, () -> {
            selectDate = "长期";
            licenseEtime.setText("长期");
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isEnd)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)// 显示几个
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        timePickerView.show();

    }

    /**
     * Order matters here: initChannelView reads channelCode and configures the layout, and
     * restoreFormFromModel then depends on that code. Registration happens first so that events
     * posted during setup are received; onDestroy unregisters.
     */
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        //显示哪种样式
        initChannelView();
        //执照页面填充之前的数据
        restoreFormFromModel();

        // 监听各输入项的变化
        clearFieldFocus();

        // The permit grid is built after initChannelView has already sent queryScopeByMcc, which
        // is why onDataLoaded checks picAdapter for null.
        initPicRecycler1();
        super.initView(view);
    }

    public final void initPicRecycler1() {
        // Three-column grid with 8 dp spacing. The adapter receives the add and remove listeners
        // defined above.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(activity, 8.0f), false));
        picAdapter = new MediaGridAdapter(activity, addPicListener, removePicListener);
        picAdapter.setMaxCount(6);
        recycler.setAdapter(picAdapter);

        // Tapping a picture previews every adapter picture, starting at the tapped index. Each
        // page uses the item's real path, which is a local file or, for restored items, a cloud
        // URL.
        picAdapter.setOnItemClickListener((v, position) -> {
            ArrayList<LocalMedia> previewList = picAdapter.getData();
            if (previewList.size() > 0) {
                List<ImageInfo> list = new ArrayList<>();
                for (LocalMedia localMedia : previewList) {
                    ImageInfo imageItem = new ImageInfo();
                    imageItem.setOriginUrl(localMedia.getRealPath());
                    list.add(imageItem);
                }
                ImagePreview.getInstance()
                        .setContext(activity)
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                        .setEnableClickClose(false)
                        .setShowErrorToast(true)
                        .setIndex(position)
                        .setImageInfoList(list)
                        .start();
            }
        });

    }

    // 打开相册或者拍照
    public final void openPictureSelector() {
        LogUtil.log("onAddPicClick");
        // Read-only mode stops here, even though the permission flow has already run.
        if (IndividualBusinessesActivity.isOnlyRead) return;

        // The current adapter data is passed as the preselection, so the result is the complete
        // new selection rather than additions; anything deselected in the gallery is missing from
        // it.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(6)
                .setCompressEngine(PictureSelectHelper.newCompressEngine())
                .setSelectedData(picAdapter.getData())
                .setImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtil.log("result=" + JsonUtils.toJSONString(result));
                        // The result replaces the adapter data. filterSavedPics must run before
                        // the token request, so that uploadLicensePics compares against only the
                        // uploaded entries still selected.
                        picAdapter.setData(result, IndividualBusinessesActivity.isOnlyRead);
                        picAdapter.notifyDataSetChanged();
                        licenceTv.setText("经营许可证" + "(" + result.size() + "/6)");

                        // 处理删除的情况
                        ArrayList<LocalMedia> selectList = result;
                        filterSavedPics(selectList);

                        // onOssBeanLoaded handles the returned credentials and starts the upload
                        // chain.
                        presenter.fetchOssToken();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 权限被拒绝后引导去设置的弹框
     *
     * @param message
     */
    @Override
    public void showPermissionDialog(String message) {
        // Reuses one dialog: an existing one is dismissed and given the new message, otherwise a
        // new one is created. Confirming opens the app settings page, and cancel does nothing
        // here.
        if (permissionDialog != null) permissionDialog.dismiss();
        if (permissionDialog != null) permissionDialog.setMessage(message);
        else permissionDialog = new ConfirmDialog(getActivity(), message);
        permissionDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {

            }
        });
        permissionDialog.show();
    }

    /**
     * 获取OSS上传证书
     *
     * @param ossBean
     */
    @Override
    public void onOssBeanLoaded(OssBean ossBean) {
        // A new uploader is built from the returned credentials for each round.
        ossUploader = new OssUploader(getActivity(), ossBean.getBucketName(), ossBean.getEndpoint(),
                ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ossUploader.init();

        // Counts down from the last picture; for example, 3 pictures start the countdown at 3, so
        // index 2 is handled first.
        remainingUploads = picAdapter.getData().size();

        LogUtil.log("businessLicensePics size=" + businessLicensePics.size() + " licensePicsSize=" + remainingUploads);

        uploadLicensePics(ossUploader);
    }

    /**
     * Handles one picture per call, moving from the end of the adapter list to the start. It calls
     * itself, directly or from the upload callback, until remainingUploads reaches 0, so only one
     * upload runs at a time.
     */
    public final void uploadLicensePics(OssUploader ossUploader1) {
        LogUtil.log("upLoad start");
        if (picAdapter == null) return;

        // remainingUploads is 1-based, hence the minus one.
        String path = picAdapter.getData().get(remainingUploads - 1).getRealPath();
        LogUtil.log("upLoad---" + remainingUploads + " path=" + path);
        // The existence scan runs only when the uploaded list holds at least remainingUploads
        // entries. For example, with 2 recorded pictures the scan runs when the countdown is 2 or
        // 1, but not at 3, so that picture is uploaded.
        if (businessLicensePics.size() > remainingUploads - 1) {
            LogUtil.log("进入判断是否存在逻辑");
            //现有图片数量大于剩余图片的数量
            boolean isExist = false;
            //判断图片是否存在
            for (int i = 0; i < businessLicensePics.size(); i++) {
                if (businessLicensePics.get(i).getLocalityPath().equals(path) || businessLicensePics.get(i).equals("cloud")) {
                    //说明存在
                    isExist = true;
                    break;
                }
            }
            LogUtil.log("upLoad判断是否存在" + isExist);
            // A skipped picture still decrements the countdown. Either the round ends here, or the
            // method recurses to the next lower index.
            if (isExist) {
                remainingUploads--;
                if (remainingUploads <= 0) {
                    //总数为0，全部结束
                    LogUtil.log("已经存在 end");
                    onUploadComplete();
                    return;
                } else {
                    LogUtil.log("已经存在 next");
                    uploadLicensePics(ossUploader1);
                    return;
                }
            }
        }

        //判断当前地址是不是云上的图，如果是直接进行下一轮
        if (path.startsWith("https:") || path.startsWith("http:")) {
            // Restored pictures carry an http or https URL as their real path and are already in
            // the uploaded list, so no network call is made for them.
            LogUtil.log("upLoad当地址为云上的图，直接-1的轮训次数");
            remainingUploads--;
            if (remainingUploads <= 0) {
                //总数为0，全部结束
                onUploadComplete();
            } else {
                uploadLicensePics(ossUploader1);
            }
            return;
        }

        LogUtil.log("上传path=" + path);
        // Result callbacks can arrive off the main thread, so both outcomes hop to the UI thread
        // before touching the shared list and countdown.
        ossUploader1.upload(path, new OssUploadCallback() {

            @Override
            public void onSuccess(PutObjectRequest o, PutObjectResult putObjectResult, String url) {
                FragmentActivity hostActivity = getActivity();
                // If the fragment is detached, the result is dropped and the chain stops here with
                // the countdown unchanged.
                if (hostActivity == null) return;
                hostActivity.runOnUiThread(() -> {
                    //获取了阿里云的地址，转换到模型内保存本地和云地址
                    businessLicensePics.add(new PicModel(path, url.split("\\?")[0]));
                    remainingUploads--;

                    if (remainingUploads <= 0) {
                        //总数为0，全部结束
                        onUploadComplete();
                    } else {
                        uploadLicensePics(ossUploader1);
                    }

                });
            }

            /**
             *
             * @param clientExcepion  客户端异常
             * @param serviceException 服务异常
             */
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A single failed picture ends the whole round: onUploadFailed zeroes the
                // countdown and stops the recursion. Pictures uploaded earlier in the round stay
                // in businessLicensePics.
                LogUtil.log("uploadFile onError");
                LogUtil.error("上传阿里云失败" + "clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                //主线程操作UI
                FragmentActivity hostActivity = getActivity();
                if (hostActivity == null) return;
                hostActivity.runOnUiThread(() -> {
                    // 一个失败全部失败
                    onUploadFailed();
                });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Calls the base hideLoading directly and then zeroes the countdown itself, which leaves the
     * same state as this class's hideLoading override.
     */
    private void onUploadFailed() {
        // 上传失败，停止轮询
        super.hideLoading();//停止加载框
        remainingUploads = 0;
        ToastHelper.showToast(getActivity(), "上传失败");
    }

    /**
     * Reached when the countdown hits zero, whether the pictures were uploaded or all skipped.
     */
    public final void onUploadComplete() {
        //说明图片全部上传结束
        super.hideLoading();//停止加载框
        ToastHelper.showToast(activity, "上传完成！");
    }

    /**
     * 统一上传图片后的结果回调
     */
    private void onLicensePicPicked(String path) {
        // 如果点击的机构证明函
        if (enterpriseType == 1 && IndividualBusinessesActivity.merchantType == 3 && btnId == R.id.unitProofLetterImg) {
            // Applies only to subtype 1 with merchantType 3 when the last click was on the
            // proof-letter image. The uploaded URL is stored and shown, and no OCR runs.
            againPhoto_unitProofLetterImg.setVisibility(View.VISIBLE);
            this.institutionProvePic = path;
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), this.institutionProvePic, unitProofLetterImg);
            return;
        }

        // OCR-driven types (subtype 0 or NATIONAL_LEGAL_MERGE) send the uploaded URL for
        // recognition. For these types licensePicUrl is set only when the OCR dialog is confirmed.
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE")) {
            PostOcrModel ocrModel = new PostOcrModel();
            // The request number is the current time in milliseconds. Facade 0 and OCR type 2 are
            // passed as they stand.
            ocrModel.setOcrNo(System.currentTimeMillis() + "");
            ocrModel.setPicUrl(path);
            ocrModel.setFacade(0);
            ocrModel.setOcrType(2);
            presenter.recognizeBusinessLicense(JsonUtils.toJSONString(ocrModel));
        } else {
            // For manual types the uploaded URL becomes the license picture at once and is shown
            // in the extended layout's image view.
            againPhoto_1UmPay.setVisibility(View.VISIBLE);
            licensePicUrl = path;
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), licensePicUrl, businessLicenseUmPay);
        }
    }

    /**
     * 接口回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        // "commit1" saves the form into the model, and "reflashScopeByMcc" repeats the
        // permit-requirement query; any other string is ignored.
        if (event.equals("commit1")) {
            saveInfoToModel();
        } else if (event.equals("reflashScopeByMcc")) {
            queryScopeByMcc();
        }
    }

    /**
     * 保存信息到模型
     */
    public void saveInfoToModel() {
        // Spaces are stripped from the store address only; all other fields are saved exactly as
        // typed or displayed.
        XIaoWeiModel.getInstance().setAddress(address.getText().toString().replaceAll(" ", ""));
        XIaoWeiModel.getInstance().setLicenseAddress(licenseAddress.getText().toString());
        XIaoWeiModel.getInstance().setLicenseCode(licenseNumber.getText().toString());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseEtime.getText().toString());
        XIaoWeiModel.getInstance().setLicenseName(licenseName.getText().toString());
        XIaoWeiModel.getInstance().setLicensePic(licensePicUrl);
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseStime.getText().toString());

        // 处理执照的类型信息
        XIaoWeiModel.getInstance().setDocumentType(documentType);
        XIaoWeiModel.getInstance().setEnterpriseType(enterpriseType);
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(wechatSpecialIndustry);

        // The two enum setters receive the displayed labels, which restoreFormFromModel later
        // writes back into the same views.
        XIaoWeiModel.getInstance().setDocumentTypeEnum(typeOfLicense.getText().toString());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(specialIndustry.getText().toString());
        XIaoWeiModel.getInstance().setInstitutionProvePic(institutionProvePic);

        // Start funds are saved only for subtype 4; for other subtypes the model's value is left
        // untouched.
        if (enterpriseType == 4) {
            XIaoWeiModel.getInstance().setStartFunds(startFunds.getText().toString());
        }
        //赋值经营许可证
        if (businessLicensePics.size() > 0) {
            // An empty uploaded list leaves the model's list as it was; resetLicenseForm and
            // onDataLoaded do the clearing instead.
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < businessLicensePics.size(); i++) {
                urls.add(businessLicensePics.get(i).getCloudPath());
            }
            XIaoWeiModel.getInstance().setBusinessLicensePics(urls);
        }
    }


    /***
     *
     * @param position 点击的值
     * @param v 选择器的类型 0企业子类型 1证件类型 2特殊行业
     */
    public final void onPickerSelected(int position, int v) {
        // Marks the form as changed for every picker choice, including one that then turns out to
        // equal the current value.
        TextChangeTracker.textChanged = true;
        // Subtype picker: choosing the current subtype does nothing. Otherwise the license form is
        // reset, and the permit requirement is queried again, because the query sends the subtype.
        if (v == 0) {
            if (enterpriseType == position) {
                return;
            }
            resetLicenseForm(position, true);
            queryScopeByMcc();
        } else if (v == 1) {
            // License-type picker: nothing happens when no types are loaded or the same type is
            // chosen again. The label comes from tnList, which showTypePicker filled in the same
            // order as typeModels.
            if (typeModels == null || typeModels.size() == 0) {
                return;
            }
            if (documentType.equals(typeModels.get(position).getIndustryType())) {
                return;
            }
            documentType = typeModels.get(position).getIndustryType();
            typeOfLicense.setText(tnList.get(position));
            resetLicenseForm(position, false);
        } else {
            // Special-industry picker: the name is kept for saving and the description is shown.
            // The model is updated only on the next saveInfoToModel call.
            wechatSpecialIndustry = specialIndustryList.get(position).getIndustryName();
            specialIndustry.setText(specialIndustryList.get(position).getIndustryDesc());
        }
    }

    /**
     * 类型变化后清空执照信息
     *
     * @param position         选中的位置
     * @param isSubtypeChange  是否为企业子类型的变化
     */
    public final void resetLicenseForm(int position, boolean isSubtypeChange) {
        // Both subtype and license-type changes clear every license field and the license picture,
        // because values recognized or typed for one type do not carry over.
        licenseName.setText("");
        licenseNumber.setText("");
        licenseStime.setText("");
        licenseEtime.setText("");
        licenseAddress.setText("");
        againPhoto_1UmPay.setVisibility(View.GONE);
        licensePicUrl = "";
        // The placeholder image is restored here, and refreshHintsAndEditable below may swap it
        // for the other placeholder.
        businessLicenseUmPay.setImageResource(2131689512);
        if (isSubtypeChange) {
            // 改变主界面的经营类型
            enterpriseType = position;
            // The subtype picker for channel FUIOUPAY has a different third entry, so position 2
            // is stored as subtype 4, the only value that shows and saves start funds.
            if (channelCode.equals("FUIOUPAY") && position == 2) {
                // 富友的民办非企业对应类型4
                enterpriseType = 4;
            }
            //渲染经营资金
            if (enterpriseType == 4) {
                mRlStartFunds.setVisibility(View.VISIBLE);
            } else {
                mRlStartFunds.setVisibility(View.GONE);
                startFunds.setText("");
            }
            // tnList still holds the subtype labels here, because this runs from the subtype
            // picker's own callback.
            enterpriseSubtype.setText(tnList.get(position));
            documentType = "";
            // Subtype 0 gets its single fixed license type label; other subtypes must choose a
            // type again.
            typeOfLicense.setText(enterpriseType == 0 ? "营业执照多证合一" : "");

            // The proof-letter section exists only for subtype 1 with merchantType 3, and any
            // previous proof letter is discarded either way.
            unitProofLetterLin.setVisibility(enterpriseType == 1 && IndividualBusinessesActivity.merchantType == 3 ? View.VISIBLE : View.GONE);
            againPhoto_unitProofLetterImg.setVisibility(View.GONE);
            this.institutionProvePic = "";

            // Permit pictures are cleared in the model, the uploaded list and the grid, because
            // the requirement is queried again for the new subtype right after this method.
            XIaoWeiModel.getInstance().getBusinessLicensePics().clear();
            businessLicensePics.clear();
            picAdapter.getData().clear();
            picAdapter.notifyDataSetChanged();
            unitProofLetterImg.setImageResource(2131689733);
        }
        //更新提示和可编辑状态
        refreshHintsAndEditable();
        // 重置营业执照图片
        licensePicUrl = "";
        //保存model
        saveInfoToModel();
        // The model is saved first, so it already holds the cleared values when
        // "reflashLicenseName" is posted.
        EventBus.getDefault().post("reflashLicenseName");
    }

    /**
     * 根据类型刷新UI提示/编辑态
     */
    public final void refreshHintsAndEditable() {
        // isQyLegal is true for manual entry, meaning a non-zero subtype whose type is not
        // NATIONAL_LEGAL_MERGE. Only then are the name, number and address fields editable, and
        // never in read-only mode. This also overwrites the license image with a placeholder, so
        // callers load any real picture afterwards.
        boolean isQyLegal = !(enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE"));
        // 乐刷/联动图片 + 可编辑性
        businessLicenseUmPay.setImageResource(isQyLegal ? 2131689513 : 2131689512);
        setEditableState(isQyLegal && !IndividualBusinessesActivity.isOnlyRead, licenseName);
        setEditableState(isQyLegal && !IndividualBusinessesActivity.isOnlyRead, licenseNumber);
        setEditableState(isQyLegal && !IndividualBusinessesActivity.isOnlyRead, licenseAddress);
        // hint
        if (isQyLegal && !IndividualBusinessesActivity.isOnlyRead) {
            // The date views are TextViews and stay clickable; their locking lives in onClick and
            // showDatePicker, and here they only get hints.
            licenseName.setHint("请输入商户全称");
            licenseNumber.setHint("请输入执照注册号");
            licenseStime.setHint("请选择经营期限始");
            licenseEtime.setHint("请选择经营期期限");
            licenseAddress.setHint("请输入执照地址");
        } else {
            licenseName.setHint("自动识别显示营业执照名称");
            licenseNumber.setHint("自动识别");
            licenseStime.setHint("自动识别");
            licenseEtime.setHint("自动识别");
            licenseAddress.setHint("自动识别");
        }
    }

    /***
     *过滤已经本地上传过的图片
     * @param selectList
     */
    public final void filterSavedPics(ArrayList<LocalMedia> selectList) {
        //标记
        for (int i = 0; i < businessLicensePics.size(); i++) {
            // Mark-and-sweep: all entries are unmarked, entries whose local path matches a
            // selected real path or equals "cloud" are marked, and the rest are removed through
            // the iterator so the loop does not break. For example, uploaded [a, b] with selection
            // [b, c] leaves [b], and c is uploaded in the next round.
            businessLicensePics.get(i).setSaved(false);
        }
        //判断哪些图片需要保存
        for (int i = 0; i < businessLicensePics.size(); i++) {
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).getRealPath().equals(businessLicensePics.get(i).getLocalityPath()) || businessLicensePics.get(i).getLocalityPath().equals("cloud")) {//对比
                    businessLicensePics.get(i).setSaved(true);
                }
            }
        }
        //删除未保存的图片
        Iterator<PicModel> it = businessLicensePics.iterator();
        while (it.hasNext()) {
            PicModel picModel = it.next();
            if (!picModel.isSaved()) {
                it.remove(); // 使用迭代器的 remove() 方法删除元素
            }
        }
    }

    /**
     * 监听各输入项的变化
     */
    public final void clearFieldFocus() {
        // Picker choices also set TextChangeTracker.textChanged directly in onPickerSelected, so
        // both typing and picking count as changes.
        TextChangeTracker.watchTextChanges(licenseName);
        TextChangeTracker.watchTextChanges(licenseNumber);
        TextChangeTracker.watchTextChanges(licenseStime);
        TextChangeTracker.watchTextChanges(licenseEtime);
        TextChangeTracker.watchTextChanges(licenseAddress);
        TextChangeTracker.watchTextChanges(enterpriseSubtype);
        TextChangeTracker.watchTextChanges(typeOfLicense);
        TextChangeTracker.watchTextChanges(specialIndustry);
        TextChangeTracker.watchTextChanges(address);
    }

    /**
     * Called from onUploadOssBean's success callback with the uploaded URL. The URL overwrites
     * localLicensePath, which showOcrDialog later copies into licensePicUrl, and handling moves to
     * the UI thread.
     */
    public final void setLicensePathAndUpload(String path) {
        localLicensePath = path;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) return;
        hostActivity.runOnUiThread(() -> {
            onLicensePicPicked(path);
        });
    }

    /**
     * 从模型重新序列到UI
     */
    public final void restoreFormFromModel() {
        // Requires channelCode to be set by initChannelView, because the channel comparisons below
        // call equals on it.
        address.setText(XIaoWeiModel.getInstance().getAddress());

        // 回填商户名称
        licenseName.setText(XIaoWeiModel.getInstance().getLicenseName());
        // 回填证件地址
        licenseAddress.setText(XIaoWeiModel.getInstance().getLicenseAddress());
        // 回填证件号
        licenseNumber.setText(XIaoWeiModel.getInstance().getLicenseCode());
        licenseEtime.setText(XIaoWeiModel.getInstance().getLicenseEndDate());
        licenseStime.setText(XIaoWeiModel.getInstance().getLicenseStartDate());
        // 回填图片
        licensePicUrl = XIaoWeiModel.getInstance().getLicensePic();

        // 回填经营类型
        enterpriseType = XIaoWeiModel.getInstance().getEnterpriseType();
        // 回填证件类型
        documentType = XIaoWeiModel.getInstance().getDocumentType();
        wechatSpecialIndustry = XIaoWeiModel.getInstance().getWechatSpecialIndustry();

        startFunds.setText(XIaoWeiModel.getInstance().getStartFunds());
        // 联动等渠道
        if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY") || channelCode.equals("SXFPAY")) {
            // Channel-specific fields are restored only for UMPAY, FUIOUPAY and SXFPAY, the same
            // codes that show the extended section in initChannelView.
            enterpriseSubtype.setText(DisplayLabels.getMerchantTypeLabel(enterpriseType));
            // For subtype 0 the stored type label is not applied.
            if (enterpriseType != 0) {
                typeOfLicense.setText(XIaoWeiModel.getInstance().getDocumentTypeEnum());
            }

            // An empty stored industry label leaves the view's current text unchanged.
            if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getWechatSpecialIndustryEnum())) {
                specialIndustry.setText(XIaoWeiModel.getInstance().getWechatSpecialIndustryEnum());
            }

            refreshHintsAndEditable();

            unitProofLetterLin.setVisibility(enterpriseType == 1 && IndividualBusinessesActivity.merchantType == 3 ? View.VISIBLE : View.GONE);

            // The proof letter is reloaded only for merchantType 3 with subtype 1. Its retake
            // button is hidden in read-only mode or when no letter exists, and the default image
            // is shown when the letter is empty.
            if (IndividualBusinessesActivity.merchantType == 3 && enterpriseType == 1) {
                this.institutionProvePic = XIaoWeiModel.getInstance().getInstitutionProvePic();
                againPhoto_unitProofLetterImg.setVisibility(!TextUtils.isEmpty(this.institutionProvePic) && !IndividualBusinessesActivity.isOnlyRead ? View.VISIBLE : View.GONE);
                //渲染机构证明函
                if (!TextUtils.isEmpty(this.institutionProvePic)) {
                    ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), this.institutionProvePic, unitProofLetterImg);
                } else {
                    unitProofLetterImg.setImageResource(2131689733);
                }
            }
        }
        // 乐刷联动公用回填图片
        if (!TextUtils.isEmpty(licensePicUrl)) {
            // The restored license picture goes to the image view of the active layout. It is
            // loaded after refreshHintsAndEditable so the placeholder does not overwrite it, and
            // the retake button is hidden in read-only mode.
            if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY") || channelCode.equals("SXFPAY")) {
                againPhoto_1UmPay.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, licensePicUrl, businessLicenseUmPay);
            } else {
                againPhoto_1.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, licensePicUrl, businessLicense);
            }
        }
    }

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    /**
     * 设置控件可编辑
     *
     * @param licenseStime
     */
    public final void setEditableState(boolean isQyLegal, EditText licenseStime) {
        // Editability is controlled only through focus; when the flag is false the field cannot
        // take focus, so it cannot be typed into.
        licenseStime.setFocusable(isQyLegal);
        licenseStime.setFocusableInTouchMode(isQyLegal);
    }


    @Override
    public int getLayoutId() {
        return 2131558655;
    }

    @Override
    public void hideLoading() {
        // Every call to this override also resets remainingUploads to 0; the inner callbacks that
        // call super.hideLoading bypass this reset.
        remainingUploads = 0;
        super.hideLoading();// 停止加载框
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    // 上传阿里云的图片
    @Override
    public void onUploadOssBean(OssBean ossBean) {
        LogUtil.log("getOssSuccess:" + localLicensePath + " ");

        // Single-picture counterpart of onOssBeanLoaded for the license or proof-letter photo. It
        // uploads localLicensePath with the returned credentials and passes the URL, without its
        // query string, to setLicensePathAndUpload.
        OssUploader uploader = new OssUploader(getActivity(), ossBean.getBucketName(), ossBean.getEndpoint(),
                ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        uploader.init();
        uploader.upload(localLicensePath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest po, PutObjectResult o, String url) {
                LogUtil.log("上传阿里云成功: enterpriseType=" + enterpriseType + " " + url);
                String httpUrl = url.split("\\?")[0];
                setLicensePathAndUpload(httpUrl);
            }

            /**
             *
             * @param clientExcepion  客户端异常
             * @param serviceException 服务异常
             */
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure only shows a toast: localLicensePath keeps the local path, and nothing
                // in the form changes.
                LogUtil.error("上传阿里云失败" + "clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(activity, "上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(App.getAppContext(), msg);
    }

    @Override
    public void onOcrResult(String data) {
        // Nothing is written to the form until the user confirms in the dialog.
        showOcrDialog(JsonUtils.parseObject(data, OcrModel.class));
    }

    @Override
    public void onDataLoaded(String processType, String data) {
        // Two kinds of result share this callback: "scopByMcc" carries the permit requirement for
        // the MCC, and anything else is treated as a sample-image URL.
        if (processType.equals("scopByMcc")) {
            GScopByMccModel mccModel = JsonUtils.parseObject(data, GScopByMccModel.class);
            // An empty prompt means no permit is needed, so the flag is cleared and every permit
            // picture is dropped from the model, the uploaded list and the grid.
            if (TextUtils.isEmpty(mccModel.getPrompt())) {
                XIaoWeiModel.getInstance().setNeedLicence(false);
                XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList<>());
                licenceLin.setVisibility(View.GONE);
                licenceDesc.setText("");
                businessLicensePics.clear();
                if (picAdapter != null) {
                    picAdapter.setData(new ArrayList<>(), IndividualBusinessesActivity.isOnlyRead);
                    picAdapter.notifyDataSetChanged();
                }
                return;
            }

            // A non-empty prompt shows the permit section with the prompt as its description and
            // rebuilds the grid from the cloud URLs stored in the model.
            XIaoWeiModel.getInstance().setNeedLicence(true);
            licenceLin.setVisibility(View.VISIBLE);
            licenceDesc.setText(mccModel.getPrompt());
            // The uploaded list is rebuilt rather than merged, so afterwards it matches the
            // model's URL list exactly.
            businessLicensePics.clear();

            ArrayList<LocalMedia> selectList = new ArrayList<>();
            // 设置默认的图片
            for (int i = 0; i < XIaoWeiModel.getInstance().getBusinessLicensePics().size(); i++) {
                String picPath = (String) XIaoWeiModel.getInstance().getBusinessLicensePics().get(i);
                // Restored entries use "cloud" as their local path. filterSavedPics always keeps
                // such entries, and uploadLicensePics skips their http(s) paths.
                businessLicensePics.add(new PicModel("cloud", picPath));
                //渲染模型
                LocalMedia localMedia = new LocalMedia();
                // All three paths are set to the URL; the preview in initPicRecycler1 reads the
                // real path.
                localMedia.setPath(picPath);
                localMedia.setCutPath(picPath);
                localMedia.setRealPath(picPath);
                selectList.add(localMedia);
            }
            licenceTv.setText("经营许可证" + "(" + selectList.size() + "/6)");

            if (picAdapter != null) {
                picAdapter.setData(selectList, IndividualBusinessesActivity.isOnlyRead);
                picAdapter.notifyDataSetChanged();
            }

        } else {
            //加载成功
            LogUtil.log("licenseDome=" + data);
            // 预览地址
            List<ImageInfo> list = new ArrayList<>();
            ImageInfo dome = new ImageInfo();
            dome.setOriginUrl(data);
            list.add(dome);
            // Previews the single image URL that arrived as data.
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setShowDownButton(false)
                    .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                    .setEnableClickClose(false)
                    .setShowErrorToast(true)
                    .setImageInfoList(list)
                    .start();
        }
    }

    /**
     * 根据mcc请求准入政策
     */
    public final void queryScopeByMcc() {
        // Nothing is sent until an MCC code is in the model. The request carries the MCC, channel,
        // current subtype and merchant type, so it is repeated after subtype changes.
        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode())) {
            LogUtil.log("没有选择经营范围，不去查");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("businessCode", XIaoWeiModel.getInstance().getMccCode());
        httpParams.put("channelCode", channelCode);
        httpParams.put("enterpriseType", enterpriseType);
        httpParams.put("merchantType", IndividualBusinessesActivity.merchantType);
        presenter.queryScopeByMcc(httpParams);
    }

    // 获取证件类型和特殊行业类型成功
    @Override
    public void onListLoaded(String processType, String data) {
        // "typeOfLicense" results replace typeModels and show either the demo pictures or the type
        // picker, depending on isClickType. Every other result is parsed as the special-industry
        // list and opens that picker.
        if (processType.equals("typeOfLicense")) {

            typeModels = JsonUtils.parseArray(data, GIndustryTypeModel.class);
            if (isClickType) {
                showDemoPicPreview(typeModels);
                return;
            }
            showTypePicker(1);
            return;
        }
        specialIndustryList = JsonUtils.parseArray(data, GIndustrysModel.class);
        showTypePicker(2);
    }

    /**
     * 检查表单是否填写不完整
     * 如果返回的是true，表示信息不完整
     */
    public final boolean isFormIncomplete() {
        // The first missing field makes the result true. Because the checks form an else-if chain,
        // the channel checks run only when every basic field is filled; for example, an empty
        // address returns true before documentType is looked at.
        boolean flag = false;
        if (TextUtils.isEmpty(address.getText().toString())) {
            flag = true;
        } else if (TextUtils.isEmpty(licensePicUrl)) {
            flag = true;
        } else if (TextUtils.isEmpty(licenseName.getText().toString())) {
            flag = true;
        } else if (TextUtils.isEmpty(licenseNumber.getText().toString())) {
            flag = true;
        } else if (TextUtils.isEmpty(licenseStime.getText().toString())) {
            flag = true;
        } else if (TextUtils.isEmpty(licenseEtime.getText().toString())) {
            flag = true;
        } else if (TextUtils.isEmpty(licenseAddress.getText().toString())) {
            flag = true;
        } else if (channelCode.equals("FUIOUPAY") || channelCode.equals("UMPAY") || channelCode.equals("SXFPAY")) {
            // Extended channels add three checks: a non-zero subtype needs a license type, a
            // required permit needs at least one uploaded picture, and subtype 1 with merchantType
            // 3 needs a proof letter.
            if (TextUtils.isEmpty(documentType) && enterpriseType != 0) {
                flag = true;
            } else if (XIaoWeiModel.getInstance().isNeedLicence() && businessLicensePics.size() == 0) {
                // businessLicensePics counts only finished uploads, so pictures that are selected
                // but still uploading do not satisfy this check.
                flag = true;
            } else if (enterpriseType == 1 && IndividualBusinessesActivity.merchantType == 3 && TextUtils.isEmpty(institutionProvePic)) {
                flag = true;
            }
        }
        // Kept outside the chain, so missing start funds for FUIOUPAY subtype 4 always count. It
        // reads the model, which the next-button path has just updated through saveInfoToModel.
        boolean fuiouFundsMissing = channelCode.equals("FUIOUPAY") && enterpriseType == 4 && TextUtils.isEmpty(XIaoWeiModel.getInstance().getStartFunds());
        return flag || fuiouFundsMissing;
    }

    public final void showIncompleteFormDialog() {
        // Shares confirmDialog with showTipDialog, so opening one closes the other. The skip
        // button posts the same page change that a complete form gets, and the cancel handler is
        // empty.
        if (confirmDialog != null) confirmDialog.dismiss();
        confirmDialog = new MessageDialog(getActivity(), "", "商户入驻信息填写不完整", false, true);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // 直接跳转到结算账户
                EventBus.getDefault().post("changeTo3Item");
            }

            @Override
            public void onCancel(View view) {
            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);
        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("暂时跳过");
        confirmDialog.show();
    }

    public final void initChannelView() {
        // Reads channelCode from the fragment arguments. Every later channel comparison depends on
        // this running first, and a missing argument would throw on the equals call below.
        channelCode = getArguments().getString("channelCode");
        // UMPAY, FUIOUPAY and SXFPAY get the extended section with subtype, license type and
        // special industry; any other code gets the simpler section.
        if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY") || channelCode.equals("SXFPAY")) {
            leshuaRel.setVisibility(View.GONE);
            umPayLin.setVisibility(View.VISIBLE);
            specialIndustryRel.setVisibility(View.VISIBLE);
        } else {
            leshuaRel.setVisibility(View.VISIBLE);
            umPayLin.setVisibility(View.GONE);
            specialIndustryRel.setVisibility(View.GONE);
        }
        // 半透明的背景图
        shorttitleBg.setBackgroundResource(IndividualBusinessesActivity.merchantType == 2 ? 2131689580 : 2131689565);
        // 单独处理视图
        if (IndividualBusinessesActivity.isOnlyRead) {
            // Read-only mode hides the images bound as right, right2 and right3.
            right.setVisibility(View.GONE);
            right2.setVisibility(View.GONE);
            right3.setVisibility(View.GONE);
        }
        // The rest applies only to the extended channels.
        if (!channelCode.equals("UMPAY") && !channelCode.equals("FUIOUPAY") && !channelCode.equals("SXFPAY")) {
            return;
        }

        // merchantType 2 hides subtype and license-type selection and shows the individual title
        // instead.
        enterpriseSubtypeRel.setVisibility(IndividualBusinessesActivity.merchantType == 2 ? View.GONE : View.VISIBLE);
        typeOfLicenseRel.setVisibility(IndividualBusinessesActivity.merchantType == 2 ? View.GONE : View.VISIBLE);

        individualTitle.setVisibility(IndividualBusinessesActivity.merchantType == 2 ? View.VISIBLE : View.GONE);
        // The sample link is hidden in read-only mode. The permit-requirement query that follows
        // runs only for the extended channels.
        licenceExample.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
        //查询经营范围
        queryScopeByMcc();
    }

    /**
     * 显示类型选择器
     */
    public final void showTypePicker(int type) {

        // tnList is refilled on every call, and onPickerSelected and resetLicenseForm index into
        // it, so labels must stay in the same order as typeModels or specialIndustryList.
        tnList.clear();
        if (pickerView != null) {
            pickerView.dismiss();
        }

        // The callback captures type, so one handler reaches the right branch of onPickerSelected;
        // only the first wheel's index is used.
        pickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onPickerSelected(options1, type))
                .setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(2131100436))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(2131100446))
                .setLineSpacingMultiplier(2.5f)
                .setSelectItemBgColor((getResources().getColor(2131099859)))
                .setLayoutRes(2131558865, v -> bindPickerLayout(type, v))
                .build();

        // When the picker runs as a dialog, it is stretched to full width, anchored at the bottom,
        // lightly dimmed and given a slide animation.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The subtype lists differ by channel: FUIOUPAY gets three entries and the others four.
        // resetLicenseForm maps FUIOUPAY's third entry to subtype 4.
        if (type == 0) {
            if (channelCode.equals("FUIOUPAY")) {
                tnList.add("普通企业");
                tnList.add("事业单位");
                tnList.add("民办非企业");
            } else {
                tnList.add("普通企业");
                tnList.add("事业单位");
                tnList.add("其他组织");
                tnList.add("政府机构");
            }
        } else if (type == 1) {
            // Without a loaded list, or for subtype 0, the single fixed license type is offered;
            // onPickerSelected ignores the choice when typeModels is null or empty.
            if (enterpriseType != 0 && typeModels != null) {
                for (GIndustryTypeModel model : typeModels) {
                    tnList.add(model.getIndustryTypeName());
                }
            } else {
                tnList.add("营业执照多证合一");
            }
        } else {
            for (GIndustrysModel model : specialIndustryList) {
                tnList.add(model.getIndustryDesc());
            }
        }

        // The options are set after build; the custom confirm button calls returnData, which fires
        // the selection callback above.
        pickerView.setPicker(tnList);
        pickerView.show();
    }

    private void bindPickerLayout(int type, View v) {
        // Title text follows type: 0 is the subtype, 1 the license type, and anything else the
        // special industry. Confirm returns the current selection and closes the picker, while
        // cancel only closes it.
        TextView tvTitle = (TextView) v.findViewById(com.zentalix.tgm.agent.R.id.title);
        TextView tvSubmit = (TextView) v.findViewById(2131363733);
        TextView tvCancel = (TextView) v.findViewById(2131362664);
        tvTitle.setText(type == 0 ? "企业子类型" : type == 1 ? "执照证件类型" : "特殊行业活动");
        tvSubmit.setOnClickListener(v2 -> {
            pickerView.returnData();
            pickerView.dismiss();
        });
        tvCancel.setOnClickListener(v2 -> pickerView.dismiss());
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, paired with the registration in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示ocr解析得到的营业执照信息
     */
    public void showOcrDialog(OcrModel model) {
        // The old dialog is dismissed and dropped before the new one is built from the parsed OCR
        // model.
        if (ocrDialog != null) {
            ocrDialog.dismiss();
            ocrDialog = null;
        }
        ocrDialog = new BusinessLicenseDialog(getActivity(), model);
        ocrDialog.setOnBtnOnClickListener((view, certName, code, validStartDate, validEndDate, regAddr) -> {
            // On confirm, localLicensePath, which by now holds the uploaded URL, becomes the
            // license picture. The dialog's possibly edited values fill the form, and the
            // registered address also overwrites the store address.
            licensePicUrl = localLicensePath;
            // 显示图片
            if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY") || channelCode.equals("SXFPAY")) {
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), localLicensePath, businessLicenseUmPay);
                againPhoto_1UmPay.setVisibility(View.VISIBLE);
            } else {
                againPhoto_1.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), localLicensePath, businessLicense);
            }

            // 输入消息
            licenseName.setText(certName);
            licenseNumber.setText(code);
            licenseStime.setText(validStartDate);
            licenseEtime.setText(validEndDate);
            licenseAddress.setText(regAddr);
            address.setText(regAddr);
            // 保存到模型
            saveInfoToModel();
            // Saved before posting, so the model already holds the confirmed name when
            // "reflashLicenseName" goes out.
            EventBus.getDefault().post("reflashLicenseName");
        });
        ocrDialog.show2();
    }

    public final void requestCameraForLicense() {
        // Only a grant continues to the photo chooser. onCancel shows the settings dialog, and a
        // denial does nothing.
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onCancel() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                showPhotoChooser();
            }

            @Override
            public void onDenied() {
            }
        }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    public final void showPhotoChooser() {
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
        detailDialog = new ActionSheetDialog(getActivity());
        detailDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            // Camera and gallery end the same way: the local path is recorded, and
            // submitLicenseOcr starts the upload.
            private void onPhotoTaken(String path) {
                // This only records the local path. fetchLicenseOssToken leads to
                // onUploadOssBean, which uploads this path.
                localLicensePath = path;
                submitLicenseOcr();
            }

            private void onImagePicked(String path) {
                localLicensePath = path;
                submitLicenseOcr();
            }

            @Override
            public void onFirstClick(View v) {
                // The first button captures with the camera and the second picks from storage;
                // each hands back a local path.
                PictureSelectHelper.takePhoto(activity, path -> onPhotoTaken(path));
            }

            @Override
            public void onSecondClick(View v) {
                PictureSelectHelper.pickImage(activity, path -> onImagePicked(path));
            }
        });

        detailDialog.show();
    }

    /**
     * 本地图片地址就绪后请求上传凭证
     */
    public final void submitLicenseOcr() {
        // An empty path stops the flow with a toast. Otherwise the presenter is asked for
        // credentials, and onUploadOssBean then uploads localLicensePath.
        if (TextUtils.isEmpty(localLicensePath)) {
            ToastHelper.showToast(App.getAppContext(), "获取图片地址异常！");
            return;
        }
        presenter.uploadToOss();
    }

    /**
     * 提取出来的提示框
     *
     * @param title
     * @param msg
     */
    public final void showTipDialog(String title, String msg, boolean hasCancel) {
        // Replaces any open message dialog, including the incomplete-form one. Both button
        // handlers are empty.
        if (confirmDialog != null) confirmDialog.dismiss();
        confirmDialog = new MessageDialog(getActivity(), title, msg, true, hasCancel);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
            }

            @Override
            public void onCancel(View view) {

            }
        });
        confirmDialog.show();
    }

    /***
     * 预览图片
     * @param path
     */
    public final void previewImage(String path) {
        ImageSaver.previewImage(path, activity);
    }

    public final void showDemoPicPreview(List<GIndustryTypeModel> typeModels) {
        // Builds one preview page per license type, skipping ELSE_CTF, and opens the preview at
        // the first page; a null list does nothing.
        if (typeModels == null) return;

        List<ImageInfo> list = new ArrayList<>();
        for (GIndustryTypeModel model : typeModels) {
            if (model.getIndustryType().equals("ELSE_CTF")) {
                continue;
            }
            ImageInfo example = new ImageInfo();
            example.setOriginUrl(model.getIndustryTypeDemoPic());
            list.add(example);
        }
        ImagePreview.getInstance()
                .setContext(activity)
                .setShowDownButton(false)
                .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                .setEnableClickClose(false)
                .setShowErrorToast(true)
                .setImageInfoList(list)
                .start();
    }

    /**
     * 展示营业执照示例图
     */
    public final void showSampleLicense() {
        // Loads a bundled drawable as a bitmap, saves it through ImageSaver and previews the saved
        // path. A loading indicator covers the load and is hidden on both success and failure.
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onCancel() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Called through the outer class name because this code runs inside an anonymous
                // callback. It reaches the base showLoading, not this class's override.
                GeTiMerchantInformFragment.super.showLoading("加载中...");
                List<ImageInfo> list = new ArrayList<>();
                Glide.with(activity).asBitmap()
                        .load(2131689686)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                String path = ImageSaver.saveBitmap(resource, "samplelicense_example", activity);
                                ImageInfo imageItem = new ImageInfo();
                                imageItem.setOriginUrl(path);
                                list.add(imageItem);
                                ImagePreview.getInstance()
                                        .setContext(activity)
                                        .setShowDownButton(false)
                                        .setLoadStrategy(ImagePreview.LoadStrategy.Auto)
                                        .setEnableClickClose(false)
                                        .setShowErrorToast(true)
                                        .setImageInfoList(list)
                                        .start();
                                // The base hideLoading is used, so remainingUploads is left as it
                                // is here.
                                GeTiMerchantInformFragment.super.hideLoading();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                GeTiMerchantInformFragment.super.hideLoading();
                            }
                        });

            }

            @Override
            public void onDenied() {
            }
        }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    /**
     * 保存商户示例图
     */
    public final void saveMerchantExample() {
        // Needs only the storage permission. The bundled image is loaded as a bitmap, then saved
        // and previewed by ImageSaver; no failure callback is registered, so a failed load does
        // nothing.
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onCancel() {
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Glide.with(activity).asBitmap()
                        .load(2131689732)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageSaver.saveBitmapAndPreview(resource, "example_merchant", activity);
                            }
                        });
            }

            @Override
            public void onDenied() {
            }
        }, PermissionUtils.getStoragePermissions());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        // Applies a special-industry choice: the name is kept for saving and the description is
        // shown. Other event types are ignored, and the model is updated only on the next
        // saveInfoToModel call.
        if (eventMessage.getType().equals("specificActivity")) {
            wechatSpecialIndustry = eventMessage.getIndustryName();
            String desc = eventMessage.getIndustryDesc();
            specialIndustry.setText(desc);
        }
    }

}
