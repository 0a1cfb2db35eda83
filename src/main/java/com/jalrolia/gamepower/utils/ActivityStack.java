/*
 * Records every activity from onActivityCreated until onActivityDestroyed in one shared list, so
 * exit can finish them all at once. attach must run on the Application before activities are
 * created, or they are never recorded; StartupHelper does this once. exit loops over a copy of the
 * list, so the tracked list is free to change while finishing is under way.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, kept through ActivityLifecycleCallbacks registered on the
 * application at startup (StartupHelper); exit finishes them all.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Holds activities in creation order. Entries leave only through onActivityDestroyed or the
     * clear in exit.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Guards against registering the callbacks twice, which would add every activity to the list
     * twice.
     */
    private boolean registered;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every open activity, the given one included (the caller's own finish, for example
     * super.onBackPressed(), may follow).
     */
    public void exit(Activity current) {
        List<Activity> open = new ArrayList<>(activities);
        // The caller may be missing from the list, for example if it was created before attach
        // ran, so it is added to be finished as well.
        if (!open.contains(current)) {
            open.add(current);
        }
        for (Activity activity : open) {
            // Activities already finishing are skipped, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once rather than entry by entry through onActivityDestroyed;
        // later destroy callbacks then find nothing to remove.
        activities.clear();
    }

    /** Starts tracking the application's activities (once; StartupHelper calls it). */
    synchronized void attach(Application application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The remaining callbacks are required by the interface and play no part in tracking.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
