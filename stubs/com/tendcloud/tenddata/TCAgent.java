// Stand-in for TalkingData analytics (com.tendcloud.tenddata.TCAgent): records the init calls.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    private static int initCount;

    private TCAgent() {
    }

    /**
     * Only counts the call and ignores the context, unlike TalkingData's init, which starts its
     * SDK.
     */
    public static synchronized void init(Context context) {
        initCount++;
    }

    public static synchronized int getInitCount() {
        return initCount;
    }
}
