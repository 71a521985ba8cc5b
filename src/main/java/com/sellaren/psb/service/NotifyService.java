/*
 * Receives Firebase push messages and turns them into local notifications, in-app refresh events
 * and pop-up dialogs. onMessageReceived needs both a notification body and an "extra_msg" data
 * entry. It passes them to NotificationsUtils.sendNotification with a broadcast intent aimed at
 * NotificationBroadcastReceiver, then reads the payload's type to post a RefreshBean and, when the
 * payload mentions popup_type, to start DialogActivity. onNewToken stores the new registration
 * token in AppConstant.CLIENTID and announces it with an in-process broadcast.
 */
package com.sellaren.psb.service;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.guanghe.base.base.AppConstant;
import com.guanghe.base.eventbean.RefreshBean;
import com.sellaren.psb.R;
import com.sellaren.psb.dialogactivity.DialogActivity;

import org.greenrobot.eventbus.EventBus;

public class NotifyService extends FirebaseMessagingService {
    private final String TAG = "NotifyService";
    /**
     * Incremented before each use, so the first message uses 1. Each notification then gets its
     * own PendingIntent request code, and FLAG_UPDATE_CURRENT doesn't overwrite the extras of
     * earlier notifications. Starts from zero for each service instance.
     */
    private int requestCode = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A data-only message passes this check but has no notification part, so notifyBody is
        // null and it is only logged.
        if (remoteMessage.getNotification() != null || remoteMessage.getData().size() > 0) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String notifyTitle = notification != null ? notification.getTitle() : null;
            String notifyBody = notification != null ? notification.getBody() : null;
            Log.d(TAG, "notification title is " + notifyTitle);
            Log.d(TAG, "notification body is " + notifyBody);

            if (notifyBody == null) {
                Log.e(TAG, "receiver notifyBody = null");
            } else {
                // The "extra_msg" data entry is the payload, of the form type|flags, shared by the
                // notification, the refresh check and the dialog.
                String notifyMsg = remoteMessage.getData().get("extra_msg");
                Log.d(TAG, "receiver notifyBody = " + notifyMsg);

                if (notifyMsg == null) {
                    Log.e(TAG, "receiver payload = null");
                } else {
                    Log.d(TAG, "receiver payload = " + notifyMsg);

                    // The explicit receiver class and the "notification_clicked" action identify
                    // the tap. sendNotification adds the payload under "extra".
                    Intent broadcastIntent = new Intent(this, NotificationBroadcastReceiver.class);
                    broadcastIntent.setAction("notification_clicked");
                    broadcastIntent.putExtra("type", 1);
                    requestCode++;
                    NotificationsUtils.sendNotification(notifyTitle, notifyBody, notifyMsg, broadcastIntent, requestCode, this);

                    // The first part of the payload is the type. The second part, if any, is passed
                    // to the dialog as its content text.
                    String[] parts = notifyMsg.split("\\|");
                    String type = parts[0];
                    String content = parts.length > 1 ? parts[1] : "";
                    // These seven types post a RefreshBean whether or not the payload asks for a
                    // sound, unlike the events posted inside sendNotification.
                    if (("valetpush1".equals(type)) ||
                            ("valetpush2".equals(type)) ||
                            ("shangmenpush1".equals(type)) ||
                            ("shangmenpush2".equals(type))
                            || ("ord_new".equals(type))
                            || ("ord_pai1".equals(type))
                            || ("ord_zhuan_platok".equals(type))
                    ) {
                        //刷新数据
                        EventBus.getDefault().post(new RefreshBean());
                    }


                    // The dialog is shown only when "popup_type" appears anywhere in the payload
                    // text; otherwise handling ends after the notification.
                    if (!notifyMsg.contains("popup_type")) {
                        return;
                    }
                    // A resourceid of 0 means no dialog. Types that reach the default branch, or
                    // are not listed at all, such as valetpush1 or ord_new, never open one.
                    int resourceid = 0;
                    boolean isShowTwo = true;
                    // Maps each type to a dialog icon. isShowTwo is true only for the
                    // valetpush2/shangmenpush2/ord_pai1 group and the
                    // valetpush4/shangmenpush4/ord_zhuan group.
                    switch (type) {
                        case "valetpush2":
                        case "shangmenpush2":
                        case "ord_pai1":
                            resourceid = R.mipmap.icon_ptpd;
                            isShowTwo = true;
                            break;
                        case "valetpush3":
                        case "valetpush14":
                            isShowTwo = false;
                            resourceid = R.mipmap.icon_cfr_futstu;
                            break;
                        case "valetpush4":
                        case "shangmenpush4":
                        case "ord_zhuan":
                            resourceid = R.mipmap.icon_zdqz;
                            isShowTwo = true;
                            break;
                        case "valetpush5":
                        case "valetpush10":
                        case "shangmenpush5":
                        case "shangmenpush10":
                        case "ord_zhuan_ok":
                            resourceid = R.mipmap.icon_true;
                            isShowTwo = false;
                            break;
                        case "valetpush6":
                        case "valetpush11":
                        case "shangmenpush6":
                        case "shangmenpush11":
                        case "shangmenpush19":
                        case "ord_zhuan_platfail":
                        case "ord_zhuan_fail":
                            resourceid = R.mipmap.icon_close;
                            isShowTwo = false;
                            break;
                        case "valetpush7":
                        case "valetpush8":
                        case "valetpush9":
                        case "shangmenpush7":
                        case "shangmenpush8":
                        case "shangmenpush9":
                        case "shangmenpush15":
                        case "ord_zhuan_doing":
                        case "ord_reset":
                        case "order_forcecancle":
                            resourceid = R.mipmap.icon_alarm;
                            isShowTwo = false;
                            break;
                        case "shangmenpush3":
                        case "ord_pai2":
                            resourceid = R.mipmap.icon_dqj;
                            isShowTwo = false;
                            break;
                        case "ord_refund":
                            resourceid = R.mipmap.icon_back_orange;
                            isShowTwo = false;
                            break;
                        case "ord_refundcancel":
                            resourceid = R.mipmap.icon_false_reback;
                            isShowTwo = false;
                            break;
                        case "ord_refundpass":
                        case "order_forceover":
                            resourceid = R.mipmap.icon_backing;
                            isShowTwo = false;
                            break;
                        default:
                            isShowTwo = false;
                            break;
                    }
                    //弹窗类
                    if (resourceid != 0) {
                        Intent dialogIntent = new Intent(this, DialogActivity.class);
                        dialogIntent.putExtra("type", type); //弹窗类型
                        dialogIntent.putExtra("content", content); //内容字段
                        dialogIntent.putExtra("icon", resourceid); //icon
                        dialogIntent.putExtra("isShowTwo", isShowTwo); // 显示两个按钮
                        // A service has no activity task of its own, so starting an activity from
                        // it requires FLAG_ACTIVITY_NEW_TASK.
                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialogIntent);
                    }
                }
            }
        }
        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "refreshed token received");
        // The token is stored before the broadcast, so a listener reading AppConstant.CLIENTID on
        // receipt sees the new value.
        AppConstant.CLIENTID = token;
        sendRefreshTokenBroadcast(token);
    }

    /**
     * 发送刷新token的广播
     */
    private void sendRefreshTokenBroadcast(String token) {
        // LocalBroadcastManager delivers only inside this app's process. Listeners must register
        // for the "REFRESH_TOKEN_BROADCAST_ACTION" action to receive the token.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("REFRESH_TOKEN_BROADCAST_ACTION");
        intent.putExtra("refreshToken", token);
        localBroadcastManager.sendBroadcast(intent);
    }
}
