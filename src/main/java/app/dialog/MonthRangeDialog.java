/*
 * Bottom-sheet dialog with two MonthPicker views for a start and an end month, bounded by an
 * optional creation date and the current date. onCreate inflates and sizes the window, then init
 * wires the buttons and sets the bounds. Confirming turns each picker into a yyyyMM string and
 * rejects a start later than the end with a toast. Otherwise it hands both strings to the listener
 * and closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.dialog.MonthPicker;
import com.zentalix.tgm.agent.utils.DateUtils2;

import app.util.LogUtil;
import app.util.ToastHelper;

public class MonthRangeDialog extends Dialog implements View.OnClickListener {
    public OnMonthConfirmListener listener;
    public MonthPicker mpStart;
    public MonthPicker mpEnd;
    /**
     * Dotted date text passed to DateUtils2.dateToStampDotted as the lower bound; null or empty
     * means no lower bound is set.
     */
    public String createTime;

    public MonthRangeDialog(Context context, String createTime, int theme) {
        super(context, theme);
        this.createTime = createTime;
    }

    public final void init() {
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mpStart = (MonthPicker) findViewById(R.id.mp_start);
        mpEnd = (MonthPicker) findViewById(R.id.mp_end);
        mpStart.setDescendantFocusability(MonthPicker.FOCUS_BLOCK_DESCENDANTS);
        mpEnd.setDescendantFocusability(MonthPicker.FOCUS_BLOCK_DESCENDANTS);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Each picker's bounds sit in their own try, so a parse failure for one leaves the other
        // unaffected. A failure still skips the rest of its block, including the max date when the
        // min date threw.
        try {
            LogUtil.log("createTime="+createTime);
            if (!TextUtils.isEmpty(createTime)) mpStart.setMinDate(DateUtils2.dateToStampDotted(createTime));
            mpStart.setMaxDate(DateUtils2.dateToStampDotted(DateUtils2.formatDateTimeDots(DateUtils2.getCurrentDateTime())));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("eee="+e);
        }
        try {
            if (!TextUtils.isEmpty(createTime)) mpEnd.setMinDate(DateUtils2.dateToStampDotted(createTime));
            mpEnd.setMaxDate(DateUtils2.dateToStampDotted(DateUtils2.formatDateTimeDots(DateUtils2.getCurrentDateTime())));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("eee2="+e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String startDate;
                String endDate;
                // getMonth is zero-based here, hence the +1; year 2024 with month 0 gives 202401.
                startDate = String.format("%d%02d", mpStart.getYear(), mpStart.getMonth() + 1);
                endDate = String.format("%d%02d", mpEnd.getYear(), mpEnd.getMonth() + 1);
                // True when the start is later than the end (202405 against 202403, for example),
                // which blocks confirmation; equal months pass. The strings contain no dashes, so
                // the comparison is numeric on yyyyMM.
                boolean valid = Integer.parseInt(startDate.replaceAll("-", "")) > Integer.parseInt(endDate.replaceAll("-", ""));
                if (valid) {
                    ToastHelper.showToast(App.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                }
                // Without a listener, confirm neither reports nor closes the dialog.
                if (listener != null) {
                    listener.onConfirm(v, startDate, endDate);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_month_range);
        // Outside taps do not close it, but the back key still can, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
        init();
    }

    public void setOnBtnOnClickListener(OnMonthConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnMonthConfirmListener {
        void onConfirm(View view, String startDate, String endDate);
    }
}
