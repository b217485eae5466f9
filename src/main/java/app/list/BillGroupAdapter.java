/*
 * Shows bill records as an expandable list: each SampleGroupBean is a dated header with
 * transaction and profit-sharing totals, and each SampleChildBean under it is one payment. The
 * base adapter walks the group list through getGroupCount and getGroupItem, then creates and binds
 * group and child holders. Group binding reads dateMode to choose the date label and the group's
 * select flag to choose margins, background and arrow angle. Child binding reads the last-child
 * flag so that the final row of a group closes with a bottom gap and its own background. The
 * constructor keeps the caller's list itself rather than a copy of it.
 */
package app.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import app.util.AmountFormat;
import app.util.DensityUtils;

import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.SampleChildBean;
import com.zentalix.tgm.agent.model.SampleGroupBean;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import java.util.List;

public class BillGroupAdapter extends BaseExpandableRecyclerViewAdapter<SampleGroupBean, SampleChildBean, BillGroupAdapter.BillGroupHolder, BillGroupAdapter.BillChildHolder> {

    /**
     * Gap in pixels: 10 dp converted for the screen density when the adapter is built. It is used
     * below a closed group, below the last child and around the first row.
     */
    public int itemMargin = 0;
    /**
     * 0 labels group dates as profit-sharing dates, and any other value labels them as payment
     * dates. setDateMode only stores the value, so rows already on screen keep their old label
     * until they are bound again.
     */
    public int dateMode = 0;
    public List<SampleGroupBean> groups;

    public BillGroupAdapter(List<SampleGroupBean> groups, int dateMode) {
        this.dateMode = dateMode;
        this.groups = groups;
        itemMargin = DensityUtils.dp2px(App.getAppContext(), 10.0F);
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public SampleGroupBean getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public BillChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so that layout params come from the RecyclerView, but not
        // attached, because the RecyclerView adds the view itself.
        return new BillChildHolder(LayoutInflater.from(parent.getContext()).inflate(2131558800, parent, false));
    }

    @Override
    public BillGroupHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new BillGroupHolder(LayoutInflater.from(parent.getContext()).inflate(2131558801, parent, false));
    }

    @Override
    public void onBindChildViewHolder(BillChildHolder ch, SampleGroupBean sampleGroupBean, SampleChildBean sampleChildBean) {
        // The cast holds only while the container is the row's root view, a direct child of the
        // RecyclerView. Its margins therefore set the space around the whole row.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) ch.container.getLayoutParams();
        // The bottom margin is reset on every bind because a holder moves between last and middle
        // rows. For example, the last payment of a day gets 10 dp below it and every other row
        // gets 0.
        p.setMargins(0, 0, 0,sampleChildBean.isLastChild()? itemMargin : 0);
        ch.storeName.setText(sampleChildBean.getStoreName());

        int icon;
        // Pay types 1 and 2 each have their own icon. Any other value, 0 included, gets the
        // default icon.
        switch (sampleChildBean.getPayType()) {
            case 1:
                icon = 2131689610;
                break;
            case 2:
                icon = 2131689608;
                break;
            default:
                icon = 2131689609;
                break;
        }
        ch.payTypeIcon.setImageResource(icon);

        // A yuan sign is placed before the text that AmountFormat.formatMoney returns.
        ch.amount.setText("￥" + AmountFormat.formatMoney(sampleChildBean.getAmount()));
        ch.creditedAmount.setText("￥" + AmountFormat.formatMoney(sampleChildBean.getAmountToBeCredited()));
        ch.storeName.setText(sampleChildBean.getStoreName());
        ch.tradeTime.setText(DateUtils2.formatTime(sampleChildBean.getTime()));
        // Status 0 shows as not yet credited, and every other value shows as credited.
        ch.accountStatus.setText(sampleChildBean.getAccountStatus() == 0 ? "未入账" : "已入账");
        // The last child gets its own background. Other children get back the background the
        // layout had when the holder was created.
        if (sampleChildBean.isLastChild()) {
            ch.container.setBackgroundResource(2131231200);
        } else {
            ch.container.setBackground(ch.defaultBackground);
        }
    }

    @Override
    public void onBindGroupViewHolder(BillGroupHolder gh, SampleGroupBean sampleGroupBean, boolean groupSelect) {
        // As in child binding, this cast needs the header to be the row's root view.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) gh.header.getLayoutParams();

        // A selected group sits flush against its children and uses the open-header background. A
        // closed group keeps a gap of itemMargin below it.
        if (sampleGroupBean.isSelect()) {
            p.setMargins(0,0,0,0);
            gh.header.setBackgroundResource(2131231245);
        } else {
            p.setMargins(0,0,0,itemMargin);
            gh.header.setBackgroundResource(2131231244);
        }

        // At adapter position 0, both the top and bottom margins become itemMargin. This overrides
        // the zero bottom margin a selected group would otherwise get.
        if (gh.getAdapterPosition() == 0) {
            p.setMargins(0,itemMargin,0,itemMargin);
        }

        // The arrow is turned 180 degrees while the group is selected and 0 degrees otherwise.
        gh.arrow.setRotation(sampleGroupBean.isSelect() ? 180 : 0);

        gh.dateText.setText((dateMode == 0 ? "分润日期：" : "支付日期：") + DateUtils2.formatDate(sampleGroupBean.getTime()));
        gh.transactionText.setText("￥" + AmountFormat.formatMoney(sampleGroupBean.getTransaction()));
        gh.profitText.setText("￥" + AmountFormat.formatMoney(sampleGroupBean.getProfitSharing()));
    }


    /**
     * Holds the views of one group header. They are looked up once here, so binding never searches
     * the view tree.
     */
    public static class BillGroupHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        public ImageView arrow;
        public TextView dateText;
        public IconFontTextView transactionText, profitText;
        public RelativeLayout header;

        public BillGroupHolder(View itemView) {
            super(itemView);
            arrow = itemView.findViewById(2131361997);
            dateText = itemView.findViewById(R.id.time);
            transactionText = itemView.findViewById(2131363619);
            profitText = itemView.findViewById(2131363097);
            header = itemView.findViewById(2131363248);
        }

        /**
         * Nothing reacts here to a group expanding or collapsing. The arrow and margins are
         * updated only in onBindGroupViewHolder.
         */
        @Override
        public void onExpandStatusChanged(RecyclerView.Adapter adapter, boolean groupExpanded) {

        }
    }

    /**
     * Holds the views of one payment row, looked up once when the holder is created.
     */
    public static class BillChildHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView payTypeIcon;
        public TextView storeName;
        public TextView amount;
        public TextView creditedAmount;
        public TextView accountStatus;
        public TextView tradeTime;
        private final Drawable defaultBackground;

        public BillChildHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131362179);
            // Read right after the lookup, before any bind has swapped in the last-child
            // background.
            defaultBackground = container.getBackground();
            payTypeIcon = itemView.findViewById(2131362614);
            storeName = itemView.findViewById(2131363435);
            amount = itemView.findViewById(2131361977);
            creditedAmount = itemView.findViewById(2131361984);
            accountStatus = itemView.findViewById(2131361893);
            tradeTime = itemView.findViewById(R.id.time);
        }
    }
}
