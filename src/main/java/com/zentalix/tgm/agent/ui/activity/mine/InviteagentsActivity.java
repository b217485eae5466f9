/*
 * Builds a QR code for an invitation link and lets the user save it or share it on WeChat.
 * initStatusBar starts two presenter requests whose answers come through onResult in either order:
 * 100 brings the user and 104 brings the OEM config. showInvitation runs only once both have
 * arrived, and at most once, because a built qrBitmap stops any further call. Subclasses change
 * the title, site, link and image name through the overridable hooks, while showInvitation and the
 * click handling stay the same for every subclass.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.OemDetailsPresenter;
import app.util.DensityUtils;
import app.util.ImageSaver;
import app.util.JsonUtils;
import app.util.QrCodeGenerator;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.WxShareUtil;
import app.view.BaseView;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 邀请代理商: the QR code of the agent registration link carrying the agent code as referral code (recommendCode); save it to the album or share it on WeChat.
 */
public class InviteagentsActivity extends BaseActivity<BaseView, OemDetailsPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.qrCode)
    public ImageView qrCode;
    @BindView(R.id.inviteCode)
    public TextView inviteCode;

    /**
     * Set by what 100; null until that answer arrives.
     */
    public GMerInfoModel userInfo;
    /**
     * Set only by a successful what 104; it also supplies the app id for the WeChat API.
     */
    public GOemDetailsModel.DataDTO oem;
    public String inviteLink;
    /**
     * Non-null once the invitation is built; it guards both the one-time build in onResult and the
     * save and share buttons.
     */
    public Bitmap qrBitmap;
    /**
     * Created together with oem, so it stays null when the OEM request fails.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inviteagents;
    }

    @Override
    public OemDetailsPresenter createPresenter() {
        return new OemDetailsPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle(inviteTitle());
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Both requests run at once; their answers can arrive in any order.
        presenter.fetchOemConfig(true);
        presenter.loadOemDetails(true);
    }

    @Override
    public void onResult(int what, String message) {
        if (what == 100) {
            userInfo = JsonUtils.parseObject(message, GMerInfoModel.class);
        } else if (what == 104) {
            GOemDetailsModel model = JsonUtils.parseObject(message, GOemDetailsModel.class);
            // A non-zero code or missing data shows the server message and leaves oem null, so the
            // invitation is never built.
            if (model.getCode() != 0 || model.getData() == null) {
                ToastHelper.showToast(activity, model.getMsg());
                return;
            }
            oem = model.getData();
            wxApi = WXAPIFactory.createWXAPI(activity, oem.getAgentWechatOpenAppid(), true);
        }
        // Checked after either answer, so whichever arrives second triggers the build.
        if (userInfo != null && oem != null && qrBitmap == null) {
            showInvitation();
        }
    }

    /** The screen's title; the merchant invitation gives its own. */
    public String inviteTitle() {
        return "邀请代理商";
    }

    /** The site the invited person signs up on; empty means the OEM's site. */
    public String inviteWebsite() {
        return oem.getAgentWebsite();
    }

    /** The sign-up link on site carrying the agent code as referral code. */
    public String inviteLink(String site) {
        return site + "register?recommendCode=" + userInfo.getAgentCode();
    }

    /** Start of the saved picture's name. */
    public String imageName() {
        return "activity_inviteagents_";
    }

    public final void showInvitation() {
        // An empty or null site from the hook falls back to the OEM site, and a null OEM site then
        // becomes an empty string.
        String site = TextUtils.isEmpty(inviteWebsite()) ? oem.getOemWebsite() : inviteWebsite();
        if (site == null) {
            site = "";
        }
        // Adds a trailing slash so the hooks can append a path: "S" becomes "S/". An empty site
        // stays empty, so the link starts with the path itself.
        if (!site.isEmpty() && !site.endsWith("/")) {
            site = site + "/";
        }
        // The code shown under the QR image is the same agent code the link carries.
        inviteCode.setText(userInfo.getAgentCode());
        inviteLink = inviteLink(site);
        // 220 dp converted to pixels for this screen's density, used as both width and height.
        int size = DensityUtils.dp2px(activity, 220);
        qrBitmap = QrCodeGenerator.createQrCode(inviteLink, size, size, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, null, 0F, null);
        qrCode.setImageBitmap(qrBitmap);
    }

    @OnClick({R.id.saveImage, R.id.shareWechat})
    public void onClick(View view) {
        if (qrBitmap == null) {
            ToastHelper.showToast(activity, "邀请码尚未生成");
            return;
        }
        if (view.getId() == R.id.saveImage) {
            // File name is the hook's prefix plus the agent code; an empty returned path counts as
            // a failed save.
            String path = ImageSaver.saveBitmap(qrBitmap, imageName() + userInfo.getAgentCode(), activity);
            ToastHelper.showToast(activity, TextUtils.isEmpty(path) ? "保存失败" : "已保存到相册");
        } else if (view.getId() == R.id.shareWechat) {
            // wxApi is null when the OEM config never arrived; either that or a missing WeChat app
            // stops the share.
            if (wxApi == null || !wxApi.isWXAppInstalled()) {
                ToastHelper.showToast(activity, "请先安装微信");
                return;
            }
            // Sends the QR bitmap to a WeChat chat session.
            WxShareUtil.shareImage(wxApi, qrBitmap, SendMessageToWX.Req.WXSceneSession);
        }
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }
}
