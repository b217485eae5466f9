/*
 * Shows a centered form for business licence details (company name, credit code, start and end
 * dates, address), prefilled from an OCR result, and hands the edited values to a listener on
 * confirm. Tapping either date opens a year-month-day picker shown over this dialog, seeded from
 * the text already in that field; the end date can also take a long-term marker. Confirm checks
 * the five fields in order and stops at the first empty one with a toast.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.OcrModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.Calendar;
import java.util.Date;

import app.util.LogUtil;
import app.util.ToastHelper;
import app.util.UriUtil;

public class BusinessLicenseDialog implements View.OnClickListener {

    public String selectedDate = "", titleText;
    public Context context;
    public TextView confirmView;
    public ImageView closeView;
    public EditText companyNameInput, creditCodeInput, addressInput;
    public Dialog dialog;
    public OnSubmitListener listener;
    public TextView titleView, startDateView, endDateView;

    public BusinessLicenseDialog(Context context, OcrModel model) {
        this.context = context;

        dialog = new Dialog(this.context, R.style.LoadingDialog);
        dialog.setCanceledOnTouchOutside(true);
        // Applied last, so the back key does not close the form; it closes through the close
        // button or a successful confirm.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.business_license_dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = UriUtil.getScreenWidth(context);
        // 92% of the screen width, truncated; for example, a 1080-pixel screen gives 993.
        params.width = (int) (screenWidth * 0.92f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        titleView = window.findViewById(R.id.title);
        closeView = window.findViewById(R.id.btn_close);
        companyNameInput = window.findViewById(R.id.input_company_name);
        creditCodeInput = window.findViewById(R.id.input_credit_code);
        startDateView = window.findViewById(R.id.input_start_date);
        endDateView = window.findViewById(R.id.input_end_date);
        addressInput = window.findViewById(R.id.input_address);
        confirmView = window.findViewById(R.id.btn_confirm);

        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // Without a model, the form opens empty and every field must be typed or picked.
        if (model == null) return;

        companyNameInput.setText(model.getDwmc());
        creditCodeInput.setText(model.getShxydm());

        // Convert dates such as "2020年1月2日" to "2020-1-2"
        String start_date = model.getClrq().replace("年", "-")
                .replace("月", "-").replace("日", "");
        String end_date = model.getYxq().replace("年", "-")
                .replace("月", "-").replace("日", "");
        // Both date views now hold year, month and day separated by dashes, which is the form
        // showDatePicker later splits on.
        startDateView.setText(start_date);
        endDateView.setText(end_date);

        addressInput.setText(model.getDz());
    }

    private void onDateSelected(boolean isExpiry, Date date, View v) {
        // The picked date is written zero-padded, for example 2023-05-07, unlike the unpadded OCR
        // form; showDatePicker parses either.
        String format = DateUtils2.formatDate(date, "yyyy-MM-dd");
        if (isExpiry) {
            selectedDate = format;
            endDateView.setText(format);
        } else {
            selectedDate = format;
            startDateView.setText(format);
        }
    }

    /**
     * Called from the picker's second callback. It writes the long-term marker into the end-date
     * field, and showDatePicker maps that marker to 1 January 2099 the next time it opens.
     */
    private void setLongTerm() {
        selectedDate = "长期";
        endDateView.setText(selectedDate);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show2() {
        dialog.show();
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(String time, boolean isExpiry) {
        TimePickerView pvTime;
        // Defaults to today. It stays today if the field is empty or not in year-month-day form,
        // because the parse error is caught and only logged.
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isExpiry) {
                // The long-term marker has no real date, so the picker opens at 1 January 2099.
                if (time.equals("长期")) {
                    selectedDate.set(2099, 0, 1);
                } else {
                    // For "2023-5-17", the parts give year 2023, month index 4 and day 17.
                    int year = Integer.parseInt(time.split("-")[0]);
                    int month = Integer.parseInt(time.split("-")[1]) - 1; //月份从0开始
                    int day = Integer.parseInt(time.split("-")[2]);
                    selectedDate.set(year, month, day);
                }
            } else {
                int year = Integer.parseInt(time.split("-")[0]);
                int month = Integer.parseInt(time.split("-")[1]) - 1; //月份从0开始
                int day = Integer.parseInt(time.split("-")[2]);
                selectedDate.set(year, month, day);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("showUpdataTimer e=" + e);
        }

        //时间选择器
        pvTime = new TimePickerBuilder(this.context, (date, v) -> {//选中事件回调
            // Dates picked here go to the end field when isExpiry is true and to the start field
            // otherwise. setLongVisible receives isExpiry, which is true only for the end date.
            onDateSelected(isExpiry, date, v);
        }, () -> {
            setLongTerm();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(isExpiry)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)//设置行间距
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDecorView((ViewGroup) this.dialog.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The builder was given this dialog's content view as its decor view, so the picker is
        // shown inside the dialog's window.
        pvTime.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_start_date:
                // Each date field passes its current text, so the picker opens on that date.
                showDatePicker(startDateView.getText().toString(), false);
                break;
            case R.id.input_end_date:
                showDatePicker(endDateView.getText().toString(), true);
                break;
            case R.id.btn_confirm:
                // Without a listener, the confirm tap does nothing and the dialog stays open.
                if (listener != null) {
                    String company_name = companyNameInput.getText().toString();
                    String credit_code = creditCodeInput.getText().toString();
                    String start_date = startDateView.getText().toString();
                    String end_date = endDateView.getText().toString();
                    String address = addressInput.getText().toString();

                    // Checks run in form order, and only the first empty field is reported. Text
                    // made only of spaces is not empty for TextUtils.isEmpty, so it passes.
                    if (TextUtils.isEmpty(company_name)) {
                        ToastHelper.showToast(App.getAppContext(), "请输入营业执照名称！");
                        return;
                    }

                    if (TextUtils.isEmpty(credit_code)) {
                        ToastHelper.showToast(App.getAppContext(), "请输入营业执照注册号！");
                        return;
                    }

                    if (TextUtils.isEmpty(start_date)) {
                        ToastHelper.showToast(App.getAppContext(), "请输入营业执照经营期限始！");
                        return;
                    }

                    if (TextUtils.isEmpty(end_date)) {
                        ToastHelper.showToast(App.getAppContext(), "请输入营业执照经营期限至！");
                        return;
                    }

                    if (TextUtils.isEmpty(address)) {
                        ToastHelper.showToast(App.getAppContext(), "请输入营业执照注册地址！");
                        return;
                    }

                    // Values are passed as shown, including the long-term marker in end_date if it
                    // was chosen. The dialog closes only after the listener returns.
                    listener.onSubmit(v, company_name, credit_code, start_date, end_date, address);
                    dismiss();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public void setOnBtnOnClickListener(OnSubmitListener eventListener) {
        listener = eventListener;
    }

    /**
     * Receives the tapped confirm view and the five form values in form order.
     */
    public interface OnSubmitListener {
        void onSubmit(View view, String companyName, String creditCode,
                      String startDate, String endDate, String address);
    }

}
