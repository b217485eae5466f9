/*
 * Shows a message dialog in the upper part of the screen with confirm and cancel buttons, and
 * reports each button to a ConfirmListener. The constructor builds the window and sets the first
 * message, and setMessage can replace it later. A button closes the dialog only when a listener is
 * set and autoDismiss is true. A caller that turns autoDismiss off must call dismiss itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.UriUtil;

public class ConfirmDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public ConfirmListener listener;
    /**
     * Defaults to true, so each button closes the dialog right after its listener call.
     */
    public boolean autoDismiss = true;
    public boolean cancelHidden;


    public ConfirmDialog(Context context, String message) {
        dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        // Cancelable is set false after the touch-outside flag, so the back key does not close the
        // dialog until setCancelable(true) is called.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131558614);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Width is 80% of the reported screen width and the top offset is 20% of the reported
        // height. For 1080 and 2400 this gives a width of 864 and an offset of 480.
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8F);
        params.y = (int) (UriUtil.getScreenHeight(context) * 0.2F);
        window.setAttributes(params);
        messageView = (TextView) window.findViewById(2131363719);
        cancelButton = (TextView) window.findViewById(2131362089);
        confirmButton = (TextView) window.findViewById(2131362094);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        if (cancelHidden) {
            cancelButton.setVisibility(View.GONE);
        }
        messageView.setText(message);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Whether back or a touch outside may close the dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Without a listener neither button has any effect, and the dialog stays open.
            case 2131362094:
                if (listener != null) {
                    listener.onConfirm(v);
                    if (autoDismiss) dismiss();
                }
                break;
            case 2131362089:
                if (listener != null) {
                    listener.onCancel(v);
                    if (autoDismiss) dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
