/*
 * Tests the mine page inside the launcher activity against a DetailServer that answers member
 * endpoints. It covers the logged-in display, where each row leads, the want and played lists
 * reached from their counts, the platform picker, and the login gate when logged out. setUp seeds
 * stored platforms and a reminder blob before any screen is built. Each test sets or clears the
 * token, then openMinePage starts the launcher on tab index 4, finds the MineFragment, drops
 * activities the launcher started itself and lays out the root so list rows exist. click returns
 * the next started intent, so assertOpens can check its target class.
 */
package com.jalrolia.gamepower.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.game_detail.DetailServer;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 5 and 6: the mine page, the fifth page of the launcher, against MockWebServer; its want and
 * played counts open the user's lists, its platform row the platform choice.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * member_id 5 is the user_id later expected in list requests and awaited in UserManager.
     * wishnum 12, havenum 7 and reviewnum 3 are the counts expected on the page.
     */
    private static final String USER = "{\"member_id\":5,\"member_nickname\":\"阿蒸\",\"member_img\":\"\",\"steamid\":\"\","
            + "\"wishnum\":12,\"havenum\":7,\"reviewnum\":3}";
    private DetailServer server;
    private ActivityController<HomeActivity> homeController;
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        // Requests are matched by path prefix, so query strings don't matter. The "?" in "wish?"
        // and "product?" keeps the list endpoints apart from their "/number" siblings.
        server = new DetailServer(r -> {
            String path = r.getPath();
            if (path.startsWith("/apiv2/v3/member/info")) return USER;
            if (path.startsWith("/apiv2/v3/member/wish/number")) return "12";
            if (path.startsWith("/apiv2/v3/member/product/number")) return "7";
            if (path.startsWith("/apiv2/v3/member/wish?") || path.startsWith("/apiv2/v3/member/product?")) {
                // Two rows with spu_id 11 and 12 (names G0 and G1). The want-list test relies on
                // these ids when it removes and switches rows.
                return DetailServer.array(2, i -> "{\"spu_id\":" + (11 + i) + ",\"game_name\":\"G" + i + "\",\"notice_type\":0}");
            }
            // Any other GET gets null data, while writes (DELETE, PATCH, POST) get true.
            return r.getMethod().equals("GET") ? "null" : "true";
        });
        // The two stored platforms are why the logged-in page is expected to show two platform
        // chips.
        SpUtils.getInstance().put("user_platforms", "1,3");
        // The test expects a noticeNum of 1500 to appear as "999" in the message badge.
        SpUtils.getInstance().put("user_remind", "{\"commentNum\":2,\"likeNum\":3,\"noticeNum\":1500}");
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    private View openMinePage() {
        // The "tab" extra of 4 selects the fifth launcher page, the one that holds MineFragment.
        homeController = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tab", 4)).setup();
        home = homeController.get();
        MineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        View root = mine.getView();
        // Each call removes one queued intent, so the loop empties the queue and each later click
        // sees only the intent it caused.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what the launcher started on its own
        }
        // An exact 1080 px width with unbounded height lets the RecyclerView lay out every menu
        // row, so findViewHolderForAdapterPosition returns holders for all seven.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent click(View root, View view) {
        view.performClick();
        // The result is null when the click starts nothing. assertOpens then fails with the
        // expected screen's simple name.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsUserAndCountsAndRowsOpenTheirScreens() {
        SpUtils.getInstance().put("token", "t-1");
        View root = openMinePage();
        // The user name is set from member info, so waiting for it means the logged-in responses
        // have been applied.
        ApiTestSupport.until(() -> "阿蒸".equals(text(root, R.id.tv_mine_user_name)));

        assertEquals("阿蒸", text(root, R.id.tv_mine_user_name));
        assertEquals("12", text(root, R.id.tv_wantto_num));
        assertEquals("7", text(root, R.id.tv_played_num));
        assertEquals("3", text(root, R.id.tv_collection_num));
        // The badge shows "999" for the stored 1500, not the raw number.
        assertEquals("999", text(root, R.id.tv_remind_msg));
        assertEquals(2, ((LinearLayout) root.findViewById(R.id.ll_platforms)).getChildCount());

        RecyclerView menu = root.findViewById(R.id.rv_mine_menu);
        // These are the seven menu rows in adapter order. The three MinePageActivity rows differ
        // only by the "mine_page_type" extra in pageTypes.
        Class<?>[] rows = {WebActivity.class, MineSupplyListActivity.class, MyOrderActivity.class,
                MyPostActivity.class, MinePageActivity.class, MinePageActivity.class, MinePageActivity.class};
        // 0 marks rows whose intent extra is not checked.
        int[] pageTypes = {0, 0, 0, 0, 2, 1, 3};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(root, menu.findViewHolderForAdapterPosition(i).itemView);
            assertOpens(rows[i], intent);
            if (pageTypes[i] != 0) assertEquals(pageTypes[i], intent.getIntExtra("mine_page_type", 0));
        }
        assertOpens(AccountActivity.class, click(root, root.findViewById(R.id.rl_set)));
        assertOpens(FeedbackActitivy.class, click(root, root.findViewById(R.id.rl_feedback)));
        assertOpens(AboutActivity.class, click(root, root.findViewById(R.id.rl_about)));
        // The collection count itself is clickable and leads to the evaluation screen.
        assertOpens(GameEvaluateActivity.class, click(root, root.findViewById(R.id.tv_collection_num)));
        assertOpens(MessageCenterActivity.class, click(root, root.findViewById(R.id.rl_msg)));
        assertOpens(PersonalActivity.class, click(root, root.findViewById(R.id.cl_mine_user_info)));
        assertOpens(SteamBindActivity.class, click(root, root.findViewById(R.id.tv_bind)));
    }

    /** Logs in, opens the Mine page, taps the view of id and builds the screen it opens. */
    private <T extends Activity> T openFromMinePage(Class<T> screen, int id) {
        SpUtils.getInstance().put("token", "t-1");
        View root = openMinePage();
        // Waiting until the stored user id is 5 means member info has loaded, so the opened list
        // asks with user_id=5.
        ApiTestSupport.until(() -> UserManager.getUserId() == 5);
        Intent intent = click(root, root.findViewById(id));
        assertOpens(screen, intent);
        // The screen is built from the captured intent, so whatever extras the click put on it
        // reach the new activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(FragmentActivity activity) {
        // The list sits in the activity's first fragment. Two rows are awaited because the server
        // always returns two entries for either list.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        ApiTestSupport.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        return list;
    }

    @Test
    public void wantCountOpensTheUsersWantListWithItsControlsAndCount() {
        PersonalActivity activity = openFromMinePage(PersonalActivity.class, R.id.tv_wantto_num);
        RecyclerView list = list(activity);
        DepreciateManagerAdapter adapter = (DepreciateManagerAdapter) list.getAdapter();
        assertTrue(server.got("GET /apiv2/v3/member/wish?", "page=1", "page_size=20", "user_id=5"));
        ApiTestSupport.until(() -> text(activity.getWindow().getDecorView(), R.id.tv_game_num).length() > 0);
        assertEquals("共想玩 12 款游戏", text(activity.getWindow().getDecorView(), R.id.tv_game_num));
        assertTrue(server.got("GET /apiv2/v3/member/wish/number?", "user_id=5"));

        // Removing row 0 is expected to send a DELETE for product_id 11 (G0's spu_id) and leave
        // one row.
        DetailServer.click(list, 0, R.id.ll_remove);
        ApiTestSupport.until(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertTrue(server.got("DELETE /apiv2/v3/member/wish", "\"product_id\":11"));

        // After the removal, row 0 is G1 with spu_id 12, so the switch and the later PATCH refer
        // to product 12.
        DetailServer.click(list, 0, R.id.ll_depreciate_switch);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.VISIBLE, activity.getDropDownMenu().getVisibility());
        // Picking the third entry (index 2) of the drop-down menu is expected to PATCH notice_type
        // 2 for product 12, update the row's data and hide the menu.
        DetailServer.click(activity.getDropDownMenu().findViewById(R.id.rv_menu), 2, 0);
        ApiTestSupport.until(() -> server.got("PATCH /apiv2/v3/member/wish"));
        assertTrue(server.got("PATCH /apiv2/v3/member/wish", "notice_list", "product_id", "12", "notice_type", "2"));
        assertEquals(2, adapter.getData().get(0).getNotice_type());
        assertEquals(View.GONE, activity.getDropDownMenu().getVisibility());
    }

    @Test
    public void playedCountOpensTheOwnedGamesAndTheirCount() {
        MineOwnGameActivity activity = openFromMinePage(MineOwnGameActivity.class, R.id.tv_played_num);
        list(activity);
        assertTrue(server.got("GET /apiv2/v3/member/product?", "page=1", "user_id=5"));
        ApiTestSupport.until(() -> text(activity.getWindow().getDecorView(), R.id.tv_game_num).length() > 0);
        assertEquals("共玩过 7 款游戏", text(activity.getWindow().getDecorView(), R.id.tv_game_num));
    }

    @Test
    public void platformChoiceIsStoredSentAndShownOnTheMinePage() {
        SelectPlatformActivity activity = openFromMinePage(SelectPlatformActivity.class, R.id.rl_platform);
        RecyclerView list = activity.findViewById(R.id.rv_platform);
        // With "1,3" stored, rows 0 and 2 are expected selected, and all four rows must exist.
        DetailServer.click(list, 0, R.id.tv_platform);
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(i % 2 == 0, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_check).isSelected());
        }
        // Toggling rows 0, 1 and 3 is expected to store "3,2,4": 3 stays, then 2 and 4 are added
        // in the order tapped.
        DetailServer.click(list, 0, 0);
        DetailServer.click(list, 1, 0);
        DetailServer.click(list, 3, 0);
        activity.findViewById(R.id.tv_save).performClick();
        // Saving posts the choice and finishes the screen; the wait covers that request round
        // trip.
        ApiTestSupport.until(activity::isFinishing);

        assertEquals("3,2,4", SpUtils.getInstance().getString("user_platforms", ""));
        assertTrue(server.got("POST /apiv2/v3/member/platform", "\"platform\":\"3,2,4\""));
        assertTrue(activity.isFinishing());
        // The test expects a pause and resume of the launcher to redraw the chips from the new
        // three-platform choice.
        homeController.pause().resume();
        assertEquals(3, ((LinearLayout) home.findViewById(R.id.ll_platforms)).getChildCount());
    }

    @Test
    public void loggedOutGatedRowsOpenLogin() {
        // An empty token is what counts as logged out here.
        SpUtils.getInstance().put("token", "");
        View root = openMinePage();

        assertEquals("点此登录", text(root, R.id.tv_mine_user_name));
        // The counts block is expected to be hidden when logged out.
        assertEquals(View.GONE, root.findViewById(R.id.lin_mine).getVisibility());
        // Each gated row is expected to send a logged-out user to login instead of its own screen.
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.rl_msg)));
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.rl_set)));
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.cl_mine_user_info)));
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.tv_bind)));
    }
}
