/*
 * Shows the app version at once from the package info and asks OemDetailsPresenter for the brand
 * details. Those come back to onResult under code 104 and fill the text views and the logo.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.OemDetailsPresenter;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.PackageInfoHelper;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;
import butterknife.BindView;

/**
 * 关于我们: the app's name, logo and version, and the brand's company, customer service phone
 * and website from the OEM details.
 */
public class AboutusActivity extends BaseActivity<BaseView, OemDetailsPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.appName)
    public TextView appName;
    @BindView(R.id.versionName)
    public TextView versionName;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.servicePhone)
    public TextView servicePhone;
    @BindView(R.id.website)
    public TextView website;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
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
        titlebarView.setTitle("关于我们");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // The version name is shown with a V in front.
        versionName.setText("V" + PackageInfoHelper.getVersionName(activity));
        presenter.loadOemDetails(true);
    }

    @Override
    public void onResult(int what, String message) {
        // Replies under any other code are ignored.
        if (what != 104) {
            return;
        }
        GOemDetailsModel model = JsonUtils.parseObject(message, GOemDetailsModel.class);
        // A body code other than 0, or missing data, shows the server's msg and leaves the views
        // as the layout had them.
        if (model.getCode() != 0 || model.getData() == null) {
            ToastHelper.showToast(activity, model.getMsg());
            return;
        }
        GOemDetailsModel.DataDTO data = model.getData();
        appName.setText(data.getAgentAppName());
        companyName.setText(data.getOemName());
        servicePhone.setText(data.getCustomerPhone());
        // The agent's own website is preferred, and an empty one falls back to the OEM website.
        website.setText(TextUtils.isEmpty(data.getAgentWebsite()) ? data.getOemWebsite() : data.getAgentWebsite());
        // With no logo URL, the layout's own image stays.
        if (!TextUtils.isEmpty(data.getProductLogoUrl())) {
            ImageLoader.loadImageWithDefaultPlaceholder(activity, data.getProductLogoUrl(), logo);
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
