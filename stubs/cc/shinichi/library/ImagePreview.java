/**
 * Stand-in for BigImageViewer (SherlockGougou, not served here): the fluent image previewer.
 * start() shows the images in a plain full-screen Dialog (this library's own preview activity is not
 * here): one image at a time, with "<" / ">" and an "n/m" indicator for several; network images load
 * through Glide, local files are decoded with BitmapFactory. A tap on the image closes the preview
 * when click-close is on; back always does.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {

    public enum LoadStrategy {
        Default, NetworkAuto, AlwaysThumb, AlwaysOrigin, Auto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    /**
     * This stub stores and resets the strategy but never reads it, and it always prefers the
     * origin url; the library uses the strategy to choose between the thumbnail and the origin
     * image.
     */
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    /**
     * Never read in this stub, so no download button ever appears; the library's preview shows one
     * while this is on.
     */
    private boolean isShowDownButton = true;
    private boolean isEnableClickClose = true;
    /**
     * Never read, so a failed load shows no toast here.
     */
    private boolean isShowErrorToast = false;
    private Dialog dialog;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = new ArrayList<>(imageInfoList);
        return this;
    }

    public ImagePreview setImage(String image) {
        ImageInfo info = new ImageInfo();
        info.setThumbnailUrl(image);
        info.setOriginUrl(image);
        this.imageInfoList = new ArrayList<>();
        this.imageInfoList.add(info);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.isShowDownButton = showDownButton;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.isEnableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setShowErrorToast(boolean showErrorToast) {
        this.isShowErrorToast = showErrorToast;
        return this;
    }

    /** Shows the preview; the settings then return to their defaults for the next preview. */
    public void start() {
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        if (imageInfoList == null || imageInfoList.isEmpty()) {
            throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List<ImageInfo> imageInfoList)' ?");
        }
        if (index >= imageInfoList.size() || index < 0) {
            throw new IllegalArgumentException("index out of range!");
        }
        final List<ImageInfo> images = imageInfoList;
        final boolean clickClose = isEnableClickClose;
        final int[] current = {index};

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = label("");
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        final Dialog shown = dialog;
        final Runnable show = () -> {
            indicator.setText((current[0] + 1) + "/" + images.size());
            indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
            load(imageView, images.get(current[0]));
        };
        if (images.size() > 1) {
            TextView prev = label("<");
            prev.setOnClickListener(v -> {
                if (current[0] > 0) {
                    current[0]--;
                    show.run();
                }
            });
            root.addView(prev, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            TextView next = label(">");
            next.setOnClickListener(v -> {
                if (current[0] < images.size() - 1) {
                    current[0]++;
                    show.run();
                }
            });
            root.addView(next, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        imageView.setOnClickListener(v -> {
            if (clickClose) {
                shown.dismiss();
            }
        });
        dialog.setContentView(root);
        show.run();
        dialog.show();
        reset();
    }

    private TextView label(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void load(ImageView imageView, ImageInfo info) {
        String url = info.getOriginUrl() != null ? info.getOriginUrl() : info.getThumbnailUrl();
        if (url == null) {
            imageView.setImageDrawable(null);
            return;
        }
        String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
        if (path != null && new File(path).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imageView.setImageBitmap(bitmap);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    private void reset() {
        context = null;
        imageInfoList = new ArrayList<>();
        index = 0;
        loadStrategy = LoadStrategy.Default;
        isShowDownButton = true;
        isEnableClickClose = true;
        isShowErrorToast = false;
    }
}
