// Stand-in for appupdate (com.azhon.appupdate.manager.DownloadManager): records the APK download it
// is asked for (name, url, icon) instead of downloading and installing it.
package com.azhon.appupdate.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static DownloadManager instance;
    private static final List<String> downloads = new ArrayList<>();

    private String apkName;
    private String apkUrl;
    private int smallIcon;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * In this stub download only appends "name <- url" and ignores the icon, unlike the appupdate
     * library, which fetches the APK and offers to install it.
     */
    public void download() {
        downloads.add(apkName + " <- " + apkUrl);
    }

    /** What download() was asked for, "name <- url", oldest first. */
    public static List<String> getDownloads() {
        return downloads;
    }
}
