/**
 * Stand-in for IndexableRecyclerView (YoKeyword, not served here): a RecyclerView listing the header
 * adapters' rows, then the IndexableAdapter's entries grouped under the first letter of their index
 * field (A-Z, then "#"), each group under a title row; an index bar on the right scrolls to a letter.
 * Chinese index fields are lettered by their GB2312 position (the pinyin order of the common
 * characters); characters outside that range go under "#".
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    /** Sort by the first letter only; entries keep their order within a letter. */
    public static final int MODE_FAST = 0;
    /** Sort by the whole index field. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Group by letter without sorting within a letter. */
    public static final int MODE_NONE = 2;

    static final String INDEX_SIGN = "#";
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private static final int[] GB_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final char[] GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private final RecyclerView mRecy;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private final RealAdapter mRealAdapter = new RealAdapter();
    private final List<IndexableHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private final Runnable mObserver = this::rebuild;
    private final Runnable hideOverlay;
    private IndexableAdapter<? extends IndexableEntity> mAdapter;
    private int mCompareMode = MODE_FAST;
    private int mOverlayColor = 0xFF4285F4;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecy = new RecyclerView(context);
        addView(mRecy, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
        hideOverlay = () -> mOverlay.setVisibility(GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecy;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        // No layout manager is checked for here, whereas the library's setAdapter throws if
        // setLayoutManager has not been called before it.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        mRecy.setAdapter(mRealAdapter);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        mOverlayColor = color;
        mOverlay.setBackgroundColor(color);
    }

    /** The index letter of a field: A-Z for Latin letters and common Chinese characters, else "#". */
    static String letterOf(String field) {
        if (field == null || field.trim().isEmpty()) {
            return INDEX_SIGN;
        }
        char c = field.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        int code = gbCode(c);
        for (int i = 0; i < GB_LETTERS.length; i++) {
            if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                return String.valueOf(GB_LETTERS[i]);
            }
        }
        return INDEX_SIGN;
    }

    private static int gbCode(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length < 2) {
                return -1;
            }
            return (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String sortKey(String field) {
        if (field == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : field.toCharArray()) {
            int code = gbCode(c);
            sb.append(code > 0 ? String.format("%05d", code) : String.format("%05d", (int) Character.toUpperCase(c)));
        }
        return sb.toString();
    }

    /**
     * Every row is rebuilt synchronously on the calling thread after each change, whereas the
     * library sorts and groups the entries on a background executor and then posts the result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        List<Entry> entries = new ArrayList<>();
        Map<String, Integer> letterPositions = new LinkedHashMap<>();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            String index = header.getIndex();
            if (index != null && !index.isEmpty() && !letterPositions.containsKey(index)) {
                letterPositions.put(index, entries.size());
            }
            if (header.getIndexTitle() != null) {
                entries.add(Entry.title(header.getIndexTitle()));
            }
            for (Object data : header.getDatas()) {
                entries.add(Entry.header(header, data));
            }
        }
        if (mAdapter != null) {
            List<? extends IndexableEntity> items = mAdapter.getItems();
            TreeMap<String, List<Integer>> groups = new TreeMap<>((a, b) -> {
                if (a.equals(b)) {
                    return 0;
                }
                if (a.equals(INDEX_SIGN)) {
                    return 1;
                }
                if (b.equals(INDEX_SIGN)) {
                    return -1;
                }
                return a.compareTo(b);
            });
            for (int i = 0; i < items.size(); i++) {
                String letter = letterOf(items.get(i).getFieldIndexBy());
                groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(i);
            }
            for (Map.Entry<String, List<Integer>> group : groups.entrySet()) {
                List<Integer> positions = group.getValue();
                if (mCompareMode == MODE_ALL_LETTERS) {
                    Collections.sort(positions, Comparator.comparing(p -> sortKey(items.get(p).getFieldIndexBy())));
                }
                if (!letterPositions.containsKey(group.getKey())) {
                    letterPositions.put(group.getKey(), entries.size());
                }
                // Title rows here only scroll with the list, whereas the library also keeps the
                // current group's title pinned at the top as a sticky header.
                entries.add(Entry.title(group.getKey()));
                for (int p : positions) {
                    entries.add(Entry.content(items.get(p), p));
                }
            }
        }
        mRealAdapter.entries = entries;
        mRealAdapter.notifyDataSetChanged();
        buildIndexBar(letterPositions);
    }

    private void buildIndexBar(Map<String, Integer> letterPositions) {
        mIndexBar.removeAllViews();
        for (Map.Entry<String, Integer> e : letterPositions.entrySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(e.getKey());
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setTextColor(mOverlayColor);
            letter.setGravity(Gravity.CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            letter.setPadding(pad, 1, pad, 1);
            final int position = e.getValue();
            final String text = e.getKey();
            // The index bar here reacts only to taps, whereas the library follows touches and
            // drags along the bar to pick letters continuously.
            letter.setOnClickListener(v -> {
                // scrollToPosition scrolls only until the row is visible, so a title below the
                // screen lands at the bottom; the library scrolls with zero offset and puts it at
                // the top.
                mRecy.scrollToPosition(position);
                mOverlay.setText(text);
                mOverlay.setVisibility(VISIBLE);
                removeCallbacks(hideOverlay);
                postDelayed(hideOverlay, 500);
            });
            mIndexBar.addView(letter);
        }
    }

    private static final class Entry {
        static final int KIND_TITLE = 0, KIND_HEADER = 1, KIND_CONTENT = 2;
        int kind;
        String title;
        IndexableHeaderAdapter<?> header;
        Object data;
        int originalPosition = -1;

        static Entry title(String title) {
            Entry e = new Entry();
            e.kind = KIND_TITLE;
            e.title = title;
            return e;
        }

        static Entry header(IndexableHeaderAdapter<?> header, Object data) {
            Entry e = new Entry();
            e.kind = KIND_HEADER;
            e.header = header;
            e.data = data;
            return e;
        }

        static Entry content(Object data, int originalPosition) {
            Entry e = new Entry();
            e.kind = KIND_CONTENT;
            e.data = data;
            e.originalPosition = originalPosition;
            return e;
        }
    }

    /** The adapter the RecyclerView shows: title, header and content rows. */
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Entry> entries = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            Entry e = entries.get(position);
            if (e.kind == Entry.KIND_TITLE) {
                return TYPE_TITLE;
            }
            if (e.kind == Entry.KIND_HEADER) {
                return e.header.getItemViewType();
            }
            return TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Entry e = entries.get(position);
            if (e.kind == Entry.KIND_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, e.title);
            } else if (e.kind == Entry.KIND_HEADER) {
                ((IndexableHeaderAdapter) e.header).onBindContentViewHolder(holder, e.data);
            } else {
                IndexableAdapter raw = mAdapter;
                raw.onBindContentViewHolder(holder, (IndexableEntity) e.data);
                final int currentPosition = position;
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener listener = raw.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, e.originalPosition, currentPosition, e.data);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
