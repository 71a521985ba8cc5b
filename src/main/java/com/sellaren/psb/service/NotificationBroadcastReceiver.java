package com.sellaren.psb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellaren.psb.task.taskmain.TaskActivity;

/**
 * Receives the tap on a push notification and opens the app on the task screen.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_clicked".equals(intent.getAction())) {
            Intent taskIntent = new Intent(context, TaskActivity.class);
            taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(taskIntent);
        }
    }
}
