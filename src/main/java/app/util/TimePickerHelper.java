/*
 * Shows a bottom-anchored year-and-month picker dialog and passes the confirmed date on.
 * showDatePicker closes any earlier picker, builds a new one capped at the given date, and binds
 * the custom layout's buttons to handlers that close it and clear pickerView. Confirming calls
 * returnData, whose callback reaches the static listener through dispatchTimeSelected, so
 * setListener must run first.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerHelper {

    public TimePickerView pickerView;
    /**
     * Static, so the latest setListener call on any instance receives the selections of every
     * instance.
     */
    public static TimeSelectListener listener;
    public interface TimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
    /**
     * 显示时间选择器
     *
     * @param context    所在 Activity
     * @param dateBean   初始日期（yyyy-MM-dd，用于初始化选中和最大范围）
     * @param isCenter   是否只显示中间选中项的标签
     * @param selectDate 自定义布局资源 ID
     */
    public void showDatePicker(Activity context, String dateBean, boolean isCenter, int selectDate) {
        if (pickerView != null) {
            pickerView.dismiss();
        }

        // 选中传入的日期
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // dateBean must be at least 10 characters in yyyy-MM-dd layout; the month is reduced by
        // one because Calendar months start at 0, and the time of day stays at the current time.
        selectedDate.set(
                Integer.parseInt(dateBean.substring(0, 4)),
                Integer.parseInt(dateBean.substring(5, 7)) - 1,
                Integer.parseInt(dateBean.substring(8, 10))
        );

        // Only the year and month columns are shown, and setRangDate caps the choice at the passed
        // date without a lower bound.
        pickerView = new TimePickerBuilder(context, (date, v) -> dispatchTimeSelected(date, v))
                .setType(new boolean[]{true, true, false, false, false, false}) // 默认显示年月
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .setDividerColor(context.getResources().getColor(R.color.gray_254))
                .setCancelColor(context.getResources().getColor(R.color.gray_119))
                .setSubmitColor(context.getResources().getColor(R.color.theme_blue))
                .setTextColorCenter(context.getResources().getColor(R.color.theme_blue))

                .setContentTextSize(18)
                .setDate(selectedDate)                // 设置当前选中时间
                .setRangDate(null, selectedDate)        // 最大可选日期为传入日期
                .isCenterLabel(isCenter)
                .setOutSideCancelable(false)
                .setLayoutRes(selectDate, v -> bindLayoutButtons(v))
                .build();


        // When a dialog exists, its container is stretched to full width and pinned to the bottom,
        // with a slide animation and a light 0.1 dim.
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }

        pickerView.show();
    }


    public static void dispatchTimeSelected(Date date, View v) {
        // Throws NullPointerException if setListener was never called.
        listener.onTimeSelect(date, v);
    }

    public void setListener(TimeSelectListener listener) {
        TimePickerHelper.listener = listener;
    }

    /**
     * The layout passed as selectDate must contain both ids, or findViewById returns null and
     * setting the listener throws.
     */
    private void bindLayoutButtons(View view) {
        TextView tvSubmit = (TextView) view.findViewById(R.id.pickerview_time_submit);
        TextView tvCancel = (TextView) view.findViewById(R.id.pickerview_time_cancel);
        tvSubmit.setOnClickListener(this::onConfirmClick);
        tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        if (pickerView == null) {
            return;
        }
        pickerView.dismiss();
        pickerView = null;
    }

    private void onConfirmClick(View view) {
        if (pickerView == null) {
            return;
        }
        pickerView.dismiss();
        // returnData must run while pickerView is still set; clearing the reference afterwards
        // makes later clicks return early.
        pickerView.returnData();
        pickerView = null;
    }
}
