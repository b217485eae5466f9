/*
 * Binds one row per merchant. Each row shows a settlement-type icon, shop name, salesman, device
 * count, submit and audit times, an audit-status icon, and WC and ZFB buttons whose visibility
 * follows the audit and authentication states. BaseRecyclerAdapter supplies the layout through
 * getLayoutId and the rows through dataList, and convert receives a position instead of the row
 * itself. Taps on the row or on the operating-data area start screens directly. The WC and ZFB
 * buttons report back through an OnItemActionListener that the owner sets with setListener.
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

import app.util.ActivityLauncher;

import com.zentalix.tgm.agent.model.DirectMerchantModel;
import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.OperatingdataActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

public class MerchantListAdapter extends BaseRecyclerAdapter<DirectMerchantModel.RowsDTO> {

    public Context context;
    /**
     * Stays null until setListener is called.
     */
    public OnItemActionListener listener;

    public MerchantListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return 2131558711;
    }

    @Override
    public void convert(CommonViewHolder holder, int position) {
        // The row is read from the base class's dataList at the position passed in.
        DirectMerchantModel.RowsDTO dataBean = this.dataList.get(position);

        LinearLayout layoutItem = (LinearLayout) holder.getView(2131362790);
        ImageView merchantSettlementType = (ImageView) holder.getView(2131362596);
        // Merchant types 1, 2 and 3 each set their own icon. Other types set none here.
        if (dataBean.getMerchantType()==1){
            merchantSettlementType.setBackgroundResource(2131689712);
        }else if (dataBean.getMerchantType()==2){
            merchantSettlementType.setBackgroundResource(2131689706);
        }else if (dataBean.getMerchantType()==3){
            merchantSettlementType.setBackgroundResource(2131689708);
        }

        TextView name = (TextView)holder.getView(2131362845);
        name.setText(dataBean.getShopName());
        RelativeLayout layoutInfo = (RelativeLayout) holder.getView(2131363012);
        // The operating-data area shows only for audit status 1 with at least one device. For
        // example, 3 devices with status 1 shows it, and 0 devices hides it.
        if ((dataBean.getDeviceNumber()>0)&&(dataBean.getMerchantAuditStatus()==1)){
            layoutInfo.setVisibility(View.VISIBLE);
        }else {
            layoutInfo.setVisibility(View.GONE);
        }
        LinearLayout layoutWC = (LinearLayout) holder.getView(2131362800);
        LinearLayout layoutZFB = (LinearLayout) holder.getView(2131362801);

        // Both buttons are hidden at the start of every bind so that a reused row does not keep
        // its last merchant's buttons. The checks below turn on only the buttons that apply.
        layoutWC.setVisibility(View.GONE);
        layoutZFB.setVisibility(View.GONE);

        ImageView statePic = (ImageView) holder.getView(2131362587);
        TextView stateText = (TextView) holder.getView(2131363683);

        // With audit status 1 and WC state 2, the WC button offers WeChat certification. With
        // status 4, the same button is reused with another icon and the text for editing the
        // information.
        if (dataBean.getMerchantAuditStatus()==1){
            if (dataBean.getWxAuthState()==2){
                layoutWC.setVisibility(View.VISIBLE);
                statePic.setImageResource(2131689710);
                stateText.setText("微信认证");
            }
        }
        if (dataBean.getMerchantAuditStatus()==1){
            if (dataBean.getZfbAuthState()==2){
                layoutZFB.setVisibility(View.VISIBLE);
            }
        }
        if (dataBean.getMerchantAuditStatus()==4){
            layoutWC.setVisibility(View.VISIBLE);
            statePic.setImageResource(2131689709);
            stateText.setText("修改信息");
        }

        // The click checks the row's state again. Audit status 1 with WC state 2 reports the
        // merchant id with action type 0, and status 4 reports the fixed text "toUpdata" with
        // action type 2. Both use the position given to this bind.
        layoutWC.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (dataBean.getMerchantAuditStatus()==1){
                    if (dataBean.getWxAuthState() == 2) {
                        if (MerchantListAdapter.getListener(MerchantListAdapter.this) != null) {
                            MerchantListAdapter.getListener(MerchantListAdapter.this).onItemAction(v, dataBean.getMerchantId(), position, 0);
                        }
                    }
                }else if (dataBean.getMerchantAuditStatus()==4){
                    MerchantListAdapter.getListener(MerchantListAdapter.this).onItemAction(v, "toUpdata", position, 2);
                }
            }
        });
        // Reports action type 1 with the merchant id and the holder's current adapter position,
        // but only for audit status 1 with ZFB state 2.
        layoutZFB.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (dataBean.getMerchantAuditStatus()==1){
                    if (dataBean.getZfbAuthState()==2){
                        if (MerchantListAdapter.getListener(MerchantListAdapter.this) != null) {
                            MerchantListAdapter.getListener(MerchantListAdapter.this).onItemAction(v, dataBean.getMerchantId(), holder.getAdapterPosition(), 1);
                        }
                    }
                }
            }
        });

        TextView salesman = (TextView)holder.getView(2131362930);
        // An empty or null salesman name shows as a dash.
        salesman.setText(TextUtils.isEmpty(dataBean.getSalesmanName()) ? "-" : dataBean.getSalesmanName());

        TextView deviceNum = (TextView)holder.getView(2131363127);
        // The device count is followed by a unit, so 3 becomes "3 台".
        deviceNum.setText(dataBean.getDeviceNumber() + " 台");

        TextView submitTime = (TextView)holder.getView(2131363448);
        submitTime.setText(DateUtils2.formatFullDateTime(dataBean.getSubmitTime()));

        TextView checkTime = (TextView)holder.getView(2131362006);
        // A merchant with no audit time yet shows a dash instead of a formatted date.
        checkTime.setText(!TextUtils.isEmpty(dataBean.getAuditTime()) ? DateUtils2.formatFullDateTime(dataBean.getAuditTime()) : "-");

        ImageView typeIcon = (ImageView) holder.getView(2131362589);

        // Only audit statuses 1, 3 and 4 have a type icon. Any other status clears the recycled
        // icon.
        if (dataBean.getMerchantAuditStatus() == 1) {
            typeIcon.setBackgroundResource(2131689568);
        } else if (dataBean.getMerchantAuditStatus() == 3) {
            typeIcon.setBackgroundResource(2131689731);
        } else if (dataBean.getMerchantAuditStatus() == 4) {
            typeIcon.setBackgroundResource(2131689729);
        } else {
            typeIcon.setBackgroundResource(0);
        }

        // Opens the merchant details with type "1", the channel code and the merchant id.
        layoutItem.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityLauncher.from((Activity)context).setTargetClass(DirectlyDetailsActivity.class)
                        .putString2("type", "1")
                        .putString2("channelCode", dataBean.getChannelCode())
                        .putString2("merchantId", dataBean.getMerchantId())
                        .start();
            }
        });

        // Opens the operating-data screen, which can be reached only while the area is visible.
        layoutInfo.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityLauncher.from((Activity)context).setTargetClass(OperatingdataActivity.class)
                        .putString2("shopName", dataBean.getShopName())
                        .putString2("merchantId", dataBean.getMerchantId())
                        .start();
            }
        });
    }


    /**
     * actionType is 0 for WC, 1 for ZFB and 2 for editing. With type 2, merchantId carries
     * "toUpdata" instead of an id.
     */
    public interface OnItemActionListener {
        void onItemAction(View view, String merchantId, int position, int actionType);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The click listeners call this to read the listener at click time, so a listener set after
     * binding still receives the clicks.
     */
    public static OnItemActionListener getListener(MerchantListAdapter adapter) {
        return adapter.listener;
    }
}
