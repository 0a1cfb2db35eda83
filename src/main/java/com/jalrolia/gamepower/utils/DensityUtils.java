/*
 * Converts dp and sp to pixels with the system display metrics, and reads the screen width and
 * status bar height from a given context. dp and dpToPx are aliases of dp2px.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/sp 与 px 换算及屏幕尺寸，按系统当前的显示密度计算（四舍五入）。
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Resources.getSystem needs no context, so this works anywhere but always uses the
        // system's metrics. Example: 16dp at density 2.75 gives round(44.0) = 44px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale: 14sp at density 3 with scale 1.15 gives
        // round(48.3) = 48px.
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The status bar height from the system dimension, or 0 where the system has none. */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name at runtime; getIdentifier returns 0 when it does
        // not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
