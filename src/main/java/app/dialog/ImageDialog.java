/*
 * Shows a dialog anchored to the bottom of the screen with an optional title, an image loaded from
 * imageUrl, and up to two action buttons. Each action button hands imageUrl back to an
 * ImageDialogListener. In single-button mode the positive button is removed and the secondary
 * button becomes a plain close button. The close icon always dismisses the dialog, but in
 * two-button mode the action buttons leave it open, so closing it is up to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

import app.util.ImageLoader;

public class ImageDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView titleView;
    public ImageView closeButton;
    public ImageView imageView;
    public TextView positiveButton;
    public TextView secondaryButton;
    public ImageDialogListener listener;
    public boolean singleButtonMode;
    /**
     * Kept so that button clicks can pass back the same URL that was loaded into the image.
     */
    public String imageUrl;

    public ImageDialog(Context context, String str, String imageUrl, boolean singleButtonMode) {
        dialog = new Dialog(context, 2131951900);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131558617);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        titleView = window.findViewById(R.id.title);
        closeButton = window.findViewById(2131362198);
        imageView = window.findViewById(2131362614);
        positiveButton = window.findViewById(2131362094);
        secondaryButton = window.findViewById(2131362095);
        closeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);

        this.singleButtonMode = singleButtonMode;
        this.imageUrl = imageUrl;
        if (!TextUtils.isEmpty(str)) {
            titleView.setText(str);
        }
        // GONE removes the positive button from the layout, so in this mode only the secondary
        // button and the close icon can be clicked.
        if (singleButtonMode) {
            positiveButton.setVisibility(View.GONE);
            secondaryButton.setText("知道了");
        }
        ImageLoader.loadImageWithDefaultPlaceholder(context,imageUrl,imageView);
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
            case 2131362198:
                dismiss();
                break;
            // In two-button mode the listener must be set before the dialog is shown, because both
            // action buttons call it directly.
            case 2131362095:
                if (singleButtonMode) {
                    dismiss();
                } else {
                    listener.onSecondaryClick(imageUrl);
                }
                break;
            case 2131362094:
                listener.onPositiveClick(imageUrl);
                break;
            default:
                break;
        }
    }

    public void setOnBtnOnClickListener(ImageDialogListener listener) {
        this.listener = listener;
    }

    public interface ImageDialogListener {
        void onPositiveClick(String url);

        void onSecondaryClick(String url);
    }
}
