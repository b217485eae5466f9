/*
 * Binds carousel pages where each page is an image URL loaded with Glide, and a tap opens an
 * in-app web page for the model row at the same position. The list given to the carousel and
 * model.getRows() must share order and length, because the click handler indexes the model with
 * the page position.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zentalix.tgm.agent.model.BannerModel;
import com.zentalix.tgm.agent.ui.activity.mine.HomeH5Activity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.util.ActivityLauncher;

public class BannerAdapter extends BaseBannerAdapter<String> {
    public BannerModel model;
    public Context context;
    public BannerAdapter(Context context, BannerModel model) {
        this.model=model;
        this.context=context;
    }

    @Override
    public void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView imageView=holder.findViewById(2131362586);
        Glide.with(holder.itemView).load(data).into(imageView);
        holder.itemView.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A row whose drop URL is null or empty makes its banner inert, because the tap
                // returns before any screen starts.
                if(TextUtils.isEmpty(model.getRows().get(position).getDropUrl())){
                    return;
                }
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context. The row's topic becomes the page title.
                ActivityLauncher.from((Activity) context)
                        .setTargetClass(HomeH5Activity.class)
                        .putString2("url",model.getRows().get(position).getDropUrl())
                        .putString2("title",model.getRows().get(position).getTopic())
                        .start();
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return 2131558695;
    }
}
