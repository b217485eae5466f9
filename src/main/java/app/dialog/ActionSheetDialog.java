/*
 * Shows a full-width sheet at the bottom of the screen with two action rows and a cancel row, and
 * sends each action tap to a caller-supplied listener. The constructor builds and wires the
 * dialog. A caller sets the listener with setOnBtnOnClickListener before show(), because the two
 * action rows only react once a listener is set.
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

public class ActionSheetDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView firstButton;
    public TextView secondButton;
    public TextView cancelButton;

    public ActionListener listener;

    public ActionSheetDialog(Context context) {
        // Width and gravity are written back to the dialog's own window after the content view is
        // set, so the sheet spans the screen and sits on its bottom edge.
        dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_action_sheet);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        firstButton = (TextView) window.findViewById(R.id.sheet_first);
        secondButton = (TextView) window.findViewById(R.id.sheet_second);
        cancelButton = (TextView) window.findViewById(R.id.picker_cancel);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the two action rows do nothing and the sheet stays open. The
        // cancel row dismisses in every case.
        switch (v.getId()) {
            case R.id.sheet_first:
                if (listener != null) {
                    listener.onFirstClick(v);
                    dismiss();
                }
                break;
            case R.id.sheet_second:
                if (null != listener) {
                    listener.onSecondClick(v);
                    dismiss();
                }
                break;
            case R.id.picker_cancel:
                dismiss();
                break;
        }
    }

    public void setOnBtnOnClickListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onFirstClick(View view);

        void onSecondClick(View view);
    }
}
