package com.guanghe.base.utils.amaputil;

/**
 * Map helpers.
 */
public class AMapUtil {

    /** A distance in metres as text: "850m" under a kilometre, "1.2km" from there. */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter < 1000) {
            return lenMeter + "m";
        }
        return String.format(java.util.Locale.US, "%.1fkm", lenMeter / 1000f);
    }
}
