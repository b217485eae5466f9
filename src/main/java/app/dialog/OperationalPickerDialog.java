/*
 * Shows a bottom sheet with a two-column grid of operational types, lets the user mark one, and on
 * confirm reports that type's name and code. The constructor copies the given list into
 * operationalTypes, logs it as JSON and builds the window. It then calls setupList, which needs
 * recyclerView to be found first. The selection lives in each model's check status, which the grid
 * reads when it draws and writes on a tap. The copied list holds the caller's model objects, so
 * those marks also show up in the caller's list.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zentalix.tgm.agent.model.GOperationalModel;

import com.zhy.adapter.recyclerview.CommonAdapter;
import app.util.LogUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OperationalPickerDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public TextView cancelButton;
    public TextView confirmButton;
    public List<GOperationalModel> operationalTypes;

    public OperationalSelectListener listener;

    public RecyclerView recyclerView;

    public OperationalPickerDialog(Context context, List<GOperationalModel> types) {
        operationalTypes = new ArrayList<>();
        this.context = context;
        operationalTypes.addAll(types);
        LogUtil.log("operationalTypes=" + new Gson().toJson(operationalTypes));
        dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(2131558613);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        cancelButton = (TextView) window.findViewById(2131362129);
        confirmButton = (TextView) window.findViewById(2131362208);
        recyclerView = (RecyclerView) window.findViewById(2131363146);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setupList();
    }

    public final void setupList() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        CommonAdapter<GOperationalModel> adapter = new CommonAdapter<GOperationalModel>(context, 2131558768, operationalTypes) {
            @Override
            public void convert(ViewHolder holder, GOperationalModel itemData, int position) {
                TextView textView = (TextView) holder.getView(2131363650);
                textView.setText(itemData.getOperationalName());
                // Text colour and background both follow the check status, so after any change the
                // whole adapter is refreshed to redraw every cell.
                textView.setTextColor(OperationalPickerDialog.this.context.getColor(itemData.isCheckStatus() ? 2131099731 : 2131100435));
                textView.setBackgroundResource(itemData.isCheckStatus() ? 2131230833 : 2131230732);
                textView.setOnClickListener(v -> {
                    // Every item is cleared before the tapped one is marked, which leaves exactly
                    // one item checked after a tap. The captured position is the row's index in
                    // operationalTypes.
                    for (int i = 0; i < operationalTypes.size(); i++) {
                        operationalTypes.get(i).setCheckStatus(false);
                    }
                    operationalTypes.get(position).setCheckStatus(true);
                    recyclerView.getAdapter().notifyDataSetChanged();
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the sheet without calling the listener.
            case 2131362129:
                dismiss();
                break;
            case 2131362208:
                // Without a listener, confirm leaves the sheet open.
                if (listener != null) {
                    // The listener is called once for each checked item. If none is checked, no
                    // call is made, but the sheet still closes. If several items arrived already
                    // checked and none was tapped, each of them is reported.
                    for (int i = 0; i < operationalTypes.size(); i++) {
                        if (operationalTypes.get(i).isCheckStatus()) {
                            listener.onOperationalSelected(operationalTypes.get(i).getOperationalName(), operationalTypes.get(i).getOperationalCode());
                        }
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(OperationalSelectListener listener) {
        this.listener = listener;
    }

    public interface OperationalSelectListener {
        void onOperationalSelected(String name, String code);
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
