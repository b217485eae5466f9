/*
 * Binds rows of a direct merchant list on top of BaseRecyclerAdapter, which supplies dataList and
 * calls convert with a position. Each row shows merchant-type and audit icons, the shop name,
 * payment-auth badges, the sub-agent name, the device count and dates. It wires two taps: one
 * opens an operating data screen and one opens a details screen, and both start from the context
 * cast to Activity. The user type is read from ConfigPrefs once in the constructor, but the auth
 * badge text reads it again on every bind.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalix.tgm.agent.model.DirectMerchantModel;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.OperatingdataActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import app.util.ActivityLauncher;
import app.util.ConfigPrefs;

public class DirectMerchantAdapter extends BaseRecyclerAdapter<DirectMerchantModel.RowsDTO>{

    public DirectMerchantAdapter(Context context) {
        super(context);
        this.context = context;
        // Cached for the adapter's lifetime, so the codeTv label only sees a changed user type
        // once a new adapter is built.
        userType = ConfigPrefs.getInt("userType");
    }

    public Context context;
    public int userType;
    @Override
    public int getLayoutId() {
        return 2131558742;
    }

    @Override
    public void convert(final CommonViewHolder holder, final int position) {
        final DirectMerchantModel.RowsDTO item = dataList.get(position);
        LinearLayout mentionLl=holder.getView(2131362790);
        ImageView merchantIv=holder.getView(2131362596);
        // Merchant types 1 to 3 each pick an icon background, and any other type leaves the
        // background untouched.
        if(item.getMerchantType()==1){
            merchantIv.setBackgroundResource(2131689712);
        }else if(item.getMerchantType()==2){
            merchantIv.setBackgroundResource(2131689706);
        }else if(item.getMerchantType()==3){
            merchantIv.setBackgroundResource(2131689708);
        }
        TextView shopName=holder.getView(2131362845);
        shopName.setText(item.getShopName());
        RelativeLayout operateDataRl=holder.getView(2131363012);
        // The operating data entry needs at least one device and audit status 1. For example, 3
        // devices with status 3 hides it, and GONE also removes the space it took.
        if (item.getDeviceNumber() > 0&&item.getMerchantAuditStatus()==1) {
            operateDataRl.setVisibility(View.VISIBLE);
        }else {
            operateDataRl.setVisibility(View.GONE);
        }
        LinearLayout wxRl=holder.getView(2131362800);
        LinearLayout aliRl=holder.getView(2131362801);
        // Both badges are hidden first so a reused row never keeps a badge its new item does not
        // earn. Each one is shown again only by the checks below.
        wxRl.setVisibility(View.GONE);
        aliRl.setVisibility(View.GONE);
        ImageView wxIv=holder.getView(2131362587);
        TextView wxTv=holder.getView(2131363683);
        TextView aliTv=holder.getView(2131363688);
        // 微信支付宝
        if(item.getMerchantAuditStatus()==1&& item.getWxAuthState()==2){
            wxRl.setVisibility(View.VISIBLE);
            wxTv.setText(ConfigPrefs.getInt("userType") == 5 ? "微信未认证" : "微信认证");
        }
        if(item.getMerchantAuditStatus()==1&&item.getZfbAuthState()==2){
            aliRl.setVisibility(View.VISIBLE);
            aliTv.setText(ConfigPrefs.getInt("userType") == 5 ? "支付宝未认证" : "支付宝认证");
        }
        TextView nameTv=holder.getView(2131362930);
        TextView codeTv=holder.getView(2131362938);
        // Only user type 5 sets this label, so for other types the layout's own text stays.
        if (userType == 5) codeTv.setText("直属下级");
        // A null or empty sub-agent name shows a dash.
        nameTv.setText(TextUtils.isEmpty(item.getChildAgentName()) ? "-" : item.getChildAgentName());
        TextView deviceNumberTv=holder.getView(2131363127);
        // The count is followed by the unit, so 12 devices shows 12 台.
        deviceNumberTv.setText(item.getDeviceNumber() + " 台");
        TextView merchantTimeTv=holder.getView(2131363448);
        merchantTimeTv.setText(DateUtils2.formatDate(item.getSubmitTime()));
        TextView auditTimeTv=holder.getView(2131362006);
        // Audit time may be absent, so an empty value shows a dash instead of being formatted.
        // Submit time is formatted without that check.
        auditTimeTv.setText(TextUtils.isEmpty(item.getAuditTime())?"-":DateUtils2.formatDate(item.getAuditTime()));
        ImageView stateIv=holder.getView(2131362589);
        // Audit statuses other than 1, 3 and 4 (for example 2) have no icon, so any icon a recycled
        // row had is cleared.
        if(item.getMerchantAuditStatus()==1){
            stateIv.setBackgroundResource(2131689568);
        }else if(item.getMerchantAuditStatus()==3){
            stateIv.setBackgroundResource(2131689731);
        }else if(item.getMerchantAuditStatus()==4){
            stateIv.setBackgroundResource(2131689729);
        }else {
            stateIv.setBackgroundResource(0);
        }
        operateDataRl.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the shop name and merchant id as strings to the operating data screen.
                ActivityLauncher.from((Activity) context)
                        .setTargetClass(OperatingdataActivity.class)
                        .putString2("shopName",item.getShopName())
                        .putString2("merchantId",item.getMerchantId())
                        .start();
            }
        });
        //点击查看详情
        mentionLl.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Type is passed as the string 2, together with the channel code and merchant id.
                ActivityLauncher.from((Activity) context)
                        .setTargetClass(DirectlyDetailsActivity.class)
                        .putString2("type", "2")
                        .putString2("channelCode", item.getChannelCode())
                        .putString2("merchantId", item.getMerchantId())
                        .start();
            }
        });
    }
}
