/*
 * Handles JPush callbacks for the app. Custom messages and the registration ID are sent out again
 * as implicit broadcasts on one action string. A notification that carries extras posts a String
 * event on the default EventBus when it arrives. When a notification is opened, one without extras
 * opens MainActivity, while one with extras is parsed as JSON by getDetails and routed to the
 * screen matching its subMessageModel value. The remaining callbacks only log or defer to the
 * superclass.
 */
package com.zentalix.tgm.agent.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.zentalix.tgm.agent.ui.activity.DirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.active.ActiveResisterActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceDetailsRecordActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceFlowRecordActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.WithdrawalRecordDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManDirectlyDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.template.TemplateActivity;

import com.alibaba.fastjson.JSONObject;
import app.util.JsonUtils;

import app.util.ConfigPrefs;
import app.util.LogUtil;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageService {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.log("[onMessage] " + customMessage);
        // The message text goes into the "msg" extra on the same action that onRegister uses, so a
        // receiver of that action tells the two apart by which extra key is present.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.log("[onNotifyMessageArrived] " + notificationMessage);
        // Only notifications with non-empty extras post "newMessagePush", so EventBus subscribers
        // for String events hear only about messages that can be routed. The string itself is the
        // whole event.
        if(!TextUtils.isEmpty(notificationMessage.notificationExtras))
            EventBus.getDefault().post("newMessagePush");
    }


    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtil.log("[onNotifyMessageDismiss] " + notificationMessage);
    }


    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage notificationMessage) {
        LogUtil.log("[onNotifyMessageOpened] " + notificationMessage);
        // Null or empty extras carry no routing data. The tap then opens the main screen, passing
        // the title and content under JPush's own extra keys.
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            try {
                ///打开自定义的Activity
                Intent i = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
                bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
                i.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity.
                // CLEAR_TOP removes any activities that sit above an existing MainActivity in its
                // task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } catch (Throwable throwable) {

            }
            // Reached after a launch or after a Throwable has been silently swallowed; either way,
            // getDetails never runs for notifications without extras.
            return;
        }
        // Parsing and launch errors from getDetails are logged and shown as a toast with the
        // exception message instead of being passed back to the JPush service.
        try {
            getDetails(notificationMessage.notificationExtras, context);
        }catch (Exception e){
            LogUtil.log("e=" + e);
            ToastHelper.showToast(context, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Parses bizMeta as a JSON object and starts one activity chosen by subMessageModel. Each
     * intent carries NEW_TASK and CLEAR_TOP for the same reason as in onNotifyMessageOpened.
     */
    private void getDetails(String bizMeta, Context context) throws Exception {
        LogUtil.log("bizMeta=" + bizMeta);
        JSONObject body = JsonUtils.parseObject(bizMeta);
        // If the key is missing, unboxing the null Integer throws NullPointerException, which
        // onNotifyMessageOpened catches and shows as a toast.
        int subModel = body.getInteger("subMessageModel");
        Bundle bundle = new Bundle();
        // Open the screen that belongs to the message's sub-model
        switch (subModel){
            // Values with no case, such as 107, skip the switch and open nothing. For example,
            // {"subMessageModel":101,"deviceId":"D1"} opens DeviceDetailsRecordActivity with
            // deviceId "D1".
            case 100:
                Intent messageIntent = new Intent(context, MessageCenterDetailsActivity.class);
                bundle.putString("title", "系统公告");
                bundle.putString("id", body.getString("id"));
                messageIntent.putExtras(bundle);
                messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(messageIntent);
                break;
            // Values 101, 110 and 111 share one branch that reads only deviceId; the branch puts
            // it on the intent directly instead of using the shared bundle.
            case 101:
            case 111:
            case 110:
                Intent mIntent = new Intent(context, DeviceDetailsRecordActivity.class);
                mIntent.putExtra("deviceId", body.getString("deviceId"));
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mIntent);
                break;

            case 102:
                // If the stored userType is 2, the salesman details screen opens with index 2; any
                // other value opens DirectlyDetailsActivity with index 3.
                Intent dIntent = new Intent(context, ConfigPrefs.getInt("userType") == 2 ? SalesManDirectlyDetailsActivity.class : DirectlyDetailsActivity.class);
                bundle.putString("type", "1");
                bundle.putInt("index", ConfigPrefs.getInt("userType") == 2 ? 2 : 3);
                bundle.putString("merchantId", body.getString("merchantId"));
                bundle.putString("channelCode", body.getString("channelCode"));
                dIntent.putExtras(bundle);
                dIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(dIntent);
                break;
            case 103:
                Intent tIntent = new Intent(context, TemplateActivity.class);
                bundle.putBoolean("self",true);
                // getIntValue yields 0 when "value" is absent, unlike getInteger, so a missing
                // field does not throw here. The JSON "id" field is passed on under the key
                // activityPolicyId.
                bundle.putInt("value",body.getIntValue("value"));
                bundle.putString("activityPolicyId", body.getString("id"));
                tIntent.putExtras(bundle);
                tIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(tIntent);
                break;
            case 104:
                // Uses the same screen and keys as the non-salesman path of case 102, but with
                // index 0 and no userType check.
                Intent rIntent = new Intent(context, DirectlyDetailsActivity.class);
                bundle.putString("type", "1");
                bundle.putInt("index", 0);
                bundle.putString("merchantId", body.getString("merchantId"));
                bundle.putString("channelCode", body.getString("channelCode"));
                rIntent.putExtras(bundle);
                rIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(rIntent);
                break;
            case 105:
                Intent wIntent = new Intent(context, WithdrawalRecordDetailsActivity.class);
                bundle.putString("extractCashNo", body.getString("extractCashNo"));
                wIntent.putExtras(bundle);
                wIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(wIntent);
                break;
            case 106:
                Intent pIntent = new Intent(context, MyPurseDetailsActivity.class);
                bundle.putString("id", body.getString("id"));
                pIntent.putExtras(bundle);
                pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(pIntent);
                break;
            case 108:
                Intent profitIntent = new Intent(context, ActiveResisterActivity.class);
                bundle.putInt("item", 1);
                // Unlike case 103, this branch reads activityPolicyId from a JSON field of the
                // same name.
                bundle.putString("activityPolicyId", body.getString("activityPolicyId"));
                profitIntent.putExtras(bundle);
                profitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(profitIntent);
                break;
            case 109:
                // Opens the flow record list with no extras; every JSON field other than
                // subMessageModel is ignored.
                Intent dFlowIntent = new Intent(context, DeviceFlowRecordActivity.class);
                dFlowIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(dFlowIntent);
                break;
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.log("[onMultiActionClicked] 用户点击了通知栏按钮");

        // Reads which notification button was pressed from the intent extras.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtil.log("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // The three known extras and the fallback only log; no button triggers any other action.
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.log("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.log("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.log("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtil.log("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.log("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Calls the superclass first, then logs the settings state and its source.
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtil.log("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtil.log("[onConnected] " + isConnected);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtil.log("[onRegister] " + s);
        // The registration ID travels in the "rid" extra on the action that onMessage also uses.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("rid", s);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // This callback and the tag-check, alias and mobile-number callbacks below only pass
        // through to the superclass.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

}
