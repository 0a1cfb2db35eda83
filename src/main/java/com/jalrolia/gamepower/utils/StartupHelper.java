/*
 * Runs one-time app setup. The first init call registers ActivityStack's lifecycle callbacks on
 * the Application, and a flag makes every later call return at once.
 */
package com.jalrolia.gamepower.utils;

import android.app.Application;
import android.content.Context;

import com.jalrolia.gamepower.base.MyApplication;

/**
 * App-wide setup that the launcher runs once at start: ActivityStack starts tracking the open
 * activities. Later calls do nothing.
 */
public class StartupHelper {
    private static final StartupHelper INSTANCE = new StartupHelper();
    private boolean done;

    public static StartupHelper getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized, together with done, ensures that two concurrent first calls cannot run the
     * setup twice.
     */
    public synchronized void init() {
        if (done) {
            return;
        }
        Context app = MyApplication.getContext().getApplicationContext();
        // Lifecycle callbacks can only be registered on an Application. If the context is not one,
        // registration is skipped, but init still marks itself done.
        if (app instanceof Application) {
            ActivityStack.getInstance().attach((Application) app);
        }
        done = true;
    }
}
