/*
 * Foreground service that starts an AMap location client when it is created and, for each fix,
 * saves the coordinates to SPUtils and posts them to the server. onCreate first sets up the
 * notification channel and the foreground notification, then builds the Retrofit service and the
 * location client. onStartCommand does no work of its own and only asks the system to restart the
 * service, while onDestroy shuts the client down.
 */
package com.sellaren.psb.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.JsonElement;
import com.guanghe.base.base.BaseApplication;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Runs in the foreground while the rider is online: keeps SPUtils latitude/longitude at the newest
 * fix and reports each fix to the server through postLocation.
 */
public class LocationService extends Service {
    private static final String CHANNEL = "location";
    private AMapLocationClient locationClient;
    private RiderNetService service;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android O onward; on older versions the
        // notification is built without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.location_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.iv_true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.location_running))
                .build();
        // Going foreground keeps the service running, with its notification shown, while fixes
        // keep arriving.
        startForeground(1001, notification);

        // The network service is built here from the application's Retrofit instance rather than
        // injected.
        service = ((BaseApplication) getApplication()).getAppComponent().provideRetrofit().create(RiderNetService.class);
        locationClient = new AMapLocationClient(this);
        // The interval is in milliseconds, so a fix arrives about every 30 seconds.
        locationClient.setLocationOption(new AMapLocationClientOption().setInterval(30000));
        locationClient.setLocationListener(this::report);
        locationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, and onCreate then
        // starts location again.
        return START_STICKY;
    }

    private void report(AMapLocation location) {
        // The coordinates become strings once, so the same text is both stored locally and sent.
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());
        SPUtils.getInstance().put("latitude", lat);
        SPUtils.getInstance().put("longitude", lng);
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("lat", lat);
        map.put("lng", lng);
        // There is no observeOn because the reply is ignored and nothing needs the main thread.
        service.postLocation(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(null, false) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the location client so that report is not called after the service is gone.
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
