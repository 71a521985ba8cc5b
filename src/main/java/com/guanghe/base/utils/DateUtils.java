package com.guanghe.base.utils;

import android.content.Context;

import com.sellaren.psb.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Durations and times as text.
 */
public class DateUtils {

    /** A number of seconds as hours and minutes, e.g. 4500 gives "1 h 15 min"; under a minute in seconds. */
    public static String secondToTimeLong(long second, Context context) {
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        if (hours > 0) {
            return context.getString(R.string.base_time_hour_minute, hours, minutes);
        }
        if (minutes > 0) {
            return context.getString(R.string.base_time_minute, minutes);
        }
        return context.getString(R.string.base_time_second, second);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
