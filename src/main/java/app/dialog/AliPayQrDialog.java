/*
 * Shows a dialog with a QR code loaded through Glide, merchant and contact details, and save,
 * share and guide actions that all report to one OnYesClickListener. The model's repeat-auth type
 * picks one of two layouts. onCreate sizes the window and then calls initViews, which fills the
 * text, lays out the chosen container by hand and starts the image load. When the image arrives,
 * the whole container is rendered into qrBitmap, the shared state that save and share pass on;
 * until then they pass null.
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
import com.zentalix.tgm.agent.model.AliPayAuthModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.util.DensityUtils;
import app.util.UriUtil;
import app.util.LogUtil;

public class AliPayQrDialog extends Dialog{

    public OnYesClickListener yesListener;
    public Context context;

    public ImageView closeIv;
    public TextView accountTv1, accountTv2;
    public LinearLayout typeOneLayout;
    public RelativeLayout typeTwoLayout;
    public ImageView qrIv1, qrIv2;
    public TextView tvAuthGuide;
    public LinearLayout shareLayout,saveLayout;
    public LinearLayout qrLayout;
    public AliPayAuthModel authModel;
    public int repeatAuthType = 0;  // 重复授权类型，为 0 时显示类型1，否则显示类型2

    /**
     * Snapshot of the visible QR container, assigned only in the Glide callbacks. It stays null
     * until the image has loaded, so a save or share tapped earlier delivers null.
     */
    public Bitmap qrBitmap = null;
    public TextView merchantNameTv,contactNameTv,noticeTv;
    // 保存、分享和授权指引的回调
    public interface OnYesClickListener {
        /**
         * type is 0 for save, 1 for share and -1 for the guide link. Only -1 carries a non-empty
         * url, and it comes with a null bitmap; save and share send an empty url.
         */
        public void onResult(Bitmap bitmap, String url, int type);
    }


    public AliPayQrDialog(Context context, AliPayAuthModel authModel, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.authModel = authModel;
        // Read once here; initViews checks only this field, so changing the model afterwards does
        // not switch the layout.
        this.repeatAuthType = authModel.getRepeatAuthType();
    }
    /**
     * Returns the ImageView's own bitmap when it holds a BitmapDrawable. Any other view is drawn
     * into a new RGB_565 bitmap of its current size. That view must already have a nonzero width
     * and height, because Bitmap.createBitmap rejects zero sizes; measureAndLayout provides that
     * size before the image load.
     */
    public static Bitmap captureView(View view){
        if(view instanceof ImageView){
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        if (null != bitmap) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * Save path: forwards the current snapshot with type 0, and does nothing when no listener is
     * set.
     */
    private void onSaveClick(View view){
        if(yesListener!=null){
            yesListener.onResult(qrBitmap,"",0);
        }
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout; onCreate calls
     * it last.
     */
    public final void initViews(){
        closeIv = findViewById(R.id.iv_close);

        accountTv1 = findViewById(R.id.tv_account_1);
        accountTv2 = findViewById(R.id.tv_account_2);
        typeOneLayout = findViewById(R.id.layout_type_1);
        typeTwoLayout = findViewById(R.id.layout_type_2);
        qrIv2 = findViewById(R.id.iv_qr_code_type_2);
        tvAuthGuide = findViewById(R.id.tv_auth_guide);
        saveLayout = findViewById(R.id.layout_save);
        shareLayout = findViewById(R.id.layout_share);
        qrLayout = findViewById(R.id.layout_qr_scanner);
        merchantNameTv = findViewById(R.id.tv_merchant_name);
        contactNameTv = findViewById(R.id.tv_contact_name);
        noticeTv = findViewById(R.id.tv_notice);
        qrIv1 = findViewById(R.id.iv_qr_code_type_1);
        merchantNameTv.setText("商户："+authModel.getMerchantName());
        contactNameTv.setText("申请单联系人："+authModel.getContactName());
        noticeTv.setText("请联系通知" + authModel.getContactName()+"支付宝扫描以上二维码确认商户信息。");

        // The type-1 path keeps the default layout visible and snapshots qrLayout. The other path
        // swaps to the type-2 container, shows the guide link and snapshots that container
        // instead.
        if(repeatAuthType==0){
            // 显示类型1
            accountTv1.setText("收款账号："+authModel.getAlipayMerchantId());
            // Lays the container out by hand before the load, so captureView gets a real size even
            // if the dialog has not been drawn yet.
            measureAndLayout(qrLayout);
            Glide.with(context)
                    .asBitmap()  // 将加载的资源转换为Bitmap
                    .load(authModel.getQrcodeData())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 使用加载到的Bitmap
                            qrIv1.setImageBitmap(resource);
                            // Captures the container rather than the ImageView, so the saved image
                            // holds everything drawn inside qrLayout, not just the code.
                            qrBitmap = captureView(qrLayout);
                            LogUtil.log("bitmap="+qrBitmap);
                        }
                    });
        }else{
            accountTv2.setText("收款账号："+authModel.getAlipayMerchantId());
            // 显示类型2
            typeOneLayout.setVisibility(View.GONE);
            typeTwoLayout.setVisibility(View.VISIBLE);
            tvAuthGuide.setVisibility(View.VISIBLE);
            measureAndLayout(typeTwoLayout);
            Glide.with(context)
                    .asBitmap()  // 将加载的资源转换为Bitmap
                    .load(authModel.getQrcodeData())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 使用加载到的Bitmap
                            qrIv2.setImageBitmap(resource);
                            qrBitmap = captureView(typeTwoLayout);
                            LogUtil.log("bitmap="+qrBitmap);
                        }
                    });
        }


        // Save is attached without the debounced listener, so each tap reaches onSaveClick.
        saveLayout.setOnClickListener(v->onSaveClick(v));

        tvAuthGuide.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

                if(yesListener!=null){
                    String baseUrl = "https://services-api.example/";
                    // 提取 baseUrl 的前 28 个字符
                    String baseUrlPrefix = baseUrl.substring(0, 28);
                    String webUrl = baseUrlPrefix + authModel.getAuthGuideUrl();
                    yesListener.onResult(null, webUrl, -1);
                }
            }
        });

        shareLayout.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(yesListener!=null){
                    // Share sends the same snapshot as save, but with type 1.
                    yesListener.onResult(qrBitmap, "", 1);
                }
            }
        });


        closeIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Lays the view out at full screen size first. It then measures it with the screen width exact
     * and the screen height as an upper bound, and lays it out again at the measured size. For
     * example, on a 1080x2340 screen a container whose content needs 900 px ends at 1080x900. The
     * display is read through the dialog window, so getWindow() must be non-null.
     */
    public final void measureAndLayout(View view){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels; // 屏幕宽度
        int screenHeight = displayMetrics.heightPixels; // 屏幕高度
        // 先按屏幕大小布局
        view.layout(0, 0, screenWidth, screenHeight);

        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ali_pay_qr);
        setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // The window is 90% of the width UriUtil.getScreenWidth reports, truncated to int (for
        // example 972 px for 1080 px). The cast requires the dialog to be built with an Activity
        // context; any other context throws ClassCastException.
        lp.width = (int) (UriUtil.getScreenWidth(((Activity) context)) * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.slide_up_down_anim);
        // Runs after the content view and window attributes are set, so measureAndLayout works on
        // the inflated views.
        initViews();

    }

    // 设置回调
    public void setYesOnclickListener(OnYesClickListener listener) {
        this.yesListener = listener;
    }
}
