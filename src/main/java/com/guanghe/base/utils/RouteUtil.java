package com.guanghe.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a route from one point to another in a navigation app: Gaode (AMap) or Baidu Maps when
 * installed, otherwise any app that shows a geo: place, otherwise AMap's route page in the browser.
 */
public class RouteUtil {

    public static void planRoute(Context context, String fromLat, String fromLng, String toLat, String toLng, String name) {
        String place = Uri.encode(name == null ? "" : name);
        Uri uri;
        if (CheckSecondAppUtil.isMapAvilible(context, "com.autonavi.minimap")) {
            uri = Uri.parse("amapuri://route/plan/?slat=" + fromLat + "&slon=" + fromLng + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + place + "&dev=0&t=0");
        } else if (CheckSecondAppUtil.isMapAvilible(context, "com.baidu.BaiduMap")) {
            uri = Uri.parse("baidumap://map/direction?origin=" + fromLat + "," + fromLng + "&destination=latlng:" + toLat + "," + toLng + "|name:" + place + "&mode=driving");
        } else {
            uri = Uri.parse("geo:" + toLat + "," + toLng + "?q=" + toLat + "," + toLng + "(" + place + ")");
            if (new Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.getPackageManager()) == null) {
                uri = Uri.parse("https://uri.amap.com/navigation?from=" + fromLng + "," + fromLat + "&to=" + toLng + "," + toLat + "," + place + "&mode=ride");
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
