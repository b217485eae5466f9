/*
 * Shows a merchant's affiliation from the DirectlyDetailsModel passed as a Serializable argument
 * under "Information". initData reads it once and fills the bound TextViews with the salesman
 * name, the agent name with its code, and the activity policy name; getLayoutId supplies the
 * layout those views come from.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectlyDetailsModel;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

/** 隶属关系 */
public class AffiliationFragment extends BaseMvpFragment {
    @BindView(R.id.affiliatedSalesperson)
    public TextView affiliatedSalesperson;
    @BindView(R.id.affiliatedAgent)
    public TextView affiliatedAgent;
    @BindView(R.id.directsubordinateAgent)
    public TextView directsubordinateAgent;
    @BindView(R.id.eventPolicy)
    public TextView eventPolicy;
    public DirectlyDetailsModel details;
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            bundle.getString("isDirectly");
            details = (DirectlyDetailsModel) bundle.getSerializable("Information");
        }
        // TextUtils.isEmpty covers both null and "", so either one shows 无; the agent line below
        // has no such fallback, so a null part there shows as the text "null".
        affiliatedSalesperson.setText(TextUtils.isEmpty(details.getMerchantBelongingRelationshipVO().getSalesmanName()) ? "无" :
                details.getMerchantBelongingRelationshipVO().getSalesmanName());
        // Name "A" with code "01" shows as "A(01)".
        affiliatedAgent.setText(details.getMerchantBelongingRelationshipVO().getAgentName()+"("+ details.getMerchantBelongingRelationshipVO().getAgentCode()+")");
        eventPolicy.setText(details.getMerchantBelongingRelationshipVO().getActivityPolicyName());
     }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this fragment has no presenter; all its data comes from the arguments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.t_fragment_affiliation;
    }


}
