/*
 * Builds a centered dialog with a title, a message and one confirm button, and reports the confirm
 * tap to an optional listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

import app.util.UriUtil;

/**
 * 简单提示弹窗  有回调
 */
public class MessageDialog2 implements View.OnClickListener{
    public Dialog dialog;
    public TextView titleView, messageView, confirmView;
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    /**
     * Width is 80% of the screen width returned by UriUtil, truncated to int; on a 1080-pixel-wide
     * screen that gives 864 pixels.
     */
    public MessageDialog2(Context context, String title, String message) {
        float scaleWidth = 0.8f;  // 屏幕宽度的80%
        dialog = new Dialog(context, 2131951974);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(2131558611);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (UriUtil.getScreenWidth(context) * scaleWidth);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        titleView = window.findViewById(R.id.title_view);
        messageView = window.findViewById(R.id.message_view);
        confirmView = window.findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);

        titleView.setText(title);
        messageView.setText(message);
        // Centering is set in code after the text, so the message is centered whatever the layout
        // declares.
        messageView.setGravity(Gravity.CENTER);
    }
    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
    @Override
    public void onClick(View view) {
        // Dismissal happens only inside the listener check. With no listener, tapping confirm
        // leaves the dialog open, though touching outside still closes it.
        if (view.getId() == R.id.confirm) {
            if (listener != null) {
                listener.onConfirm(view);

                dismiss();
            }
        }
    }

    public void setOnBtnOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
