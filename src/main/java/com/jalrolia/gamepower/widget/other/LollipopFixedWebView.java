/*
 * Routes each constructor's context through getFixedContext. On API 21 and 22 only, that method
 * replaces the context with one made by createConfigurationContext from an empty Configuration;
 * other versions get the context unchanged.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that works around the Android 5.0/5.1 crash when a WebView is created with an
 * AppCompat context: it is given the application-level configuration context on those versions.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // The range runs from LOLLIPOP inclusive to M exclusive, which is API levels 21 and 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
