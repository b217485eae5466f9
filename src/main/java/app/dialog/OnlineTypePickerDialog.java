/*
 * Shows a bottom sheet that lists online product types in a two-column grid, lets the user check
 * one, and reports the checked type's name and code on confirm. The constructor copies the models
 * into its own list, logs them as JSON with Gson, sets a fixed title and builds the grid in
 * initList. Check state lives on the model objects themselves. Tapping a cell rewrites every
 * checkStatus flag, and the confirm branch of onClick reads those same flags back.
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

import com.zentalix.tgm.agent.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.google.gson.Gson;
import com.zentalix.tgm.agent.model.GOnlineTypeModel;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

public class OnlineTypePickerDialog implements View.OnClickListener {

    public Context context;
    public Dialog dialog;
    public TextView cancelView;
    public TextView confirmView;
    public RecyclerView recyclerView;
    public List<GOnlineTypeModel> onlineTypes;
    public OnTypeSelectListener listener;

    public interface OnTypeSelectListener {
        void onTypeSelected(String typeName, String typeValue);
    }

    public OnlineTypePickerDialog(Context context, List<GOnlineTypeModel> onlineTypeModels) {
        this.context = context;
        onlineTypes = new ArrayList<>();
        // Only references are copied, so the caller's list is not resized or reordered, but its
        // GOnlineTypeModel objects are the ones whose checkStatus gets rewritten.
        onlineTypes.addAll(onlineTypeModels);
        LogUtil.log("onlineTypeModels="+new Gson().toJson(onlineTypes));
        dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setContentView(2131558613);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        cancelView = window.findViewById(R.id.tv_cancel);
        confirmView = window.findViewById(R.id.tv_confirm);
        ((TextView)window.findViewById(R.id.title)).setText("线上产品类型");
        recyclerView = window.findViewById(R.id.recycle_view);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        initList();
    }

    public final void initList() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new CommonAdapter<GOnlineTypeModel>(context, 2131558768, onlineTypes) {
            @Override
            public void convert(ViewHolder holder, GOnlineTypeModel item, int position) {
                TextView typeView = (TextView) holder.getView(R.id.content);
                typeView.setText(item.getOnlineTypeName());
                // Text color and background are both chosen from checkStatus, so every cell must
                // be rebound after a flag changes. The click handler does this with
                // notifyDataSetChanged.
                typeView.setTextColor(context.getColor(item.isCheckStatus()?2131099731:2131100435));
                typeView.setBackgroundResource(item.isCheckStatus()?2131230833:2131230732);
                // Clearing all flags before setting the tapped one leaves a single checked type.
                // For example, tapping cell 3 in a list of 4 leaves only index 3 checked.
                typeView.setOnClickListener(v -> {
                    for (int i=0;i<onlineTypes.size();i++){
                        onlineTypes.get(i).setCheckStatus(false);
                    }
                    onlineTypes.get(position).setCheckStatus(true);
                    recyclerView.getAdapter().notifyDataSetChanged();
                });
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                if (listener != null) {
                    // One callback is made per checked item. After any tap that is exactly one,
                    // and there is none if nothing is checked. The dialog closes either way as
                    // long as a listener is set.
                    for (int i=0;i<onlineTypes.size();i++){
                        if (onlineTypes.get(i).isCheckStatus()){
                            listener.onTypeSelected(onlineTypes.get(i).getOnlineTypeName(), onlineTypes.get(i).getOnlineTypeCode());
                        }
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }
}
