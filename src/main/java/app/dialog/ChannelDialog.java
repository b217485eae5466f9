/*
 * Shows channels as a two-column grid of tiles in a dialog anchored to the bottom of the screen.
 * Tapping a tile makes it the only enabled channel, and confirm reports the enabled channel's name
 * and code to a ChannelSelectListener. The constructor works on its own newly created copies of
 * the channel models, so enableStatus changes made by taps stay inside this dialog. Each tile
 * takes its text colour and background from enableStatus. The cancel button, a touch outside or
 * the back key just closes the dialog.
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

import com.zentalix.tgm.agent.model.GChannerModel;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.JsonUtils;

import app.util.LogUtil;

public class ChannelDialog implements View.OnClickListener{
    public Dialog dialog;
    public TextView cancelButton, confirmButton;
    public ChannelSelectListener listener;
    public RecyclerView channelRecycler;
    public Context context;
    public List<GChannerModel> channels;

    /**
     * Each copy carries only enableStatus, channelCode and channelName, and the channels argument
     * must be non-null. The copied list is then logged as JSON.
     */
    public ChannelDialog(Context context, List<GChannerModel> channels) {
        this.context = context;
        this.channels = new ArrayList<>();
        for (int i = 0; i <channels.size() ; i++) {
            GChannerModel channerModel = new GChannerModel();
            channerModel.setEnableStatus(channels.get(i).isEnableStatus());
            channerModel.setChannelCode(channels.get(i).getChannelCode());
            channerModel.setChannelName(channels.get(i).getChannelName());
            this.channels.add(channerModel);
        }
        LogUtil.log("channerModelList="+ JsonUtils.toJSONString(this.channels));
        this.dialog = new Dialog(context, 2131951910);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(2131558584);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        cancelButton = (TextView) window.findViewById(2131362129);
        confirmButton = (TextView) window.findViewById(2131362208);
        channelRecycler = window.findViewById(2131363146);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        setupRecycler();
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public final void setupRecycler() {
        // Two columns per row, so six channels fill three rows.
        channelRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        CommonAdapter<GChannerModel> channelAdapter = new CommonAdapter<GChannerModel>(context, 2131558768, channels) {
            @Override
            public void convert(ViewHolder viewHolder, GChannerModel model, int position) {
                TextView textView = (TextView) viewHolder.getView(2131363650);
                textView.setText(model.getChannelName());
                textView.setTextColor(ChannelDialog.this.context.getColor(model.isEnableStatus() ? 2131099731 : 2131100435));
                textView.setBackgroundResource(model.isEnableStatus() ? 2131230833 : 2131230732);
                // The click listener is set on the text view rather than on the whole row, and
                // position is the index at bind time.
                textView.setOnClickListener(v -> toggleChannel(position, v));
            }

            // Clears every flag and then sets the tapped one, so after any tap exactly one channel
            // is enabled. The whole grid is redrawn so both the old tile and the new tile are
            // restyled.
            private void toggleChannel(int i, View v) {
                for (int j = 0; j < channels.size(); j++) {
                    channels.get(j).setEnableStatus(false);
                }

                channels.get(i).setEnableStatus(true);
                channelRecycler.getAdapter().notifyDataSetChanged();
            }
        };

        channelRecycler.setAdapter(channelAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362129:
                dismiss();
                break;
            case 2131362208:
                if (listener != null) {
                    // Calls onConfirm once for every enabled channel. After a tap that is exactly
                    // one call, but before any tap the count follows the flags copied from the
                    // input, which can give zero calls or several.
                    for (int i = 0; i <channels.size() ; i++) {
                        if(channels.get(i).isEnableStatus()){
                            listener.onConfirm(channels.get(i).getChannelName(),channels.get(i).getChannelCode());
                        }
                    }
                    dismiss();
                }
                break;
        }
    }

    public void setOnBtnOnClickListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    public interface ChannelSelectListener {
        void onConfirm(String channelName,String channelCode);
    }
}
