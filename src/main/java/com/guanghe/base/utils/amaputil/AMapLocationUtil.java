/*
 * Keeps at most one static AMap location client: initLocate first destroys any previous one
 * through stopLocation, then starts a high-accuracy client reporting to the listener every 5000
 * ms.
 */
package com.guanghe.base.utils.amaputil;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One shared AMap location client. initLocate replaces any running one and gives each fix to the
 * listener until stopLocation.
 */
public class AMapLocationUtil {
    private static AMapLocationClient client;

    public static void initLocate(Context context, AMapLocationListener listener) {
        stopLocation();
        // The application context is used, so the static client does not hold the caller's
        // context.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(5000);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    public static void stopLocation() {
        if (client != null) {
            client.onDestroy();
            // Clearing the field makes a second stopLocation call do nothing.
            client = null;
        }
    }
}
