/*
 * Runs the app headless under Robolectric as a manual start. start() owns the StandInServer for
 * the whole run and sets ApiConfig before any activity exists, so the app's first requests already
 * go to the chosen URL. launch() then resolves, creates and idles the launcher activity, and
 * print() walks the resulting view trees. All output goes to standard output and nothing is
 * asserted.
 */
package com.jalrolia.gamepower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.game.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README "Start", Maven profile "start"; not part of the tests): starts the
 * stand-in server on 127.0.0.1 with the data file of -Dserver.data on -Dserver.port (0: a free
 * one), points ApiConfig.baseUrl at -Dapi.baseUrl (when empty, that server), opens the activity that the
 * manifest marks MAIN/LAUNCHER, lets its requests answer for -Dstart.wait ms and prints what the
 * first screen shows: visible view ids and texts, open dialogs and the last toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("server.port", 0),
                System.getProperty("server.data", "stubs/server/sample-data.json"));
        try {
            String baseUrl = System.getProperty("api.baseUrl", "");
            // The property is trimmed, so a value of only spaces also falls back to the server.
            ApiConfig.baseUrl = baseUrl.trim().isEmpty() ? server.getBaseUrl() : baseUrl.trim();
            // The mirror gets the same URL, so both request paths reach one host.
            ApiConfig.mirrorUrl = ApiConfig.baseUrl;
            System.out.println("stand-in server at " + server.getBaseUrl() + ", ApiConfig.baseUrl = " + ApiConfig.baseUrl);
            launch();
        } finally {
            server.stop();
        }
    }

    private static void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            System.out.println("no activity in the manifest is marked MAIN/LAUNCHER");
            return;
        }
        // With several matches, only the first one is opened.
        String name = found.get(0).activityInfo.name;
        intent.setClassName(context, name);
        System.out.println("launcher activity: " + name);
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("the launcher activity is not in the build yet (pom.xml excludes)");
            // Rethrown so the run fails instead of printing an empty screen.
            throw e;
        }
        // setup() drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        long until = System.currentTimeMillis() + Long.getLong("start.wait", 3000);
        // Each turn advances the main looper's clock by 100 ms and then sleeps 50 ms of real time
        // for work on other threads; the default 3000 ms gives about 60 turns, so the app's clock
        // may run well ahead of wall time.
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("== first screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), 0);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog: " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), 0);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Prints the visible views that have an id or a text, indented by depth. */
    private static void print(View view, int depth) {
        // Hidden views, and laid-out views with no part on screen, are skipped together with their
        // children; a view of width 0 skips the on-screen test.
        if (view.getVisibility() != View.VISIBLE
                || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        String id = null;
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(view.getId());
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getSimpleName());
            if (id != null) {
                line.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                // Line breaks are escaped so each view stays on one printed line.
                line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children of a view that was not printed keep its depth, so indentation counts
                // only printed ancestors.
                print(group.getChildAt(i), shown ? depth + 1 : depth);
            }
        }
    }
}
