/*
 * Shows a fixed informational dialog, 80% of the screen wide, whose rich text explains two kinds
 * of branch settlement, closed by its confirm button or a touch outside.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

import app.util.UriUtil;

public class TipDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView titleView;
    public TextView confirmView;
    public String content;
    public TipDialog(Context context) {
        this.content = content;
        dialog = new Dialog(context, R.style.M_MyDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        // Back does not close the dialog, but a touch outside does, as does the confirm button.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_tip);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of screen width, e.g. 1080 px gives 864 px.
        params.width = (int) (UriUtil.getScreenWidth(context) * 0.8F);
        window.setAttributes(params);

        titleView = window.findViewById(R.id.tvTitle);
        confirmView = window.findViewById(R.id.sure_btn);
        confirmView.setOnClickListener(this);
        titleView.setText(content);
        // The HTML text replaces whatever text was set above, so the dialog always shows this
        // fixed explanation.
        titleView.setText(Html.fromHtml("<strong><font color='#333333'>独立结算分店：</font></strong><font color='#333333'>分公司、连锁店等形式，拥有完全独立的商户资料和结算账户，交易单独结算。</font></b>" +
                "<br></b><br><strong><font color='#333333'>合并结算分店：</font></strong><font color='#333333'>分公司、连锁店等形式，使用主店的商户资料和结算账户，交易结算至主店的银行卡内。</font>"));
    }

    public void dismiss()
    {
        dialog.dismiss();
    }
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sure_btn) {
            dismiss();
        }
    }
}
