/*
 * Searches devices by text with paging, and can fill the search box from a scanned code.
 * Pull-to-refresh, the keyboard search action and a scan result all lead to reloadFirstPage, which
 * resets pageNum to 1, while pull-up runs loadNextPage, which asks for pageNum + 1 with
 * loadingMore set. PagedQueryPresenter answers through onResult with type 1, which replaces or
 * appends rows according to loadingMore and updates the empty view and the no-more-data state. The
 * scan button checks camera permission before opening EasyCaptureActivity with request code 1,
 * whose result comes back in onActivityResult.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import pub.devrel.easypermissions.AfterPermissionGranted;
import app.dialog.ConfirmDialog;
import app.util.JsonUtils;
import app.list.DeviceSearchAdapter;
import app.util.PermissionCallback;
import app.presenter.PagedQueryPresenter;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtils;
import app.view.BaseView;

import cn.hutool.core.codec.Base62;

import com.king.zxing.CameraScan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DeviceSearchModel;
import com.zentalix.tgm.agent.ui.activity.EasyCaptureActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class DeviceSearchActivity extends BaseActivity<BaseView, PagedQueryPresenter> implements BaseView {


    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public ConstraintLayout noDataLin;

    @BindView(R.id.edit_content)
    public EditText editContent;

    @BindView(R.id.scan_code_image)
    public ImageView scanCodeImage;

    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * onResult only clears and adds to this list and never reassigns it, so the reference given to
     * the adapter stays the one being updated.
     */
    public List<DeviceSearchModel.RowsDTO> rows = new ArrayList<>();
    public DeviceSearchAdapter resultAdapter;

    /**
     * 1-based number of the last page loaded.
     */
    public int pageNum = 1;
    public int pageSize = 15;
    /**
     * Set by loadNextPage and cleared by reloadFirstPage; it keeps its last value until the other
     * one runs, and onResult reads it to choose between replacing and appending.
     */
    public boolean loadingMore;

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);

        refreshLayout.setEnableLoadMore(true);

        resultAdapter = new DeviceSearchAdapter(this, 2131558707, rows);
        recycler.setAdapter(resultAdapter);

        refreshLayout.setOnLoadMoreListener(DeviceSearchActivity.this::onLoadMore);
        refreshLayout.setOnRefreshListener(DeviceSearchActivity.this::onRefresh);
        editContent.setOnEditorActionListener(DeviceSearchActivity.this::onEditorAction);
    }

    @Override
    public void onResult(int type, String msg) {
        if (type == 1) {
            DeviceSearchModel model = JsonUtils.parseObject(msg, DeviceSearchModel.class);
            List<DeviceSearchModel.RowsDTO> t = model.getRows();
            // A first-page load replaces rows; a next-page load appends to them.
            // pageNum advances only once a next page has actually arrived.
            if (!loadingMore) {
                rows.clear();
            } else {
                pageNum = pageNum + 1;
            }
            rows.addAll(t);
            // Emptiness follows the server's total rather than the number of rows held.
            noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
            resultAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // With pageSize 15 and a total of 40: page 1 gives 15 rows and no-more stays off; page
            // 2 makes pageNum 2 with 30 rows; page 3 gives 40 rows, and 40 <= 40 turns
            // no-more-data on.
            refreshLayout.setNoMoreData(model.getTotal() <= rows.size());
        }
    }

    @OnClick({R.id.scan_code_image,R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.scan_code_image:
                checkCameraPermissions();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public PagedQueryPresenter createPresenter() {
        return new PagedQueryPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
        // Both calls end the refresh and load-more animations.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this, msg);
    }

    /**
     * Pull-to-refresh reloads page 1 even with an empty box; only the keyboard search action
     * rejects empty text.
     */
    private void onRefresh(RefreshLayout layout) {
        reloadFirstPage();

    }

    private void onLoadMore(RefreshLayout layout) {
        loadNextPage();

    }

    /**
     * The flag is cleared before the request so that the reply replaces rows instead of appending
     * them.
     */
    public final void reloadFirstPage() {
        loadingMore = false;
        pageNum = 1;
        searchDevices();
    }

    public final void loadNextPage() {
        loadingMore = true;
        // Asks for the page after pageNum; pageNum itself only goes up when that page arrives, so
        // a retry after a failure asks for the same page.
        presenter.queryPage(editContent.getText().toString(), pageNum + 1, pageSize);
    }

    public final void searchDevices() {

        // Sends the current box text with pageNum, which is 1 after reloadFirstPage, and pageSize.
        presenter.queryPage(editContent.getText().toString(), pageNum, pageSize);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning false for anything else leaves it to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(editContent.getText().toString())) {
                ToastHelper.showToast(this, "请输入搜索内容");
                // With an empty query a toast is shown and the action is not consumed.
                return false;
            }
            // A new search always starts from page 1 and replaces the rows.
            reloadFirstPage();
            return true;
        }
        return false;
    }

    /**
     * The annotation makes EasyPermissions call this method again once request code 1 is granted.
     */
    @AfterPermissionGranted(1)
    private void checkCameraPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // When permission is already held the scanner opens at once with request code 1, which
            // onActivityResult matches.
            ActivityLauncher.from(activity).setTargetClass(EasyCaptureActivity.class).setRequestCode(1).start();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "我们需要获取相机权限，进行扫描设备SN号");
            // The explanation dialog does not close itself, so each outcome below dismisses it
            // explicitly.
            confirmDialog.setAutoDismiss(false);
            confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View actionView) {
                    PermissionUtils.requestPermissions(DeviceSearchActivity.this, new PermissionCallback() {

                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                            showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {
                            confirmDialog.dismiss();
                            ActivityLauncher.from(DeviceSearchActivity.this.activity).setTargetClass(EasyCaptureActivity.class).setRequestCode(1).start();
                        }

                        @Override
                        public void onDenied() {
                            confirmDialog.dismiss();
                        }
                    }, Manifest.permission.CAMERA);

                }

                @Override
                public void onCancel(View actionView) {
                    confirmDialog.dismiss();
                }
            });

            confirmDialog.show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled, and only for request code 1, the
        // scanner launch.
        if (resultCode == RESULT_OK) {
            if (data != null) {

                switch (requestCode) {
                    case 1:
                        String qrCode = CameraScan.parseScanResult(data);
                        // Codes starting with "http" are treated as links that carry the serial in
                        // a query parameter; any other code is used as the serial itself.
                        if (qrCode.startsWith("http")) {
                            try {
                                //链接中参数 s 为 Base62 编码内容，取 @ 前的部分
                                String snNo = Base62.decodeStr(UriUtils.getQueryParameter(Uri.parse(qrCode), "s"));
                                // split("@")[0] is the text before the first "@", or the whole
                                // string when there is none; for example, "A1@x" gives "A1".
                                String[] split = snNo.split("@");
                                editContent.setText(split[0]);
                                // autoRefresh fires the refresh listener, so a new page-1 search
                                // runs with the filled-in text.
                                refreshLayout.autoRefresh();
                            } catch (Exception e) {
                                ToastHelper.showToast(this, "扫码失败");
                            }

                        } else {
                            editContent.setText(qrCode);
                            refreshLayout.autoRefresh();
                        }
                        break;

                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558454;
    }
}
