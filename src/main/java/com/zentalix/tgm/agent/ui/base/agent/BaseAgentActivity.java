/*
 * Fills in the presenter's view callbacks with the base waiting dialog and a toast.
 */
package com.zentalix.tgm.agent.ui.base.agent;

import android.widget.Toast;

import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.base.BasePresenter;
import app.view.BaseView;

/**
 * Base of the agent profit screens. Same life cycle as {@link BaseActivity}; it also answers the
 * presenter's loading, finish and error calls itself (the waiting dialog and a toast), so these
 * screens implement only their own callbacks and may extend the finish step with
 * super.hideLoading().
 */
public abstract class BaseAgentActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    /**
     * Only closes the dialog; the screens that extend this end their own refresh animations.
     */
    public void hideLoading() {
        dismissWaitingDialog();
    }

    public void showError(String message) {
        // The message is shown as given, in a short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
