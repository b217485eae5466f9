/*
 * Shows four check boxes in a dialog anchored to the bottom of the screen; they behave as a
 * single-choice group, and confirm reports the chosen option's zero-based index to a
 * ChoiceListener. Every option click clears all four boxes and their styles, then checks and
 * highlights the clicked box, so exactly one stays checked. The constructor preselects an option
 * by simulating a click, which runs that same handler.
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

public class ChoiceDialog implements View.OnClickListener {
    public Dialog dialog;
    /**
     * Zero-based position of the checked option, from 0 to 3. It is -1 only until the
     * constructor's simulated click sets it.
     */
    public int selectedIndex;
    public TextView cancelButton, confirmButton;
    public ChoiceListener listener;
    public CheckBox optionOne, optionTwo, optionThree, optionFour;

    public ChoiceDialog(Context context, int index, boolean shouldHide, String one) {
        this.selectedIndex = -1;
        this.dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(2131558620);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        cancelButton = window.findViewById(2131362129);
        confirmButton = window.findViewById(2131362208);
        optionOne = window.findViewById(2131363429);
        optionTwo = window.findViewById(2131363430);
        optionThree = window.findViewById(2131363431);
        optionFour = window.findViewById(2131363432);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        // The hidden options use INVISIBLE, so they keep their space and option four stays where
        // it is.
        if (shouldHide) {
            optionTwo.setVisibility(View.INVISIBLE);
            optionThree.setVisibility(View.INVISIBLE);
        }
        // index is one-based: 1, 2 and 3 map to the first three options, and any other value,
        // including 0, selects option four. Example: index 2 clicks optionTwo, which sets
        // selectedIndex to 1. The listeners above must already be attached for performClick to
        // reach onClick.
        if (index == 1) {
            optionOne.performClick();
        } else if (index == 2) {
            optionTwo.performClick();
        }else if (index == 3) {
            optionThree.performClick();
        } else {
            optionFour.performClick();
        }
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
            case 2131362129:
                dismiss();
                return;
            case 2131362208:
                if (listener != null) {
                    // selectedIndex is passed as it stands, zero-based.
                    listener.onSelected(selectedIndex);
                    dismiss();
                    return;
                }
                return;
            case 2131363429:
            case 2131363430:
            case 2131363431:
            case 2131363432:
                // Everything is reset first and the clicked box is then checked explicitly. A
                // CheckBox toggles itself on click, so without this, tapping an already checked
                // option would leave no option checked.
                selectedIndex = -1;
                optionOne.setTextAppearance(2131952733);
                optionTwo.setTextAppearance(2131952733);
                optionThree.setTextAppearance(2131952733);
                optionFour.setTextAppearance(2131952733);
                optionOne.setChecked(false);
                optionTwo.setChecked(false);
                optionThree.setChecked(false);
                optionFour.setChecked(false);
                if (view.getId() == 2131363429) {
                    selectedIndex = 0;
                    optionOne.setTextAppearance(2131952726);
                    optionOne.setChecked(true);
                } else if  (view.getId() == 2131363430){
                    selectedIndex = 1;
                    optionTwo.setChecked(true);
                    optionTwo.setTextAppearance(2131952726);
                }else if (view.getId() == 2131363431) {
                    selectedIndex = 2;
                    optionThree.setChecked(true);
                    optionThree.setTextAppearance(2131952726);
                }else {
                    selectedIndex = 3;
                    optionFour.setChecked(true);
                    optionFour.setTextAppearance(2131952726);
                }
                return;
            default:
                return;
        }
    }

    public void setOnBtnOnClickListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public interface ChoiceListener {
        void onSelected(int indexSelected);
    }
}
