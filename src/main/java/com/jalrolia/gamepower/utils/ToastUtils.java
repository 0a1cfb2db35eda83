/*
 * Shows short toasts through one shared instance. show and showToast both end in showText, which
 * moves to the main thread when called from another one. There it cancels the held toast before it
 * makes and holds the new one.
 */
package com.jalrolia.gamepower.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrolia.gamepower.base.MyApplication;

/**
 * One toast at a time: a new message replaces the one on screen. Safe to call from any thread.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();
    private Toast toast;

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public static void show(String msg) {
        INSTANCE.showText(msg);
    }

    public static void showToast(String msg) {
        INSTANCE.showText(msg);
    }

    /** Hides the toast on screen, if any. */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private void showText(final String msg) {
        // Off the main thread, the call is posted to the main looper and run again there, so the
        // held toast is replaced on that thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showText(msg);
                }
            });
            return;
        }
        cancel();
        toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
