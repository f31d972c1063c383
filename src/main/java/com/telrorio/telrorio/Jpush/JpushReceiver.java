/*
 * Receives callbacks from the JPush SDK and mostly just logs them through LogUtil. Two callbacks
 * act: opening a notification starts HomeNewActivity, and registration saves the registration id
 * into the "default" shared preferences. The tag, alias and mobile-number result callbacks defer
 * to the JPushMessageReceiver base class.
 */
package com.telrorio.telrorio.Jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telrorio.telrorio.ui.HomeNewActivity;
import com.quaranex.basemodule.util.LogUtil;

public class JpushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.d("用戶接收到通知");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("用戶點開了通知");
        // The stored login flag defaults to false when absent, but both branches start the same
        // activity with the same flag, so tapping a notification opens the home screen whether or
        // not the user is logged in.
        boolean isLogin = context.getSharedPreferences("default", Context.MODE_PRIVATE).getBoolean("SP_IS_LOGIN", false);
        if (isLogin) {
            Intent intent = new Intent(context, HomeNewActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the one a receiver is given.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, HomeNewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.d("用户点击了通知栏按钮");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtil.d("[onRegister] " + s);
        // commit() writes synchronously, so the id is on disk before the callback returns; its
        // boolean result is ignored. A later registration overwrites the same key.
        context.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("JPUSH_REGIST_ID", s).commit();
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtil.d("[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.d("[onCommandResult] " + cmdMessage);
    }

    /**
     * Delegating to super leaves the base receiver's handling of tag results unchanged.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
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
