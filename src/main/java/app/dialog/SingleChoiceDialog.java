/*
 * Bottom-anchored dialog offering two checkboxes that act as one choice, wrapped in a helper that
 * owns a plain Dialog. Tapping either box updates selectedIndex and both box styles. Confirm
 * passes selectedIndex to the OnConfirmListener and closes; cancel only closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

public class SingleChoiceDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView cancelView;
    public TextView confirmView;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public OnConfirmListener listener;
    /**
     * 0 for the first box and 1 for the second. It stays -1 until a box is tapped, so confirming
     * with no choice sends -1.
     */
    public int selectedIndex = -1;

    public SingleChoiceDialog(Context context) {
        dialog = new Dialog(context, R.style.mdialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_single_choice);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        cancelView = (TextView) window.findViewById(R.id.btn_cancel);
        confirmView = (TextView) window.findViewById(R.id.btn_confirm);
        firstCheckBox = (CheckBox) window.findViewById(R.id.checkbox_first);
        secondCheckBox = (CheckBox) window.findViewById(R.id.checkbox_second);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        firstCheckBox.setOnClickListener(this);
        secondCheckBox.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Without a listener, confirm neither reports nor closes the dialog.
                if (listener != null) {
                    listener.onConfirm(selectedIndex);
                    dismiss();
                }
                break;
            case R.id.checkbox_first:
            case R.id.checkbox_second:
                // 两个选项互斥：先全部重置，再选中被点击的一项
                selectedIndex = -1;
                firstCheckBox.setTextAppearance(R.style.dialog_single_choice_normal);
                secondCheckBox.setTextAppearance(R.style.dialog_single_choice_normal);
                firstCheckBox.setChecked(false);
                secondCheckBox.setChecked(false);
                // The tapped box is checked again after the reset, so tapping the box already
                // chosen keeps it chosen rather than clearing it.
                if (v.getId() == R.id.checkbox_first) {
                    selectedIndex = 0;
                    firstCheckBox.setTextAppearance(R.style.dialog_single_choice_select);
                    firstCheckBox.setChecked(true);
                } else if (v.getId() == R.id.checkbox_second) {
                    selectedIndex = 1;
                    secondCheckBox.setChecked(true);
                    secondCheckBox.setTextAppearance(R.style.dialog_single_choice_select);
                }
                break;
            default:
                break;
        }
    }

    public void setOnBtnOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }


    public interface OnConfirmListener {
        void onConfirm(int index);
    }
}
