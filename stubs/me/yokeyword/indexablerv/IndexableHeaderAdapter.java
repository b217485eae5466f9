/**
 * Stand-in for IndexableRecyclerView (YoKeyword, not served here): rows shown above the indexed
 * entries (e.g. a current-city row), under their own index and optional title.
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    private final String mIndex;
    private final String mIndexTitle;
    private final List<T> mDatas = new ArrayList<>();
    private final List<Runnable> mObservers = new ArrayList<>();

    /**
     * @param index      the letter shown for these rows in the index bar (null: none)
     * @param indexTitle the title row above them (null: none)
     * @param datas      the rows
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /** The view type of these rows; it must differ from other header adapters' types. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }

    String getIndex() {
        return mIndex;
    }

    String getIndexTitle() {
        return mIndexTitle;
    }

    List<T> getDatas() {
        return mDatas;
    }

    void registerDataSetObserver(Runnable observer) {
        mObservers.add(observer);
    }
}
