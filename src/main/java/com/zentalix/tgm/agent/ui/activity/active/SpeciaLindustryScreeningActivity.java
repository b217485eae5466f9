/*
 * Lets the user pick industries for one activity type and hands the picks back to the caller. The
 * launch intent gives "type" (0 means "wx", anything else means "ali", which also sets the title)
 * and the current "list" of SpecialScreen picks. initStatusBar stores these and asks the presenter
 * for the industries. The presenter answers through onListLoaded with which "activate", and that
 * method parses the rows, puts a "全部" row at index 0, checks the rows that match passed codes and
 * builds the list. Taps set check flags directly on the shared getIndustrysModels rows, and the
 * title bar's right button turns the checked rows back into SpecialScreen entries.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.presenter.MerchantInfoPresenter;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.JsonUtils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GIndustrysModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.SpecialScreen;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.view.MerchantView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpeciaLindustryScreeningActivity extends BaseActivity<MerchantView, MerchantInfoPresenter> implements MerchantView {
    /**
     * Picks passed in by the caller. initStatusBar replaces this list with the one from the
     * intent, and confirming rebuilds it from the checked rows.
     */
    public List<SpecialScreen> seletedIndustryList = new ArrayList<>();
    /**
     * Rows shown in the list. After onListLoaded runs, index 0 is the "全部" row. The adapter reads
     * this same list, so a setCheck on an element shows up after the adapter is notified.
     */
    public List<GIndustrysModel> getIndustrysModels = new ArrayList<>();
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * 0 or any other value. It is sent back unchanged in the result so the caller knows which of
     * its two lists the answer is for.
     */
    public int activityType;

    @Override
    public int getLayoutId() {
        return 2131558521;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        activityType = getIntent().getIntExtra("type", 0);
        // This must be set before the load request below, because onListLoaded reads it to
        // pre-check rows.
        seletedIndustryList = (List<SpecialScreen>) getIntent().getSerializableExtra("list");
        titlebarView.setTitle(activityType == 0 ? "微信活动" : "支付宝活动");
        titlebarView.setRightText("确定");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Only checked real rows are returned, since "全部" is skipped. Choosing "全部" alone
                // returns an empty list, which the caller then shows as "全部".
                seletedIndustryList.clear();
                for (GIndustrysModel model : getIndustrysModels) {
                    if (model.isCheck() && !model.getIndustryDesc().equals("全部")) {
                        SpecialScreen screen = new SpecialScreen();
                        screen.setName(model.getIndustryDesc());
                        // Code and name come from industryName and industryDesc. onListLoaded
                        // matches on this same code the next time the screen is opened.
                        screen.setCode(model.getIndustryName());
                        seletedIndustryList.add(screen);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("type", activityType);
                intent.putExtra("list", (Serializable) seletedIndustryList);
                // The caller checks only its request code and that data is non-null. A back press
                // through leftClick sends no data, so the caller's lists stay as they were.
                setResult(103, intent);
                finish();
            }
        });
        // The "wx"/"ali" key uses the same type test as the title.
        presenter.loadActivateIndustries(activityType == 0 ? "wx" : "ali");
    }

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }


    @Override
    public void onDataLoaded(String which, String data) {

    }

    @Override
    public void onUploadOssBean(OssBean bean) {

    }

    @Override
    public void onOssBeanLoaded(OssBean bean) {

    }

    @Override
    public void onOcrResult(String msg) {

    }

    @Override
    public void onListLoaded(String which, String data) {
        switch (which) {
            case "activate":
                getIndustrysModels = JsonUtils.parseArray(data, GIndustrysModel.class);
                // For type 0, the first parsed row is dropped before the "全部" row is added. For
                // any other type, every parsed row is kept.
                if (getIndustrysModels.size() != 0 && activityType == 0) {
                    getIndustrysModels.remove(0);
                }
                GIndustrysModel industrysModel = new GIndustrysModel();
                industrysModel.setIndustryDesc("全部");
                industrysModel.setIndustryName("");
                // "全部" starts checked only when no picks came in. When there are picks, it stays
                // unchecked and the matching rows are checked instead.
                if (seletedIndustryList.size() == 0) {
                    industrysModel.setCheck(true);
                }
                getIndustrysModels.add(0, industrysModel);
                // Every pick is compared with every row, so a code that matches several rows
                // checks all of them. Example: picks with codes A and C over rows 全部, A, B, C
                // leave A and C checked.
                for (int i = 0; i < seletedIndustryList.size(); i++) {
                    for (int r = 0; r < getIndustrysModels.size(); r++) {
                        if (getIndustrysModels.get(r).getIndustryName().equals(seletedIndustryList.get(i).getCode())) {
                            getIndustrysModels.get(r).setCheck(true);
                        }
                    }
                }
                // Runs after each load and builds a fresh adapter over the newly parsed list.
                setupRecycler();
                break;
        }
    }

    /**
     * Index 0 is assumed to be the "全部" row, so this must run only after onListLoaded
     * has inserted it.
     */
    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<GIndustrysModel>(activity, 2131558727, getIndustrysModels) {
            @Override
            public void convert(ViewHolder holder, GIndustrysModel model, int position) {
                LogUtil.log("convert=" + position);
                holder.getView(R.id.lin).setOnClickListener(view -> onItemClick(position, model, view));
                ImageView imageView = holder.getView(R.id.imgHeader_no);
                TextView textView = holder.getView(R.id.tvHeader);
                // Icon and text style are chosen from the row's check flag on every bind. That is
                // why the notify in onItemClick is what redraws a changed row.
                imageView.setImageResource(model.isCheck() ? 2131689583 : 2131689726);
                textView.setText(model.getIndustryDesc());
                textView.setTextAppearance((model.isCheck() ? 2131952726 : 2131952733));
            }

            private void onItemClick(int position, GIndustrysModel bean, View view) {
                // Tapping "全部" clears every other check. Tapping any other row clears "全部" and
                // flips that row. Example: with rows 全部✓, A, B, tapping A gives 全部, A✓, B.
                if (position == 0) {
                    for (GIndustrysModel model : getIndustrysModels) {
                        model.setCheck(false);
                    }
                    getIndustrysModels.get(0).setCheck(true);
                } else {
                    getIndustrysModels.get(0).setCheck(false);
                    getIndustrysModels.get(position).setCheck(!bean.isCheck());
                }
                // notifyDataSetChanged rebinds every row, because one tap can change row 0 as well
                // as the tapped row.
                if (recycler.getAdapter() != null)
                    recycler.getAdapter().notifyDataSetChanged();
            }
        });
    }


    @Override
    public void showError(String str) {
        ToastHelper.showToast(activity, str);
    }

    @Override
    public void showLoading(String str) {
        showWaitingDialog(str);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }
}
