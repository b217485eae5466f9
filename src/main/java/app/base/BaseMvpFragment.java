package app.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.view.BaseView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates {@link #getLayoutId()}, binds the views and
 * attaches the presenter from {@link #createPresenter()} (none when it returns null); once the
 * view is created {@link #initView(View)} and then {@link #initData()} run. {@link #onVisible()}
 * runs each time the fragment comes into view (resumed and not hidden). A fragment that is a
 * presenter's view implements that view itself, usually on top of the loading dialog helpers
 * here.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    public FragmentActivity activity;
    /** The host activity again, for code that wants it as the context. */
    public FragmentActivity context;
    public P presenter;
    public View rootView;
    public Unbinder unbinder;

    private Dialog loadingDialog;
    private TextView loadingMessage;
    private AlertDialog permissionDialog;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /** Sets up the freshly created view; the views are bound and the presenter attached. */
    public void initView(View view) {
    }

    public void initData() {
    }

    /** Runs each time the fragment comes into view. */
    public void onVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = activity;
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** Shows the loading dialog with message, or changes its message when it is already up. */
    public void showLoading(String message) {
        Context host = getActivity();
        if (host == null) {
            return;
        }
        if (loadingDialog == null) {
            LinearLayout content = new LinearLayout(host);
            content.setOrientation(LinearLayout.HORIZONTAL);
            int padding = (int) (20 * host.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(host));
            loadingMessage = new TextView(host);
            loadingMessage.setPadding(padding, 0, 0, 0);
            content.addView(loadingMessage, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadingDialog = new Dialog(host);
            loadingDialog.setContentView(content);
            loadingDialog.setCancelable(false);
        }
        loadingMessage.setText(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tells the user why a permission is needed after it was refused, and offers the app's system
     * settings page to grant it there.
     */
    public void showPermissionDialog(String message) {
        Context host = getActivity();
        if (host == null) {
            return;
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new AlertDialog.Builder(host)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", host.getPackageName(), null));
                    startActivity(intent);
                })
                .create();
        permissionDialog.show();
    }
}
