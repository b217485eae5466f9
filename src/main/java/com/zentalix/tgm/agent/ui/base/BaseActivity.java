/*
 * Gives every screen one setup order and its shared dialogs. The view is set and bound, the
 * presenter is created and attached, and then the subclass hooks run. A waiting dialog, built on
 * first use, and a permission tip dialog are kept per screen. onDestroy closes both and detaches
 * the presenter, so neither dialog outlives the window. DebouncedClickListener puts a shared
 * throttle check in front of a click.
 */
package com.zentalix.tgm.agent.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zentalix.tgm.agent.app.App;

import app.base.BasePresenter;
import app.util.ClickThrottle;
import app.view.BaseView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout from {@link #getLayoutId()}, binds the
 * views, attaches the presenter from {@link #createPresenter()} (none when it returns null), and
 * then calls {@link #initStatusBar()}, {@link #init()} and {@link #initData()} in that order, so
 * the subclasses' setup in initStatusBar can read the intent and use the presenter, and initData
 * comes last. A screen that is a presenter's view implements that view itself.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends FragmentActivity {

    /**
     * Set to this screen at the start of onCreate, for anonymous classes and lambdas that need the
     * screen as context or launch source.
     */
    public FragmentActivity activity;
    /** This screen again, for code that wants it as the context. */
    public FragmentActivity context;
    /**
     * Null when createPresenter returned null, and every use here checks for that.
     */
    public P presenter;
    public Unbinder unbinder;

    /**
     * Built by the first showWaitingDialog call and reused afterwards; waitingMessage is its text
     * view.
     */
    private Dialog waitingDialog;
    private TextView waitingMessage;
    private AlertDialog tipDialog;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /** Status-bar setup; subclasses extend it and usually also set up their views here. */
    public void initStatusBar() {
    }

    public void init() {
    }

    public void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The screen stays in App.oList from here until onDestroy removes it.
        App.oList.add(this);
        setContentView(getLayoutId());
        // Binding comes before createPresenter and the hooks, so @BindView fields are set by the
        // time initStatusBar uses them.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // Raw: a screen that is not its presenter's view type (one the presenter never calls back) still gets it.
            ((BasePresenter) presenter).attachView(this);
        }
        initStatusBar();
        init();
        initData();
    }

    @Override
    protected void onDestroy() {
        App.oList.remove(this);
        // The dialogs are closed before the window goes, since a dialog still showing on a
        // destroyed screen leaks its window.
        dismissWaitingDialog();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Views stay bound: a screen may still use them after super.onDestroy() (MapViewActivity's map).
        super.onDestroy();
    }

    /** Shows the waiting dialog with message, or changes its message when it is already up. */
    public void showWaitingDialog(String message) {
        // A finishing screen gets no dialog, since its window may already be going.
        if (isFinishing()) {
            return;
        }
        if (waitingDialog == null) {
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.HORIZONTAL);
            // 20 dp in pixels: at a density of 3 that is 60 px of padding.
            int padding = (int) (20 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(this));
            waitingMessage = new TextView(this);
            waitingMessage.setPadding(padding, 0, 0, 0);
            content.addView(waitingMessage, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            waitingDialog = new Dialog(this);
            waitingDialog.setContentView(content);
            // Not cancelable: back does not close it, only dismissWaitingDialog does.
            waitingDialog.setCancelable(false);
        }
        // Set on every call, so a second call while the dialog is up only updates the text.
        waitingMessage.setText(message);
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Tells the user why a permission is needed after it was refused, and offers the app's system
     * settings page to grant it there.
     */
    public void showTipDialog(String message) {
        if (isFinishing()) {
            return;
        }
        // Only one tip is up at a time: an earlier one is closed before the new one is built.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // The negative button only closes the dialog; the positive one sends the user to this
        // app's settings page.
        tipDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> openAppSettings())
                .create();
        tipDialog.show();
    }

    /** Opens this app's page in the system settings. */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name selects this app's details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /** A click listener that ignores a click following the previous one too closely. */
    public abstract static class DebouncedClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // onClick is final, so every subclass goes through this throttle check and writes
            // onSingleClick instead.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            onSingleClick(v);
        }

        public abstract void onSingleClick(View v);
    }
}
