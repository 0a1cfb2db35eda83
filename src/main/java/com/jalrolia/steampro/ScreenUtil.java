/*
 * Static pixel-size helper; it reads the context's DisplayMetrics on each call and keeps no state.
 */
package com.jalrolia.steampro;

import android.content.Context;

/**
 * Window sizes in px.
 */
public class ScreenUtil {

    /** The width of the window the context shows in (the display width for other contexts). */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
