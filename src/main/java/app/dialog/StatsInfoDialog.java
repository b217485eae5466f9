/*
 * Shows a centred, non-cancelable dialog that explains statistic terms as HTML text, with the text
 * chosen by a type code at construction. The constructor builds the window, picks and renders the
 * text and binds the confirm button; showDialog then displays it. Pressing confirm notifies an
 * optional listener and always closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

import app.util.DensityUtils;
import app.util.UriUtil;

public class StatsInfoDialog implements View.OnClickListener {
    public Dialog dialog;
    /**
     * Optional; if it is left null, the confirm button still closes the dialog.
     */
    public ConfirmClickListener listener;
    public TextView contentView;
    public TextView confirmButton;
    public String htmlContent = "";

    /**
     * Type 1 explains trade and growth totals, 2 merchant activity and 3 per-store averages; any
     * other value, including 0 or a negative, falls through to the churn definitions.
     */
    public StatsInfoDialog(Context context, int type) {

        dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setCanceledOnTouchOutside(false);//点击周围不关闭弹框
        dialog.setCancelable(false);//必须点按钮才能关闭弹框

        Window mWindow = dialog.getWindow();
        mWindow.setContentView(R.layout.dialog_stats_info_view);
        mWindow.setGravity(Gravity.CENTER);

        // The context is cast to Activity, so it must be one; the window is 80 percent of the
        // screen width, so 1080 gives 864, and its height wraps the content.
        int screenWidth = (int) (UriUtil.getScreenWidth((Activity) context) * 0.8);
        mWindow.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirmButton = mWindow.findViewById(R.id.btn_confirm);
        contentView = mWindow.findViewById(R.id.infoview);
        if(type == 1) {
            htmlContent = "<strong><font color='#333333'>交易金额：</font></strong><font color='#333333'>实时统计周期内整个团队新增交易成功的订单金额；</font></b>" +
                    "<br><strong><font color='#333333'>交易笔数：</font></strong><font color='#333333'>实时统计周期内整个团队新增交易成功的订单数量；</font></b>" +
                    "<br><strong><font color='#333333'>新增商户：</font></strong><font color='#333333'>实时统计周期内整个团队新增的商户数量；</font></b>" +
                    "<br><strong><font color='#333333'>新增绑定：</font></strong><font color='#333333'>实时统计整个团队周期内新增绑定的设备数量，已去除绑定后解绑的数量；</font></b>" +
                    "<br><strong><font color='#333333'>新增代理商：</font></strong><font color='#333333'>实时统计周期内整个团队新增的代理商；</font></b>" +
                    "<br><strong><font color='#333333'>新增业务员：</font></strong><font color='#333333'>实时统计周期内整个团队新增的业务员。</font>";
        } else if(type == 2) {
            htmlContent = "<strong><font color='#333333'>活跃商户：</font></strong><font color='#333333'>在统计周期内(不含统计周期内注册)连续发生交易且未下滑的商户数；</font></b>" +
                    "<br><strong><font color='#333333'>留存商户：</font></strong><font color='#333333'>不含统计周期内注册且绑定设备的商户总数；</font></b>" +
                    "<br><strong><font color='#333333'>商户活跃率：</font></strong><font color='#333333'>活跃商户÷留存商户。</font>";
        } else if(type == 3) {
            htmlContent = "<strong><font color='#333333'>店均交易额：</font></strong><font color='#333333'>留存交易额÷留存商户数；</font></b>" +
                    "<br><strong><font color='#333333'>店均交易笔数：</font></strong><font color='#333333'>留存交易笔数÷留存商户数；</font></b>" +
                    "<br><strong><font color='#333333'>交易笔均：</font></strong><font color='#333333'>留存交易额÷留存交易笔数。</font>";
        } else {
            htmlContent = "<strong><font color='#333333'>预流失商户：</font></strong><font color='#333333'>日累计营业额连续下降≥3天；</font></b>" +
                    "<br><strong><font color='#333333'>流失商户：</font></strong><font color='#333333'>连续≥3天无营业额。</font>";
        }
        // Html.fromHtml turns the strong and font color tags into styled text, and the br tags
        // become line breaks between terms.
        contentView.setText(Html.fromHtml(htmlContent));

        confirmButton.setOnClickListener(this);
    }

    /**
     * 隐藏弹窗
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * 显示弹窗,可放在创建按钮后显示
     */
    public void showDialog() {
        dialog.show();
    }

    /**
     * 弹窗内容点击
     */
    @Override
    public void onClick(View v) {
        // The listener runs before the dismiss, so it sees the dialog still open; the dismiss
        // happens whether or not a listener is set.
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dismissDialog();
                break;
            default:
                break;
        }

    }


    /**
     * Can be called any time before the confirm press; a later call replaces the earlier listener.
     */
    public void setOnBtnOnClickListener(ConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface ConfirmClickListener {
        void onConfirm(View v);
    }
}
