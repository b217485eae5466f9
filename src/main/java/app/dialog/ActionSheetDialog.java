package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Bottom sheet with two actions and a cancel button. Both back and an outside touch close it
 * without calling the listener.
 */
public class ActionSheetDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView firstButton;
    public TextView secondButton;
    public TextView cancelButton;

    public ActionListener listener;

    public ActionSheetDialog(Context context) {
        dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(2131558582);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        firstButton = (TextView) window.findViewById(2131362127);
        secondButton = (TextView) window.findViewById(2131363066);
        cancelButton = (TextView) window.findViewById(2131362129);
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

    /**
     * Action buttons close the sheet only when a listener is set. Cancel always closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362127:
                if (listener != null) {
                    listener.onFirstClick(v);
                    dismiss();
                }
                break;
            case 2131363066:
                if (null != listener) {
                    listener.onSecondClick(v);
                    dismiss();
                }
                break;
            case 2131362129:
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
