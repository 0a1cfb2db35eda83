/*
 * Hands URLs to an external app through ACTION_VIEW and applies one shared set of WebView
 * settings. openUrl and initWebSettings are aliases that delegate unchanged.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

/**
 * 外部浏览器打开链接，以及 App 内 WebView 的统一设置。
 */
public class BrowserUtil {

    /**
     * Opens the URL in the system browser. An empty URL or one no app can open shows a toast
     * instead. A URL without a scheme gets "http://".
     */
    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("暂无链接");
            return;
        }
        String target = url.contains("://") ? url : "http://" + url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // Starting from a context that is not an activity, such as the application, needs
        // NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Nothing is checked beforehand; a missing handler shows up as ActivityNotFoundException
        // and is turned into the toast.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到可用的浏览器");
        }
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    /** JavaScript and DOM storage on, pages fit the view width, mixed content allowed. */
    public static void configureSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // This encoding is used only when a page does not declare its own.
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public static void initWebSettings(WebSettings settings) {
        configureSettings(settings);
    }
}
