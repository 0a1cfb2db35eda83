// Stand-in for Umeng analytics (com.umeng.commonsdk.UMConfigure): records the init calls.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static int initCount;
    private static int lastDeviceType;

    private UMConfigure() {
    }

    /**
     * Only counts the call and keeps deviceType; the context and pushSecret are ignored, so
     * nothing is initialized, unlike Umeng's init.
     */
    public static synchronized void init(Context context, int deviceType, String pushSecret) {
        initCount++;
        lastDeviceType = deviceType;
    }

    public static synchronized int getInitCount() {
        return initCount;
    }

    public static synchronized int getLastDeviceType() {
        return lastDeviceType;
    }
}
