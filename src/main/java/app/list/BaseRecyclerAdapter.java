/*
 * Keeps a growing list of rows and has the RecyclerView rebind all of them on every change. Every
 * row is inflated from the subclass's single layout. onBindViewHolder passes only the position to
 * convert.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter that owns its rows: they are added with addAll and dropped with clear. A subclass
 * names its row layout in getLayoutId and fills a row in convert, reading the entry from
 * dataList by position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void convert(CommonViewHolder holder, int position);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the live list; changes made through it are not shown until the adapter is notified.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void addAll(Collection<T> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
