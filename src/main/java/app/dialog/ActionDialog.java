/*
 * Builds a photo-source bottom sheet in code and sends its two button taps to one listener. The
 * constructor assembles a white vertical panel (title, sample image, two buttons), registers
 * itself as the click handler of both buttons and then styles the dialog window. show and dismiss
 * only forward to the Dialog. The listener may be set any time before a tap, because onClick reads
 * it when the tap happens.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet for getting a photo: a title, a sample picture of what to photograph, and two
 * buttons, take a photo or pick one from the album. A button closes the sheet and then calls the
 * listener; back and a touch outside close it without calling it. The layout is built in code.
 */
public class ActionDialog implements View.OnClickListener {

    public Dialog dialog;
    public TextView titleView;
    public ImageView sampleView;
    public TextView takePhotoButton;
    public TextView albumButton;
    public Listener listener;

    /**
     * resId is the drawable shown as the sample picture. One padding value sets the panel's inner
     * padding and also the gaps above the sample and above the first button.
     */
    public ActionDialog(Context context, String title, int resId) {
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        content.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        sampleView = new ImageView(context);
        sampleView.setImageResource(resId);
        sampleView.setAdjustViewBounds(true);
        LinearLayout.LayoutParams sampleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sampleParams.topMargin = padding;
        content.addView(sampleView, sampleParams);

        takePhotoButton = button(context, "拍照");
        albumButton = button(context, "从相册选择");
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        buttonParams.topMargin = padding;
        content.addView(takePhotoButton, buttonParams);
        // The album button gets no top margin, so it sits directly under the photo button.
        content.addView(albumButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        takePhotoButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);

        Window window = dialog.getWindow();
        // requestFeature has to run before setContentView, because the window rejects feature
        // requests once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // A transparent window background means only the white panel is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width with bottom gravity places the dialog as a sheet along the bottom
        // edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#1A54F1"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels for this display and truncates the result; at density 2.0,
        // dp(context, 16) gives 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setOnBtnOnClickListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the sheet even when no listener is set, and does so before the
        // listener runs.
        dismiss();
        if (listener == null) {
            return;
        }
        // Buttons are told apart by identity, so only the two buttons built here ever reach the
        // listener.
        if (v == takePhotoButton) {
            listener.onTakePhoto(v);
        } else if (v == albumButton) {
            listener.onAlbumClick(v);
        }
    }

    public interface Listener {
        void onTakePhoto(View view);

        void onAlbumClick(View view);
    }
}
