/*
 * Shows a bottom-anchored, full-width dialog listing card type models in a two-column grid, where
 * tapping an entry makes it the only checked one. The constructor copies the given list, builds
 * the window and wires both buttons and the grid, so the dialog is ready to show once constructed.
 * The check state lives on the model objects themselves, and the confirm button reports the
 * checked entry's name and code to the listener set through setOnBtnOnClickListener.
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
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GIdCardTypeModel;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.LogUtil;

public class IdCardTypeDialog implements View.OnClickListener {
    public Dialog dialog;
    public TextView confirmView,cancelView;
    public OnTypeSelectListener listener;
    public List<GIdCardTypeModel> types;
    public RecyclerView typeList;
    public Context context;

    public IdCardTypeDialog(Context context, List<GIdCardTypeModel> types) {
        this.context = context;
        // Only the list is copied; its elements are the caller's model objects, so check changes
        // made here are visible in the caller's models too.
        this.types = new ArrayList<>();
        this.types.addAll(types);
        LogUtil.log("onlineTypeModels=" + new Gson().toJson(this.types));
        dialog = new Dialog(context, R.style.M_MyDialogStyle);
        // Touching outside or pressing back both close the dialog without reporting a selection.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_select_type);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width plus bottom gravity makes the dialog sit along the bottom edge of the screen.
        params.gravity=Gravity.BOTTOM;
        window.setAttributes(params);
        cancelView = window.findViewById(R.id.btnCancel);
        confirmView = window.findViewById(R.id.btnSave);
        TextView title = window.findViewById(com.zentalix.tgm.agent.R.id.title);
        title.setText("线上产品类型");
        typeList=window.findViewById(R.id.rvListView);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        initTypeList();
    }
    public void dismiss()
    {
        dialog.dismiss();
    }
    public void show()
    {
        dialog.show();
    }
    public final void initTypeList() {
        // Two columns, so e.g. five types fill three rows with the last row half empty.
        typeList.setLayoutManager(new GridLayoutManager(context, 2));
        typeList.setAdapter(new CommonAdapter<GIdCardTypeModel>(context, R.layout.item_textview, types) {
            @Override
            public void convert(ViewHolder holder, GIdCardTypeModel model, int position) {
                TextView tvTypeName = (TextView) holder.getView(R.id.tvTypeName);
                tvTypeName.setText(model.getIdCardTypeName());
                // Colour and border both follow the model's check flag, so a redraw is enough to
                // show a new selection.
                tvTypeName.setTextColor(context.getColor(model.isCheckStatus() ? R.color.main_blue : R.color.bookingListTextColor));
                tvTypeName.setBackgroundResource(model.isCheckStatus() ? R.drawable.bg_blue_1px_radius_4 : R.drawable.bg_grey_1px_radius_4);
                tvTypeName.setOnClickListener(view -> {
                    // Single-select: every entry is cleared before the tapped one is checked, so
                    // at most one is checked after any tap.
                    for (int i = 0; i < types.size(); i++) {
                        types.get(i).setCheckStatus(false);
                    }
                    types.get(position).setCheckStatus(true);
                    // The whole list is redrawn because the previously checked item may sit
                    // anywhere in the grid.
                    typeList.getAdapter().notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    for (int i = 0; i < types.size(); i++) {
                        if (types.get(i).isCheckStatus()) {
                            // Called once for each checked entry; if none is checked, no callback
                            // fires but the dialog still closes.
                            listener.onTypeSelected(types.get(i).getIdCardTypeName(), types.get(i).getIdCardTypeCode());
                        }
                    }
                    dismiss();
                }
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * 设置确定按钮回调
     *
     * @param listener 点击确定按钮的回调接口
     */
    public void setOnBtnOnClickListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        /**
         * 当点击了确定按钮
         */
        void onTypeSelected(String typeName, String typeCode);
    }
}
