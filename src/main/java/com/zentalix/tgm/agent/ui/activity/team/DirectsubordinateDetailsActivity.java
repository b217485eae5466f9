/*
 * Shows the details of one subordinate agent. It reads the agent's id, number, name, superior and
 * a notDirectly flag from the launching Intent. It then asks the presenter for the agent's details
 * and policy list and fills the views as each response arrives in onResult, keyed by an integer
 * what code. Policy rows are kept in templateList, which the RecyclerView adapter reads directly,
 * so each response clears and refills that list before calling refreshTemplateList. An EventBus
 * "reflashTemp" message asks for the policy list again; the subscriber is registered in
 * initStatusBar and unregistered in onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.team;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.GDirectsubordinateTempModel;
import com.zentalix.tgm.agent.model.GdirectsubordinateTempCenterModel;
import com.zentalix.tgm.agent.model.IsCertifiedModel;
import com.zentalix.tgm.agent.ui.activity.template.TemplateActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.RecordListPresenter;

import app.util.ClipboardUtil;
import app.util.JsonUtils;
import app.util.ActivityLauncher;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * 我的团队-直属下级详情
 */
public class DirectsubordinateDetailsActivity extends BaseActivity<BaseView, RecordListPresenter> implements BaseView {

    /**
     * Bound fields are filled by DirectsubordinateDetailsActivity_ViewBinding and set back to null
     * by its unbind, so views are only usable between those two points.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.text)
    public TextView text;

    @BindView(R.id.team)
    public TextView team;//团队

    @BindView(R.id.agencyName)
    public TextView agencyName;//代理商名称

    @BindView(R.id.number)
    public TextView number;//代理商编号

    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;//手机号码

    @BindView(R.id.email)
    public TextView email;//邮箱

    @BindView(R.id.accountStatus)
    public TextView accountStatus;//账号状态

    @BindView(R.id.certificationStatus)
    public TextView certificationStatus;//认证状态

    @BindView(R.id.directSuperior)
    public TextView directSuperior;//直属上级

    @BindView(R.id.subordinateAgent)
    public TextView subordinateAgent;//直属下级代理

    @BindView(R.id.businessManager)
    public TextView businessManager;//直属下级业务

    @BindView(R.id.recycler)
    public RecyclerView recycler;//模板列表

    @BindView(R.id.eventPolicyLin)
    public LinearLayout eventPolicyLin;//活动政策Lin

    @BindView(R.id.phoneNumberRel)
    public RelativeLayout phoneNumberRel;

    @BindView(R.id.emailRel)
    public RelativeLayout emailRel;

    public MessageDialog confirmDialog;//提示框

    /**
     * The adapter is built over this exact list instance, so it is cleared and refilled in place
     * rather than replaced; a new list would not reach the adapter.
     */
    public List<GDirectsubordinateTempModel> templateList = new ArrayList<>();

    //上级直属
    public String agentId;//选中直属下级agentId
    public String agentNumber;//选中直属下级agentNumber
    public String agentName;//选中直属下级agentName
    public String agentSuperiors;//上级agentSuperiors
    /**
     * When true, the phone and email rows are hidden, the team text comes from the Intent instead
     * of the server, row status icons are removed and row clicks do nothing.
     */
    public boolean notDirectly;// 非直属

    /**
     * Holds the last text put on the clipboard, either from a 107 response or from the phone copy
     * button.
     */
    public String copiedText = "";
    public String activityPolicyId;//活动政策Id


    @Override
    public int getLayoutId() {
        return 2131558461;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        // Registration here must be matched by the unregister in onDestroy, since the bus keeps a
        // reference to each registered subscriber.
        EventBus.getDefault().register(this);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Extras are read before the requests below because both requests pass agentId; a missing
        // string extra gives null and a missing flag gives false.
        notDirectly = getIntent().getBooleanExtra("notDirectly",false);
        agentName = getIntent().getStringExtra("agentName");
        agentNumber = getIntent().getStringExtra("agentNumber");
        agentSuperiors = getIntent().getStringExtra("agentSuperiors"); //上级
        agentId = getIntent().getStringExtra("agentId");
        presenter.loadByKeyword(agentId);//查看下级详情

        requestPolicies();//调用活动政策列表接口

        // Visibility is set in both branches so the rows never depend on their layout default.
        if (notDirectly){
            phoneNumberRel.setVisibility(View.GONE);// 不显示 phoneNumber
            emailRel.setVisibility(View.GONE);// 不显示 email
        }else{
            phoneNumberRel.setVisibility(View.VISIBLE);// 显示 phoneNumber
            emailRel.setVisibility(View.VISIBLE);// 显示 email
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        if (event.equals("reflashTemp")){//刷新活动政策详情列表
            requestPolicies();//调用更新活动政策列表接口
        }
    }

    @Override
    public void onResult(int what, String result) {

        // A 107 response is a BaseModel: a non-zero code shows its msg, while code 0 copies its
        // data to the clipboard and keeps it in copiedText.
        if (what == 107){//复制
            // 处理返回数据
            BaseModel data = JsonUtils.parseObject(result, BaseModel.class);
            if (data.getCode() != 0) {
                ToastHelper.showToast(activity, data.getMsg());//提示
            } else {

                ClipboardUtil.copy(copiedText = data.getData());
                ToastHelper.showToast(activity, "复制成功！");
            }
        }

        // A 106 response is a bare JSON array parsed straight into the list the adapter shows.
        if (what == 106) {
            templateList.clear();

            List<GDirectsubordinateTempModel> data = JsonUtils.parseArray(result, GDirectsubordinateTempModel.class);

            templateList.addAll(data);
            refreshTemplateList();
        }

        // A 110 response wraps rows in a container; each row is copied field by field into a
        // GDirectsubordinateTempModel, so three rows give a templateList of size three and fields
        // not copied keep their defaults.
        if (what == 110){//查看下级协议模板List
            templateList.clear();

            GdirectsubordinateTempCenterModel model = JsonUtils.parseObject(result, GdirectsubordinateTempCenterModel.class);
            for (int i = 0; i < model.getRows().size(); i++) {
                //1.遍历替换（下级几个模板取决于接口返回几个模板）
                GdirectsubordinateTempCenterModel.RowsDTO rowsDTO = model.getRows().get(i);

                GDirectsubordinateTempModel accountModel = new GDirectsubordinateTempModel();
                accountModel.setActivityInfoName(rowsDTO.getActivityInfoName());
                accountModel.setActivityPolicyId(rowsDTO.getActivityPolicyId());
                accountModel.setActivityPolicyName(rowsDTO.getActivityPolicyName());
                accountModel.setConfigStatus(rowsDTO.getConfigStatus());
                accountModel.setCreateTime(rowsDTO.getCreateTime());
                accountModel.setDefaultStatus(rowsDTO.isDefaultStatus());
                accountModel.setIsDirectAgent(rowsDTO.isIsDirectAgent());
                accountModel.setIsFlag(rowsDTO.isIsFlag());

                //2.add到list  list中只是做了个中转，获取数据到list然后处理替换
                templateList.add(accountModel);
            }
            refreshTemplateList();
        }

        // The 106, 107 and 110 branches are separate ifs rather than else-ifs, so they also reach
        // this check; any code except 105 stops here, and only 105 is parsed as the agent's
        // details.
        if (what != 105) {//查看下级详情
            return;
        }

        IsCertifiedModel isCertifiedModel = JsonUtils.parseObject(result, IsCertifiedModel.class);

        // When notDirectly, team shows the superior passed in the Intent; directSuperior below
        // always shows the server's value.
        team.setText(notDirectly ? agentSuperiors : isCertifiedModel.getAgentSuperiors());
        agencyName.setText(isCertifiedModel.getAgentName());
        number.setText(isCertifiedModel.getAgentCode());
        phoneNumber.setText(isCertifiedModel.getAgentMobile());
        email.setText(isCertifiedModel.getEmail());

        // State 0 shows the disabled text and any other value shows enabled; certifyState follows
        // the same 0-or-other rule.
        accountStatus.setText(isCertifiedModel.getState() == 0 ? "禁用" : "启用");
        certificationStatus.setText(isCertifiedModel.getCertifyState() == 0 ? "未认证" : "已认证");

        directSuperior.setText(isCertifiedModel.getAgentSuperiors());
        subordinateAgent.setText(isCertifiedModel.getAgentNum());
        businessManager.setText(isCertifiedModel.getSalesmanNum());
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public RecordListPresenter createPresenter() {
        return new RecordListPresenter();
    }


    /**
     * 调用活动政策列表接口
     */
    public final void requestPolicies() {
        // The response is handled in onResult by its what code; this is also what the
        // "reflashTemp" event calls.
        presenter.loadDetail(agentId);
    }

    /**
     * 刷新模板列表
     */
    public final void refreshTemplateList() {
        // With an empty list, an existing adapter is only notified so its old rows disappear;
        // eventPolicyLin visibility is left unchanged and no adapter is created.
        LogUtil.log("tempList=" + templateList.size());
        if (templateList.size() == 0) {
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        eventPolicyLin.setVisibility(View.VISIBLE);//活动政策list

        // The layout manager and adapter are created only on the first non-empty refresh; later
        // refreshes only notify, because the adapter already reads templateList.
        if (recycler.getAdapter() != null){
            recycler.getAdapter().notifyDataSetChanged();
            return;
        }

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<GDirectsubordinateTempModel>(activity,
                2131558745,
                templateList) {

            @Override
            public void convert(ViewHolder holder, GDirectsubordinateTempModel item, int position) {

                RelativeLayout layout = (RelativeLayout) holder.getView(2131363248);

                TextView name = (TextView) holder.getView(2131362930);
                TextView pattern = (TextView) holder.getView(2131362272);
                TextView statusTextView = (TextView) holder.getView(2131362277);

                name.setText(item.getActivityPolicyName());

                // The default-policy marker is shown only when isDefaultStatus is true, and hidden
                // otherwise so recycled rows don't keep it.
                if (item.isDefaultStatus()) {
                    pattern.setVisibility(View.VISIBLE);
                } else {
                    pattern.setVisibility(View.GONE);
                }

                // configStatus 1 gives the configured text and its style; any other value, for
                // example 0, gives the not-configured text and the other style.
                statusTextView.setText(item.getConfigStatus() == 1 ? "已配置" : "未配置");
                statusTextView.setTextAppearance(item.getConfigStatus() == 1 ? 2131952733 : 2131952726);

                if (notDirectly){//非直属不显示状态图标
                    Drawable drawableLeft = null;

                    // Passing a null left drawable removes the status icon, with no bounds needed.
                    statusTextView.setCompoundDrawables(drawableLeft, null, null, null);//左上右下 设置
                }

                // Checks run in order: notDirectly ignores the click, a row that is not a direct
                // agent only logs, a row without isFlag shows the tip dialog, and only a row
                // passing all three opens TemplateActivity.
                layout.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (notDirectly){//当前是否为 非直属
                            return;
                        }

                        // 非直接下级 提示
                        if (!item.isIsDirectAgent()){
                            LogUtil.log("不是直属下级");
                            return;
                        }
                        // 上级未配置成本 提示
                        if (!item.isIsFlag()){
                            showTipDialog("提示","请联系上级配置该活动政策成本！",false);
                            return;
                        }

                        // Stores the chosen policy id in the field before it is sent as an extra
                        // to the template screen.
                        activityPolicyId = item.getActivityPolicyId();

                        // 下级协议模板
                        ActivityLauncher
                                .from(activity)
                                .putString2("agentId",agentId)
                                .putString2("agentNumber",agentNumber)
                                .putString2("agentName",agentName)
                                .putInt2("configStatus",item.getConfigStatus()) // 是否现实已配置/未配置
                                .putString2("activityPolicyId",activityPolicyId)
                                .putString2("activityPolicyName",item.getActivityPolicyName())
                                .setTargetClass(TemplateActivity.class)
                                .start();

                    }
                });
            }
        });
    }

    /**
     * 显示提示弹窗
     */
    public final void showTipDialog(String title, String message,boolean isCancel) {
        // Any earlier dialog is dismissed before a new one replaces it, so at most one is open;
        // both button listeners here do nothing.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new MessageDialog(activity,title,message, Gravity.CENTER,true,isCancel);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity,msg);
    }

    /**
     * Both buttons share this handler and are told apart by id; the phone path returns without
     * copying or toasting on empty text, while the email path copies and toasts whatever the text
     * is.
     */
    @OnClick({R.id.copyPhone, R.id.copyEmail})
    public void onClick(View view) {
        if (view.getId() == R.id.copyPhone) {//复制手机
            copiedText = phoneNumber.getText().toString();
            if (TextUtils.isEmpty(copiedText)) {
                return;
            }

            ClipboardUtil.copy(copiedText);
            ToastHelper.showToast(activity, "复制成功！");
        } else {//复制邮箱
            ClipboardUtil.copy(email.getText().toString());
            ToastHelper.showToast(activity, "复制成功！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
