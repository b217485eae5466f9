/*
 * Shows a confirmation dialog whose message places the given text, in its own colour, inside a
 * fixed question. The confirm button calls a ConfirmListener with the clicked view and then closes
 * the dialog; the cancel button just closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.UriUtil;

public class ConfirmDialog2 implements View.OnClickListener {
    public Dialog dialog;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;
    public String message;
    public ConfirmDialog2.ConfirmListener listener;

    public ConfirmDialog2(Context context, String str) {
        this.message = message;
        this.dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131558615);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the value from UriUtil.getScreenWidth; for example, 1080 gives 864.
        params.width = (int) (0.8f * UriUtil.getScreenWidth(context));
        window.setAttributes(params);

        messageView = window.findViewById(2131363719);
        confirmButton = window.findViewById(2131362094);
        cancelButton = window.findViewById(2131362089);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        messageView.setText(message);

        // str is inserted as it is between the fixed font spans, and this styled text replaces
        // whatever was set on messageView before.
        String messageText = "<font color='#333333'>确定为</font><font color='#ff3434'>"+str+"</font><font color='#333333'>提交活动报名申请？</font>";
        messageView.setText(Html.fromHtml(messageText));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362089:
                dismiss();
                break;
            case 2131362094:
                // The dialog closes after confirm whether or not a listener is set.
                if (listener != null) {
                    listener.onConfirm(view);
                }
                dismiss();
                break;
        }
    }

    public void setOnBtnOnClickListener(ConfirmDialog2.ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm(View view);
    }
}
