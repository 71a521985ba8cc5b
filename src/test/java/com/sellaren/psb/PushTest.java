/*
 * Feeds Firebase push messages straight into NotifyService and checks what comes out of them:
 * notifications and their channel sounds, refresh events on EventBus, and the activities opened by
 * tapping them. The extra_msg data holds an order type, optionally followed by a pipe and flags
 * such as noise:1 or popup_type. It also checks token refresh, the ARouter route table and the
 * channels the application registers at start-up.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$common;
import com.alibaba.android.arouter.routes.ARouter$$Group$$rider;
import com.google.firebase.messaging.RemoteMessage;
import com.guanghe.base.base.AppConstant;
import com.guanghe.base.eventbean.RefreshBean;
import com.sellaren.psb.dialogactivity.DialogActivity;
import com.sellaren.psb.service.NotifyService;
import com.sellaren.psb.task.taskmain.TaskActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushTest extends ServerTest {
    /**
     * This is the application Robolectric created for this test, and each system service is taken
     * from it.
     */
    private Application app;
    private NotificationManager manager;
    /**
     * Counts the RefreshBean events seen while this test is registered on EventBus. JUnit makes a
     * new instance for each test, so it starts at zero.
     */
    private int refreshes;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Subscribe
    public void onRefresh(RefreshBean bean) {
        refreshes++;
    }

    /**
     * Builds a message with fixed title and body data and adds extra_msg only when it is not null.
     * It calls onMessageReceived directly on a freshly set-up service, so any work done on the
     * calling thread is complete when this returns.
     */
    private void push(String extraMsg) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("rider").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Order").addData("gcm.n.body", "A new order");
        if (extraMsg != null) {
            message.addData("extra_msg", extraMsg);
        }
        Robolectric.setupService(NotifyService.class).onMessageReceived(message.build());
    }

    @Test
    public void dispatchedOrderPushSoundsRefreshesAndItsTapOpensTheOffersTab() throws Exception {
        Uri sound = Uri.parse("android.resource://com.sellaren.psb/" + R.raw.ord_pai1);
        // Gives ShadowMediaPlayer a 100 ms clip with no preparation delay for this sound, so it
        // can be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(100, 0));
        // Registering only around the push keeps the count to the events caused by this one
        // message.
        EventBus.getDefault().register(this);
        push("ord_pai1|noise:1");
        EventBus.getDefault().unregister(this);
        assertEquals(1, refreshes);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The channel, not the notification, carries the sound, so it is looked up by the
        // notification's channel id.
        assertEquals(sound, manager.getNotificationChannel(notification.getChannelId()).getSound());

        notification.contentIntent.send();
        // Sending the content intent only queues the launch, so idling the main looper lets the
        // start be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent task = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        // A state of 1 on the task screen is what the tap must open.
        assertEquals("1", task.getStringExtra("state"));
    }

    @Test
    public void popupPushOpensDialogWhoseButtonOpensTheOffersTab() {
        push("ord_pai1|popup_type");
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), popup.getComponent().getClassName());
        // Building the dialog from the recorded intent passes the push's extras on to it.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, popup).setup().get();
        dialog.findViewById(R.id.bt_sure).performClick();
        Intent task = shadowOf(dialog).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("1", task.getStringExtra("state"));
    }

    @Test
    public void eachSoundedTypeHasItsOwnChannelSoundAndAnUnreadableSoundStillNotifies() {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        // Calls made on a player in the wrong state are made to act as on a device, because
        // loading the sound fails below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        Set<Uri> sounds = new HashSet<>();
        for (int raw : new int[] {R.raw.ord_pai1, R.raw.ord_new}) {
            Uri sound = Uri.parse("android.resource://com.sellaren.psb/" + raw);
            // Setting the data source for this sound throws, but a notification must still be
            // posted, and its channel must still name the sound.
            ShadowMediaPlayer.addException(DataSource.toDataSource(app, sound), new IOException());
            // The part before the pipe is the name of the raw sound resource, so each type is
            // paired with its own file.
            push((raw == R.raw.ord_new ? "ord_new" : "ord_pai1") + "|noise:1");
            sounds.add(sound);
        }
        Set<Uri> channelSounds = new HashSet<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            channelSounds.add(manager.getNotificationChannel(notification.getChannelId()).getSound());
        }
        // The sets are compared rather than lists, because posting order does not matter. If both
        // types shared one channel, its sounds would collapse into a single element.
        assertEquals(sounds, channelSounds);
    }

    @Test
    public void pushWithoutExtraMsgShowsNothingAndATypeAloneStillRefreshes() {
        push(null);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // A push with no extra_msg must neither post nor open anything.
        assertNull(shadowOf(app).getNextStartedActivity());
        EventBus.getDefault().register(this);
        // A type with no flags must still post one refresh.
        push("ord_new");
        EventBus.getDefault().unregister(this);
        assertEquals(1, refreshes);
    }

    @Test
    public void newTokenIsStoredAndBroadcast() {
        List<String> tokens = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tokens.add(intent.getStringExtra("refreshToken"));
            }
        }, new IntentFilter("REFRESH_TOKEN_BROADCAST_ACTION"));
        Robolectric.setupService(NotifyService.class).onNewToken("token-1");
        // LocalBroadcastManager delivers through a main-looper handler, so the receiver runs only
        // once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", AppConstant.CLIENTID);
        // The list must hold the token exactly once, so a single broadcast was sent.
        assertEquals(Collections.singletonList("token-1"), tokens);
    }

    @Test
    public void eachRoutePathOpensItsScreen() {
        Map<String, RouteMeta> routes = new HashMap<>();
        // The generated group classes put their routes into the map keyed by path. Loading both
        // groups covers every route the app declares.
        new ARouter$$Group$$rider().loadInto(routes);
        new ARouter$$Group$$common().loadInto(routes);
        for (RouteMeta route : routes.values()) {
            ARouter.getInstance().build(route.getPath()).navigation(app);
            // Navigating with the application records one started activity, and that activity must
            // be the route's destination.
            assertEquals(route.getDestination().getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void applicationRegistersEachChannelWithItsSound() {
        Resources resources = app.getResources();
        // These channels were created while the application started, before this test ran.
        List<NotificationChannel> channels = manager.getNotificationChannels();
        assertEquals(34, channels.size());
        for (NotificationChannel channel : channels) {
            // Channel sounds are built as in the tests above, with the numeric resource id as the
            // last path segment.
            int id = Integer.parseInt(channel.getSound().getLastPathSegment());
            // For example, a channel named ord_new must play the raw resource ord_new.
            assertEquals("raw/" + channel.getName(), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
    }
}
