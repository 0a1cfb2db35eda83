/*
 * Publishes the running Application through a static field set in onCreate. Its aliases all funnel
 * into getResColor or getResString on that one instance. None may be called before onCreate has
 * run: until then the Context getters return null and the resource helpers throw a
 * NullPointerException.
 */
package com.jalrolia.gamepower.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Application class. Keeps the application context for code that has no Context of its own
 * (adapters, helpers) and reads colours and strings from the app's resources through it.
 */
public class MyApplication extends Application {

    /**
     * Set once per process in onCreate and never cleared; it is the Application itself, so holding
     * it keeps no activity alive.
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(instance, id);
    }

    public static int getAppColor(@ColorRes int id) {
        return getResColor(id);
    }

    public static int getColorCompat(@ColorRes int id) {
        return getResColor(id);
    }

    public static int colorOf(@ColorRes int id) {
        return getResColor(id);
    }

    public static String getResString(@StringRes int id) {
        return instance.getString(id);
    }

    public static String getAppString(@StringRes int id) {
        return getResString(id);
    }

    /**
     * The format string itself (with its %s placeholders); the caller fills it in.
     */
    public static String formatString(@StringRes int id) {
        return getResString(id);
    }
}
