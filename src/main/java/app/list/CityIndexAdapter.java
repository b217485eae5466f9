/*
 * Supplies the two row kinds of an indexed list from the indexablerv library. The library asks for
 * title holders for index headers and content holders for entries, then passes either the index
 * string or the entity to bind. Entries are UserEntity objects, and the content row shows each
 * entity's getNick value.
 */
package app.list;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * City list of the city picker, grouped under index letters: a title row per index letter and a
 * content row per city showing its name.
 */
public class CityIndexAdapter extends IndexableAdapter<UserEntity> {

    public Context context;
    /**
     * Created once in the constructor and reused for every content row.
     */
    public LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The index title row is a single grey text line, built in code.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        TextView title = new TextView(context);
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp in pixels. The title gets twice that on the left and right and half of it on the
        // top and bottom; at density 2 the base is 16 px, giving 32 px sides and 8 px top and
        // bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        title.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        title.setBackgroundColor(Color.parseColor("#F5F5F5"));
        title.setTextColor(Color.parseColor("#999999"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The TextView is the whole row, so TitleHolder keeps it directly without a lookup.
        return new TitleHolder(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Inflated without attaching, so the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.list_item_city, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleHolder) holder).title.setText(indexTitle);
    }

    /**
     * The cast holds because this adapter creates every content holder as a ContentHolder.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((ContentHolder) holder).name.setText(entity.getNick());
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ContentHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_content);
        }
    }
}
