/*
 * Shows a dialog with a merchant's WeChat authorization QR code and lets the user share it, save
 * it or share a guide link through a ShareListener. The constructor only stores the model.
 * onCreate sets the content and width, then calls initViews, which fills the texts, picks the
 * normal or repeat layout from repeatAuthType and starts a Glide load of the QR data. When the
 * image arrives, the chosen layout is drawn into qrBitmap, which the share and save buttons pass
 * on; before the load completes they pass null.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.WxAuthModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.util.DensityUtils;
import app.util.UriUtil;
import app.util.LogUtil;

public class WechatAuthDialog extends Dialog {
    public Context context;
    public TextView merchantNameText, applicantText, tipText;
    public ImageView closeButton;
    public ShareListener shareListener;
    public TextView normalMerchantIdText, repeatMerchantIdText;
    public LinearLayout normalLayout;
    public RelativeLayout repeatLayout;
    public ImageView normalQrImage, repeatQrImage;
    public TextView guideLink;
    public LinearLayout normalQrLayout;
    public LinearLayout shareLayout, saveLayout;
    /**
     * A value of 0 selects the normal layout; any other value selects the repeat layout with its
     * guide link.
     */
    public int repeatAuthType;
    public WxAuthModel authModel;
    /**
     * Null until the Glide callback runs; it is then replaced by a capture of the chosen QR
     * layout.
     */
    public Bitmap qrBitmap = null;

    public WechatAuthDialog(Context context, WxAuthModel v, int themeResId) {
        super(context, themeResId);

        this.context = context;
        this.authModel = v;
        this.repeatAuthType = v.getRepeatAuthType();
    }

    /**
     * For an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned, not a
     * copy. Any other view is drawn at its current size into a new RGB_565 bitmap, which has no
     * alpha channel. A view that has not been laid out has zero width or height, and createBitmap
     * then throws, which is why layoutForCapture runs first.
     */
    public static Bitmap captureViewBitmap(View layout) {
        // 首先检查传入的View是否为ImageView
        if (layout instanceof ImageView) {
            Drawable drawable = ((ImageView) layout).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        // 如果不是ImageView或者ImageView的Drawable不是BitmapDrawable，则将View绘制到bitmap上
        layout.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.RGB_565);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            layout.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * Share type 0 passes the captured bitmap with an empty URL.
     */
    private void shareImage(View v) {
        if(shareListener != null)
            shareListener.onShare(qrBitmap, "", 0);
    }

    public final void initViews() {
        closeButton = findViewById(R.id.close);
        normalMerchantIdText = findViewById(R.id.merchant_id_normal);
        repeatMerchantIdText = findViewById(R.id.merchant_id_repeat);
        normalLayout = findViewById(R.id.layout_normal);
        repeatLayout = findViewById(R.id.layout_repeat);
        repeatQrImage = findViewById(R.id.repeat_qr);
        guideLink = findViewById(R.id.repeat_link);
        shareLayout = findViewById(R.id.share_layout);
        saveLayout = findViewById(R.id.save_layout);
        normalQrLayout = findViewById(R.id.normal_layout);
        merchantNameText = findViewById(R.id.name);
        applicantText = findViewById(R.id.merchant_name);
        tipText = findViewById(R.id.tip);
        normalQrImage = findViewById(R.id.normal_qr);

        merchantNameText.setText("商户：" + authModel.getMerchantName());
        applicantText.setText("申请单联系人：" + authModel.getContactName());
        tipText.setText("请联系通知" + authModel.getContactName() + "微信扫描以上二维码确认商户信息。");

        // Both branches set the merchant id, force a layout of the container that will be
        // captured, then load the QR data as a bitmap.
        if(repeatAuthType == 0) {
            normalMerchantIdText.setText("商户号:" + authModel.getWechatMerchantId());
            // Sizing the container here gives it a nonzero width and height for the capture in the
            // Glide callback.
            layoutForCapture(normalQrLayout);
            // 加载图片后拦截并获取bitmap
            Glide.with(context)
                    .asBitmap()
                    .load(authModel.getQrcodeData())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The image is set first so that the capture below includes it.
                            normalQrImage.setImageBitmap(resource);
                            qrBitmap = captureViewBitmap(normalQrLayout);
                            LogUtil.log("bitmap=" + qrBitmap);
                        }

                    });

        } else {
            repeatMerchantIdText.setText("商户号:" + authModel.getWechatMerchantId());
            // The normal layout is hidden and the repeat layout and guide link are shown.
            normalLayout.setVisibility(View.GONE);
            repeatLayout.setVisibility(View.VISIBLE);
            guideLink.setVisibility(View.VISIBLE);
            layoutForCapture(repeatLayout);
            // 加载图片后拦截并获取bitmap
            Glide.with(context)
                    .asBitmap()
                    .load(authModel.getQrcodeData())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            repeatQrImage.setImageBitmap(resource);
                            qrBitmap = captureViewBitmap(repeatLayout);
                            LogUtil.log("bitmap=" + qrBitmap);
                        }
                    });
        }

        shareLayout.setOnClickListener(v -> {
            shareImage(v);
        });

        guideLink.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (shareListener != null) {
                    // substring(0, 28) keeps the literal up to, but not including, its trailing
                    // slash, which is its 29th character, and the guide path from the model is
                    // appended; type -1 sends no bitmap.
                    String url = "https://agent-portal.example/";
                    shareListener.onShare(null, url.substring(0, 28) + authModel.getAuthGuideUrl(), -1);
                }
            }
        });

        saveLayout.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (shareListener != null) {
                    // Type 1 sends the same captured bitmap that sharing sends, which is null if
                    // the QR image has not loaded yet.
                    shareListener.onShare(qrBitmap, "", 1);
                }
            }
        });

        //关闭按钮事件
        closeButton.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Lays the view out at the display size, measures it at exactly the display width and at most
     * the display height, then lays it out again at the measured size, so its size is set before
     * it is drawn on screen. On a 1080 by 1920 display, a layout needing 2500 pixels of height
     * gets 1920, while one needing 800 keeps 800.
     */
    public final void layoutForCapture(View layout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // 重新计算扩展后的布局大小
        layout.layout(0, 0, width, height);
        layout.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    /**
     * 初始化控件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews, because its findViewById lookups would
        // otherwise return null.
        this.setContentView(R.layout.dialog_wechat_auth_view);
        this.setCancelable(true);
        //设置宽度
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(this.getWindow().getAttributes());
        // The context must be an Activity for this cast; the width is 90 percent of the screen
        // width, so 1080 gives 972, and the height wraps the content.
        mLayoutParams.width = (int) (UriUtil.getScreenWidth((Activity) context) * 0.9);
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setAttributes(mLayoutParams);
        this.getWindow().setWindowAnimations(R.style.MenuDialogStyleBottom);

        initViews();
    }

    public void setYesOnclickListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public interface ShareListener {
        void onShare(Bitmap bitmap, String url, int shareType);
    }
}
