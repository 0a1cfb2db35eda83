/*
 * Robolectric tests of HomeActivity, started from the package's launcher intent against a
 * HomeTestServer whose per-path answers each test places in server.data before launching. They
 * cover the five-page pager with its tabs, the tab extra of a new intent and the double back-press
 * exit. They also cover the config call that fills the static task and welfare URLs and shows the
 * welfare tip, the message counts that set badges while a token is stored, and the update offer
 * with its two install paths. Static fields and SharedPreferences outlive an activity, so setUp
 * resets them before each test.
 */
package com.jalrolia.gamepower.module.home;

import static com.jalrolia.gamepower.module.home.HomeTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.SpUtils;

import com.azhon.appupdate.manager.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new HomeTestServer();
        // taskUrl is static and later tests wait for it to become non-null, so a value left from
        // an earlier test would end that wait at once.
        HomeActivity.taskUrl = null;
        // Each test starts with the box flag off, no stored update or reminder and no token; tests
        // that need them set their own.
        SpUtils.getInstance().put("show_box", false);
        SpUtils.getInstance().put("update_info", "");
        SpUtils.getInstance().put("user_remind", "");
        SpUtils.getInstance().put("token", "");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ActivityController<HomeActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Building from the launch intent also checks that the manifest makes HomeActivity the
        // launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
    }

    @Test
    public void startShowsFivePagesTabsSwitchAndBackTwiceExits() {
        SpUtils.getInstance().put("show_box", true);
        ActivityController<HomeActivity> controller = launch();
        HomeActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp_home_menu_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.ll_tab_mall).performClick();
        // The mall tab is page 2 of the five.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.ll_tab_mall).isSelected());

        // A tab extra in a new intent selects that page and its tab.
        controller.newIntent(new Intent(activity, HomeActivity.class).putExtra("tab", 4));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.ll_tab_mine).isSelected());
        // Tab 9 is past the last page index of 4, so the pager stays where it was.
        controller.newIntent(new Intent(activity, HomeActivity.class).putExtra("tab", 9));
        assertEquals(4, pager.getCurrentItem());

        // The first back press only shows the toast and keeps the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出GamePower", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configFillsUrlsAndShowsWelfareTip() throws Exception {
        server.data.put("apiv2/v3/config", "{\"mine\":{\"taskURL\":\"https://t.example/task\",\"welfareURLv2\":\"https://t.example/welfare\"},"
                + "\"bottom_welfare_nav\":{\"icon\":\"\",\"text\":\"新人福利\"}}");
        HomeActivity activity = launch().get();
        FrameLayout cover = activity.findViewById(R.id.fl_cover);
        // The config reply arrives asynchronously; the tip view being added to the cover is the
        // sign that it has been handled.
        waitFor(() -> cover.getChildCount() > 0);
        assertEquals("https://t.example/task", HomeActivity.taskUrl);
        assertEquals("https://t.example/welfare", HomeActivity.welfareUrl);
        assertEquals("新人福利", ((TextView) cover.findViewById(R.id.tv_content)).getText().toString());

        // opening the welfare page takes the tip away
        activity.findViewById(R.id.ll_tab_welfare).performClick();
        assertEquals(0, cover.getChildCount());
    }

    @Test
    public void messageCountsSetTheBadgeWhileLoggedIn() throws Exception {
        SpUtils.getInstance().put("token", "t1");
        server.data.put("apiv2/v3/config", "{\"mine\":{\"taskURL\":\"https://t.example/task\"}}");
        // The expected badges are 2 + 3 + 1 = 6 on the mine tab from the comment, like and notice
        // counts, task_num 4 on the welfare tab, and treasure_box 1 for the box dot.
        server.data.put("apiv2/mine/message/number", "{\"comment_num\":2,\"like_num\":3,\"notice_num\":1,\"task_num\":4,\"treasure_box\":1}");
        ActivityController<HomeActivity> controller = launch();
        HomeActivity activity = controller.get();
        // A non-empty user_remind shows the counts reply has been stored; the pause and resume
        // that follow make the activity read them again.
        waitFor(() -> HomeActivity.taskUrl != null && !SpUtils.getInstance().getString("user_remind", "").isEmpty());
        controller.pause().resume();
        TextView minePoint = activity.findViewById(R.id.tv_mine_point);
        assertEquals(View.VISIBLE, minePoint.getVisibility());
        assertEquals("6", minePoint.getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_welfare_point)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_box_point).getVisibility());

        // a new home activity (the config URLs already held) shows the badge as well
        ActivityController<HomeActivity> again = launch();
        // Nothing can be waited on here, so settle gives the second activity's requests time to
        // finish before it is resumed.
        HomeTestServer.settle(500);
        again.pause().resume();
        assertEquals("6", ((TextView) again.get().findViewById(R.id.tv_mine_point)).getText().toString());

        // With the token cleared, the next resume must hide both badges.
        SpUtils.getInstance().put("token", "");
        controller.pause().resume();
        assertEquals(View.GONE, minePoint.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_welfare_point).getVisibility());
    }

    @Test
    public void pendingTasksWithoutBoxShowTheTip() throws Exception {
        SpUtils.getInstance().put("token", "t1");
        server.data.put("apiv2/v3/config", "{\"mine\":{\"taskURL\":\"https://t.example/task\"}}");
        // Only tasks are pending and there is no box, which is the case expected to show the task
        // tip.
        server.data.put("apiv2/mine/message/number", "{\"comment_num\":0,\"like_num\":0,\"notice_num\":0,\"task_num\":3,\"treasure_box\":0}");
        ActivityController<HomeActivity> controller = launch();
        waitFor(() -> HomeActivity.taskUrl != null && !SpUtils.getInstance().getString("user_remind", "").isEmpty());
        controller.pause().resume();
        FrameLayout cover = controller.get().findViewById(R.id.fl_cover);
        assertEquals("3个任务奖励待领取", ((TextView) cover.findViewById(R.id.tv_content)).getText().toString());
        // The mine badge is expected hidden because the comment, like and notice counts are all 0
        // here.
        assertEquals(View.GONE, controller.get().findViewById(R.id.tv_mine_point).getVisibility());
    }

    @Test
    public void onlyANewerVersionIsOfferedOnceAndType1OpensTheBrowser() throws Exception {
        // the app's own version (the manifest's versionCode 1) is not newer
        server.data.put("apiv2/v3/app/update", "{\"version_code\":1,\"desc\":\"当前版本\",\"url\":\"https://d.example/app.apk\",\"type\":1}");
        launch();
        // settle is used where the expected result is that nothing appears, since there is no
        // condition to wait for.
        HomeTestServer.settle(500);
        assertNull(ShadowDialog.getLatestDialog());

        // version_code 7 is above that version, so this launch offers the update.
        server.data.put("apiv2/v3/app/update", "{\"version_code\":7,\"desc\":\"修复若干问题\",\"url\":\"https://d.example/app.apk\",\"type\":1}");
        HomeActivity activity = launch().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // With type 1, the positive button opens the url in a browser through ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://d.example/app.apk", browser.getDataString());

        // the offered version is stored, so a second start offers nothing
        ShadowDialog.reset();
        launch();
        HomeTestServer.settle(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherTypesGoToTheDownloadManager() throws Exception {
        // Type 2 should go to the DownloadManager instead of a browser.
        server.data.put("apiv2/v3/app/update", "{\"version_code\":7,\"desc\":\"新版本\",\"url\":\"https://d.example/files/gp-2.1.apk?t=1\",\"type\":2}");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        List<String> downloads = DownloadManager.getDownloads();
        // The recorded file name is the url's last path segment without its query, stored next to
        // the full url.
        assertEquals("gp-2.1.apk <- https://d.example/files/gp-2.1.apk?t=1", downloads.get(downloads.size() - 1));
    }
}
