/*
 * Turns a broadcast with the RECEIVE_MESSAGE action into a call of the callback named by its event
 * extra, and drops a broadcast with another action, with no event or with an unknown event. In the
 * JPush SDK these callbacks follow the SDK's own push delivery, and its message objects carry
 * typed fields. Here each message object only holds a copy of the intent's extras.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's message receiver: only the callbacks this app overrides. onReceive reads
 * the event name from the broadcast (see JPushInterface) and calls the matching method; every
 * method does nothing unless overridden.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String EXTRA_EVENT = "cn.jpush.android.EVENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra(EXTRA_EVENT);
        if (event == null) {
            return;
        }
        switch (event) {
            case "register":
                onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("cn.jpush.android.CONNECTED", false));
                break;
            case "message":
                onMessage(context, new CustomMessage(intent.getExtras()));
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, new NotificationMessage(intent.getExtras()));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, new NotificationMessage(intent.getExtras()));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, new NotificationMessage(intent.getExtras()));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "command":
                onCommandResult(context, new CmdMessage(intent.getExtras()));
                break;
            case "tag":
                onTagOperatorResult(context, new JPushMessage(intent.getExtras()));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, new JPushMessage(intent.getExtras()));
                break;
            case "alias":
                onAliasOperatorResult(context, new JPushMessage(intent.getExtras()));
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, new JPushMessage(intent.getExtras()));
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
