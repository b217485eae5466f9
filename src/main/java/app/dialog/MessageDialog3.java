/*
 * Shows a modal message dialog at 80% of screen width, with the message parsed as HTML, a confirm
 * button and an optional cancel button. A tap on either button is forwarded to a listener, after
 * which the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

import app.util.UriUtil;

public class MessageDialog3 implements View.OnClickListener {

    public Dialog dialog;
    public OnMessageButtonClickListener listener;
    public TextView confirmView, cancelView, messageView;
    public View container;

    public MessageDialog3(Context context, String message, boolean hideCancel) {
        dialog = new Dialog(context, R.style.NoMinLoadingDialog);
        // Neither outside taps nor the back key close it, so it closes only through a button while
        // a listener is set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.message_dialog3);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = UriUtil.getScreenWidth(context);
        // For example, a 1080-pixel screen gives a dialog 864 pixels wide.
        params.width = (int) (screenWidth * 0.8f);
        window.setAttributes(params);

        container = window.findViewById(R.id.container);
        messageView = window.findViewById(R.id.message);
        cancelView = window.findViewById(R.id.btn_cancel);
        confirmView = window.findViewById(R.id.btn_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        cancelView.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        // With hideCancel, the container view is hidden as well, leaving confirm as the only
        // action.
        container.setVisibility(hideCancel ? View.GONE : View.VISIBLE);

        // The message may carry HTML tags, which are rendered as styled text.
        messageView.setText(Html.fromHtml(message));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setConfirmText(String confirmText) {
        confirmView.setText(confirmText);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // A tap with no listener set leaves the dialog open.
                if (listener != null) {
                    listener.onCancel(v);
                    dismiss();
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(v);
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(OnMessageButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnMessageButtonClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }

}
