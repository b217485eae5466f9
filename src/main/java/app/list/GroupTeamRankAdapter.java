/*
 * Drives a grouped ranking list where each group's header and footer layouts are shown with
 * nothing bound. One child row per ranked entry shows a rank badge and a salesman name. It reuses
 * GroupTeamAdapter's ItemClickListener and child layout id, and reports a tap with the child
 * position.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.GroupTeamTopEntity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import java.util.List;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zentalix.tgm.agent.R;

public class GroupTeamRankAdapter extends GroupedRecyclerViewAdapter {

    public List<GroupTeamTopEntity> groups;
    public GroupTeamAdapter.ItemClickListener listener;

    public GroupTeamRankAdapter(Context context, List<GroupTeamTopEntity> groups) {
        super(context);
        this.groups = groups;
    }

    public static GroupTeamAdapter.ItemClickListener getListener(GroupTeamRankAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(GroupTeamAdapter.ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131558751;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        // Uses the same child layout id as GroupTeamAdapter.
        return 2131558749;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 2131558752;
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
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GroupTeamTopEntity.ChildTeamTopEntity> childs = groups.get(groupPosition).getChildren();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        LinearLayout itemLl=holder.get(2131362937);
        IconFontTextView rankTop=holder.get(R.id.top);
        ImageView rankIv=holder.get(2131363583);
        TextView nameTv=holder.get(2131362930);
        GroupTeamTopEntity group = (GroupTeamTopEntity) groups.get(groupPosition);
        GroupTeamTopEntity.ChildTeamTopEntity subitem = group.getChildren().get(childPosition);
        // The row position decides which badge view is visible: the first three rows show the
        // image and hide the text, and later rows do the reverse. For example, childPosition 2
        // shows the image and 3 shows the text.
        rankIv.setVisibility(childPosition<3?View.VISIBLE:View.GONE);
        rankTop.setVisibility(childPosition<3?View.GONE:View.VISIBLE);
        // The rank number decides the content. Ranks 1 and 2 each get their own image, and any
        // other rank of 3 or below gets the third image. A rank above 3 is written as text, so
        // rank 7 shows 7.
        if(subitem.getRankNo()<=3){
            rankIv.setImageResource(subitem.getRankNo()==1?2131689527: subitem.getRankNo()==2?2131689682:2131689560);
        }else{
            rankTop.setText(subitem.getRankNo()+"");
        }
        nameTv.setText(subitem.getSalesmanName());
        // The reported position is the child's index within its group, not the adapter position.
        itemLl.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamRankAdapter.this).onItemClick(v,childPosition);
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }
}
