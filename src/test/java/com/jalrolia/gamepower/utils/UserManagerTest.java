/*
 * Takes UserManager from logged out to logged in and back again, using Robolectric's shadow of the
 * application to see which activities are started. The login state depends on the stored token and
 * the saved UserInfoBean together, so the test writes both in that order. It then clears the token
 * and calls onLoggedOut to drop the user.
 */
package com.jalrolia.gamepower.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void loggedOutOpensLoginAndATokenLogsIn() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(UserManager.isLogin());
        assertTrue(UserManager.needLogin(app));
        // needLogin returns true and also starts LoginActivity from the given context, which the
        // shadow records as the next started activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, UserManager.getUserId());

        // What a login stores: the token, then the user's info.
        SpUtils.getInstance().put(UserManager.KEY_TOKEN, "token-1");
        // The bean is built from JSON with only member_id set, and getUserId then reads 42 from
        // it.
        UserManager.saveUserInfo(JSON.parseObject("{\"member_id\":42}", UserInfoBean.class));
        assertTrue(UserManager.isLogin());
        assertFalse(UserManager.needLogin(app));
        // Once logged in, needLogin starts nothing, so the shadow has no further activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(42, UserManager.getUserId());

        // A check that finds the token gone drops the stored user.
        SpUtils.getInstance().put(UserManager.KEY_TOKEN, null);
        // onLoggedOut drops the saved UserInfoBean, so getUserInfo returns null afterwards.
        UserManager.onLoggedOut();
        assertFalse(UserManager.isLogin());
        assertNull(UserManager.getUserInfo());
    }
}
