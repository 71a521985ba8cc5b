/*
 * Shows push notifications built from incoming payloads and plays a sound chosen by the payload's
 * type. sendNotification splits a payload of the form type|flags and builds a notification whose
 * tap fires the caller's broadcast intent. When the flags hold noise:1, it picks a raw sound for
 * the type and plays it through the shared MediaPlayer via playSound; on Android O and later it
 * also registers a channel before posting. The static mediaPlayer is shared by playSound and
 * stopMediaPlayer, and idGenerator gives each posted notification its own id.
 * isNotificationEnabled asks AppOpsManager through reflection whether the app may post
 * notifications, and cancelNotificationPermanent removes the notification with the fixed id 100.
 */
package com.sellaren.psb.service;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.guanghe.base.base.BaseApplication;
import com.guanghe.base.eventbean.BackRefreshBean;
import com.guanghe.base.eventbean.RefreshList;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class NotificationsUtils {

    /**
     * Name of the AppOpsManager method that isNotificationEnabled looks up by reflection with the
     * signature (int, int, String).
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Name of the static AppOpsManager field whose int value is the op code passed to
     * checkOpNoThrow.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    /**
     * Fixed id that cancelNotificationPermanent cancels; sendNotification posts under ids from
     * idGenerator instead.
     */
    private static final int NOTIFICATION_PERMANENT = 100;//通知栏永久常驻
    /**
     * Shared by all calls; incrementAndGet keeps ids unique even if notifications are sent from
     * several threads.
     */
    private static AtomicInteger idGenerator = new AtomicInteger(0);
    //生成通知id
    private static int NOTIFICATION_ID = idGenerator.incrementAndGet();
    /**
     * The single player shared by playSound and stopMediaPlayer; null means there is no player to
     * stop or release.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Returns true when the app-op for posting notifications is MODE_ALLOWED for this app's uid
     * and package, and false when it is denied or ignored or when any reflective step fails.
     */
    public static boolean isNotificationEnabled(Context context) {
        // AppOpsManager checks are not attempted below KITKAT, so those devices always report
        // notifications as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        // The uid and package together identify the app to the app-op check; both come from this
        // context.
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the object passed to get is ignored and the constant's value
            // is read directly.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // The reflective call returns a boxed Integer mode, which is compared with
            // MODE_ALLOWED.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when a reflective step threw, so a missing method or field counts as
        // disabled.
        return false;
    }

    /**
     * Plays soundUri through MediaPlayer on the notification stream. The player is only started
     * when the notification volume is above zero. When the volume is zero, the player stays
     * unprepared until the next call or stopMediaPlayer. A sound that can't be read or prepared
     * is not played, and null is returned when it can't be read.
     */
    private static AudioManager playSound(Uri soundUri) {
        //用MediaPlayer播放通知提示音
        if (mediaPlayer != null) {
            // The previous player is released before it is replaced, so at most one player holds
            // audio resources at a time.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            // The application context is used so the player does not hold on to a shorter-lived
            // context passed by a caller.
            mediaPlayer.setDataSource(BaseApplication.getAppContext(), soundUri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        AudioManager audioManager = (AudioManager) BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        // When the notification stream is muted, playback is skipped entirely rather than played
        // at zero volume.
        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);

            mediaPlayer.setLooping(false);
            try {
                // prepare blocks the calling thread until the raw resource is ready; start may
                // only follow a successful prepare.
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                return audioManager;
            }
            mediaPlayer.start();
        }
        // Callers may ignore the return value; playback has already started by this point when the
        // volume is above zero.
        return audioManager;
    }

    /**
     * 关闭mediaPlayer
     */
    public static void stopMediaPlayer() {
        // Setting the field to null makes repeated calls no-ops and tells playSound there is
        // nothing to release.
        if (mediaPlayer != null) {
            // stop comes before release; the field is cleared afterwards so playSound creates a
            // fresh player next time.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * @param title       标题
     * @param msg         内容
     * @param payload     payload信息
     * @param intent      intent
     * @param requestCode requestCode
     * @param context     context
     */
    public static void sendNotification(String title, String msg, String payload, Intent intent, int requestCode, Context context) {
        // Defaults used when the payload is null or empty: type "normal" and no custom sound.
        String type = "normal";
        boolean noise = false;
        if (payload != null && !"".equals(payload)) {
            // The pipe is escaped because split takes a regular expression. For "ord_new|noise:1"
            // the result is type "ord_new" and noise true; for "ord_new" alone noise stays false.
            String[] strs = payload.split("\\|");
            // The length check matters: a payload of only "|" splits into zero parts, so type
            // stays "normal".
            if (strs != null && strs.length >= 1) {
                type = strs[0];
                if (strs.length > 1) {
                    noise = strs[1].contains("noise:1");
                }
            }
        }

        // The whole payload travels in the "extra" extra of the broadcast, so the receiver can
        // read it when the notification is tapped.
        intent.putExtra("extra", payload);//payload
        // A fresh id for every call means a new push never replaces an earlier notification still
        // shown.
        NOTIFICATION_ID = idGenerator.incrementAndGet();

        PendingIntent contentIntent = null;

        try {
            // From Android S on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added. Older versions use FLAG_ONE_SHOT, so the intent can fire only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FLAG_UPDATE_CURRENT overwrites extras of an existing PendingIntent with the same
                // request code, so callers pass a different requestCode per push.
                contentIntent = PendingIntent.getBroadcast(BaseApplication.getAppContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                contentIntent = PendingIntent.getBroadcast(BaseApplication.getAppContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
            }
        } catch (Exception e) {
            // If creation fails, contentIntent stays null and the notification is posted without a
            // tap action.
            e.printStackTrace();
        }
        NotificationManager mNotificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app name string serves as both the channel id and the channel name of pushes without
        // a sound.
        String title_id = UiUtils.getResStr(R.string.app_name);
        // On Android O and later this channel id is replaced by the one chosen further down.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(BaseApplication.getAppContext(), title_id);
        mBuilder.setContentTitle(title)//设置通知栏标题
                .setContentText(msg)
                .setTicker(title) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setSmallIcon(R.mipmap.icon_logo)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), R.mipmap.icon_logo))
                .setDefaults(Notification.DEFAULT_SOUND) //设置默认提示音
                .setPriority(Notification.PRIORITY_MAX) //设置该通知优先级
                .setContentIntent(contentIntent)
                .setAutoCancel(true);//点击后消失

        // The package name forms the android.resource URIs of the raw sounds below.
        String pn = BaseApplication.getAppContext().getPackageName();

        //根据推送类型选择提示音
        Uri soundUri = null;
        if (noise) {
            if ("ord_new".equals(type)) {
                // Every type maps to its raw sound under this package. A type not listed
                // leaves soundUri null, so no custom sound is set.
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_new);
            } else if ("ord_pai1".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_pai1);
            } else if ("ord_pai2".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_pai2);
            } else if ("ord_zhuan".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_zhuan);
            } else if ("ord_zhuan_ok".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_zhuan_ok);
            } else if ("ord_zhuan_fail".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_zhuan_fail);
            } else if ("ord_refund".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_refund);
            } else if ("ord_refundpass".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_refundpass);
            } else if ("order_forceover".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.order_forceover);
            } else if ("order_forcecancle".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.order_forcecancle);
            } else if ("ord_refundcancel".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_refundcancel);
            } else if ("ord_reset".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_reset);
            } else if ("ord_zhuan_doing".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_zhuan_doing);
            } else if ("ord_zhuan_platok".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_zhuan_platok);
            } else if ("ord_zhuan_platfail".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.ord_zhuan_platfail);
            } else if ("shangmenpush1".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush1);
                // Some types also post an EventBus event: RefreshList for shangmenpush1 and
                // valetpush1, BackRefreshBean for shangmenpush13, 14, 18 and 19. These events are
                // only posted when noise is true.
                EventBus.getDefault().post(new RefreshList());
            } else if ("shangmenpush2".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush2);
            } else if ("shangmenpush3".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush3);
            } else if ("shangmenpush4".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush4);
            } else if ("shangmenpush5".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush5);
            } else if ("shangmenpush6".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush6);
            } else if ("shangmenpush7".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush7);
            } else if ("shangmenpush8".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush8);
            } else if ("shangmenpush9".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush9);
            } else if ("shangmenpush10".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush10);
            } else if ("shangmenpush11".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush11);
            } else if ("shangmenpush12".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush12);
            } else if ("shangmenpush13".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush13);
                EventBus.getDefault().post(new BackRefreshBean());
            } else if ("shangmenpush14".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush14);
                EventBus.getDefault().post(new BackRefreshBean());
            } else if ("shangmenpush15".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush15);
            } else if ("shangmenpush16".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush16);
            } else if ("shangmenpush17".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush17);
            } else if ("shangmenpush18".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush18);
                EventBus.getDefault().post(new BackRefreshBean());
            } else if ("shangmenpush19".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.shangmenpush19);
                EventBus.getDefault().post(new BackRefreshBean());
            } else if ("valetpush1".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush1);
                EventBus.getDefault().post(new RefreshList());
            } else if ("valetpush2".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush2);
            } else if ("valetpush3".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush3);
            } else if ("valetpush4".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush4);
            } else if ("valetpush5".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush5);
            } else if ("valetpush6".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush6);
            } else if ("valetpush7".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush7);
            } else if ("valetpush8".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush8);
            } else if ("valetpush9".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush9);
            } else if ("valetpush10".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush10);
            } else if ("valetpush11".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush11);
            } else if ("valetpush12".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush12);
            } else if ("valetpush13".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush13);
            } else if ("valetpush14".equals(type)) {
                soundUri = Uri.parse("android.resource://" + pn + "/" + R.raw.valetpush14);
            }
            // payload is non-null here, because noise can only become true after a non-null
            // payload was split.
            if (EmptyUtils.isNotEmpty(soundUri) && payload.contains("noise:1")) {
                // Grants the system UI package read access to the sound URI, so that it can open
                // the sound the notification names.
                context.grantUriPermission("com.android.systemui", soundUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Starts the sound immediately through the shared player, separately from the
                // sound attached to the notification.
                playSound(soundUri);
                mBuilder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION);
                // Below Android O the default-sound flag would play the default sound instead.
                mBuilder.setDefaults(0);
            }
        }
        // From Android O on, sound, lights and importance come from the channel. Android keeps
        // these settings from the first creation of a channel id; later calls with the same id
        // reuse that channel. So each sounded type has its own channel, named after the type, and
        // pushes without a sound share the app-name channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//注册通知渠道
            // For example, "ord_new|noise:1" uses a channel named "ord_new". A push without noise,
            // or with an unlisted type, leaves soundUri null and uses the app-name channel.
            String channelId = soundUri == null ? title_id : type;
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            if (channel.canShowBadge()) {
                channel.setShowBadge(true);
            }
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_01CD88));
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH); //设置通知优先级
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);//锁屏时隐藏通知内容
            channel.setBypassDnd(true);//绕过请勿打扰模式
            // With a null soundUri the channel is created without a sound.
            channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);//设置渠道提示音
            mNotificationManager.createNotificationChannel(channel);
            // Ties the notification to the channel just registered; without it, the builder's
            // initial app-name channel id would be used.
            mBuilder.setChannelId(channelId);
        }
        Notification notification = mBuilder.build();//建立通知
        mBuilder.setPublicVersion(notification);
        // Posted under the id drawn at the start of this call, so repeated pushes stack up instead
        // of replacing one another.
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 取消服务常驻通知栏
     */
    public static void cancelNotificationPermanent() {
        NotificationManager mNotificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification with id 100 is removed; notifications posted by sendNotification
        // keep their generated ids.
        mNotificationManager.cancel(NOTIFICATION_PERMANENT);//删除通知栏
    }
}
