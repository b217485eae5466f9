/*
 * Builds a centered dialog in code that shows an image loaded from a url and forwards button taps.
 * The constructor keeps the url in a field and starts the Glide load into the image view. It then
 * lays out close, download and share buttons in one weighted row and styles the window. onClick
 * closes the dialog itself for the close button and otherwise passes the stored url to the
 * listener, so the listener gets the same url the picture came from.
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

import com.bumptech.glide.Glide;

/**
 * Shows an authorization letter: its title, the letter's picture loaded from its preview url, a
 * download button and, when asked for, a share button. Both buttons hand the preview url to the
 * listener and leave the dialog open; the caller closes it. The layout is built in code.
 */
public class AuthBookDialog implements View.OnClickListener {

    public Dialog dialog;
    public String url;
    public TextView titleView;
    public ImageView bookView;
    public TextView downloadButton;
    public TextView shareButton;
    public TextView closeButton;
    public OnActionListener listener;

    public AuthBookDialog(Context context, String title, String url, boolean showShare) {
        // Stored so that onClick can later pass exactly this url.
        this.url = url;
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        int padding = dp(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bookView = new ImageView(context);
        bookView.setAdjustViewBounds(true);
        LinearLayout.LayoutParams bookParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bookParams.topMargin = padding;
        content.addView(bookView, bookParams);
        // Glide loads asynchronously into bookView, so the picture may appear after the dialog is
        // already shown.
        Glide.with(context).load(url).into(bookView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        closeButton = button(context, "关闭");
        downloadButton = button(context, "下载");
        shareButton = button(context, "分享");
        // GONE rather than INVISIBLE, so the other two buttons share the row's full width between
        // them.
        shareButton.setVisibility(showShare ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 splits the row evenly: three equal thirds, or halves when share is
        // hidden.
        buttons.addView(closeButton, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        buttons.addView(downloadButton, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        buttons.addView(shareButton, new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = padding;
        content.addView(buttons, buttonsParams);
        closeButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        Window window = dialog.getWindow();
        // Must run before setContentView, which fixes the window's features.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 85 percent of the screen width; on a display 1080 pixels wide that is
        // 918 pixels.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        // Centered, unlike the bottom sheet of ActionDialog.
        params.gravity = Gravity.CENTER;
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
        // Truncates the pixel value: 44 dp at density 2.625 is 115.5, stored as 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setOnBtnOnClickListener(OnActionListener listener) {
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
        // The close check comes first, so close works even without a listener. Download and share
        // do nothing when no listener is set, and they never dismiss.
        if (v == closeButton) {
            dismiss();
        } else if (listener == null) {
            return;
        } else if (v == downloadButton) {
            // Passes the url given to the constructor unchanged, even when it was null.
            listener.onDownload(url);
        } else if (v == shareButton) {
            listener.onShare(url);
        }
    }

    public interface OnActionListener {
        void onDownload(String url);

        void onShare(String url);
    }
}
