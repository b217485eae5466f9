/*
 * Lets the user search for a main store, pick one from a list and return it to the caller.
 * Searches go through ShopPresenter.loadShopList, which answers via onResult with a JSON array
 * that refills the shops list backing the RecyclerView adapter. Tapping a row marks it as the only
 * selection and copies its merchant id, name, type and channel code into fields. The confirm
 * button then returns those fields with result code 101.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GMainShopModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.JsonUtils;
import app.presenter.ShopPresenter;
import app.view.BaseView;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

/**
 * 类描述:[主店]
 */
public class MainStoreActivity extends BaseActivity<BaseView, ShopPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.search_content)
    public EditText searchContent;

    /**
     * The backing list is shared with the adapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    public List<GMainShopModel> shops = new ArrayList<>();
    /**
     * merchantId, channelCode, mainMerchantType and shopName hold the current selection. An empty
     * merchantId means nothing has been chosen yet.
     */
    public String merchantId; //商户id
    public String channelCode; //通道编号
    public String channelCodeType;//通道类型编号
    public int merchantType; //商户类型
    public int shopType; //店铺类型
    public int mainMerchantType;
    public String shopName; //店铺名称

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle("选择主店");
        titlebarView.setRightText("确认");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Confirm is refused until selectItem has set merchantId.
                if (TextUtils.isEmpty(merchantId)) {
                    ToastUtils.showToast(activity, "请选择主店！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("mainMerchantType", mainMerchantType);
                intent.putExtra("merchantId", merchantId); //商户id
                intent.putExtra("shopName", shopName); //选择主店的名字
                intent.putExtra("channelCode", channelCode);
                setResult(101, intent);
                finish();
            }
        });
        // These three extras filter every search. Missing ints default to 0, and a missing
        // channelCodeType is null.
        merchantType = getIntent().getIntExtra("merchantType", 0);
        shopType = getIntent().getIntExtra("shopType", 0);
        channelCodeType = getIntent().getStringExtra("channelCodeType");
        initRecycler();
        // The first load sends an empty name, which the search button itself never does.
        loadShops(""); //初次加载
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    public final void loadShops(String shopName) {
        presenter.loadShopList(shopName, channelCodeType, merchantType, shopType);
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<GMainShopModel>(activity, R.layout.e_item_main_store, shops) {
            @Override
            public void convert(ViewHolder holder, GMainShopModel itemModel, int position) {
                TextView itemName = (TextView) holder.getView(R.id.shop_name); //店铺名
                ImageView circleBlocked = (ImageView) holder.getView(R.id.circle_blocked);
                itemName.setText(itemModel.getShopName() + "(" + itemModel.getMerchantId() + ")");
                // The check mark and the text style both follow the model's select flag, so a
                // row's look changes only after notifyAdapter rebinds it.
                circleBlocked.setVisibility(itemModel.isSelect() ? View.VISIBLE : View.GONE);

                itemName.setTextAppearance(itemModel.isSelect() ? 2131952726 : 2131952733);
                // position is captured at bind time, and selectItem indexes shops with it.
                holder.itemView.setOnClickListener(v -> selectItem(position));
            }
        });
    }

    private void selectItem(int position) {
        // Clearing every flag first keeps at most one row selected.
        for (int i = 0; i < shops.size(); i++) {
            shops.get(i).setSelect(false);
        }
        mainMerchantType = shops.get(position).getMerchantType();
        shopName = shops.get(position).getShopName();
        merchantId = shops.get(position).getMerchantId();
        channelCode = shops.get(position).getChannelCode();
        shops.get(position).setSelect(true);
        // notifyDataSetChanged rebinds all rows, redrawing both the old and the new selection.
        notifyAdapter();
    }

    public final void notifyAdapter() {
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick({R.id.search_button})
    public void onClick(View v) {
        if (v.getId() == R.id.search_button) {
            if (TextUtils.isEmpty(searchContent.getText().toString())) {
                ToastUtils.showToast(activity, "请输入主店名称或编号！");
                return;
            }
            loadShops(searchContent.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_store;
    }

    @Override
    public void onResult(int code, String data) {
        // An empty response leaves the current list and selection as they were.
        if (TextUtils.isEmpty(data)) {
            ToastHelper.showToast(activity, "暂未找到主店信息！");
            return;
        }
        // The selection fields are not reset here. A shop picked before a new search is still the
        // one returned on confirm, even if it is no longer listed.
        shops.clear();
        List<GMainShopModel> ls = JsonUtils.parseArray(data, GMainShopModel.class);
        shops.addAll(ls);
        notifyAdapter();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }
}
