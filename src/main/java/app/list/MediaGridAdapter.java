/*
 * Drives a grid of picked media thumbnails, with an add tile after the last item while fewer than
 * maxCount items are held. The position equal to the list size is the add tile, and every lower
 * position is a media item. readOnly blanks the add tile and hides the check icons. setData
 * replaces the list and removeItem shortens it; neither notifies the RecyclerView, so callers must
 * refresh it themselves.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.csdn.roundview.RoundImageView;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    /**
     * setData replaces this with the caller's list, so adapter and caller share one list, and
     * check-icon clicks hand this same list to their callback.
     */
    public ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Once the list holds this many items the add tile goes away: with the default 6, five items
     * give six cells and six items also give six.
     */
    public int maxCount = 6;

    public GroupTeamAdapter.ItemClickListener itemClickListener;
    public GroupTeamAdapter.ItemClickListener itemLongClickListener;
    public OnAddLongClickListener addClickListener;
    public OnCheckItemClickListener checkItemClickListener;

    public boolean readOnly;

    public interface OnAddLongClickListener {
        void onAdd();
    }

    public interface OnCheckItemClickListener {
        void onCheckItemClick(int position, List<LocalMedia> checkIndexList, int resultCode);
    }

    public MediaGridAdapter(Context context, OnAddLongClickListener listener, OnCheckItemClickListener itemCheckListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.addClickListener = listener;
        this.checkItemClickListener = itemCheckListener;
    }

    // 判断是否是添加按钮位置
    public final boolean isAddPosition(int position) {
        int count = mediaList.size();
        // The add tile sits right after the last item, at position 3 with three items and position
        // 0 with none. When the list is full, getItemCount stops before that position, so no
        // position maps to the tile.
        return position == (count == 0 ? 0 : count);
    }

    public ArrayList<LocalMedia> getData() {
        // The list is null only if setData was given null; in that case a new empty list is
        // returned that the adapter does not hold.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    @Override
    public int getItemCount() {
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add tile and 2 a media item; onCreateViewHolder inflates the same
        // layout for both, so the type only steers binding.
        return isAddPosition(position) ? 1 : 2;
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            if (readOnly) {
                holder.image.setBackgroundColor(context.getResources().getColor(2131100480));
                holder.image.setStrokeColor(context.getResources().getColor(2131100480));
                holder.image.setStrokeWidth(0.0F);
            } else {
                holder.image.setBackgroundColor(context.getResources().getColor(2131099744));
                holder.image.setStrokeColor(context.getResources().getColor(2131099872));
                holder.image.setStrokeWidth(DensityUtils.dp2px(context, 0.5f));
            }
            // Resource 0 clears the image, so a read-only add tile shows no icon.
            holder.image.setImageResource(readOnly ? 0 : 2131689742);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click listener is attached even in read-only mode, but onAdd is skipped there;
            // addClickListener must be non-null or the click throws.
            holder.image.setOnClickListener(this::onAddClick);
            holder.checkIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.checkIcon.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            // The position is read at click time, so inserts or removals since binding are
            // reflected in the indices passed to the callback.
            holder.checkIcon.setOnClickListener(new BaseActivity.DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (checkItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        // The third argument passed as resultCode is the current position.
                        checkItemClickListener.onCheckItemClick(adapterPosition, mediaList, adapterPosition);
                    }
                }
            });

            LocalMedia media = mediaList.get(position);
            if (media != null && !TextUtils.isEmpty(media.getRealPath())) {
                String path = media.getRealPath();
                long duration = media.getDuration();
                // The duration label is visible only for video MIME types, though its text is set
                // for every item.
                holder.durationText.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                holder.durationText.setText(DateUtils.formatDurationTime(duration));

                // A content path that was neither cropped nor compressed loads as a Uri; a cropped
                // or compressed item, or a plain file path, loads as the path string. Glide caches
                // every form on disk.
                Glide.with(holder.itemView.getContext()).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).centerInside().placeholder(2131100438).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
                // Click and long-click listeners are attached only if they were set before this
                // bind. The long-click handler returns false, so it never consumes the event.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(view -> onMediaItemClick(holder, view));
                }
                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(view -> onItemLongClick(view));
                }


            }
        }
    }

    private void onAddClick(View view) {
        if (readOnly) {
            return;
        }
        addClickListener.onAdd();
    }

    private static boolean onItemLongClick(View view) {
        return false;
    }

    private void onMediaItemClick(MediaViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(view, adapterPosition);

    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558683, parent, false);
        return new MediaViewHolder(view);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView image;
        public ImageView checkIcon;
        public TextView durationText;

        public MediaViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(2131362475);
            checkIcon = itemView.findViewById(2131362665);
            durationText = itemView.findViewById(2131363730);
        }
    }

    public void removeItem(int position) {
        // Positions at or past the list size are ignored and leave the list unchanged.
        if (mediaList != null && position < mediaList.size()) {
            mediaList.remove(position);
        }
    }

    public void setData(ArrayList<LocalMedia> list, boolean readOnly) {
        // The caller's list is kept as given, so changes the caller makes later show in the grid
        // after a refresh.
        this.mediaList = list;
        this.readOnly = readOnly;
    }

    public void setMaxCount(int maxCount) {
        // Lowering maxCount below the current size keeps every item; getItemCount just stops
        // offering the add tile.
        this.maxCount = maxCount;
    }


    public void setItemLongClickListener(GroupTeamAdapter.ItemClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnItemClickListener(GroupTeamAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setOnCheckItemClickListener(OnCheckItemClickListener listener) {
        this.checkItemClickListener = listener;
    }
}
