/*
 * Edits a filter made of one status choice, a merchant id, a contact name and two industry lists,
 * then hands it back to the screen that launched it. initData fills the form from the launch
 * extras, and the checkbox listener keeps one status at a time in activityType. Each industry
 * label opens SpeciaLindustryScreeningActivity with request code 103, and onActivityResult stores
 * the returned picks and shows them as comma-joined names. Reset clears the form in place without
 * leaving. Confirm writes the current state into the launching intent and returns it with result
 * code 999.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.DefaultDataPresenter;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.SpecialScreen;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpeciaLindustryecordScreeningActivity extends BaseActivity {

    /**
     * Selected industries behind the two labels. They are read from the launch intent, replaced by
     * the picker's result and sent back on confirm.
     */
    public List<SpecialScreen> wechatIndustries = new ArrayList<>();
    public List<SpecialScreen> alipayIndustries = new ArrayList<>();
    @BindView(R.id.wechatActivity)
    public TextView wechatActivity;
    @BindView(R.id.merchantInformation)
    public EditText merchantInformation;
    @BindView(R.id.linkman)
    public EditText linkman;
    @BindView(R.id.alipayActivity)
    public TextView alipayActivity;
    @BindView(R.id.ll_reset)
    public TextView reset;
    @BindView(R.id.ll_confirm)
    public TextView commit;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.all)
    public CheckBox all;
    @BindView(R.id.underway)
    public CheckBox underway;
    @BindView(R.id.underReview)
    public CheckBox underReview;
    @BindView(R.id.rejected)
    public CheckBox rejected;
    @BindView(R.id.finished)
    public CheckBox finished;
    /**
     * Status code: -1 all, 0 underReview, 1 underway, 2 rejected, 3 finished. initData and
     * tabClickListener use this same mapping.
     */
    public int activityType;

    /**
     * Used only to fill the text fields at start, and cleared by reset. submitResult sends the
     * typed text instead.
     */
    public String merchantId, contactName;


    @Override
    public int getLayoutId() {
        return 2131558523;
    }

    @Override
    public void initData() {

        wechatIndustries = (List<SpecialScreen>) getIntent().getSerializableExtra("wxSpecialIndustry");
        alipayIndustries = (List<SpecialScreen>) getIntent().getSerializableExtra("aliSpecialIndustry");
        merchantId = getIntent().getStringExtra("merchantId");
        contactName = getIntent().getStringExtra("contactName");
        // -1 is the default when the extra is absent, which selects all.
        activityType = getIntent().getIntExtra("activityType", -1);

        // A value outside -1 to 3 leaves every box unchecked until the user taps one.
        if (activityType == -1) {
            all.setChecked(true);
        } else if (activityType == 0) {
            underReview.setChecked(true);
        } else if (activityType == 1) {
            underway.setChecked(true);
        } else if (activityType == 2) {
            rejected.setChecked(true);
        } else if (activityType == 3) {
            finished.setChecked(true);
        }
        if (!TextUtils.isEmpty(merchantId)) {
            merchantInformation.setText(merchantId);
        }

        if (!TextUtils.isEmpty(contactName)) {
            linkman.setText(contactName);
        }

        // Names are joined with commas and no trailing comma, so names A and B give "A,B". An
        // empty list leaves the label's layout text as it is.
        if (wechatIndustries.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < wechatIndustries.size(); i++) {
                buffer.append(wechatIndustries.get(i).getName() + (i == wechatIndustries.size() - 1 ? "" : ","));
            }
            wechatActivity.setText(buffer.toString());
        }
        if (alipayIndustries.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < alipayIndustries.size(); i++) {
                buffer.append(alipayIndustries.get(i).getName() + (i == alipayIndustries.size() - 1 ? "" : ","));
            }
            alipayActivity.setText(buffer.toString());
        }
    }

    @Override
    public void initStatusBar() {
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

        // All five boxes share one listener so that choosing one unchecks the others.
        all.setOnClickListener(tabClickListener);
        underway.setOnClickListener(tabClickListener);
        underReview.setOnClickListener(tabClickListener);
        rejected.setOnClickListener(tabClickListener);
        finished.setOnClickListener(tabClickListener);

    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // A CheckBox flips its own state before its listener runs. So every box is cleared
            // first and the tapped one is set again, which keeps an already chosen box chosen when
            // it is tapped.
            all.setChecked(false);
            underway.setChecked(false);
            underReview.setChecked(false);
            rejected.setChecked(false);
            finished.setChecked(false);

            switch (v.getId()) {
                case R.id.all:
                    activityType = -1;
                    all.setChecked(true);
                    break;
                case R.id.underway:
                    underway.setChecked(true);
                    activityType = 1;
                    break;
                case R.id.underReview:
                    underReview.setChecked(true);
                    activityType = 0;
                    break;
                case R.id.rejected:
                    rejected.setChecked(true);
                    activityType = 2;
                    break;
                case R.id.finished:
                    finished.setChecked(true);
                    activityType = 3;
                    break;
            }


        }
    };


    /**
     * Puts the values into the launch intent, overwriting extras with the same keys and keeping
     * any others, then returns that intent with 999.
     */
    public final void submitResult() {
        Intent intent = getIntent();
        intent.putExtra("wxSpecialIndustry", (Serializable) wechatIndustries);
        intent.putExtra("aliSpecialIndustry", (Serializable) alipayIndustries);
        // The fields' current text is sent, so edits made after start count even though merchantId
        // and contactName are not updated.
        intent.putExtra("merchantId", merchantInformation.getText().toString());
        intent.putExtra("contactName", linkman.getText().toString());
        intent.putExtra("activityType", activityType);
        setResult(999, intent);
        finish();
    }

    @Override
    public DefaultDataPresenter createPresenter() {
        return new DefaultDataPresenter();
    }

    /**
     * Clears both lists in place and resets every control. Nothing is returned until confirm is
     * pressed.
     */
    public final void resetFilters() {
        wechatIndustries.clear();
        alipayIndustries.clear();
        merchantId = "";
        contactName = "";
        activityType = -1;
        all.setChecked(true);
        underway.setChecked(false);
        underReview.setChecked(false);
        rejected.setChecked(false);
        finished.setChecked(false);
        merchantInformation.setText("");
        linkman.setText("");
        // "全部" is the label for an empty list, the same label onActivityResult shows.
        wechatActivity.setText("全部");
        alipayActivity.setText("全部");

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker with its back button sets no data, so both lists stay unchanged.
        if (data == null) {
            return;
        }
        // Only the request code is checked, not the result code.
        if (requestCode == 103) {
            // "type" echoes the value sent at launch, so 0 updates the first list and 1 the
            // second.
            int which = data.getIntExtra("type", 0);
            if (which == 0) {
                wechatIndustries = (List<SpecialScreen>) data.getSerializableExtra("list");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < wechatIndustries.size(); i++) {
                    buffer.append(wechatIndustries.get(i).getName() + (i == wechatIndustries.size() - 1 ? "" : ","));
                }
                // An empty result replaces the list and shows "全部" as the label, as reset does.
                wechatActivity.setText(wechatIndustries.size() != 0 ? buffer.toString() : "全部");
            } else if (which == 1) {
                alipayIndustries = (List<SpecialScreen>) data.getSerializableExtra("list");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < alipayIndustries.size(); i++) {
                    buffer.append(alipayIndustries.get(i).getName() + (i == alipayIndustries.size() - 1 ? "" : ","));
                }
                alipayActivity.setText(alipayIndustries.size() != 0 ? buffer.toString() : "全部");
            }
        }
    }

    @OnClick({2131363876, 2131361968, R.id.ll_reset, R.id.ll_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both numbered ids open the picker. The first sends type 0 with wechatIndustries and
            // the second sends type 1 with alipayIndustries, which matches how onActivityResult
            // routes the answer.
            case 2131363876:
            case 2131361968:
                //0.微信活动 1.支付宝活动
                ActivityLauncher.from(activity)
                        .putInt2("type",v.getId()==2131363876?0:1)
                        .putSerializable2("list", (Serializable) (v.getId() == 2131363876 ? wechatIndustries : alipayIndustries))
                        .setTargetClass(SpeciaLindustryScreeningActivity.class)
                        .setRequestCode(103)
                        .start();
                break;
            case R.id.ll_reset:
                // Stays on the screen; the cleared filter is sent only if confirm is pressed
                // afterwards.
                resetFilters();
                break;
            case R.id.ll_confirm:
                submitResult();
                break;
        }
    }

}
