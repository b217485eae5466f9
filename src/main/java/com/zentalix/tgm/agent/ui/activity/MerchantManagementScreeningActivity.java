/*
 * Collects merchant-list filter choices on one screen and returns them to the caller as result
 * extras. Two text fields give search strings, five checkbox groups each feed a list of integer
 * codes through their change listeners, two rows open a shared date-range dialog, and two rows
 * launch picker screens whose replies come back through onActivityResult. The type extra read at
 * start decides whether the manager row targets salesmen, direct subordinates, or is hidden. Reset
 * rechecks the first box of each group and rewrites every list to code 0. Commit copies all state
 * into the launching intent, sets the result and finishes.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.data.DirectSubordinateActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.CalendarRangeDialog;

import app.util.ActivityLauncher;
import app.util.StatusBarUtil;

import app.base.BasePresenter;

/**
 * Description: 商户管理---商户管理 筛选
 *
 */
public class MerchantManagementScreeningActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.line)
    public TextView line;

    @BindView(R.id.rl_submitdate)
    public RelativeLayout rl_submitdate;
    @BindView(R.id.rl_auditdate)
    public RelativeLayout rl_auditdate;
    @BindView(R.id.rl_policy)
    public RelativeLayout rl_policy;

    @BindView(R.id.tv_6)
    public TextView tv_6;
    @BindView(R.id.rl_manager)
    public RelativeLayout rl_manager;

    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.edit_fullname)
    public EditText editFullname;
    @BindView(R.id.tv_submitdate)
    public TextView tv_submitdate;
    @BindView(R.id.tv_auditdate)
    public TextView tv_auditdate;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;
    @BindView(R.id.tv_manager)
    public TextView tvManager;

    @BindView(R.id.btn_1)
    public CheckBox btn1;
    @BindView(R.id.btn_2)
    public CheckBox btn2;
    @BindView(R.id.btn_3)
    public CheckBox btn3;
    @BindView(R.id.btn_4)
    public CheckBox btn4;
    @BindView(R.id.btn_5)
    public CheckBox btn5;
    @BindView(R.id.btn_6)
    public CheckBox btn6;
    @BindView(R.id.btn_7)
    public CheckBox btn7;
    @BindView(R.id.btn_8)
    public CheckBox btn8;
    @BindView(R.id.btn_9)
    public CheckBox btn9;
    @BindView(R.id.btn_10)
    public CheckBox btn10;
    @BindView(R.id.btn_11)
    public CheckBox btn11;
    @BindView(R.id.btn_12)
    public CheckBox btn12;
    @BindView(R.id.btn_13)
    public CheckBox btn13;
    @BindView(R.id.btn_14)
    public CheckBox btn14;

    @BindView(R.id.reset)
    public TextView reset;
    @BindView(R.id.commit)
    public TextView commit;
    @BindView(R.id.btn_15)
    public CheckBox btn15;
    @BindView(R.id.btn_16)
    public CheckBox btn16;
    @BindView(R.id.btn_17)
    public CheckBox btn17;


    /**
     * Read from the launching intent's "type" extra, default 0; 0 routes the manager row to the
     * salesman picker, 1 to the direct-subordinate picker, and any other value hides the row.
     */
    public int type;
    /**
     * Filled from the two edit fields only at commit time, so they stay null while the screen is
     * open.
     */
    public String merchantInfo=null;
    public String merchantName=null;
    /**
     * Each of these five lists holds the codes of the checked boxes in one group; an empty list
     * means no box in that group is checked. The lists go to the caller as Serializable extras.
     */
    public List<Integer> merchantTypeList = new ArrayList<>();
    public List<Integer> shopTypeList = new ArrayList<>();
    public List<Integer> merchantAuditStatusList = new ArrayList<>();
    public List<Integer> wxAuthStateList = new ArrayList<>();
    public List<Integer> zfbAuthStateList = new ArrayList<>();

    /**
     * Null until a range is chosen or after reset; a range dialog that returns no dates sets them
     * to the empty string instead, so the caller can receive either.
     */
    public String startSubmitTime=null;
    public String endSubmitTime=null;
    public String startAuditTime=null;
    public String endAuditTime=null;

    /**
     * Ids and names returned by the picker screens. Only the ids are sent back on commit, while
     * both ids and names are passed to the pickers when they reopen.
     */
    public String activityPolicyId=null;
    public String activityPolicyName=null;
    public String salesmanId=null;
    public String salesmanName =null;
    public String childAgentId=null;
    public String childAgentName=null;


    /**
     * One dialog reference shared by both date rows; a new dialog replaces the previous one, and
     * the apply callbacks dismiss whichever is stored here.
     */
    public CalendarRangeDialog dateRangeDialog;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558495;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // type must be set before the branch below, which picks the manager row's label or hides
        // the row together with its divider line.
        type = getIntent().getIntExtra("type", 0);
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("商户管理筛选");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        if (type == 0) {
            tv_6.setText("业务经理");
        } else if (type == 1) {
            tv_6.setText("直属下级");
        } else {
            line.setVisibility(View.GONE);
            rl_manager.setVisibility(View.GONE);
        }
        // Each group starts holding code 0, the value of its first box; the lists are written
        // directly, so no checkbox listener runs for this.
        merchantTypeList.clear();
        merchantTypeList.add(0);
        shopTypeList.clear();
        shopTypeList.add(0);
        merchantAuditStatusList.clear();
        merchantAuditStatusList.add(0);
        wxAuthStateList.clear();
        wxAuthStateList.add(0);
        zfbAuthStateList.clear();
        zfbAuthStateList.add(0);
        bindCheckListeners();
    }

    /**
     * Two group styles result. In merchant type and audit status the first box is an exclusive
     * choice while the other boxes can be combined; in shop type and the two authorisation groups
     * every box unchecks its siblings, so at most one stays checked.
     */
    public final void bindCheckListeners() {
        // 1. 商户类型 单选框逻辑
        btn1.setOnCheckedChangeListener((b, c) -> onMerchantTypeAllChecked(b, c));
        btn2.setOnCheckedChangeListener((b, c) -> onMerchantType1Checked(b, c));
        btn3.setOnCheckedChangeListener((b, c) -> onMerchantType2Checked(b, c));
        btn4.setOnCheckedChangeListener((b, c) -> onMerchantType3Checked(b, c));
        // 2. 店铺类型 单选框逻辑
        btn5.setOnCheckedChangeListener((b, c) -> onShopType0Checked(b, c));
        btn6.setOnCheckedChangeListener((b, c) -> onShopType1Checked(b, c));
        btn7.setOnCheckedChangeListener((b, c) -> onShopType2Checked(b, c));
        // 3. 审核状态 单选框逻辑
        btn8.setOnCheckedChangeListener((b, c) -> onAuditStatus0Checked(b, c));
        btn9.setOnCheckedChangeListener((b, c) -> onAuditStatus1Checked(b, c));
        btn10.setOnCheckedChangeListener((b, c) -> onAuditStatus3Checked(b, c));
        btn11.setOnCheckedChangeListener((b, c) -> onAuditStatus4Checked(b, c));
        // 4. 微信授权状态 单选框逻辑
        btn12.setOnCheckedChangeListener((b, c) -> onWxAuthState0Checked(b, c));
        btn13.setOnCheckedChangeListener((b, c) -> onWxAuthState2Checked(b, c));
        btn14.setOnCheckedChangeListener((b, c) -> onWxAuthState1Checked(b, c));
        // 5. 支付宝授权状态 单选框逻辑
        btn15.setOnCheckedChangeListener((b, c) -> onZfbAuthState0Checked(b, c));
        btn16.setOnCheckedChangeListener((b, c) -> onZfbAuthState2Checked(b, c));
        btn17.setOnCheckedChangeListener((b, c) -> onZfbAuthState1Checked(b, c));
    }

    /**
     * Returns the text as typed, so an untouched field gives an empty string, not null.
     */
    public String getMerchantInfo() {
        return editName.getText().toString();
    }

    public String getMerchantName() {
        return editFullname.getText().toString();
    }

    /**
     * Checking this box resets the list to exactly [0] and unchecks boxes two to four, whose own
     * handlers then try to remove codes that are already gone. Unchecking it removes every 0,
     * which can leave the list empty.
     */
    private void onMerchantTypeAllChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantTypeList.clear();
            merchantTypeList.add(0); // btn1对应值为0
            btn2.setChecked(false);
            btn3.setChecked(false);
            btn4.setChecked(false);
        } else {
            // An explicit iterator lets elements be removed while walking; removing through the
            // list inside a for-each loop would throw ConcurrentModificationException. Comparing
            // the Integer with an int literal unboxes it, so values are compared, not references.
            for (Iterator<Integer> iterator = merchantTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Adds 1, then unchecks btn1, whose handler strips the 0. Example: from [0], checking btn2
     * gives [0,1] and then [1]; checking btn3 next gives [1,2], and since btn1 is already
     * unchecked, setChecked(false) fires no listener.
     */
    private void onMerchantType1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantTypeList.add(1); // btn2对应值为1
            btn1.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 1) {
                    iterator.remove();
                }
            }
        }
    }

    private void onMerchantType2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantTypeList.add(2); // btn3对应值为2
            btn1.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 2) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Code 3 follows the same pattern; unchecking btn4 when it is the only checked box leaves the
     * list empty.
     */
    private void onMerchantType3Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantTypeList.add(3); // btn4对应值为3
            btn1.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 3) {
                    iterator.remove();
                }
            }
        }
    }

    // 店铺类型逻辑（btn5对应0，btn6对应1，btn7对应2）
    private void onShopType0Checked(CompoundButton buttonView, boolean isChecked) {
        // Unlike the merchant-type first box, this branch does not clear the list; stale codes go
        // only because unchecking btn6 and btn7 runs their handlers. Example: with btn6 checked
        // the list is [1]; checking btn5 gives [1,0], then btn6's handler removes 1, leaving [0].
        if (isChecked) {
            shopTypeList.add(0);
            btn6.setChecked(false);
            btn7.setChecked(false);
        } else {
            // The loop removes every copy of 0, so duplicates left by repeated checks all
            // disappear together.
            for (Iterator<Integer> iterator = shopTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Checking btn6 adds 1 and unchecks both siblings, which keeps the group to a single choice.
     */
    private void onShopType1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            shopTypeList.add(1);
            btn5.setChecked(false);
            btn7.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = shopTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 1) {
                    iterator.remove();
                }
            }
        }
    }

    private void onShopType2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            shopTypeList.add(2);
            btn6.setChecked(false);
            btn5.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = shopTypeList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 2) {
                    iterator.remove();
                }
            }
        }
    }

    // 审核状态逻辑（btn8对应0，btn9对应1，btn10对应3，btn11对应4）
    private void onAuditStatus0Checked(CompoundButton buttonView, boolean isChecked) {
        // Audit status works like merchant type: btn8 is the exclusive first option and clears the
        // list to [0], while codes 1, 3 and 4 may be combined.
        if (isChecked) {
            merchantAuditStatusList.clear();
            merchantAuditStatusList.add(0); // btn8对应0
            btn9.setChecked(false);
            btn10.setChecked(false);
            btn11.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantAuditStatusList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The group has no code 2; btn10 carries 3 and btn11 carries 4, so codes do not follow the box
     * order.
     */
    private void onAuditStatus1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantAuditStatusList.add(1); // btn9对应1
            btn8.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantAuditStatusList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 1) {
                    iterator.remove();
                }
            }
        }
    }

    private void onAuditStatus3Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantAuditStatusList.add(3); // btn10对应3
            btn8.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantAuditStatusList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 3) {
                    iterator.remove();
                }
            }
        }
    }

    private void onAuditStatus4Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            merchantAuditStatusList.add(4); // btn11对应4
            btn8.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = merchantAuditStatusList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 4) {
                    iterator.remove();
                }
            }
        }
    }

    // 微信授权逻辑（btn12对应0，btn13对应2，btn14对应1）
    private void onWxAuthState0Checked(CompoundButton buttonView, boolean isChecked) {
        // As in the shop-type group, checking a box adds its code and unchecks the other two,
        // relying on their handlers to remove their codes.
        if (isChecked) {
            wxAuthStateList.add(0); // btn12对应0
            btn13.setChecked(false);
            btn14.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = wxAuthStateList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * btn13 carries code 2 and btn14 carries code 1, so the code order differs from the box order
     * here and in the next group.
     */
    private void onWxAuthState2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wxAuthStateList.add(2); // btn13对应2
            btn12.setChecked(false);
            btn14.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = wxAuthStateList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 2) {
                    iterator.remove();
                }
            }
        }
    }

    private void onWxAuthState1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wxAuthStateList.add(1); // btn14对应1
            btn13.setChecked(false);
            btn12.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = wxAuthStateList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 1) {
                    iterator.remove();
                }
            }
        }
    }
    // 支付宝授权逻辑（btn15对应0，btn16对应2，btn17对应1）
    private void onZfbAuthState0Checked(CompoundButton buttonView, boolean isChecked) {
        // Same single-choice pattern as the previous group, applied to zfbAuthStateList with btn15
        // to btn17.
        if (isChecked) {
            zfbAuthStateList.add(0); // btn15对应0
            btn16.setChecked(false);
            btn17.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = zfbAuthStateList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 0) {
                    iterator.remove();
                }
            }
        }
    }

    private void onZfbAuthState2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            zfbAuthStateList.add(2); // btn16对应2
            btn15.setChecked(false);
            btn17.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = zfbAuthStateList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 2) {
                    iterator.remove();
                }
            }
        }
    }

    private void onZfbAuthState1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            zfbAuthStateList.add(1); // btn17对应1
            btn15.setChecked(false);
            btn16.setChecked(false);
        } else {
            for (Iterator<Integer> iterator = zfbAuthStateList.iterator(); iterator.hasNext(); ) {
                Integer integer = iterator.next();
                if (integer == 1) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Applies results from the three picker screens by request code. resultCode is not checked, so
     * any returned intent is applied, while a null intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 101:
                    // The id and name are overwritten with whatever came back, possibly null, but
                    // the label only changes when a non-empty id came back.
                    activityPolicyId = data.getStringExtra("id");
                    activityPolicyName = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(activityPolicyId)) {
                        tvPolicy.setText(activityPolicyName);
                    }
                    break;
                // Codes 102 and 100 both write to tvManager; which one arrives depends on type,
                // because onClick launches only one of the two pickers.
                case 102:
                    // 选择业务经理
                    salesmanId = data.getStringExtra("Sid");
                    salesmanName = data.getStringExtra("Sname");
                    if (!TextUtils.isEmpty(salesmanId)) {
                        tvManager.setText(salesmanName);
                    }
                    break;
                case 100:
                    // 选择直属下级筛选条件
                    childAgentId = data.getStringExtra("id");
                    childAgentName= data.getStringExtra("name");
                    if (!TextUtils.isEmpty(childAgentId)) {
                        tvManager.setText(childAgentName);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void initData() {
    }
    /**
     * Routes the six clickable views. The manager row does nothing when type is neither 0 nor 1,
     * which is also the case where the row is hidden.
     */
    @OnClick({R.id.reset, R.id.commit, R.id.rl_submitdate, R.id.rl_auditdate, R.id.rl_policy, R.id.rl_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_policy:
                // Sends the current policy id and name along; the reply returns to
                // onActivityResult under request code 101.
                ActivityLauncher.from(activity)
                        .setTargetClass(EventPolicyScreeningActivity.class)
                        .putString2("activityPolicyId", activityPolicyId)
                        .putString2("activityPolicyName", activityPolicyName)
                        .setRequestCode(101)
                        .start();
                break;
            case R.id.rl_submitdate:
                showDatePicker(1);
                break;
            case R.id.rl_auditdate:
                showDatePicker(2);
                break;
            case R.id.rl_manager:
                if (type == 0) {
                    ActivityLauncher.from(activity)
                            .setTargetClass(BusinessManagerScreeningActivity.class)
                            .putString2("salesmanId", salesmanId)
                            .putString2("salesmanName", salesmanName)
                            .setRequestCode(102)
                            .start();
                } else if(type == 1) {
                    // The subordinate picker gets the boolean extra plus the current id and name;
                    // its reply uses request code 100.
                    ActivityLauncher.from(activity)
                            .setTargetClass(DirectSubordinateActivity.class)
                            .putBoolean2("isDrrect", true)
                            .putString2("id", childAgentId)
                            .putString2("name", childAgentName)
                            .setRequestCode(100)
                            .start();
                }
                break;
            case R.id.reset:
                resetFilter();
                break;
            case R.id.commit:
                commitFilter();
                break;
        }
    }

    /**
     * Each group is reset in two steps: setChecked runs the listeners, which may add or remove
     * codes, and the explicit clear and add afterwards leave the list at exactly [0] whatever the
     * listeners did. If btn1 is already checked, setChecked(true) fires no listener, so the
     * explicit write alone restores the list in that case.
     */
    public final void resetFilter() {
        editName.setText("");
        editFullname.setText("");
        btn1.setChecked(true);
        btn2.setChecked(false);
        btn3.setChecked(false);
        btn4.setChecked(false);
        merchantTypeList.clear();
        merchantTypeList.add(0);

        // 2. 店铺类型默认：btn5
        btn5.setChecked(true);
        btn6.setChecked(false);
        btn7.setChecked(false);
        shopTypeList.clear();
        shopTypeList.add(0);

        // 3. 审核状态默认：btn8
        btn8.setChecked(true);
        btn9.setChecked(false);
        btn10.setChecked(false);
        btn11.setChecked(false);
        merchantAuditStatusList.clear();
        merchantAuditStatusList.add(0);

        // 4. 微信授权状态默认：btn12
        btn12.setChecked(true);
        btn13.setChecked(false);
        btn14.setChecked(false);
        wxAuthStateList.clear();
        wxAuthStateList.add(0);

        // zfbAuthStateList is written here and again after btn15 is rechecked below; only the
        // later write sets its final content.
        zfbAuthStateList.clear();
        zfbAuthStateList.add(0);

        // Dates and picker choices go back to null, not the empty string that a cleared date
        // dialog produces.
        tv_submitdate.setText("");
        startSubmitTime = null;
        endSubmitTime = null;
        tv_auditdate.setText("");
        startAuditTime = null;
        endAuditTime = null;
        tvPolicy.setText("");
        activityPolicyId = null;
        activityPolicyName = null;

        tvManager.setText("");
        salesmanId = null;
        salesmanName = null;
        childAgentId = null;
        childAgentName= null;

        // btn15's listener runs after the clear above and may add a code, so the list is cleared
        // and seeded once more to end as exactly [0].
        btn15.setChecked(true);
        btn16.setChecked(false);
        btn17.setChecked(false);
        zfbAuthStateList.clear();
        zfbAuthStateList.add(0);
    }

    /**
     * Writes the filter into the intent that launched this screen, so the result also carries the
     * caller's own extras such as type. Only ids are sent for picker choices, times may be null or
     * empty, and the lists are the live ArrayList fields, which implement Serializable. Result
     * code 101 is used whatever was chosen.
     */
    public final void commitFilter() {
        merchantInfo = getMerchantInfo();
        merchantName = getMerchantName();
        Intent intent = getIntent();
        intent.putExtra("merchantInfo",merchantInfo);
        intent.putExtra("merchantName",merchantName);
        intent.putExtra("startSubmitTime",startSubmitTime);
        intent.putExtra("endSubmitTime",endSubmitTime);
        intent.putExtra("startAuditTime",startAuditTime);
        intent.putExtra("endAuditTime",endAuditTime);
        intent.putExtra("activityPolicyId",activityPolicyId);
        intent.putExtra("salesmanId",salesmanId);
        intent.putExtra("childAgentId",childAgentId);
        intent.putExtra("merchantTypeList", (Serializable) merchantTypeList);
        intent.putExtra("shopTypeList",  (Serializable) shopTypeList);
        intent.putExtra("merchantAuditStatusList",  (Serializable) merchantAuditStatusList);
        intent.putExtra("wxAuthStateList",  (Serializable) wxAuthStateList);
        intent.putExtra("zfbAuthStateList",  (Serializable) zfbAuthStateList);
        setResult(101,intent);
        finish();
    }

    /**
     * 1 opens the submit-date range and 2 the audit-date range; any other value does nothing. A
     * dialog still held is dismissed first, because the field keeps only one dialog and the
     * callbacks dismiss through it. The stored start and end of the chosen row go to the
     * constructor.
     */
    public final void showDatePicker(int isBegindate) {
        if (isBegindate == 1) {
            if (dateRangeDialog != null) {
                dateRangeDialog.dismiss();
            }
            dateRangeDialog = new CalendarRangeDialog(activity,startSubmitTime,endSubmitTime,false,2131951974);
            dateRangeDialog.onOnclickListener((start, end) ->  applySubmitDate(start, end));
            dateRangeDialog.show();
        } else if (isBegindate == 2) {
            if (dateRangeDialog != null) {
                dateRangeDialog.dismiss();
            }
            dateRangeDialog = new CalendarRangeDialog(activity,startAuditTime,endAuditTime,false,2131951974);
            dateRangeDialog.onOnclickListener((start, end) -> applyAuditDate(start, end));
            dateRangeDialog.show();
        }
    }

    /**
     * If both ends are empty the range becomes empty strings; otherwise both are stored as given,
     * so a range with only a start shows as that value followed by " - " and nothing after it.
     */
    private void applySubmitDate(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            startSubmitTime = "";
            endSubmitTime = "";
            tv_submitdate.setText("");
        } else {
            startSubmitTime = start;
            endSubmitTime = end;
            tv_submitdate.setText(startSubmitTime + " - " + endSubmitTime);
        }
        // Dismisses through the field, which still holds the dialog that invoked this callback,
        // since showDatePicker replaces it only when a new one opens.
        dateRangeDialog.dismiss();
    }

    /**
     * Same rule as applySubmitDate, applied to the audit range and its label.
     */
    private void applyAuditDate(String start, String end) {
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            startAuditTime = "";
            endAuditTime = "";
            tv_auditdate.setText("");
        } else {
            startAuditTime = start;
            endAuditTime = end;
            tv_auditdate.setText(startAuditTime + " - " + endAuditTime);
        }
        dateRangeDialog.dismiss();
    }
}
