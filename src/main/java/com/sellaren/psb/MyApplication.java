/*
 * Sets up app-wide startup behaviour: it wraps the base context with the MultiLanguages library so
 * the chosen app language applies, installs MultiDex, and on Android 8.0 and later registers 34
 * high-importance notification channels, each bound to a packaged raw sound. The platform calls
 * these hooks in lifecycle order: attachBaseContext first, then onCreate, then
 * onConfigurationChanged whenever the device configuration changes. No fields hold state; the
 * channels live in the system NotificationManager and persist across launches. Channel ids are
 * plain strings that must match the ids used when notifications are posted, so renaming one
 * silently detaches those notifications from their sound.
 */
package com.sellaren.psb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.guanghe.base.base.BaseApplication;
import com.hjq.language.MultiLanguages;

/**
 * Each override calls into BaseApplication through super as its first statement, so the base
 * class's setup always runs before the work added here.
 */
public class MyApplication extends BaseApplication {


    /**
     * Runs before onCreate and before any Activity exists, so anything that must shape the
     * application context has to happen here.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The context is wrapped before it reaches super because the base context is attached only
        // once; wrapping it afterwards could not change the Resources the application already
        // holds, and strings would load in the system language instead of the chosen one.
        super.attachBaseContext(MultiLanguages.attach(base));
        // Runs after super because MultiDex needs the attached base context to find the APK and
        // its secondary dex files. It must finish before any class from those files is loaded,
        // which is why it sits here rather than in onCreate.
        MultiDex.install(this);
    }

    /**
     * Registers the notification channels once per process start; the system keeps them
     * afterwards, so this is what makes the sounds available before the first notification
     * arrives.
     */
    @Override
    public void onCreate() {
        // Lets BaseApplication finish its own initialisation before any channels are created.
        super.onCreate();
        // NotificationChannel and createNotificationChannel exist only from API 26 (Android 8.0),
        // so on older versions this whole block is skipped and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One high-importance channel per push type, each with its own raw sound resource
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Arguments are the channel id used when posting, the name the user sees in system
            // notification settings, and the importance. IMPORTANCE_HIGH lets the system play the
            // sound and show a heads-up banner. For the soundN channels the id and the visible
            // name differ: "sound1" is the id, and the name matches the raw file.
            NotificationChannel notificationChannel = new NotificationChannel("sound1", "ord_new", NotificationManager
                    .IMPORTANCE_HIGH);
            // The path after the package name is read by the platform as an integer resource id;
            // R.raw gives the id that the build assigned to each sound.
            notificationChannel.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_new),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // If a channel with this id already exists, calling this again does not replace its
            // sound or raise its importance, so re-running on every launch keeps the settings from
            // the first creation. A changed sound file for an existing id only takes effect under
            // a new id or on a fresh install.
            notificationManager.createNotificationChannel(notificationChannel);

            // Same pattern as above; the soundN ids count up in creation order, and each pairs
            // with the raw resource named in its second argument, e.g. "sound2" plays
            // R.raw.ord_pai1.
            NotificationChannel notificationChannel2 = new NotificationChannel("sound2", "ord_pai1", NotificationManager
                    .IMPORTANCE_HIGH);
            // AUDIO_ATTRIBUTES_DEFAULT gives the sound notification usage, so its volume follows
            // the device's notification volume rather than media or alarm volume.
            notificationChannel2.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_pai1),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel2);

            NotificationChannel notificationChannel3 = new NotificationChannel("sound3", "ord_pai2", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel3.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_pai2),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel3);

            NotificationChannel notificationChannel4 = new NotificationChannel("sound4", "ord_zhuan", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel4.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_zhuan),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Channels sound4 to sound6 belong together by their raw resource prefix ord_zhuan,
            // but the system treats each as independent, each with its own user-adjustable
            // settings.
            notificationManager.createNotificationChannel(notificationChannel4);

            NotificationChannel notificationChannel5 = new NotificationChannel("sound5", "ord_zhuan_ok", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel5.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_zhuan_ok),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel5);

            NotificationChannel notificationChannel6 = new NotificationChannel("sound6", "ord_zhuan_fail", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel6.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_zhuan_fail),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel6);

            NotificationChannel notificationChannel7 = new NotificationChannel("sound7", "ord_refund", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel7.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_refund),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel7);

            NotificationChannel notificationChannel8 = new NotificationChannel("sound8", "ord_refundpass", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel8.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_refundpass),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // sound8 is the last soundN channel before the two order_ channels. The numbering
            // picks up again at sound9, so ids are not contiguous in creation order.
            notificationManager.createNotificationChannel(notificationChannel8);

            // From here on, the id, the visible name and the raw resource name are all the same
            // string, unlike the soundN channels above, where the id is only a counter.
            NotificationChannel forceOverChannel = new NotificationChannel("order_forceover", "order_forceover", NotificationManager
                    .IMPORTANCE_HIGH);
            forceOverChannel.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.order_forceover),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(forceOverChannel);

            // The id keeps the spelling "order_forcecancle" exactly as the raw resource is named.
            // Code that posts to this channel must use this exact string, because on API 26+ a
            // notification sent to an id with no channel is not shown.
            NotificationChannel forceCancelChannel = new NotificationChannel("order_forcecancle", "order_forcecancle", NotificationManager
                    .IMPORTANCE_HIGH);
            forceCancelChannel.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.order_forcecancle),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(forceCancelChannel);

            // Numbering resumes at sound9. Only the id identifies a channel, so the gap caused by
            // the two order_ channels has no effect on lookup.
            NotificationChannel notificationChannel9 = new NotificationChannel("sound9", "ord_refundcancel", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel9.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_refundcancel),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel9);

            NotificationChannel notificationChannel10 = new NotificationChannel("sound10", "ord_reset", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel10.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_reset),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel10);

            // sound11 to sound13 complete the ord_zhuan family (doing, platok, platfail) alongside
            // sound4 to sound6 above.
            NotificationChannel notificationChannel11 = new NotificationChannel("sound11", "ord_zhuan_doing", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel11.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_zhuan_doing),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel11);

            NotificationChannel notificationChannel12 = new NotificationChannel("sound12", "ord_zhuan_platok", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel12.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_zhuan_platok),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel12);

            NotificationChannel notificationChannel13 = new NotificationChannel("sound13", "ord_zhuan_platfail", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel13.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.ord_zhuan_platfail),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Last of the 15 ord/order channels; all of them use the same importance and audio
            // attributes and differ only in id, name and sound.
            notificationManager.createNotificationChannel(notificationChannel13);

            // Nineteen shangmenpush channels follow, numbered 1 to 19. In each one, id, name and
            // raw resource share one string, e.g. "shangmenpush1" plays R.raw.shangmenpush1.
            NotificationChannel notificationChannel14 = new NotificationChannel("shangmenpush1", "shangmenpush1", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel14.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush1),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel14);

            NotificationChannel notificationChannel15 = new NotificationChannel("shangmenpush2", "shangmenpush2", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel15.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush2),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel15);

            NotificationChannel notificationChannel16 = new NotificationChannel("shangmenpush3", "shangmenpush3", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel16.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush3),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel16);

            NotificationChannel notificationChannel17 = new NotificationChannel("shangmenpush4", "shangmenpush4", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel17.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush4),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel17);

            NotificationChannel notificationChannel18 = new NotificationChannel("shangmenpush5", "shangmenpush5", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel18.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush5),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel18);

            NotificationChannel notificationChannel19 = new NotificationChannel("shangmenpush6", "shangmenpush6", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel19.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush6),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel19);

            NotificationChannel notificationChannel20 = new NotificationChannel("shangmenpush7", "shangmenpush7", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel20.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush7),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // The variable names run ahead of the ids by 13 (notificationChannel20 holds
            // "shangmenpush7"); only the id string passed to the constructor matters to the
            // system.
            notificationManager.createNotificationChannel(notificationChannel20);

            NotificationChannel notificationChannel21 = new NotificationChannel("shangmenpush8", "shangmenpush8", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel21.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush8),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel21);

            NotificationChannel notificationChannel22 = new NotificationChannel("shangmenpush9", "shangmenpush9", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel22.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush9),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel22);

            NotificationChannel notificationChannel23 = new NotificationChannel("shangmenpush10", "shangmenpush10", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel23.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush10),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel23);

            NotificationChannel notificationChannel24 = new NotificationChannel("shangmenpush11", "shangmenpush11", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel24.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush11),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel24);

            NotificationChannel notificationChannel25 = new NotificationChannel("shangmenpush12", "shangmenpush12", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel25.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush12),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel25);

            NotificationChannel notificationChannel26 = new NotificationChannel("shangmenpush13", "shangmenpush13", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel26.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush13),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel26);

            NotificationChannel notificationChannel27 = new NotificationChannel("shangmenpush14", "shangmenpush14", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel27.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush14),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel27);

            NotificationChannel notificationChannel28 = new NotificationChannel("shangmenpush15", "shangmenpush15", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel28.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush15),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel28);

            NotificationChannel notificationChannel29 = new NotificationChannel("shangmenpush16", "shangmenpush16", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel29.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush16),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel29);

            NotificationChannel notificationChannel30 = new NotificationChannel("shangmenpush17", "shangmenpush17", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel30.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush17),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel30);

            NotificationChannel notificationChannel31 = new NotificationChannel("shangmenpush18", "shangmenpush18", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel31.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush18),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel31);

            NotificationChannel notificationChannel32 = new NotificationChannel("shangmenpush19", "shangmenpush19", NotificationManager
                    .IMPORTANCE_HIGH);
            notificationChannel32.setSound(Uri.parse("android.resource://" +
                            getPackageName() + "/" + R.raw.shangmenpush19),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Last of the 34 channels. A new channel needs a matching file under res/raw, because
            // every R.raw reference here must resolve when the app is compiled.
            notificationManager.createNotificationChannel(notificationChannel32);
        }
    }

    /**
     * Called when the device configuration changes while the process is alive, for example a new
     * system locale or a rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super runs first so BaseApplication and the platform apply newConfig before the language
        // is set again.
        super.onConfigurationChanged(newConfig);
        // Reapplies the library's language handling to this application after the configuration
        // change. The returned context is not kept, so the call is made only for its effect on the
        // application.
        MultiLanguages.attach(this);
    }


}
