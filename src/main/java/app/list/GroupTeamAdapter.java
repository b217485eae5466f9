/*
 * Drives a grouped list where each group has a header of six indicator icons, one child row of
 * team figures per child entity, and a footer. Group and child counts come from the groups list,
 * and a null list counts as zero. Each header icon picks one of three images from a per-metric
 * type code, and any tap on an icon goes to the ItemClickListener with position 0. The rank
 * adapter shares the same listener interface.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.GroupTeamTopEntity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import app.util.AmountFormat;

import java.util.List;

public class GroupTeamAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference. getGroupCount treats null as zero, and the other methods index it
     * directly.
     */
    public List<GroupTeamTopEntity> groups;
    public ItemClickListener listener;

    public GroupTeamAdapter(Context context, List<GroupTeamTopEntity> groups) {
        super(context);
        this.groups = groups;
    }

    /**
     * Every click handler calls this at tap time, so the listener it returns is whichever one is
     * set when the tap happens.
     */
    public static ItemClickListener getListener(GroupTeamAdapter adapter) {
        return adapter.listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131558748;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131558749;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 2131558750;
    }

    /**
     * Every group has both a header and a footer, so a group with no children still takes two
     * rows.
     */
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
        // Only reached for group positions counted by getGroupCount. A null children list counts
        // as zero.
        List<GroupTeamTopEntity.ChildTeamTopEntity> childs = groups.get(groupPosition).getChildren();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final GroupTeamTopEntity bean = (GroupTeamTopEntity) groups.get(groupPosition);
        ImageView newMerIv=holder.get(2131361941);
        ImageView bindIv=holder.get(2131362042);
        ImageView totalIv=holder.get(2131363610);
        ImageView tranNumIv=holder.get(2131363614);
        ImageView merNumIv=holder.get(2131363438);
        ImageView deviceIv=holder.get(2131362523);
        int newMerType=bean.getNewStoreType();
        // Each metric has its own pair of codes: here 2 picks the first image, 1 picks the second,
        // and any other code, such as 0, picks the third. The next five metrics follow the same
        // pattern with the pairs 4/3, 6/5, 8/7, 10/9 and 12/11.
        newMerIv.setImageResource(newMerType==2?2131689719: newMerType==1?2131689721:2131689720);
        int bindType=bean.getBindDeviceType();
        bindIv.setImageResource(bindType==4?2131689719:bindType==3?2131689721:2131689720);
        int tranType=bean.getTranAmountType();
        totalIv.setImageResource(tranType==6?2131689719:tranType==5?2131689721:2131689720);
        int tranNumType=bean.getTranNumType();
        tranNumIv.setImageResource(tranNumType==8?2131689719:tranNumType==7?2131689721:2131689720);
        int merNimType=bean.getMerNumType();
        merNumIv.setImageResource(merNimType==10?2131689719:merNimType==9?2131689721:2131689720);
        int deviceType=bean.getDeviceType();
        deviceIv.setImageResource(deviceType==12? 2131689719:deviceType==11?2131689721:2131689720);
        // All six icons report position 0 instead of the group position, so the listener can tell
        // them apart only by the view it receives.
        newMerIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamAdapter.this).onItemClick(v,0);
            }
        });
        bindIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamAdapter.this).onItemClick(v,0);
            }
        });
        totalIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamAdapter.this).onItemClick(v,0);
            }
        });
        tranNumIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamAdapter.this).onItemClick(v,0);
            }
        });
        merNumIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamAdapter.this).onItemClick(v,0);
            }
        });
        deviceIv.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getListener(GroupTeamAdapter.this).onItemClick(v,0);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView uStoreTv=holder.get(2131361940);
        TextView bindTv=holder.get(2131362036);
        TextView totalTv=holder.get(2131363609);
        TextView tranNumTv=holder.get(2131363613);
        TextView merNumTv=holder.get(2131363437);
        TextView deviceTv=holder.get(2131362522);
        GroupTeamTopEntity group = (GroupTeamTopEntity) groups.get(groupPosition);
        // No null check is needed on the children list, because getChildrenCount returns zero for
        // a null list and no child rows are bound then.
        GroupTeamTopEntity.ChildTeamTopEntity subitem = group.getChildren().get(childPosition);
        uStoreTv.setText(subitem.getMerNum());
        bindTv.setText(subitem.getBindDeviceNum());
        // The amount goes through AmountFormat.formatMoneyString, and the last three counts become
        // text by joining them with an empty string.
        totalTv.setText(AmountFormat.formatMoneyString(subitem.getTransAmount()));
        tranNumTv.setText(subitem.getTransNum()+"");
        merNumTv.setText(subitem.getMerTotal()+"");
        deviceTv.setText(subitem.getDeviceTotal()+"");
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
}
