/*
 * Lists the agreements for the signed-in user's type and opens one in HomeH5Activity.
 * initStatusBar wires an adapter to the agreements list and asks AgreementPresenter to load by the
 * user type stored in ConfigPrefs. The presenter reports back through onAgreementLoaded or
 * onAgreementFailed. The list is cleared and refilled in place, so the adapter, which shares the
 * same list object, only needs notifyDataSetChanged.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AgreementModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AgreementPresenter;
import app.util.ActivityLauncher;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.AgreementView;
import butterknife.BindView;

/**
 * 业务协议: the agreements of the signed-in user's type; a row opens its page.
 */
public class MyAgreementActivity extends BaseActivity<AgreementView, AgreementPresenter> implements AgreementView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    /**
     * Shared with the adapter; change its contents and never reassign the field.
     */
    public List<AgreementModel.RowsDTO> agreements = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agreement;
    }

    @Override
    public AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("业务协议");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<AgreementModel.RowsDTO>(activity, R.layout.item_my_agreement, agreements) {
            @Override
            public void convert(ViewHolder holder, AgreementModel.RowsDTO row, int position) {
                holder.setText(R.id.agreement_title, row.getTitle());
                holder.setText(R.id.agreement_type, row.getTypeName());
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Passes the keys "url" and "title", which are exactly the extras
                        // HomeH5Activity reads.
                        ActivityLauncher.from(activity)
                                .putString2("url", row.getQuickLink())
                                .putString2("title", row.getTitle())
                                .setTargetClass(HomeH5Activity.class)
                                .start();
                    }
                });
            }
        });
        // The stored int is sent as its decimal text, so type 2 is sent as "2".
        presenter.loadAgreement(String.valueOf(ConfigPrefs.getInt("userType")));
    }

    @Override
    public void onAgreementLoaded(AgreementModel agreement) {
        // Cleared before refilling so a reload never duplicates rows; a null model or null rows
        // leave the list empty and show the empty view.
        agreements.clear();
        if (agreement != null && agreement.getRows() != null) {
            agreements.addAll(agreement.getRows());
        }
        noDataLin.setVisibility(agreements.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAgreementFailed(String message) {
        // A failure keeps any rows already shown; the empty view appears only when nothing has
        // been loaded yet.
        noDataLin.setVisibility(agreements.isEmpty() ? View.VISIBLE : View.GONE);
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }
}
