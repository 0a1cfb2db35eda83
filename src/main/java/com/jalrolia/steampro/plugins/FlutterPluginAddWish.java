/*
 * Holds one MethodChannel shared by every caller: registerWith() creates it on the given
 * messenger, and invokeMethod() sends through it, or logs and drops the call while it is still
 * null.
 */
package com.jalrolia.steampro.plugins;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The add-wish channel to the Flutter side of the app. The Flutter host registers its engine's
 * messenger; until then calls are dropped (there is no one to receive them).
 */
public class FlutterPluginAddWish {
    public static final String CHANNEL = "com.jalrolia.steampro/add_wish";
    private static final String TAG = "FlutterPluginAddWish";

    private static MethodChannel channel;

    /** Called by the Flutter host once its engine is running. */
    public static void registerWith(BinaryMessenger messenger) {
        // A later call replaces the channel, so sends go to the most recently registered
        // messenger.
        channel = new MethodChannel(messenger, CHANNEL);
    }

    /** Sends method with arguments to the Flutter side. */
    public static void invokeMethod(String method, Object arguments) {
        if (channel == null) {
            Log.w(TAG, "no Flutter engine registered, dropped " + method);
            return;
        }
        // No result callback is passed, so replies and errors from the Dart side are not seen
        // here.
        channel.invokeMethod(method, arguments);
    }
}
