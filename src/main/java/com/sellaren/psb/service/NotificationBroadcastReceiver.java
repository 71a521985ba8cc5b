package com.sellaren.psb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellaren.psb.dialogactivity.DialogActivity;

/**
 * Receives the tap on a push notification and opens the app on the task screen, on the tab that
 * the push type concerns.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_clicked".equals(intent.getAction())) {
            // The payload ("type|rest") that NotificationsUtils put under "extra" names the tab.
            String payload = intent.getStringExtra("extra");
            Intent taskIntent = DialogActivity.taskIntent(context, payload == null ? null : payload.split("\\|")[0]);
            taskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(taskIntent);
        }
    }
}
