/*
 * Renders one draft row per list item. convert first rebinds the adapter's view fields to the
 * holder's views, then fills the icon, shop name, fill percentage, account and creation time, and
 * attaches click handlers to the delete, phone and updata views. All three handlers report to the
 * one ItemClickListener with the holder's adapter position, so the receiver tells the actions
 * apart by the clicked view. Until setListener is called, clicks are ignored.
 */
package com.zentalix.tgm.agent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GDraftModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

import app.list.GroupTeamAdapter.ItemClickListener;
import app.list.CommonAdapter;
import app.list.CommonViewHolder;

import app.util.NumberFormats;

public class DraftAdapter extends CommonAdapter<GDraftModel.RowsDTO> {

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.storeName)
    public TextView storeName;

    @BindView(R.id.number)
    public TextView number;

    @BindView(R.id.delete)
    public ImageView delete;

    @BindView(R.id.phone)
    public TextView phone;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.updata)
    public ImageView updata;

    /**
     * Null until setListener runs; each click handler checks for null before calling it.
     */
    public ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public DraftAdapter(Context context, int layoutId, List<GDraftModel.RowsDTO> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(final CommonViewHolder holder, GDraftModel.RowsDTO data) {
        // This rebinding is what points the fields at this holder's views, so it must come before
        // every setText below.
        ButterKnife.bind(this, holder.itemView);
        // icon chosen by merchant type (1, 2, other)
        img.setImageResource(data.getMerchantType() == 1 ? 2131689629 : data.getMerchantType() == 2 ? 2131689625 : 2131689627);
        storeName.setText(TextUtils.isEmpty(data.getShopName()) ? "名称未填写" : data.getShopName());
        // The ratio arrives as a string and is scaled to a percentage: "0.85" gives 85.0. A null
        // or non-numeric value makes Double.parseDouble throw, and binding of this row stops
        // there.
        double valueOf = Double.parseDouble(data.getFillRatio())*100;
        number.setText("（" + NumberFormats.formatDecimal(valueOf) + "%" + ")");
        phone.setText(data.getAccount());
        time.setText(DateUtils2.formatDateTimeDots(data.getCreateTime()));

        // The handlers capture holder rather than a field, so the position is read at click time,
        // not at bind time.
        delete.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        phone.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        updata.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }
}
