/*
 * Binds the rank column of the grouped agent ranking. Every group gets a header and a footer with
 * fixed layouts that need no data. Each child row gets a rank marker and the entry's salesman
 * name. Counts come from the entity list in the same way as in GroupAgentTeamAdapter, so both
 * lists have the same number of rows when given the same data.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GroupAgentTeamTopEntity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import java.util.List;

/**
 * The agent ranking's name column, the agent twin of GroupTeamRankAdapter: each child row shows
 * the rank (a medal for the first three rows, the number below them) and the agent's name, with
 * the same layouts as the team ranking.
 */
public class GroupAgentTeamRankAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The caller's list, read on every count and bind, so refilling it and notifying the adapter
     * shows the new rows.
     */
    public List<GroupAgentTeamTopEntity> groups;
    public GroupTeamAdapter.ItemClickListener listener;

    public GroupAgentTeamRankAdapter(Context context, List<GroupAgentTeamTopEntity> groups) {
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

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GroupAgentTeamTopEntity.ChildTeamTopEntity> children = groups.get(groupPosition).getChildren();
        // A group with a null children list contributes no child rows.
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
    public int getHeaderLayout(int viewType) {
        return 2131558751;
    }

    @Override
    public int getChildLayout(int viewType) {
        return 2131558749;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 2131558752;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, final int childPosition) {
        View row = holder.itemView;
        LinearLayout itemLayout = row.findViewById(2131362937);
        TextView rankText = row.findViewById(R.id.top);
        ImageView rankIcon = row.findViewById(2131363583);
        TextView nameView = row.findViewById(2131362930);
        GroupAgentTeamTopEntity.ChildTeamTopEntity item = groups.get(groupPosition).getChildren().get(childPosition);
        // The first three positions show the icon and hide the number; later positions do the
        // reverse.
        rankIcon.setVisibility(childPosition < 3 ? View.VISIBLE : View.GONE);
        rankText.setVisibility(childPosition < 3 ? View.GONE : View.VISIBLE);
        // The image is chosen by the entry's rank number: ranks 1 and 2 each have their own image,
        // and any other rank of 3 or below gets the third. Ranks above 3 are written as text.
        if (item.getRankNo() <= 3) {
            rankIcon.setImageResource(item.getRankNo() == 1 ? 2131689527 : item.getRankNo() == 2 ? 2131689682 : 2131689560);
        } else {
            rankText.setText(String.valueOf(item.getRankNo()));
        }
        nameView.setText(item.getSalesmanName());
        // The handler is replaced on each bind and captures the childPosition from that bind.
        itemLayout.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the child position is reported: the list has a single group.
                if (listener != null) {
                    listener.onItemClick(v, childPosition);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }
}
