/*
 * Loads one message by the id extra straight through ApiService, with no presenter, and fills the
 * views when it arrives. initStatusBar sets the title, falling back to 消息详情, hides the picture and
 * starts loadDetail. The observer shows a waiting dialog on subscribe and dismisses it on
 * completion or error. showDetail fills the title, time and HTML content, and shows the image when
 * bizMeta holds a picture URL.
 */
package com.zentalix.tgm.agent.ui.activity.message;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BizMetaModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import butterknife.BindView;
import io.reactivex.disposables.Disposable;

/**
 * 消息详情: one message (a system notice) by the extra "id", under the title "title"; shows its
 * title, time, content and the picture its bizMeta names.
 */
public class MessageCenterDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.message_title)
    public TextView messageTitle;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.img)
    public ImageView img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        String title = getIntent().getStringExtra("title");
        titlebarView.setTitle(TextUtils.isEmpty(title) ? "消息详情" : title);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Hidden until showDetail finds a picture; GONE means a message without one leaves no
        // empty space.
        img.setVisibility(View.GONE);
        loadDetail(getIntent().getStringExtra("id"));
    }

    public final void loadDetail(String id) {
        ApiService.getMessageDetail(id)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(Object res) {
                        // The result arrives as an untyped object, and a round trip through JSON
                        // turns it into a RowsDTO.
                        showDetail(JsonUtils.parseObject(JsonUtils.toJSONString(res),
                                GMessageCenterModel.RowsDTO.class));
                    }

                    @Override
                    public void onError(String error) {
                        dismissWaitingDialog();
                        ToastHelper.showToast(activity, error);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }
                });
    }

    public final void showDetail(GMessageCenterModel.RowsDTO row) {
        messageTitle.setText(row.getTitle());
        time.setText(row.getCreateTime());
        // Content is rendered as HTML. An empty or null content sets an empty string, so
        // Html.fromHtml never gets null.
        content.setText(TextUtils.isEmpty(row.getContent()) ? "" : Html.fromHtml(row.getContent()));
        // bizMeta is parsed only when its trimmed text starts with '{', so plain text in it is
        // left alone. The picture is shown only for a non-empty imgurl.
        if (!TextUtils.isEmpty(row.getBizMeta()) && row.getBizMeta().trim().startsWith("{")) {
            BizMetaModel meta = JsonUtils.parseObject(row.getBizMeta(), BizMetaModel.class);
            if (meta != null && !TextUtils.isEmpty(meta.getImgurl())) {
                img.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, meta.getImgurl(), img);
            }
        }
    }
}
