/*
 * Connects each field of a MyPurseDetailsActivity to the view with the matching id in source, cast
 * to the field's type, and undoes this in unbind. These fields are null until the constructor
 * runs, and initStatusBar and onResult use them without checks.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

/**
 * [我的钱包 - 钱包明细详情交易 view绑定]
 */
public class MyPurseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public MyPurseDetailsActivity target;

    public MyPurseDetailsActivity_ViewBinding(MyPurseDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw with the quoted field
        // name, so the layout and these fields must stay in step.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.fundsTypeImg = Utils.findRequiredViewAsType(source, R.id.fundsTypeImg, "field 'fundsTypeImg'", ImageView.class);
        target.fundsType = Utils.findRequiredViewAsType(source, R.id.fundsType, "field 'fundsType'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
        target.over = Utils.findRequiredViewAsType(source, R.id.over, "field 'over'", TextView.class);
        target.orderSerialNumber = Utils.findRequiredViewAsType(source, R.id.orderSerialNumber, "field 'orderSerialNumber'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        // The optional withdrawal and explanation rows are bound like the rest. onResult only
        // switches them to visible for the matching fund types.
        target.withdrawalAccountLin = Utils.findRequiredViewAsType(source, R.id.withdrawal_account_lin, "field 'withdrawalAccountLin'", LinearLayout.class);
        target.withdrawalAccount = Utils.findRequiredViewAsType(source, R.id.withdrawal_account, "field 'withdrawalAccount'", TextView.class);
        target.withdrawalFeeLin = Utils.findRequiredViewAsType(source, R.id.withdrawal_fee_lin, "field 'withdrawalFeeLin'", LinearLayout.class);
        target.withdrawalFee = Utils.findRequiredViewAsType(source, R.id.withdrawal_fee, "field 'withdrawalFee'", TextView.class);
        target.explanationLin = Utils.findRequiredViewAsType(source, R.id.explanation_lin, "field 'explanationLin'", LinearLayout.class);
        target.explanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanation'", TextView.class);
        target.creationTime = Utils.findRequiredViewAsType(source, R.id.creationTime, "field 'creationTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPurseDetailsActivity target = this.target;
        // A second unbind throws here, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity stop holding its views once unbound.
        target.titlebarView = null;
        target.fundsTypeImg = null;
        target.fundsType = null;
        target.amount = null;
        target.over = null;
        target.orderSerialNumber = null;
        target.typeTv = null;
        target.status = null;
        target.withdrawalAccountLin = null;
        target.withdrawalAccount = null;
        target.withdrawalFeeLin = null;
        target.withdrawalFee = null;
        target.explanationLin = null;
        target.explanation = null;
        target.creationTime = null;
    }
}
