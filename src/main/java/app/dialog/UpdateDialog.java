/*
 * Presents an update prompt showing the first version's name and its list of change messages, with
 * a download button. Pressing download first requests storage permission; once it is granted, the
 * version area is swapped for a progress bar and the confirm listener starts the work, which then
 * reports back through updateProgress. A refusal the user cannot be asked about again opens a
 * reusable confirm dialog that leads to the app settings. The mode decides whether the user may
 * dismiss the prompt and whether the button stays clickable while downloading. The context must be
 * a FragmentActivity, since it is cast for the permission request and the screen width.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.VersonDTO;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.PermissionCallback;
import app.util.DensityUtils;
import app.util.LogUtil;
import app.util.UriUtil;

/**
 * 自定义检查更新通用对话框
 */
public class UpdateDialog extends Dialog {
    public Context context;
    public TextView versionText;
    public List<VersonDTO> versions;
    /**
     * 0 allows closing by back or outside touch; with 1 the button is disabled during download,
     * and any non-zero value keeps the dialog uncancellable.
     */
    public int mode;
    public LinearLayout versionLayout;
    public RecyclerView messageList;
    public TextView downloadButton;
    public RelativeLayout progressLayout;
    /**
     * Created on first use and reused afterwards, only its message being replaced.
     */
    public ConfirmDialog messageDialog = null;

    public OnConfirmListener yesListener;
    public ZzHorizontalProgressBar progressBar;

    public UpdateDialog(Context context, List<VersonDTO> versions, int mode, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.versions = versions;
        this.mode = mode;
    }

    private void requestPermissionAndDownload(View view) {
        // Without a confirm listener the button does nothing, not even a permission request.
        if (yesListener != null) {
            PermissionUtils.requestPermissions((FragmentActivity) context, new PermissionCallback() {
                @Override
                public void onCancel() {
                    LogUtil.log("noAsk");
                    // Called when the permission can no longer be requested in a dialog, so the
                    // user is pointed to the app settings instead.
                    showMessageDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                }

                @Override
                public void onGranted() {
                    progressLayout.setVisibility(View.VISIBLE);
                    versionLayout.setVisibility(View.GONE);
                    // With mode 1 the button becomes a disabled status label, so the download
                    // cannot be started twice.
                    if (mode == 1) {
                        downloadButton.setText("正在下载中...");
                        downloadButton.setClickable(false);
                    } else {
                        downloadButton.setClickable(true);
                    }
                    yesListener.onConfirm();
                }

                @Override
                public void onDenied() {
                    LogUtil.log("refuse");
                }
            }, PermissionUtils.getStoragePermissions());
        }
    }

    /**
     * 初始化消息列表
     */
    public final void initMessages() {
        // No versions, or a first version with no messages, leaves the list without an adapter, so
        // it shows nothing.
        if (versions.size() == 0) return;
        if (versions.get(0).getMsg() == null) return;

        messageList.setLayoutManager(new LinearLayoutManager(context));
        // Only the first version's messages are listed; later entries are ignored here.
        messageList.setAdapter(new CommonAdapter<String>(context, R.layout.item_update, versions.get(0).getMsg()) {
            @Override
            public void convert(ViewHolder holder, String message, int position) {
                TextView textView = (TextView) holder.getView(R.id.tvTitle);
                textView.setText(message);
            }
        });
    }

    /**
     * 初始化视图
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        progressLayout = findViewById(R.id.progress_container);
        versionLayout = findViewById(R.id.version_layout);
        progressBar = findViewById(R.id.progressbar);
        messageList = findViewById(R.id.rvListView);
        downloadButton = findViewById(R.id.updateOk);
        versionText = findViewById(R.id.versionName);
        if (versions.size() != 0) {
            // A missing name leaves the title empty rather than showing a null.
            String versionName = (versions.get(0).getVersonName() == null) ?
                "" :
                "发现新版本 (" + versions.get(0).getVersonName() + ")";
            versionText.setText(versionName);
        }
    }

    /**
     * Also switches the layout, so the first call makes the progress bar visible even without the
     * permission path.
     */
    public void updateProgress(float progress) {
        versionLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Fractions are truncated, e.g. 42.7 shows as 42.
        progressBar.setProgress((int) progress);
    }

    public void showMessageDialog(String message) {
        // An already showing message dialog is closed before its text is replaced and it is shown
        // again.
        if (messageDialog != null) messageDialog.dismiss();
        if (messageDialog != null) messageDialog.setMessage(message);
        else messageDialog = new ConfirmDialog(context, message);
        messageDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                UriUtil.openAppSettings(context);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        messageDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_booking_update);
        // Only mode 0 lets the user close the prompt without acting on it.
        setCanceledOnTouchOutside(mode == 0);
        setCancelable(mode == 0);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        //设置宽度
        lp.width = UriUtil.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 76f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Views must be looked up first, because the listener setup and the message list both use
        // the fields filled here.
        initViews();
        setListeners();
        initMessages();
    }

    public void setUpdateText(String updateText) {
    }

    public void setYesOnclickListener(OnConfirmListener yesListener) {
        this.yesListener = yesListener;
    }

    /**
     * 设置确认回调监听
     */
    public final void setListeners() {
        downloadButton.setOnClickListener(view -> requestPermissionAndDownload(view));
    }

    public void setNoOnclickListener(OnCancelListener onNoOnclickListener) {
    }

    /**
     * 确认事件回调接口
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * 取消事件回调接口
     */
    public interface OnCancelListener {
    }
}
