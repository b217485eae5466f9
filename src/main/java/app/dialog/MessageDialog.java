/*
 * Wraps a plain Dialog in a helper that shows a title, a message and up to two buttons, sized to
 * 80% of the screen width. Each constructor builds the window the same way. They differ only in
 * the optional parts they hide, the message alignment, the button texts or the layout used. Button
 * taps go to one OnButtonClickListener and then close the dialog. Back key and outside taps are
 * turned off, so the dialog stays until a button with a listener set, or a call to dismiss, closes
 * it.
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

public class MessageDialog implements View.OnClickListener {

    /**
     * Public so callers can reach the window directly; show and dismiss here only delegate to it.
     */
    public Dialog dialog;
    public TextView tvTitle;
    public TextView tvMessage;
    public TextView btnLeft;
    public TextView btnRight;
    /**
     * Divider between the two buttons, hidden together with the left button.
     */
    public View viewInterval;

    public OnButtonClickListener mButtonClickListener;

    /**
     * hidebtns hides only the left button and the divider; the right button always stays. Title
     * visibility is left as the layout defines it.
     */
    public MessageDialog(Context context, String title, String message, boolean hidebtns) {
        dialog = new Dialog(context, R.style.mdialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_message);
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the width UriUtil.getScreenWidth reports, truncated to int (for example 864 px
        // for 1080 px).
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        viewInterval = window.findViewById(R.id.view_interval);
        tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvMessage = (TextView) window.findViewById(R.id.tv_message);
        btnLeft = (TextView) window.findViewById(R.id.btn_left);
        btnRight = (TextView) window.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        viewInterval.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvTitle.setText(title);
    }

    /**
     * Same as the first constructor, except that hidetitle also hides the title view.
     */
    public MessageDialog(Context context, String title, String message, boolean hidebtns, boolean hidetitle) {
        dialog = new Dialog(context, R.style.mdialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_message);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        viewInterval = window.findViewById(R.id.view_interval);
        tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvMessage = (TextView) window.findViewById(R.id.tv_message);
        btnLeft = (TextView) window.findViewById(R.id.btn_left);
        btnRight = (TextView) window.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        viewInterval.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(hidetitle ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    /**
     * messageGravity takes a Gravity value such as Gravity.CENTER and applies it to the message
     * text only.
     */
    public MessageDialog(Context context, String title, String message, int messageGravity, boolean hidebtns, boolean hidetitle) {
        dialog = new Dialog(context, R.style.mdialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_message);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        viewInterval = window.findViewById(R.id.view_interval);
        tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvMessage = (TextView) window.findViewById(R.id.tv_message);
        btnLeft = (TextView) window.findViewById(R.id.btn_left);
        btnRight = (TextView) window.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        viewInterval.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(hidetitle ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvMessage.setGravity(messageGravity);
        tvMessage.setText(message);

    }


    /**
     * Message-only form: the title is hidden and empty, both buttons are shown and the message is
     * centred.
     */
    public MessageDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.mdialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_message);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        viewInterval = window.findViewById(R.id.view_interval);
        tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvMessage = (TextView) window.findViewById(R.id.tv_message);
        btnLeft = (TextView) window.findViewById(R.id.btn_left);
        btnRight = (TextView) window.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setVisibility(View.VISIBLE);
        viewInterval.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("");
        tvMessage.setText(message);
        tvMessage.setGravity(Gravity.CENTER);
    }


    /**
     * Uses dialog_message_uncommon instead of dialog_message and sets both button labels. Views
     * are looked up by the same ids, so that layout must define all of them.
     */
    public MessageDialog(Context context, String title, String message, String leftbtnText, String rightbtnText, boolean hidebtns, boolean hidetitle) {
        dialog = new Dialog(context, R.style.mdialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_message_uncommon);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8f);
        window.setAttributes(params);
        viewInterval = window.findViewById(R.id.view_interval);
        tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvMessage = (TextView) window.findViewById(R.id.tv_message);
        btnLeft = (TextView) window.findViewById(R.id.btn_left);
        btnRight = (TextView) window.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        viewInterval.setVisibility(hidebtns ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(hidetitle ? View.GONE : View.VISIBLE);
        btnLeft.setText(leftbtnText);
        btnRight.setText(rightbtnText);
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Safe to call any time after construction, because the constructor has already looked up
     * every view.
     */
    public void setMessageGravity(int gravity) {
        tvMessage.setGravity(gravity);
    }

    public void setLeftButtonText(String text) {
        btnLeft.setText(text);
    }

    public void setRightButtonText(String text) {
        btnRight.setText(text);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            if (mButtonClickListener != null) {
                mButtonClickListener.onCancel(v);
                dismiss();
            }
        } else if (id == R.id.btn_right) {
            if (mButtonClickListener != null) {
                mButtonClickListener.onConfirm(v);
                dismiss();
            }
        }
    }

    public void setOnBtnOnClickListener(OnButtonClickListener listener) {
        mButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
