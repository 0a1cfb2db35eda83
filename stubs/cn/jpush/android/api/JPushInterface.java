// Stand-in for JPush (cn.jpush.android.api.JPushInterface): records that push was initialised.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static int initCount;

    private JPushInterface() {
    }

    /**
     * In this stub init only counts calls, unlike JPush, which uses the context to start its push
     * service and registration.
     */
    public static synchronized void init(Context context) {
        initCount++;
    }

    public static synchronized int getInitCount() {
        return initCount;
    }
}
