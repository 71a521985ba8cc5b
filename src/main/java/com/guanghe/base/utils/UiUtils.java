/*
 * Reads strings, drawables and pixel sizes from resources, either of a given Context or of
 * BaseApplication.getInstance() for the overloads without one.
 */
package com.guanghe.base.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.guanghe.base.base.BaseApplication;

/**
 * Texts, drawables and screen sizes.
 */
public class UiUtils {
    public static String getResStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getResStr(int resId) {
        return getResStr(BaseApplication.getInstance(), resId);
    }

    public static Drawable getDraw(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }

    public static int dip2px(float dp) {
        // Rounds dp times the display density to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen height less the status bar. */
    public static int getAvailableScreenHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the system dimen status_bar_height up by name; when it is absent the id is 0 and
        // the height is taken as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = array.getDimensionPixelSize(0, 0);
        // The styled attributes must be recycled once the single value is read.
        array.recycle();
        return height;
    }
}
