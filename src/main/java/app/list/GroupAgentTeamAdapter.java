/*
 * Feeds a grouped list from the groupedadapter library. For each group the library asks for a
 * header, the children and a footer, and this adapter takes counts and data from the
 * GroupAgentTeamTopEntity list. The header binds eight column icons from the group's sort codes
 * through bindSortIcon, each child row writes eight figures as text, and the footer is inflated
 * but left unbound. Taps on any icon go to the shared GroupTeamAdapter.ItemClickListener.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GroupAgentTeamTopEntity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.util.AmountFormat;

import java.util.List;

/**
 * The agent ranking's figure columns, grouped like GroupTeamAdapter: the group header holds one
 * sort icon per column and each child row holds one agent's figures. Next to the team columns it
 * has the agent-count and salesman-count columns.
 */
public class GroupAgentTeamAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The caller's list, not a copy: the screen refills it and notifies the adapter.
     */
    public List<GroupAgentTeamTopEntity> groups;
    public GroupTeamAdapter.ItemClickListener listener;

    public GroupAgentTeamAdapter(Context context, List<GroupAgentTeamTopEntity> groups) {
        super(context);
        this.groups = groups;
    }

    public void setListener(GroupTeamAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * A null children list counts as zero, so such a group shows only its header and footer.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<GroupAgentTeamTopEntity.ChildTeamTopEntity> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header and a footer; returning false here would drop the sort icons
        // from that group.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group_agent_team_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_group_agent_team_child;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 2131558750;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // All eight icons are rebound on every header bind, so a changed sort code in the entity
        // takes effect once the adapter is notified.
        GroupAgentTeamTopEntity bean = groups.get(groupPosition);
        // Each column's sort code is one of a pair: the higher code of the pair is one order, the
        // lower code the other, and 0 means the column is not the sort column.
        bindSortIcon(holder.itemView.findViewById(2131361941), bean.getNewStoreType(), 2, 1);
        bindSortIcon(holder.itemView.findViewById(2131362042), bean.getBindDeviceType(), 4, 3);
        bindSortIcon(holder.itemView.findViewById(2131363610), bean.getTranAmountType(), 6, 5);
        bindSortIcon(holder.itemView.findViewById(2131363614), bean.getTranNumType(), 8, 7);
        bindSortIcon(holder.itemView.findViewById(2131363438), bean.getMerNumType(), 10, 9);
        bindSortIcon(holder.itemView.findViewById(2131362523), bean.getDeviceType(), 12, 11);
        bindSortIcon(holder.itemView.findViewById(2131363520), bean.getAgentType(), 14, 13);
        bindSortIcon(holder.itemView.findViewById(2131362968), bean.getSalesmanType(), 16, 15);
    }

    /**
     * Shows the icon for the column's sort state and reports a tap on it to the listener. The
     * position is always 0; the listener tells the columns apart by the view's id.
     */
    private void bindSortIcon(ImageView icon, int sortType, int firstCode, int secondCode) {
        // For the first column pair (2, 1): code 2 shows the first image, 1 shows the second, and
        // 0 or any other code shows the third.
        icon.setImageResource(sortType == firstCode ? 2131689719 : sortType == secondCode ? 2131689721 : 2131689720);
        // Each bind replaces the icon's previous listener, so a recycled header never keeps an old
        // handler.
        icon.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, 0);
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // getChildrenCount returns 0 for a null children list, so no child is bound in that case
        // and the list is non-null here.
        GroupAgentTeamTopEntity.ChildTeamTopEntity item = groups.get(groupPosition).getChildren().get(childPosition);
        // Null transaction and merchant counts are shown as 0, because String.valueOf on a null
        // object gives the text null. The amount goes through AmountFormat, and the other figures
        // are plain numbers.
        View row = holder.itemView;
        ((TextView) row.findViewById(2131361940)).setText(item.getMerNum());
        ((TextView) row.findViewById(2131362036)).setText(item.getBindDeviceNum());
        ((TextView) row.findViewById(2131363609)).setText(AmountFormat.formatMoneyString(item.getTransAmount()));
        ((TextView) row.findViewById(2131363613)).setText(item.getTransNum() == null ? "0" : String.valueOf(item.getTransNum()));
        ((TextView) row.findViewById(2131363437)).setText(item.getMerTotal() == null ? "0" : String.valueOf(item.getMerTotal()));
        ((TextView) row.findViewById(2131362522)).setText(String.valueOf(item.getDeviceTotal()));
        ((TextView) row.findViewById(R.id.agent_num)).setText(String.valueOf(item.getAgentNum()));
        ((TextView) row.findViewById(R.id.salesman_num)).setText(String.valueOf(item.getSalesmanNum()));
    }

    /**
     * The footer layout takes no data, so nothing is bound.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }
}
