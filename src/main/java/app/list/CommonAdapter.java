/*
 * Binds each row by handing convert the entry at that position, so subclasses never deal with
 * positions. Rows are counted from the caller's list, and a null list shows as empty.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Single-layout list adapter: one row per list entry, each inflated from the layout given to the
 * constructor and filled by convert. The adapter keeps the caller's list itself, not a copy, so a
 * caller that changes the list and notifies the adapter sees the change.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Fills one row from its entry.
     */
    public abstract void convert(CommonViewHolder holder, T item);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Reads the list at bind time, so the row shows whatever the list holds at that position
        // at that moment.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Appends the entries to the adapter's list and shows them.
     */
    public void addData(List<T> data) {
        // Null or empty input returns before mDatas is touched, so no empty insert is announced.
        if (data == null || data.isEmpty()) {
            return;
        }
        // start is taken before the append; with 5 rows and 3 new ones it is 5, and rows 5 to 7
        // are announced as inserted.
        int start = mDatas.size();
        mDatas.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }
}
