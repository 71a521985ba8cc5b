package com.guanghe.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Which other apps are on the device. With Google Play services installed (isExist) the app uses
 * its Google map screens, without it the AMap ones.
 */
public class CheckSecondAppUtil {

    public static boolean isExist(Context context) {
        return isMapAvilible(context, "com.google.android.gms");
    }

    public static boolean isMapAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
