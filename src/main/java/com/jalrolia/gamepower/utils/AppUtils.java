/*
 * Small app-level helpers: reading this package's version code, putting text on the clipboard with
 * a toast that reports the outcome, and opening a group card in QQ through a deep link. When no
 * app handles the link, joinQqGroup falls back to copyText. The clipboard and QQ helpers use the
 * application context from MyApplication, so callers pass no context.
 */
package com.jalrolia.gamepower.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalrolia.gamepower.base.MyApplication;

/**
 * 应用信息、剪贴板与 QQ 群。
 */
public class AppUtils {

    /** The installed version code of this app, or 0 when the package manager has none. */
    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode returns the full 64-bit code, with the major part in the high 32
            // bits.
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Puts the text on the clipboard and tells the user whether that worked. */
    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            ToastUtils.show("复制失败，请重试");
            return;
        }
        // "text" is only the clip's label; the pasted content is the given text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("所选内容已经复制到剪贴板");
    }

    /**
     * Opens QQ on the group with this number (mqqapi link). Without QQ installed, the number is
     * copied instead so the user can search for it.
     */
    public static boolean joinQqGroup(String groupNumber) {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin=" + groupNumber));
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity confirms that an installed app handles the link before starting it, so
        // startActivity does not throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }
        // In the fallback the number goes to the clipboard, with copyText's toast, and false tells
        // the caller that QQ was not opened.
        copyText(groupNumber);
        return false;
    }
}
