package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.zxing.CameraScan;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.base.BasePresenter;
import app.util.StatusBarUtil;

/**
 * 扫一扫. The scan screen the device screens open for a result (request code 1); they read the
 * answer with {@link CameraScan#parseScanResult}. No camera is served here: the code the camera
 * would read is given in the text field, and confirming hands it back as the scan result
 * (RESULT_OK, extra {@link CameraScan#SCAN_RESULT}). Back gives no result.
 */
public class EasyCaptureActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.scan_content)
    public EditText scanContent;
    @BindView(R.id.scan_confirm)
    public TextView scanConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_easy_capture;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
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
    }

    @OnClick(R.id.scan_confirm)
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, scanContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
