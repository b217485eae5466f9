/*
 * Fills one list item per direct-merchant row. It sets icons by merchant type and audit status,
 * shows the shop name, the device count and dotted submit and audit dates, and decides which of
 * two action panels and a question area are visible. Taps on the two panels go to the optional
 * OnItemActionListener with an action code and the holder's adapter position. Taps on the row or
 * the question area launch a screen directly. Launching casts context to Activity, so the adapter
 * has to be built with an Activity.
 */
package com.zentalix.tgm.agent.ui.activity.salesman.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.zentalix.tgm.agent.model.DirectMerchantModel;
import com.zentalix.tgm.agent.ui.activity.OperatingdataActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManDirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;

import app.util.ActivityLauncher;

import java.util.List;

import app.list.CommonAdapter;
import app.list.CommonViewHolder;

public class SalesManDirectMerchantAdapter  extends CommonAdapter<DirectMerchantModel.RowsDTO> {

    /**
     * Kept from the constructor for the click handlers, which cast it to Activity; a non-Activity
     * context would fail with ClassCastException at tap time, not at construction.
     */
    public Context context;
    @BindView(R.id.storeName)
    public TextView storeName;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.amount)
    public TextView amount;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.accountStatus)
    public TextView accountStatus;

    /**
     * Stays null until setListener is called; the panel click handlers read it when tapped, not
     * when the row is bound, so a listener set later still takes effect.
     */
    public SalesManDirectMerchantAdapter.OnItemActionListener listener;


    public interface OnItemActionListener {
        /**
         * actionType is 0 for the first panel and 1 for the zfbRzLin panel, both with the merchant
         * id in s, and 2 for audit status 4, where s is the fixed string "toUpdata"; i is the
         * holder's adapter position at tap time.
         */
        void onItemAction(View view, String s , int i ,int actionType);
    }


    public SalesManDirectMerchantAdapter(Context context, int layoutId, List<DirectMerchantModel.RowsDTO> mDatas) {
        super(context, layoutId, mDatas);
        this.context = context;
    }

    @Override
    public void convert(CommonViewHolder holder , DirectMerchantModel.RowsDTO rows) {
        LinearLayout layout = holder.getView(R.id.list);
        ImageView merchantTypeIv = holder.getView(2131362596);
        if(rows.getMerchantType() == 1){
            merchantTypeIv.setBackgroundResource(2131689712);
        }else  if(rows.getMerchantType() == 2){
            merchantTypeIv.setBackgroundResource(2131689706);
        }else if(rows.getMerchantType() == 3){
            merchantTypeIv.setBackgroundResource(2131689708);
        }
        TextView storeNameTv = holder.getView(2131362845);
        storeNameTv.setText(rows.getShopName());

        RelativeLayout question = holder.getView(2131363012);
        // The question area needs both a device count above zero and audit status 1, so a merchant
        // with 0 devices never shows it.
        if(rows.getDeviceNumber() > 0 && rows.getMerchantAuditStatus() == 1){
            question.setVisibility(View.VISIBLE);
        }else{
            question.setVisibility(View.GONE);
        }

        LinearLayout information = holder.getView(2131362800);
        LinearLayout zfbRzLin = holder.getView(2131362801);
        // Both panels start hidden so a recycled item does not keep the visibility from the row it
        // showed before; the checks below show only what this row needs.
        information.setVisibility(View.GONE);
        zfbRzLin.setVisibility(View.GONE);
        ImageView sign_imageView = holder.getView(2131362587);
        TextView sign = holder.getView(2131363683);
        if(rows.getMerchantAuditStatus() == 1 && rows.getWxAuthState() == 2 ){
            information.setVisibility(View.VISIBLE);
            sign_imageView.setImageResource(2131689710);
            sign.setText("微信认证");
        }
        if(rows.getMerchantAuditStatus() == 1 && rows.getZfbAuthState() == 2){
            zfbRzLin.setVisibility(View.VISIBLE);
        }
        // Status 4 and status 1 cannot both hold, so at most one of the two branches sets the
        // first panel's icon and text.
        if(rows.getMerchantAuditStatus() == 4){
            information.setVisibility(View.VISIBLE);
            sign_imageView.setImageResource(2131689709);
            sign.setText("修改信息");
        }
        if(rows.getMerchantAuditStatus() == 1 && rows.getZfbAuthState() == 2){
            zfbRzLin.setVisibility(View.VISIBLE);
        }

        information.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The tap rechecks the same conditions used to show the panel, so the reported
                // action code matches what the panel displayed.
                if(rows.getMerchantAuditStatus() == 1 && rows.getWxAuthState() == 2 ){
                    if( listener != null ){
                        listener.onItemAction(v , rows.getMerchantId() , holder.getAdapterPosition() , 0);
                    }
                }else if(rows.getMerchantAuditStatus() == 4){
                    listener.onItemAction(v , "toUpdata" , holder.getAdapterPosition() , 2);
                }
            }
        });
        zfbRzLin.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(rows.getMerchantAuditStatus() == 1 && rows.getZfbAuthState() == 2 ){
                    if( listener != null ){
                        listener.onItemAction(v , rows.getMerchantId() , holder.getAdapterPosition() ,1 );
                    }
                }
             }
        });

        TextView number = holder.getView(2131363127);
        // Both branches give the count followed by " 台"; for example 3 devices shows "3 台".
        number.setText(rows.getDeviceNumber() == 0?"0 台" : rows.getDeviceNumber() + " 台");

        TextView applyTime = holder.getView(2131363448);
        applyTime.setText(DateUtils2.formatDateDotted(rows.getSubmitTime()));

        TextView tv8 = holder.getView(2131362006);
        // A null or empty audit time shows "-" instead of being passed to the date formatter.
        tv8.setText(TextUtils.isEmpty(rows.getAuditTime())  ? "-" : DateUtils2.formatDateDotted(rows.getAuditTime()));

        ImageView iv = holder.getView(2131362589);
        // Only audit statuses 1, 3 and 4 choose a status icon.
        if (rows.getMerchantAuditStatus() == 1) {
            iv.setBackgroundResource(2131689568);
        } else if(rows.getMerchantAuditStatus() == 3){
            iv.setBackgroundResource(2131689731);
        }else if(rows.getMerchantAuditStatus() == 4){
            iv.setBackgroundResource(2131689729);
        }

        // The whole row opens the direct-merchant details screen with type "1", the channel code
        // and the merchant id as string extras.
        layout.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityLauncher.from((Activity) context).setTargetClass(SalesManDirectlyDetailsActivity.class).putString2("type","1").putString2("channelCode",rows.getChannelCode()).putString2("merchantId",rows.getMerchantId()).start();
            }
        });

        // The question area opens OperatingdataActivity with the shop name and merchant id.
        question.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityLauncher.from((Activity) context).setTargetClass(OperatingdataActivity.class).putString2("shopName",rows.getShopName()).putString2("merchantId",rows.getMerchantId()).start();
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null stops actions 0 and 1 from being reported.
     */
    public void setListener(SalesManDirectMerchantAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }
}
