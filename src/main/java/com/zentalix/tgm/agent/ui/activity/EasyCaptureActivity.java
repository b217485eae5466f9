package com.zentalix.tgm.agent.ui.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.util.StatusBarUtil;

/**
 * 扫一扫. The scan screen the device screens open for a result (request code 1); they read the
 * answer with {@link CameraScan#parseScanResult}. ZXingLite's capture screen reads the code and
 * hands it back (RESULT_OK, extra {@link CameraScan#SCAN_RESULT}). Back gives no result.
 */
public class EasyCaptureActivity extends CaptureActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_easy_capture;
    }

    @Override
    public void initUI() {
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("扫一扫");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        super.initUI();
    }
}
