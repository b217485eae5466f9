/*
 * Shows each RangeModel as one line, with its start and end serials joined by a spaced dash. For
 * example, a start of A100 and an end of A199 gives A100 - A199.
 */
package app.list;

import android.content.Context;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.RangeModel;

import java.util.List;


public class RangeAdapter extends CommonAdapter<RangeModel> {

    public RangeAdapter(Context context, int layoutResId, List<RangeModel> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, RangeModel item) {
        TextView rangeTv=holder.getView(2131363774);
        String showText=item.getStartSn()+" - "+item.getEndSn();
        rangeTv.setText(showText);
    }

}
