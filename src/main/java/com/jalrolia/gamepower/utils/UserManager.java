/*
 * Reads and writes the login state and the current user's stored data through SpUtils, and tracks
 * the results of login checks. A check calls onLoggedIn or onLoggedOut, which record the result in
 * loginAtLastCheck. afterLoginCheck then compares it with checkedLogin, the result of the previous
 * check, and posts TAG_LOGIN_CHANGED when they differ. isLogin looks only at the stored token, and
 * needLogin builds on it to send the user to LoginActivity.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.login.LoginActivity;

/**
 * Login state, kept in SpUtils. A login stores the session token under KEY_TOKEN (and the user's
 * info, through saveUserInfo); the user is logged in while a non-empty token is stored.
 */
public class UserManager {
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_SETTING = "user_setting";
    public static final String KEY_STEAM_INFO = "steam_info";
    /** RxBus tag posted when a login check finds the login state changed. */
    public static final String TAG_LOGIN_CHANGED = "reloading_login_status";

    /** Set once the Mine page has shown the user info fetched from the server. */
    public static boolean userInfoLoaded;

    /** The login state found by the last check (null before the first). */
    private static Boolean checkedLogin;
    /**
     * Holds the result that onLoggedIn or onLoggedOut recorded for the check in progress;
     * afterLoginCheck copies it into checkedLogin.
     */
    private static boolean loginAtLastCheck;

    public static boolean isLogin() {
        // A missing token and an empty one both count as logged out, because the default read here
        // is the empty string.
        return !TextUtils.isEmpty(SpUtils.getInstance().getString(KEY_TOKEN, ""));
    }

    /**
     * Logged in: false. Logged out: opens LoginActivity and returns true, so the caller stops.
     */
    public static boolean needLogin(Context context) {
        if (isLogin()) {
            return false;
        }
        // With a null context nothing is opened, but true is still returned, so the caller stops
        // either way.
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // The framework needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
            // is not an Activity, such as the application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    /** Stores the user's info (null removes it). */
    public static void saveUserInfo(UserInfoBean userInfo) {
        SpUtils.getInstance().put(KEY_USER_INFO, userInfo == null ? null : JSON.toJSONString(userInfo));
    }

    /** The stored info, or null when none is stored. */
    public static UserInfoBean getUserInfo() {
        String json = SpUtils.getInstance().getString(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // JSON that cannot be parsed gives null, the same as when nothing is stored.
        try {
            return JSON.parseObject(json, UserInfoBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The member id of the stored info; 0 when none is stored. */
    public static int getUserId() {
        UserInfoBean info = getUserInfo();
        return info == null ? 0 : info.getMember_id();
    }

    /** Stores the user's settings as the server sent them (JSON text). */
    public static void saveSetting(String setting) {
        SpUtils.getInstance().put(KEY_SETTING, setting);
    }

    /** The Steam account info stored when Steam was bound (JSON text), or null. */
    public static String getSteamInfo() {
        String json = SpUtils.getInstance().getString(KEY_STEAM_INFO, "");
        return TextUtils.isEmpty(json) ? null : json;
    }

    /** The check found the user logged in. */
    public static void onLoggedIn() {
        record(true);
    }

    /** The check found the user logged out: what was stored for the last user is dropped. */
    public static void onLoggedOut() {
        SpUtils.getInstance().put(KEY_USER_INFO, null);
        SpUtils.getInstance().put(KEY_SETTING, null);
        SpUtils.getInstance().put(KEY_STEAM_INFO, null);
        userInfoLoaded = false;
        record(false);
    }

    /**
     * Ends a login check: when the state differs from the one the previous check found,
     * TAG_LOGIN_CHANGED is posted on RxBus so the screens reload. The first check only records.
     */
    public static void afterLoginCheck() {
        // Worked example: a first check that finds the user logged in leaves checkedLogin true and
        // posts nothing. A later check that ends in onLoggedOut compares true with false, so false
        // is posted and checkedLogin becomes false. The null test comes first so that the Boolean
        // is never unboxed while null.
        if (checkedLogin != null && checkedLogin != loginAtLastCheck) {
            RxBus.get().post(TAG_LOGIN_CHANGED, loginAtLastCheck);
        }
        checkedLogin = loginAtLastCheck;
    }

    private static void record(boolean login) {
        loginAtLastCheck = login;
    }
}
