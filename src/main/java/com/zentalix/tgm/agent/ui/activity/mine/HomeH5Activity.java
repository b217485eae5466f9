/*
 * Shows a web page named by intent extras in a WebView below a title bar, with an optional signer
 * line above it. All setup happens once in initStatusBar from the extras "title", "url",
 * "idcardName" and "isYunHuo". Back navigation first walks the WebView's own history and leaves
 * the screen only when there is none.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.base.BasePresenter;
import app.util.StatusBarUtil;
import butterknife.BindView;

/**
 * Shows the web page given by the extra "url" under the title "title": agreements, banners and
 * the signing page of a withdrawal ("isYunHuo", signed in the name "idcardName").
 */
public class HomeH5Activity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.signer)
    public TextView signer;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_h5;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because the screen makes no requests of its own.
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        String title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty title.
        titlebarView.setTitle(title == null ? "" : title);
        String idcardName = getIntent().getStringExtra("idcardName");
        boolean isYunHuo = getIntent().getBooleanExtra("isYunHuo", false);
        // Shown only when isYunHuo is true and a name is given; otherwise the line is hidden even
        // though its text is still set.
        signer.setVisibility(isYunHuo && !TextUtils.isEmpty(idcardName) ? View.VISIBLE : View.GONE);
        signer.setText("签约人：" + idcardName);
        // With a plain WebViewClient, links open inside this WebView rather than in an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // With no url the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages first, so one press does not close the screen while the page
        // has history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
