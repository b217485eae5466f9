/*
 * Collects the business-licence part of a merchant application and keeps it in the shared
 * XIaoWeiModel singleton. initView reads the channel code and restores saved values. Clicks then
 * drive a chain: permission, photo source, OSS upload, and either OCR with a confirm dialog or a
 * direct assignment of the picture. Up to six permit photos are uploaded one at a time by a
 * countdown in remainingUploads. Moving between steps, refreshing and saving before submit all
 * happen through string messages on EventBus, which this fragment both posts and receives.
 */
package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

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
import com.zentalix.tgm.agent.ui.activity.merchantsettled.SpecialtradesLiveActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.Calendar;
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

import cc.shinichi.library.bean.ImageInfo;

import app.util.JsonUtils;

import app.util.PermissionCallback;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import app.base.BaseMvpFragment;

import app.view.MerchantView;

/**
 * MVP view: the presenter's results come back through the MerchantView overrides below
 * (onUploadOssBean, onOssBeanLoaded, onOcrResult, onDataLoaded, onListLoaded, showError), so most
 * flows begin in a click handler and finish in one of these callbacks.
 */
public class UpMerchantInformFragment extends BaseMvpFragment<MerchantView, MerchantInfoPresenter> implements MerchantView
{
    @BindView(2131362706)
    public LinearLayout licenceLin;
    @BindView(2131362707)
    public TextView licenceTv;
    @BindView(2131362705)
    public TextView licenceExample;
    @BindView(2131362704)
    public TextView licenceDesc;
    @BindView(2131363816)
    public ImageView unitProofLetterImg;
    @BindView(2131363807)
    public LinearLayout umPayLin;
    @BindView(2131362703)
    public RelativeLayout leshuaRel;
    @BindView(2131362377)
    public TextView enterpriseSubtype;
    @BindView(2131362710)
    public EditText licenseName;
    @BindView(2131362712)
    public EditText licenseNumber;
    @BindView(2131362713)
    public TextView licenseStime;
    @BindView(2131362709)
    public TextView licenseEtime;
    @BindView(2131362708)
    public EditText licenseAddress;
    @BindView(2131363373)
    public TextView specialIndustry;
    @BindView(R.id.right)
    public ImageView right;
    @BindView(2131363194)
    public ImageView right2;
    @BindView(2131363195)
    public ImageView right3;
    @BindView(2131362637)
    public TextView individualTitle;
    @BindView(2131362379)
    public RelativeLayout enterpriseSubtypeRel;
    @BindView(2131363802)
    public RelativeLayout typeOfLicenseRel;
    @BindView(2131363801)
    public TextView typeOfLicense;
    @BindView(2131363351)
    public ImageView shorttitleBg;
    @BindView(2131363375)
    public RelativeLayout specialIndustryRel;
    @BindView(2131363817)
    public LinearLayout unitProofLetterLin; //单位证明函区域
    @BindView(2131361951)
    public LinearLayout againPhoto_1;
    @BindView(2131361952)
    public LinearLayout againPhoto_1UmPay;
    @BindView(2131362104)
    public ImageView businessLicense;
    @BindView(2131362109)
    public ImageView businessLicenseUmPay;
    @BindView(2131363146)
    public RecyclerView recycler;
    /**
     * Created in initRecycler, so it is null until initView has run; removePhoto, onDataLoaded and
     * uploadNextPic check for that before touching it.
     */
    public MediaGridAdapter photoAdapter;
    @BindView(2131362946)
    public NestedScrollView nestScrollview;
    @BindView(2131361955)
    public LinearLayout againPhoto_unitProofLetterImg;
    /**
     * Each of these dialog fields holds at most one live instance; the show methods dismiss the
     * previous one before opening a new one, so repeated taps do not stack dialogs.
     */
    public MessageDialog messageDialog;
    public ConfirmDialog confirmDialog = null;
    public BusinessLicenseDialog businessLicenseDialog;
    /**
     * Null until onListLoaded receives the "typeOfLicense" list; the picker for type 1 and
     * applyPickerSelection both index into it by the same position.
     */
    public List<GIndustryTypeModel> industryTypes;
    /**
     * Tells onListLoaded what to do with a freshly loaded licence-type list: true previews the
     * demo images, false opens the licence-type picker.
     */
    public boolean showDemoOnLoad;

    /**
     * First holds the local path of the picture just taken or picked, then the cloud URL once
     * onLicenseImageReady runs; licensePicPath only takes that value once the picture is accepted.
     */
    public String licenseImagePath = "";
    public String licensePicPath = "";
    /**
     * Labels of whichever picker was opened last; resetForEnterpriseChange reads the enterprise
     * label back from here by the chosen position, so it must still hold that picker's list.
     */
    public List<String> pickerItems = new ArrayList<>();
    public ActionSheetDialog actionSheetDialog;
    public OptionsPickerView pickerView;
    public String channelCode;
    /**
     * Empty means no licence type chosen. "NATIONAL_LEGAL_MERGE", like enterpriseType 0, selects
     * the OCR path with read-only fields; any other value means manual entry with selectable
     * dates.
     */
    public String documentType = "";
    public String specialIndustryCode = "";
    public List<GIndustrysModel> specialIndustries = new ArrayList<>();
    /**
     * The index chosen in the enterprise-subtype picker, stored as is: 0 is the first item, the
     * normal enterprise, and 1 is the second; several branches test for 0 and 1.
     */
    public int enterpriseType;
    public String lastSelectedDate = "";
    /**
     * One entry per permit photo known to be in the cloud, pairing a local path with its cloud
     * URL; entries restored from the model use the literal "cloud" as local path.
     */
    public List<PicModel> businessLicensePics = new ArrayList<>();
    /**
     * Countdown and index for the sequential permit upload: uploadNextPic handles adapter item
     * remainingUploads - 1, so items are processed from last to first; it is set to 0 when loading
     * is hidden or an upload fails.
     */
    public int remainingUploads;
    public String institutionProvePic;//单位证明函图片
    /**
     * Remembered from the last click so that handleUploadedImage, which runs after an asynchronous
     * upload, can tell whether the picture belongs to the proof-letter slot.
     */
    public int clickedViewId;

    @Override
    public int getLayoutId()
    {
        return 2131558655;
    }

    //保存执照信息到model
    public void saveInfo()
    {
        XIaoWeiModel.getInstance().setLicenseAddress(licenseAddress.getText().toString());
        XIaoWeiModel.getInstance().setLicenseCode(licenseNumber.getText().toString());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseEtime.getText().toString());
        XIaoWeiModel.getInstance().setLicenseName(licenseName.getText().toString());
        XIaoWeiModel.getInstance().setLicensePic(licensePicPath);
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseStime.getText().toString());
        XIaoWeiModel.getInstance().setDocumentType(documentType);
        XIaoWeiModel.getInstance().setEnterpriseType(enterpriseType);
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(specialIndustryCode);
        XIaoWeiModel.getInstance().setDocumentTypeEnum(typeOfLicense.getText().toString());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(specialIndustry.getText().toString());
        XIaoWeiModel.getInstance().setInstitutionProvePic(institutionProvePic);//单位证明函
        if (businessLicensePics.size() > 0)
        {
            List<String> bpics = new ArrayList<>();
            for (PicModel pm : businessLicensePics)
            {
                bpics.add(pm.getCloudPath());
            }
            XIaoWeiModel.getInstance().setBusinessLicensePics(bpics);
        }
    }

    @Override
    public MerchantInfoPresenter createPresenter()
    {
        return new MerchantInfoPresenter();
    }

    /**
     * Expects adapter positions to match businessLicensePics positions. The list is only trimmed
     * when it is long enough, because photos that are not yet uploaded exist in the adapter but
     * not in the list.
     */
    public final void removePhoto(int position)
    {
        if (photoAdapter == null)
            return;
        if (businessLicensePics.size() > position)
        {
            businessLicensePics.remove(position); //删除
        }

        photoAdapter.removeItem(position);
        photoAdapter.notifyDataSetChanged();
        // The label count is the adapter's item count minus one; with two photos and
        // getItemCount() returning 3 the label shows "(2/6)".
        licenceTv.setText("经营许可证(" + (photoAdapter.getItemCount() - 1) + "/6)");
    }

    /**
     * Bound as the adapter's check-item listener; an index of -1 or one past the end of the given
     * list leaves everything unchanged.
     */
    private void onRemoveConfirmed(int index, List list, int position)
    {
        if (index != -1 && list.size() > index)
        {
            removePhoto(position);
        }
    }

    // 已有相机权限直接打开相册，否则先说明用途再申请
    private void onAddPicClick()
    {
        if (EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"})))
        {
            openGallery();
        } else
        {
            ConfirmDialog permissionDialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            permissionDialog.setCancelable(false);
            permissionDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener()
            {
                @Override
                public void onConfirm(View v)
                {
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback()
                    {
                        @Override
                        public void onGranted()
                        {
                            permissionDialog.dismiss();
                            openGallery();
                        }

                        @Override
                        public void onDenied()
                        {
                            permissionDialog.dismiss();
                            LogUtil.log("refuse");
                        }

                        @Override
                        public void onCancel()
                        {
                            permissionDialog.dismiss();
                            LogUtil.log("noAsk");
                            showPermissionDialog("在设置-应用中开启存储空间、相机应用权限，以确保功能的正常使用！");
                        }
                    }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
                }

                @Override
                public void onCancel(View v)
                {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.show();
        }
    }

    /**
     * Method references held in fields so initRecycler can pass them to the adapter constructor.
     */
    public MediaGridAdapter.OnAddLongClickListener addClickListener = this::onAddPicClick;
    public MediaGridAdapter.OnCheckItemClickListener checkItemClickListener = this::onRemoveConfirmed;

    @Override
    public void initView(View contentView)
    {
        EventBus.getDefault().register(this);
        channelCode = getArguments().getString("channelCode");
        updateVisibility();
        fillLicenseFields();
        watchLicenseInputs();
        initRecycler();
        super.initView(contentView);
    }

    //显示确认对话框
    @Override
    public void showPermissionDialog(String msg)
    {
        if (confirmDialog != null)
        {
            confirmDialog.dismiss();
        }
        if (confirmDialog != null)
            confirmDialog.setMessage(msg);
        else
            confirmDialog = new ConfirmDialog(getActivity(), msg);
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener()
        {
            @Override
            public void onConfirm(View v)
            {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v)
            {
            }
        });
        confirmDialog.show();
    }

    /**
     * A new dialog is built for every OCR result because the recognised model is passed to the
     * constructor; its confirm button hands the five fields to onLicenseConfirmed.
     */
    public void showBusinessLicenseDialog(OcrModel model)
    {
        if (businessLicenseDialog != null)
        {
            businessLicenseDialog.dismiss();
            businessLicenseDialog = null;
        }
        businessLicenseDialog = new BusinessLicenseDialog(getActivity(), model);
        businessLicenseDialog.setOnBtnOnClickListener(this::onLicenseConfirmed);
        businessLicenseDialog.show2();
    }

    @OnClick({2131362970, 2131363095, 2131362104, 2131362711, 2131361951, 2131362379, 2131362378, 2131363802,
            2131363375, 2131363265, 2131362109, 2131361952, 2131362713, 2131362709, 2131362705, 2131363815, 2131363816,
            2131361955
    })
    public void onClick(View v)
    {
        // Recorded before any branch so the asynchronous upload callbacks can later route the
        // picture by the view that started it.
        clickedViewId = v.getId();
        switch (v.getId())
        {
            case 2131361951: //againPhoto_1
            case 2131361952: //againPhoto_1UmPay
            {
                // Retake buttons skip the existing-picture preview and go straight to the
                // permission and photo-source flow.
                if (UpdataIncomeingActivity.isOnlyRead) return;
                //重新上传需要再判断权限
                requestPhotoPermission();
                break;
            }
            case 2131361955: //againPhoto_unitProofLetterImg
            {
                if (UpdataIncomeingActivity.isOnlyRead) return;
                requestPhotoPermission();
                break;
            }
            case 2131362104: //businessLicense
            case 2131362109: //businessLicenseUmPay 上传图片
            {
                // An existing picture is previewed rather than replaced, and the read-only check
                // comes after this, so read-only users can still view it; replacement goes through
                // the retake views.
                if (!TextUtils.isEmpty(licensePicPath)) //有图片
                {
                    previewPicture(licensePicPath);
                    return;
                }
                //没有图片
                if (UpdataIncomeingActivity.isOnlyRead) return;

                // A non-normal enterprise must pick a licence type first, because
                // handleUploadedImage uses documentType to choose between OCR and direct
                // assignment.
                if (TextUtils.isEmpty(documentType) && enterpriseType != 0)
                {
                    ToastHelper.showToast(activity, "请选择执照证件类型！");
                    return;
                }

                requestPhotoPermission();
                break;
            }
            case 2131362378:
            {
                showMessageDialog("企业子类型", "普通企业需上传营业执照；事业单位、其他组织需上传对应的执照照片！", true);
                break;
            }
            case 2131362379: //enterpriseSubtypeRel
            {
                if (UpdataIncomeingActivity.isOnlyRead) return;
                showPickerForType(0); //企业子类型
                break;
            }
            case 2131362705: //licenceExample
            {
                // Asks for the demo for the current business code; a result that is not
                // "scopByMcc" ends in the image-preview branch of onDataLoaded.
                presenter.loadLicenseDemo(XIaoWeiModel.getInstance().getMccCode()); //查看经营范围示例
                break;
            }
            case 2131362709: //licenseEtime
            {
                //多证合一执照 营业执照日期是不可选的
                if (enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE"))
                {
                    showDatePicker(licenseEtime.getText().toString(), true); //结束时间
                    break;
                }
                return;
            }
            case 2131362711:
            {
                showMessageDialog("", UpdataIncomeingActivity.merchantType == 2 ? "与营业执照上的名称一致，若营业执照没有商家名称或者名称为“*”或者“***”，则商户名称应填 “个体户XXX”（XXX为营业执照上经营者姓名）" : "商户全称必须与营业执照上的名称一致", true);
                break;
            }
            case 2131362713: //licenseStime
            {
                //多证合一执照 营业执照日期是不可选的
                if (enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE"))
                {
                    showDatePicker(licenseStime.getText().toString(), false); //开始时间
                    break;
                }
                return;
            }
            case 2131362970:
            {
                // Saves before checking, so even an incomplete form is kept in the model; the
                // incomplete dialog still lets the user skip ahead.
                saveInfo();
                if (isLicenseInfoIncomplete())
                {
                    showIncompleteDialog();
                } else
                { //跳转商户信息三步
                    EventBus.getDefault().post("changeTo3Item");
                }
                break;
            }
            case 2131363095:
            {
                // Going back saves without any validation.
                saveInfo();
                EventBus.getDefault().post("changeTo1Item"); //跳转商户信息一步
                break;
            }
            case 2131363265: //执照示例
            {
                // A normal enterprise gets the bundled sample image. Other types need the
                // licence-type list; if it is missing, the flag makes the load end in
                // previewIndustryDemos instead of the picker.
                if (enterpriseType == 0)
                {
                    loadSamplePreview();
                    return;
                }
                // When the licence types are not loaded yet, the flag makes onListLoaded
                // show the demos instead of the picker.
                if (industryTypes == null)
                {
                    showDemoOnLoad = true;
                    presenter.loadIndustryTypes(enterpriseType);
                    return;
                }
                previewIndustryDemos(industryTypes);
                break;
            }
            case 2131363375: //specialIndustryRel
            {   //选择特殊行业类型
                if (UpdataIncomeingActivity.isOnlyRead) return;
                // The chosen industry is applied by the EventMessage(EventMessage) subscriber on a
                // "specificActivity" message, not here.
                ActivityLauncher.from(activity).setTargetClass(SpecialtradesLiveActivity.class).setRequestCode(101).start();
                break;
            }
            case 2131363802: //typeOfLicenseRel 执照证件类型
            {
                if (UpdataIncomeingActivity.isOnlyRead) return;
                // A normal enterprise has a fixed single-item list, so no server request is made;
                // otherwise the flag is cleared so onListLoaded opens the picker.
                if (enterpriseType == 0)
                { //普通企业的证件类型只有营业执照多证合一
                    showPickerForType(1);
                    return;
                }
                showDemoOnLoad = false;
                presenter.loadIndustryTypes(enterpriseType); //请求执照类型列表数据
                break;
            }
            case 2131363815:
            {
                previewMerchantExample();
                break;
            }
            case 2131363816: //unitProofLetterImg 单位证明函图片
            {
                // Same pattern as the licence slot: preview if a picture exists, otherwise upload
                // unless read-only; the stored clickedViewId routes the upload to the proof-letter
                // slot.
                if (!TextUtils.isEmpty(institutionProvePic)) //有图片则预览
                {
                    previewPicture(institutionProvePic);
                    return;
                }
                if (UpdataIncomeingActivity.isOnlyRead) return;
                requestPhotoPermission();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns true at the first missing item. Other channels only need the picture and the five
     * text fields. Example: UMPAY, enterpriseType 1, merchantType 3, everything filled but
     * institutionProvePic empty, so it returns true.
     */
    public final boolean isLicenseInfoIncomplete()
    {
        if (TextUtils.isEmpty(licensePicPath))
            return true;
        if (TextUtils.isEmpty(licenseName.getText().toString()))
            return true;
        if (TextUtils.isEmpty(licenseNumber.getText().toString()))
            return true;
        if (TextUtils.isEmpty(licenseStime.getText().toString()))
            return true;
        if (TextUtils.isEmpty(licenseEtime.getText().toString()))
            return true;
        if (TextUtils.isEmpty(licenseAddress.getText().toString()))
            return true;
        //UMPAY 非普通企业时执照类型必填
        if (channelCode.equals("UMPAY") && TextUtils.isEmpty(documentType) && enterpriseType != 0)
            return true;
        //需要经营许可证时至少上传一张
        if (channelCode.equals("UMPAY") && XIaoWeiModel.getInstance().isNeedLicence())
        {
            if (businessLicensePics.size() == 0)
                return true;
        }
        //UMPAY 事业单位 单位证明函必填
        return channelCode.equals("UMPAY") && enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3 && TextUtils.isEmpty(institutionProvePic);
    }

    /**
     * Warns but does not block: the confirm callback posts the same step change a complete form
     * gets, while cancel leaves the user on this page.
     */
    public final void showIncompleteDialog()
    {
        if (messageDialog != null)
            messageDialog.dismiss();
        messageDialog = new MessageDialog(getActivity(), "", "商户入驻信息填写不完整", false, true);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener()
        {
            @Override
            public void onConfirm(View v)
            {
                EventBus.getDefault().post("changeTo3Item");
            }

            @Override
            public void onCancel(View v)
            {

            }
        });
        messageDialog.setMessageGravity(Gravity.CENTER);
        messageDialog.setLeftButtonText("取消");
        messageDialog.setRightButtonText("暂时跳过");
        messageDialog.show();
    }

    /**
     * Shared entry point for every photo slot; the slot is decided later from clickedViewId. A
     * plain denial does nothing, and a permanent refusal shows the settings prompt.
     */
    public final void requestPhotoPermission()
    {
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback()
        {
            @Override
            public void onGranted()
            {
                showPhotoSourceDialog();
            }

            @Override
            public void onDenied()
            {

            }

            @Override
            public void onCancel()
            {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
    }

    /**
     * Plain information dialog; both callbacks are empty, so it only displays title and message.
     */
    public final void showMessageDialog(String title, String msg, boolean isTitle)
    {
        if (messageDialog != null)
            messageDialog.dismiss();
        messageDialog = new MessageDialog(getActivity(), title, msg, true, isTitle);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener()
        {
            @Override
            public void onConfirm(View v)
            {
            }

            @Override
            public void onCancel(View v)
            {
            }
        });
        messageDialog.show();
    }

    // 相册相机图片选择弹出框
    public final void showPhotoSourceDialog()
    {
        if (actionSheetDialog != null)
            actionSheetDialog.dismiss();
        actionSheetDialog = new ActionSheetDialog(getActivity());
        actionSheetDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener()
        {
            @Override
            public void onFirstClick(View view)
            { //拍照
                PictureSelectHelper.takePhoto(activity, path -> onCameraPhotoPicked(path));
            }

            @Override
            public void onSecondClick(View view)
            { //相册
                PictureSelectHelper.pickImage(activity, path -> onGalleryPhotoPicked(path));
            }

            private void onCameraPhotoPicked(String path)
            {
                licenseImagePath = path;
                startUpload();
            }

            private void onGalleryPhotoPicked(String path)
            {
                licenseImagePath = path;
                startUpload();
            }
        });
        actionSheetDialog.show();
    }

    /**
     * The path must be set before this call, since onUploadOssBean uploads whatever
     * licenseImagePath holds when it runs; an empty path stops with a toast.
     */
    public final void startUpload()
    {
        if (TextUtils.isEmpty(licenseImagePath))
        {
            ToastHelper.showToast(App.getAppContext(), "获取图片地址异常！");
            return;
        }
        presenter.uploadToOss();
    }

    @Override
    public void onUploadOssBean(OssBean model)
    {
        LogUtil.log("getOssSuccess:" + licenseImagePath + " ");

        OssUploader ossUploader = new OssUploader(getActivity(), model.getBucketName(), model.getEndpoint(),
                model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());

        ossUploader.init();

        ossUploader.upload(licenseImagePath, new OssUploadCallback()
        {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url)
            { //您可以通过这个url访问上传成功后的文件。
                LogUtil.log("上传阿里云成功:" + url);
                // Drops the query string so only the bare object URL is stored, e.g. "a.jpg?x=1"
                // becomes "a.jpg".
                url = url.split("\\?")[0]; //去掉url参数

                onLicenseImageReady(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException)
            { //请求异常
                LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize)
            {

            }
        });
    }

    //经营许可证图片逐张上传
    @Override
    public void onOssBeanLoaded(OssBean model)
    {
        OssUploader ossUploader = new OssUploader(getActivity(), model.getBucketName(), model.getEndpoint(),
                model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
        ossUploader.init();
        remainingUploads = photoAdapter.getData().size();
        LogUtil.log("businessLicensePics size=" + businessLicensePics.size() + " licensePicsSize=" + remainingUploads);
        uploadNextPic(ossUploader);
    }

    @Override
    public void showError(String msg)
    {
        ToastHelper.showToast(App.getAppContext(), msg);
    }

    public final void previewPicture(String licensePicPath)
    {
        ImageSaver.previewImage(licensePicPath, activity);
    }

    // 图片上传完成
    public final void onLicenseImageReady(String filePath)
    {
        licenseImagePath = filePath;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null)
            return;
        hostActivity.runOnUiThread(() -> handleUploadedImage(filePath));
    }

    /**
     * Routes an uploaded picture three ways. Proof letter: only when enterpriseType 1,
     * merchantType 3 and the tap was on the proof-letter image or its retake. Manual licence type:
     * stored as the licence picture with no OCR. Otherwise (e.g. enterpriseType 0) it goes to OCR
     * and is only committed after the user confirms.
     */
    private void handleUploadedImage(String url)
    {
        if (enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3
                && (clickedViewId == 2131363816 || clickedViewId == 2131361955))
        { //单位证明函图片
            againPhoto_unitProofLetterImg.setVisibility(View.VISIBLE);
            institutionProvePic = url;
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), institutionProvePic, unitProofLetterImg);
            return;
        }
        if (enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE"))
        { //非多证合一执照不做识别
            againPhoto_1UmPay.setVisibility(View.VISIBLE);
            licensePicPath = url;
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), licensePicPath, businessLicenseUmPay);
            return;
        }
        PostOcrModel model = new PostOcrModel();
        // The current time in milliseconds serves as the OCR request number, so each request gets
        // a different value.
        model.setOcrNo("" + System.currentTimeMillis());
        model.setPicUrl(url);
        model.setFacade(0);
        model.setOcrType(2);
        presenter.recognizeBusinessLicense(JsonUtils.toJSONString(model));
    }

    @Override
    public void onOcrResult(String result)
    {
        OcrModel model = JsonUtils.parseObject(result, OcrModel.class);
        showBusinessLicenseDialog(model);
    }

    //营业执照识别后确认回调
    private void onLicenseConfirmed(View view, String name, String number, String stime, String etime, String address)
    {
        licensePicPath = licenseImagePath;
        boolean umPaySlot = channelCode.equals("UMPAY") || channelCode.equals("SXFPAY") || channelCode.equals("FUIOUPAY");
        if (umPaySlot)
            againPhoto_1UmPay.setVisibility(View.VISIBLE);
        else
            againPhoto_1.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), licenseImagePath, umPaySlot ? businessLicenseUmPay : businessLicense);
        licenseName.setText(name);
        licenseNumber.setText(number);
        licenseStime.setText(stime);
        licenseEtime.setText(etime);
        licenseAddress.setText(address);
        saveInfo();
        // The save and the message keep the model and any listener of "reflashLicenseName" in step
        // with the confirmed name.
        EventBus.getDefault().post("reflashLicenseName");
    }

    /**
     * Only focusability is changed, so code can still fill the field with setText while the user
     * cannot type in it.
     */
    public final void setEditable(boolean yes, EditText et)
    {
        et.setFocusable(yes);
        et.setFocusableInTouchMode(yes);
    }

    public final void applyPickerSelection(int position, int type)
    {
        // The change flag is set even when the selection turns out to be unchanged and nothing
        // else happens.
        TextChangeTracker.textChanged = true;
        if (type == 0)
        { //企业子类别
            // Choosing the same enterprise subtype again is a no-op; a new one resets the licence
            // data and asks again whether permits are needed.
            if (enterpriseType == position)
                return;
            resetForEnterpriseChange(position, true);
            queryScope(); //根据经营范围和入驻类型查询是否需要经营许可证
        } else if (type == 1)
        { //执照类型
            // Positions of pickerItems and industryTypes match because the type-1 picker is filled
            // from industryTypes in order; without a loaded list the selection is ignored.
            if (industryTypes == null || industryTypes.size() == 0)
                return;
            if (documentType.equals(industryTypes.get(position).getIndustryType()))
                return;

            // Changing only the licence type clears the licence fields and picture but keeps
            // enterprise type, proof letter and permit photos (updateType false).
            documentType = industryTypes.get(position).getIndustryType();
            typeOfLicense.setText(pickerItems.get(position));
            resetForEnterpriseChange(position, false);
        } else
        { //特殊行业
            // Stores the industry name as the code sent on, and shows its description.
            specialIndustryCode = specialIndustries.get(position).getIndustryName();
            specialIndustry.setText(specialIndustries.get(position).getIndustryDesc());
        }
    }

    /**
     * Rebuilds the picker each time and captures type in the callback, so one builder serves all
     * three lists: 0 enterprise subtype, 1 licence type, 2 special industry.
     */
    public final void showPickerForType(int type)
    {
        pickerItems.clear();
        if (pickerView != null)
            pickerView.dismiss();
        pickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> applyPickerSelection(options1, type))
                .setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(2131100436))
                .setTextColorOut(getResources().getColor(2131100446))
                .setLineSpacingMultiplier(2.5f)
                .setSelectItemBgColor(getResources().getColor(2131099859))
                .setLayoutRes(2131558865, v -> setupPickerLayout(type, v))
                .build();
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null)
        {

            // Pins the picker container to the bottom at full width, and the window setup gives it
            // a slide animation and a light dim.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null)
            {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }

        if (type == 0)
        { //企业子类型
            // The FUIOUPAY code gets a three-item subtype list and all others four; the first two
            // items match in both, so enterpriseType 0 and 1 mean the same to the rest of the
            // code.
            if (channelCode.equals("FUIOUPAY"))
            {
                pickerItems.add("普通企业");
                pickerItems.add("事业单位");
                pickerItems.add("民办非企业");
            } else
            {
                pickerItems.add("普通企业");
                pickerItems.add("事业单位");
                pickerItems.add("其他组织");
                pickerItems.add("政府机构");
            }
        } else if (type == 1)
        { //执照类型
            // When industryTypes has not been loaded, or the enterprise is normal, a single fixed
            // item is shown.
            if (enterpriseType != 0)
            {
                if (industryTypes != null)
                {
                    for (GIndustryTypeModel im : industryTypes)
                    {
                        pickerItems.add(im.getIndustryTypeName());
                    }
                } else
                {
                    pickerItems.add("营业执照多证合一");
                }
            } else //普通企业只有营业执照多证合一
            {
                pickerItems.add("营业执照多证合一");
            }
        } else
        { //特殊行业
            for (GIndustrysModel im : specialIndustries)
            {
                pickerItems.add(im.getIndustryDesc());
            }
        }

        pickerView.setPicker(pickerItems);
        pickerView.show();
    }

    //选择器自定义布局：标题、确定、取消
    private void setupPickerLayout(int type, View v)
    {
        TextView title = (TextView) v.findViewById(com.zentalix.tgm.agent.R.id.title);
        TextView submit = (TextView) v.findViewById(2131363733);
        TextView cancel = (TextView) v.findViewById(2131362664);
        title.setText(type == 0 ? "企业子类型" : type == 1 ? "执照证件类型" : "特殊行业活动");
        submit.setOnClickListener(view ->
        {
            pickerView.returnData();
            pickerView.dismiss();
        });
        cancel.setOnClickListener(view -> pickerView.dismiss());
    }

    /**
     * Shows or hides sections by channel code. merchantType 2 hides enterprise subtype and licence
     * type and shows the individual-business title instead. For the three channel codes with those
     * rows it also asks whether permits are needed.
     */
    public final void updateVisibility()
    {
        leshuaRel.setVisibility(channelCode.equals("LSPAY") ? View.VISIBLE : View.GONE);
        umPayLin.setVisibility(channelCode.equals("UMPAY") || channelCode.equals("SXFPAY") || channelCode.equals("FUIOUPAY") ? View.VISIBLE : View.GONE);
        specialIndustryRel.setVisibility(channelCode.equals("UMPAY") || channelCode.equals("SXFPAY") || channelCode.equals("FUIOUPAY") ? View.VISIBLE : View.GONE);
        shorttitleBg.setVisibility(View.GONE);

        // Read-only mode hides the three arrow icons.
        if (UpdataIncomeingActivity.isOnlyRead == true)
        {
            right.setVisibility(View.GONE);
            right2.setVisibility(View.GONE);
            right3.setVisibility(View.GONE);
        }
        if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY") || channelCode.equals("SXFPAY"))
        {
            enterpriseSubtypeRel.setVisibility(UpdataIncomeingActivity.merchantType == 2 ? View.GONE : View.VISIBLE); //企业子类型显示
            typeOfLicenseRel.setVisibility(UpdataIncomeingActivity.merchantType == 2 ? View.GONE : View.VISIBLE); //执照证件类型显示
            individualTitle.setVisibility(UpdataIncomeingActivity.merchantType == 2 ? View.VISIBLE : View.GONE); //个体户提示语
            licenceExample.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE); //执照示例

            queryScope(); //根据经营范围和入驻类型查询是否需要经营许可证
        }
    }

    /**
     * Skipped when no business code has been chosen. Otherwise it sends business code, channel,
     * enterpriseType and merchantType; the "scopByMcc" branch of onDataLoaded shows or hides the
     * permit section from such an answer.
     */
    public final void queryScope()
    { //根据经营范围和入驻类型查询是否需要经营许可证
        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode()))
        {
            LogUtil.log("没有选择经营范围，不去查");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("businessCode", XIaoWeiModel.getInstance().getMccCode());
        params.put("channelCode", channelCode);
        params.put("enterpriseType", enterpriseType);
        params.put("merchantType", UpdataIncomeingActivity.merchantType.intValue());

        presenter.queryScopeByMcc(params);
    }

    /**
     * A three-column grid with 8 dp spacing and a maximum of six photos, matching the limit of six
     * used in openGallery and the "/6" labels.
     */
    public final void initRecycler()
    {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        int spacing = DensityUtils.dp2px(activity, 8.0f);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        photoAdapter = new MediaGridAdapter(activity, addClickListener, checkItemClickListener);
        photoAdapter.setMaxCount(6);
        recycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((v, p) -> previewPhotos(v, p));
    }

    //预览已选经营许可证图片
    private void previewPhotos(View v, int position)
    {
        ArrayList<LocalMedia> data = photoAdapter.getData();
        if (data.size() > 0)
        {
            List<ImageInfo> imageItemList = new ArrayList<>();
            for (LocalMedia media : data)
            {
                ImageInfo imageItem = new ImageInfo();
                imageItem.setOriginUrl(media.getRealPath());
                imageItemList.add(imageItem);
            }
            ImagePreview.getInstance().setContext(activity).setShowDownButton(false).setLoadStrategy(ImagePreview.LoadStrategy.Auto).setEnableClickClose(false).setShowErrorToast(true)
                    .setIndex(position).setImageInfoList(imageItemList).start();
        }
    }

    /**
     * Restores the licence state from the model; it is called from initView and again on
     * "refreshModifiedInput". The proof-letter slot is only shown for enterpriseType 1 with
     * merchantType 3, and retake buttons stay hidden in read-only mode.
     */
    public final void fillLicenseFields()
    {
        licenseName.setText(XIaoWeiModel.getInstance().getLicenseName());
        licenseAddress.setText(XIaoWeiModel.getInstance().getLicenseAddress());
        licenseNumber.setText(XIaoWeiModel.getInstance().getLicenseCode());
        licenseEtime.setText(XIaoWeiModel.getInstance().getLicenseEndDate());
        licenseStime.setText(XIaoWeiModel.getInstance().getLicenseStartDate());
        licensePicPath = XIaoWeiModel.getInstance().getLicensePic();

        enterpriseType = XIaoWeiModel.getInstance().getEnterpriseType();
        documentType = XIaoWeiModel.getInstance().getDocumentType();
        specialIndustryCode = XIaoWeiModel.getInstance().getWechatSpecialIndustry();

        if (channelCode.equals("UMPAY") || channelCode.equals("SXFPAY") || channelCode.equals("FUIOUPAY"))
        {
            enterpriseSubtype.setText(DisplayLabels.getMerchantTypeLabel(enterpriseType));
            if (enterpriseType != 0)
                typeOfLicense.setText(XIaoWeiModel.getInstance().getDocumentTypeEnum());
            if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getWechatSpecialIndustryEnum()))
                specialIndustry.setText(XIaoWeiModel.getInstance().getWechatSpecialIndustryEnum());

            updateLicenseHints();

            unitProofLetterLin.setVisibility(enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3 ? View.VISIBLE : View.GONE);

            //如果选择为 事业单位 且merchantType== 3  显示选择图片需要单位证明函图片
            if (UpdataIncomeingActivity.merchantType == 3 && enterpriseType == 1)
            {
                institutionProvePic = XIaoWeiModel.getInstance().getInstitutionProvePic();
                againPhoto_unitProofLetterImg.setVisibility(TextUtils.isEmpty(institutionProvePic) || UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(institutionProvePic))
                {
                    ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), institutionProvePic, unitProofLetterImg);
                } else
                {
                    // With no stored proof letter the image falls back to its default resource, so
                    // a picture from an earlier fill does not remain.
                    unitProofLetterImg.setImageResource(2131689733);
                }
            }
        }

        if (!TextUtils.isEmpty(licensePicPath))
        {
            if (channelCode.equals("UMPAY") || channelCode.equals("SXFPAY") || channelCode.equals("FUIOUPAY"))
            {
                againPhoto_1UmPay.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE); //重新拍照
                ImageLoader.loadImageWithDefaultPlaceholder(activity, licensePicPath, businessLicenseUmPay);
            } else
            {
                againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE); //重新拍照
                ImageLoader.loadImageWithDefaultPlaceholder(activity, licensePicPath, businessLicense);
            }
        }
    }

    /**
     * Applies TextChangeTracker's watcher to each licence field, including the picker-driven
     * labels, which change through setText.
     */
    public final void watchLicenseInputs()
    {
        TextChangeTracker.watchTextChanges(licenseName);
        TextChangeTracker.watchTextChanges(licenseNumber);
        TextChangeTracker.watchTextChanges(licenseStime);
        TextChangeTracker.watchTextChanges(licenseEtime);
        TextChangeTracker.watchTextChanges(licenseAddress);
        TextChangeTracker.watchTextChanges(enterpriseSubtype);
        TextChangeTracker.watchTextChanges(typeOfLicense);
        TextChangeTracker.watchTextChanges(specialIndustry);
    }

    /**
     * Preselects the adapter's current data so the gallery edits the existing set. On result the
     * adapter is replaced, deselected entries are pruned from businessLicensePics, and a new token
     * starts the upload chain.
     */
    public final void openGallery()
    {
        LogUtil.log("onAddPicClick");
        if (UpdataIncomeingActivity.isOnlyRead == true) return;
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(6)
                .setCompressEngine(PictureSelectHelper.newCompressEngine())
                .setSelectedData(photoAdapter.getData())
                .setImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>()
                {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result)
                    {
                        photoAdapter.setData(result, UpdataIncomeingActivity.isOnlyRead);
                        photoAdapter.notifyDataSetChanged();
                        licenceTv.setText("经营许可证(" + result.size() + "/6)");

                        syncPicsWithSelection(result); //同步照片数据

                        // Fetching a new OSS token starts the upload chain through
                        // onOssBeanLoaded.
                        presenter.fetchOssToken();
                    }

                    @Override
                    public void onCancel()
                    {

                    }
                });
    }

    /**
     * Called when the date picker's long-term option is chosen; setLongVisible(islong) only offers
     * that option for the end date, which then holds the literal "长期".
     */
    private void setLongTermDate()
    {
        lastSelectedDate = "长期";
        licenseEtime.setText("长期");
    }

    /**
     * Parses the current "yyyy-MM-dd" text to preset the picker, e.g. "2021-03-15" gives set(2021,
     * 2, 15) because Calendar months start at 0. "长期" presets January 1, 2099. Empty or malformed
     * text throws inside the try, is caught, and leaves today's date.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(String showTime, boolean islong)
    {
        if (ClickThrottle.isRapidClick())
            return;

        // Same guard as in onClick, so the method is safe to call directly.
        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE"))
            return; //普通企业和多证合一执照的日期不用选择
        Calendar stime = Calendar.getInstance();

        //选择的时间
        try
        {
            if (islong)
            {
                if (showTime.equals("长期"))
                {
                    stime.set(2099, 0, 1);
                } else
                {
                    stime.set(Integer.parseInt(showTime.split("-")[0]), Integer.parseInt(showTime.split("-")[1]) - 1, Integer.parseInt(showTime.split("-")[2]));
                }
            } else
            {
                stime.set(Integer.parseInt(showTime.split("-")[0]), Integer.parseInt(showTime.split("-")[1]) - 1, Integer.parseInt(showTime.split("-")[2]));
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

        TimePickerBuilder pvTime1 = new TimePickerBuilder(activity, (date, v) ->
        { //选中事件回调
            // The picked date is written back in the same "yyyy-MM-dd" form this method parses, so
            // reopening the picker presets it correctly.
            lastSelectedDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            if (islong)
            { //结束时间
                licenseEtime.setText(lastSelectedDate);
            } else
            { //开始时间
                licenseStime.setText(lastSelectedDate);
            }
        }, this::setLongTermDate);

        boolean[] timeType;
        if (!islong)
        {
            timeType = new boolean[]{true, true, true, false, false, false};
        } else
        {
            timeType = new boolean[]{true, true, true, false, false, false};
        }

        // Only year, month and day wheels are enabled, and the picker is attached to the
        // activity's content view as a dialog.
        pvTime1.setType(timeType)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(islong)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(stime)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))

                .build().show();
    }

    /**
     * Any call to this override ends the upload countdown; the upload code calls super.hideLoading
     * directly, so it bypasses this reset.
     */
    @Override
    public void hideLoading()
    {
        remainingUploads = 0;
        super.hideLoading();
    }

    @Override
    public void showLoading(String msg)
    {
        super.showLoading(msg);
    }


    /**
     * The "scopByMcc" branch decides whether permits are needed: an empty prompt clears the permit
     * data everywhere and hides the section. Any other type is taken as a single image URL and
     * previewed.
     */
    @Override
    public void onDataLoaded(String type, String result)
    {
        if (type.equals("scopByMcc"))
        {
            GScopByMccModel gs = JsonUtils.parseObject(result, GScopByMccModel.class);
            if (TextUtils.isEmpty(gs.getPrompt()))
            {
                XIaoWeiModel.getInstance().setNeedLicence(false); //不需要经营许可证
                XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList<>());

                licenceLin.setVisibility(View.GONE); //经营许可证区域隐藏

                licenceDesc.setText("");

                businessLicensePics.clear();


                if (photoAdapter != null)
                {
                    photoAdapter.setData(new ArrayList<>(), UpdataIncomeingActivity.isOnlyRead);
                    photoAdapter.notifyDataSetChanged();
                }
            } else
            {
                XIaoWeiModel.getInstance().setNeedLicence(true); //需要经营许可证

                licenceLin.setVisibility(View.VISIBLE); //经营许可证区域显示
                licenceDesc.setText(gs.getPrompt());

                // Rebuilds the local list from the model with "cloud" as local path, so
                // syncPicsWithSelection always keeps these entries; the LocalMedia paths are the
                // URLs, so uploadNextPic sees http(s) paths and skips them.
                businessLicensePics.clear();
                ArrayList<LocalMedia> ImageServerList = new ArrayList<LocalMedia>();
                for (int i = 0; i < XIaoWeiModel.getInstance().getBusinessLicensePics().size(); i++)
                { //从model里面拉取数据
                    String path = XIaoWeiModel.getInstance().getBusinessLicensePics().get(i);
                    businessLicensePics.add(new PicModel("cloud", path));

                    LocalMedia m = new LocalMedia();
                    m.setPath(path);
                    m.setCutPath(path);
                    m.setRealPath(path);
                    ImageServerList.add(m);
                }
                licenceTv.setText("经营许可证(" + ImageServerList.size() + "/6)"); //刷新数量

                if (photoAdapter != null)
                {
                    photoAdapter.setData(ImageServerList, UpdataIncomeingActivity.isOnlyRead);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        } else
        {
            List<ImageInfo> imageItemList = new ArrayList<>();
            ImageInfo imageItem = new ImageInfo();
            imageItem.setOriginUrl(result);
            imageItemList.add(imageItem);

            //预览执照示例
            ImagePreview.getInstance().setContext(activity).setShowDownButton(false).setLoadStrategy(ImagePreview
                    .LoadStrategy.Auto).setEnableClickClose(false).setShowErrorToast(true)
                    .setImageInfoList(imageItemList).start();
        }
    }


    /**
     * Manual mode (enterpriseType not 0, licence type not merged, not read-only) makes name,
     * number and address editable with input hints; otherwise the fields stay locked with
     * "auto-recognised" hints. The placeholder image ignores read-only mode.
     */
    public final void updateLicenseHints()
    {
        businessLicenseUmPay.setImageResource(enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE") ? 2131689513 : 2131689512);
        setEditable(enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE") && !UpdataIncomeingActivity.isOnlyRead, licenseName);
        setEditable(enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE") && !UpdataIncomeingActivity.isOnlyRead, licenseNumber);
        setEditable(enterpriseType != 0 && !documentType.equals("NATIONAL_LEGAL_MERGE") && !UpdataIncomeingActivity.isOnlyRead, licenseAddress);

        if (enterpriseType == 0 || documentType.equals("NATIONAL_LEGAL_MERGE") || UpdataIncomeingActivity.isOnlyRead)
        {
            licenseName.setHint("自动识别显示营业执照名称");
            licenseNumber.setHint("自动识别");
            licenseStime.setHint("自动识别");
            licenseEtime.setHint("自动识别");
            licenseAddress.setHint("自动识别");
        } else
        {
            licenseName.setHint("请输入商户全称");
            licenseNumber.setHint("请输入执照注册号");
            licenseStime.setHint("请选择经营期限始");
            licenseEtime.setHint("请选择经营期期限");
            licenseAddress.setHint("请输入执照地址");
        }
    }

    /**
     * Mark and sweep over businessLicensePics: unmark all, mark entries whose local path is
     * selected or equals "cloud", then remove the unmarked from the end so indices stay valid.
     * Example: local paths a, b, "cloud" with selection a, c keeps a and "cloud" and drops b; c is
     * added later by the upload chain.
     */
    public final void syncPicsWithSelection(ArrayList<LocalMedia> selectedList)
    {
        for (int i = 0; i < businessLicensePics.size(); i++)
        {
            businessLicensePics.get(i).setSaved(false); //标记为不存在
        }

        for (int i = 0; i < businessLicensePics.size(); i++)
        {
            for (int j = 0; j < selectedList.size(); j++)
            {
                if (selectedList.get(j).getRealPath().equals(businessLicensePics.get(i).getLocalityPath())
                        || businessLicensePics.get(i).getLocalityPath().equals("cloud"))
                { //已存在

                    businessLicensePics.get(i).setSaved(true);
                }
            }
        }

        for (int i = businessLicensePics.size() - 1; i >= 0; i--)
        {
            if (!businessLicensePics.get(i).isSaved())
            { //没有在即将选中图片中，说明是删除的图片
                businessLicensePics.remove(i);
            }
        }
    }

    /**
     * "typeOfLicense" stores the licence types and either previews their demos or opens the type
     * picker, depending on showDemoOnLoad; any other type is taken as the special-industry list
     * and opens picker 2.
     */
    @Override
    public void onListLoaded(String type, String result)
    {
        if (type.equals("typeOfLicense"))
        {
            industryTypes = JsonUtils.parseArray(result, GIndustryTypeModel.class); //可选执照类型
            if (showDemoOnLoad)
            {
                previewIndustryDemos(industryTypes);
            } else
            {
                showPickerForType(1);
            }
        } else
        {
            specialIndustries = JsonUtils.parseArray(result, GIndustrysModel.class); //特殊行业
            showPickerForType(2);
        }
    }

    /**
     * Types with code "ELSE_CTF" get no demo image; a null list shows nothing.
     */
    public final void previewIndustryDemos(List<GIndustryTypeModel> pic)
    {
        if (pic == null)
            return;
        List<ImageInfo> imageItemList = new ArrayList<>();
        for (GIndustryTypeModel g : pic)
        {
            if (g.getIndustryType().equals("ELSE_CTF"))
                continue; //其他证件不展示示例

            ImageInfo imageItem = new ImageInfo();
            imageItem.setOriginUrl(g.getIndustryTypeDemoPic());
            imageItemList.add(imageItem);
        }
        ImagePreview.getInstance().setContext(activity).setShowDownButton(false).setLoadStrategy(ImagePreview
                .LoadStrategy.Auto).setEnableClickClose(false).setShowErrorToast(true)
                .setImageInfoList(imageItemList).start();
    }

    //本地营业执照示例预览
    public final void loadSamplePreview()
    {
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback()
        {
            @Override
            public void onGranted()
            {
                UpMerchantInformFragment.super.showLoading("加载中...");
                List<ImageInfo> imageItemList = new ArrayList<>();
                Glide.with(UpMerchantInformFragment.this.activity).asBitmap()
                        .load(2131689686).into(new SimpleTarget<Bitmap>()
                        {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                            {
                                String url = ImageSaver.saveBitmap(resource, "samplelicense_example", UpMerchantInformFragment.this.activity);
                                ImageInfo imageItem = new ImageInfo();
                                imageItem.setOriginUrl(url);
                                imageItemList.add(imageItem);
                                ImagePreview.getInstance().setContext(UpMerchantInformFragment.this.activity).setShowDownButton(false).setLoadStrategy(ImagePreview
                                        .LoadStrategy.Auto).setEnableClickClose(false).setShowErrorToast(true)
                                        .setImageInfoList(imageItemList).start();
                                UpMerchantInformFragment.super.hideLoading();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable)
                            {
                                super.onLoadFailed(errorDrawable);
                                UpMerchantInformFragment.super.hideLoading();
                            }
                        });
            }

            @Override
            public void onDenied()
            {

            }

            @Override
            public void onCancel()
            {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
    }

    //本地商户示例图保存并预览
    public final void previewMerchantExample()
    {
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback()
        {
            @Override
            public void onGranted()
            {
                Glide.with(UpMerchantInformFragment.this.activity).asBitmap().load(2131689732).into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                    {
                        ImageSaver.saveBitmapAndPreview(resource, "example_merchant", UpMerchantInformFragment.this.activity);
                    }
                });
            }

            @Override
            public void onDenied()
            {

            }

            @Override
            public void onCancel()
            {
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }
        }, PermissionUtils.getStoragePermissions());
    }

    /**
     * Handles adapter item remainingUploads - 1. Items already paired in businessLicensePics or
     * already at an http(s) URL are counted down at once and recursion moves on synchronously.
     * Local files are uploaded and the chain continues from the callback, so only one upload is in
     * flight at a time.
     */
    public final void uploadNextPic(OssUploader uploader)
    {
        if (photoAdapter == null)
            return;
        String path = photoAdapter.getData().get(remainingUploads - 1).getRealPath();
        LogUtil.log("upLoad---" + remainingUploads + " path=" + path);

        boolean exist = false;
        // The local-path scan only runs when the list is longer than the current index: with index
        // 2 and two entries in the list the item is treated as new without scanning.
        if (businessLicensePics.size() > remainingUploads - 1)
        {
            for (int i = 0; i < businessLicensePics.size(); i++)
            {
                if (businessLicensePics.get(i).getLocalityPath().equals(path) || businessLicensePics.get(i).equals("cloud"))
                {  //经营许可证已存在
                    exist = true;
                    break;
                }
            }
        }

        if (!exist)
        {
            if (path.startsWith("https:") || path.startsWith("http:"))
            { //已经是云端图片
                remainingUploads--;

                if (remainingUploads <= 0)
                {
                    finishUpload();
                } else
                {
                    uploadNextPic(uploader);
                }
            } else
            {
                uploader.upload(path, new OssUploadCallback()
                {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String url)
                    {
                        // The upload callback continues on the UI thread; once the fragment is
                        // detached the chain stops here.
                        FragmentActivity hostActivity = getActivity();
                        if (hostActivity == null)
                            return;
                        hostActivity.runOnUiThread(() -> addUploadedPic(path, url, uploader));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException)
                    {
                        // A failure ends the whole chain. Photos uploaded before it keep their
                        // entries in businessLicensePics, so a later run skips them.
                        UpMerchantInformFragment.super.hideLoading();
                        LogUtil.log("uploadFile onError");
                        LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);

                        FragmentActivity hostActivity = getActivity();
                        if (hostActivity == null)
                            return;
                        hostActivity.runOnUiThread(() -> onUploadFailed());
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize)
                    {

                    }
                });
            }
        } else
        {
            remainingUploads--;
            if (remainingUploads <= 0)
            {
                LogUtil.log("已经存在 end");
                finishUpload();
            } else
            {
                LogUtil.log("已经存在 next");
                uploadNextPic(uploader);
            }
        }
    }

    /**
     * Resets the countdown so a later run starts from a fresh count set by onOssBeanLoaded.
     */
    private void onUploadFailed()
    {
        super.hideLoading();
        remainingUploads = 0;
        ToastHelper.showToast(getActivity(), "上传失败");
    }

    /**
     * Records the local-to-cloud pairing that later syncs and upload runs use to recognise the
     * photo, then counts down and continues, or finishes at zero.
     */
    private void addUploadedPic(String localPath, String cloudUrl, OssUploader uploader)
    {
        cloudUrl = cloudUrl.split("\\?")[0];
        businessLicensePics.add(new PicModel(localPath, cloudUrl));

        remainingUploads--;
        if (remainingUploads <= 0)
        {
            finishUpload();
        } else
        {
            uploadNextPic(uploader);
        }
    }

    public final void finishUpload()
    {
        super.hideLoading();
        ToastHelper.showToast(activity, "上传完成！");
    }

    /**
     * Clears the licence fields and picture for a new enterprise subtype (updateType true) or
     * licence type (false). Only a subtype change also resets documentType, the proof letter and
     * every permit photo, for example switching from 1 to 0 shows the merged-licence label and
     * leaves documentType empty.
     */
    public final void resetForEnterpriseChange(int position, boolean updateType)
    {
        licenseName.setText("");
        licenseNumber.setText("");
        licenseStime.setText("");
        licenseEtime.setText("");
        licenseAddress.setText("");
        againPhoto_1UmPay.setVisibility(View.GONE);
        licensePicPath = "";
        businessLicenseUmPay.setImageResource(2131689512);

        if (updateType)
        {
            enterpriseType = position;
            enterpriseSubtype.setText(pickerItems.get(position));
        }

        if (updateType)
        {
            documentType = "";
            typeOfLicense.setText(enterpriseType == 0 ? "营业执照多证合一" : "");

            unitProofLetterLin.setVisibility(enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3 ? View.VISIBLE : View.GONE); //单位证明函区域是否显示
            againPhoto_unitProofLetterImg.setVisibility(View.GONE);
            institutionProvePic = "";
            // Cleared directly in the model because saveInfo does not write an empty permit list.
            XIaoWeiModel.getInstance().getBusinessLicensePics().clear(); //清除经营许可证图片
            businessLicensePics.clear();
            photoAdapter.getData().clear();
            photoAdapter.notifyDataSetChanged();
            unitProofLetterImg.setImageResource(2131689733);
        }

        // Hints and editability are refreshed after the type fields change, then the cleared state
        // is saved and announced.
        updateLicenseHints();

        licensePicPath = "";

        saveInfo();
        EventBus.getDefault().post("reflashLicenseName");
    }

    /**
     * Applies a special-industry choice sent on the main thread as an EventMessage of type
     * "specificActivity"; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg)
    {
        if (msg.getType().equals("specificActivity"))
        { //修改特殊行业
            specialIndustryCode = msg.getIndustryName();
            String specialIndustryText = msg.getIndustryDesc();
            specialIndustry.setText(specialIndustryText);
        }
    }

    //*******************消息通知***************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg)
    {
        if (msg.equals("commit2"))
        { //提交之前
            if (UpdataIncomeingActivity.merchantType == 2 || UpdataIncomeingActivity.merchantType == 3)
            { //企业或个体切换到小微，不需要保存商户数据
                LogUtil.log("企业或个体切换到小微，不需要保存商户数据");
            } else
            {
                saveInfo(); //提交保存商户信息到model
            }
        } else if (msg.equals("refreshModifiedInput"))
        { //重新填入执照信息数据
            // Resets the first image slot to its default before refilling, since fillLicenseFields
            // only loads an image when a picture path is stored.
            businessLicense.setImageResource(2131689512); //清空照片到默认营业执照照片
            fillLicenseFields();
        } else if (msg.equals("reflashScopeByMcc"))
        { //根据选中的经营范围重新查询
            queryScope();
        } else if (msg.equals("reflashMerInfo"))
        { //刷新界面布局
            updateVisibility();
            // Reapplied after updateVisibility because that method does not touch the proof-letter
            // section, and merchantType may have changed.
            unitProofLetterLin.setVisibility(enterpriseType == 1 && UpdataIncomeingActivity.merchantType == 3 ? View.VISIBLE : View.GONE); //单位证明函区域是否显示

        }
    }

    @Override
    public void onDestroy()
    {
        // Balances the registration in initView; after this the fragment gets no more bus
        // messages.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
