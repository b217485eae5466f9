/*
 * Feeds a grouped RecyclerView of fund movements. Each GroupEntity becomes a header with its
 * period and totals, and its ChildEntity list becomes the rows. Every group also gets a footer
 * that binds nothing. The count and bind callbacks all read the shared groups list by position on
 * each call; setGroups swaps that list and triggers a full refresh.
 */
package app.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import app.util.AmountFormat;

import com.zentalix.tgm.agent.model.ChildEntity;
import com.zentalix.tgm.agent.model.GroupEntity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import java.util.List;

public class FundFlowAdapter extends GroupedRecyclerViewAdapter {

    public List<GroupEntity> groups;

    public FundFlowAdapter(Context context, List<GroupEntity> groups) {
        super(context);
        this.groups = groups;
    }

    public void setGroups(List<GroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the library asks for no children or bindings in
        // that case.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildEntity> children = groups.get(groupPosition).getChildren();
        // Null children count as zero rows, so a group without children still shows its header and
        // footer.
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131558722;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 2131558724;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131558723;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
        final ChildEntity childEntity = groups.get(groupPosition).getChildren().get(childPosition);
        ImageView imgOutlay = (ImageView) baseViewHolder.get(2131363796);
        TextView tvPrice = (TextView) baseViewHolder.get(2131361977);
        String symbol = "";
        // Change types 1 and 4 show as credits with "+" and types 2 and 3 as debits with "-", each
        // with its own text style. Any other type gets no sign and keeps the recycled style.
        switch (childEntity.getChangeType()) {
            case 1:
                tvPrice.setTextAppearance(2131952733);
                symbol = "+";
                break;
            case 2:
                symbol = "-";
                tvPrice.setTextAppearance(2131952719);
                break;
            case 3:
                symbol = "-";
                tvPrice.setTextAppearance(2131952719);
                break;
            case 4:
                symbol = "+";
                tvPrice.setTextAppearance(2131952733);
                break;
        }
        baseViewHolder.setText(2131362930, AmountFormat.getTypeDescription(childEntity.getFundsType()));
        tvPrice.setText(symbol + AmountFormat.formatMoney(childEntity.getChangeAmount())+"元");
        baseViewHolder.setText(2131362017, "余额\t" + AmountFormat.formatMoney(childEntity.getBalance()));
        // Dashes, spaces and colons are stripped before formatting, so a "yyyy-MM-dd HH:mm:ss"
        // string reaches formatCompactTime as a 14-character "yyyyMMddHHmmss" string.
        baseViewHolder.setText(R.id.time, DateUtils2.formatCompactTime(childEntity.getCreateTime().replaceAll("-","").replaceAll(" ","").replaceAll(":","")));
        imgOutlay.setImageResource(AmountFormat.getTypeNameRes(childEntity.getFundsType()));

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {
        GroupEntity groupEntity = groups.get(groupPosition);
        // An empty custom-time label marks a month group. Its month view is shown, and the text is
        // the fifth and sixth characters of the head, parsed as an int to drop a leading zero, so
        // "05" there shows "5". The head must hold at least six characters, with digits at those
        // places.
        baseViewHolder.setVisible(2131362891, TextUtils.isEmpty(groupEntity.getIsCustomTime()));
        baseViewHolder.setText(2131362887, TextUtils.isEmpty(groupEntity.getIsCustomTime()) ? "" + Integer.parseInt(groupEntity.getHead().substring(4, 6)):"");
        // The label is set even when empty, so a month group shows a blank label and not a
        // recycled one.
        baseViewHolder.setText(2131362253, groupEntity.getIsCustomTime());
        baseViewHolder.setText(2131361863, "￥" + AmountFormat.formatMoney(groupEntity.getTotalEntry()));
        baseViewHolder.setText(2131362035, "￥" + AmountFormat.formatMoney(groupEntity.getTotalBill()));
    }


}
