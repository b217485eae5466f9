/*
 * Shows a centred, non-cancelable dialog that lists reward event rules, one row per
 * GActiveEventDetails item. The constructor builds the window, wires the close button to onClick
 * and fills the list straight away, so showDialog only has to display it. Only the close button
 * dismisses it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GActiveEventDetails;

import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.AmountFormat;
import app.util.DensityUtils;
import app.util.UriUtil;

public class EventDetailsDialog implements View.OnClickListener {
    public Dialog dialog;
    public Context context;
    public RecyclerView recyclerView;

    public TextView closeButton;

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Each row shows the merchant type name and four lines of rule text built from the item's
     * amount range, daily count cap, entry cycle and reward cycle.
     */
    public final void initList(List<GActiveEventDetails> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommonAdapter<GActiveEventDetails> customAdapter = new CommonAdapter<GActiveEventDetails>(context, R.layout.item_event_info, list) {
            @Override
            public void convert(ViewHolder holder, GActiveEventDetails v, int pos) {
                holder.setText(R.id.merchant_name, v.getMerchantTypeName());
                // Both bounds pass through AmountFormat.formatMoney and are joined with a tilde
                // into a single range line.
                String content = "单笔有效交易金额区间：" + AmountFormat.formatMoney(v.getAmountMin()) + "~" + AmountFormat.formatMoney(v.getAmountMax()) + "元;";
                holder.setText(com.zentalix.tgm.agent.R.id.content, content);
                content = "每日最高累计补贴笔数：" + v.getCumulativeNum() + "笔;";
                holder.setText(R.id.content3, content);
                // An entry cycle of 0 shows the daily-return text; any other value, such as 1 or
                // 2, shows the monthly-return text.
                content = "入账周期：" + (v.getEntryCycle() == 0 ? "日返" : "月返") + ";";
                holder.setText(R.id.content4, content);
                content = "补帖周期：" + v.getRewardCycle() + "天;";
                holder.setText(R.id.content5, content);
            }
        };
        recyclerView.setAdapter(customAdapter);
    }

    /**
     * 弹窗内容点击
     * @param v:点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        dialog.show();
    }

    public EventDetailsDialog(Context context, List<GActiveEventDetails> list) {
        this.context = context;

        dialog = new Dialog(context, R.style.CommonDialog);
        // With both flags false, back presses and outside touches are ignored, so the close button
        // is the only way to dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);//点击周围不关闭弹框
        dialog.setCancelable(false);//必须点按钮才能关闭弹框

        Window mWindow = dialog.getWindow();
        mWindow.setContentView(R.layout.dlg_event_detail_info);

        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // The context must be an Activity for this cast; the width is 80 percent of the screen
        // width, so 720 gives 576.
        mLayoutParams.width = (int) (UriUtil.getScreenWidth((Activity) context) * 0.8);
        mLayoutParams.gravity = Gravity.CENTER;
        mWindow.setAttributes(mLayoutParams);

        recyclerView = mWindow.findViewById(R.id.common_list);
        closeButton = mWindow.findViewById(R.id.close);

        closeButton.setOnClickListener(this);
        initList(list);
    }
}
