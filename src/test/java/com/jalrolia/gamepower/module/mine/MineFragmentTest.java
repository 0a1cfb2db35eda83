package com.jalrolia.gamepower.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 5: the mine page, the fifth page of the launcher, against MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static final String USER = "{\"member_id\":5,\"member_nickname\":\"阿蒸\",\"member_img\":\"\",\"steamid\":\"\","
            + "\"wishnum\":12,\"havenum\":7,\"reviewnum\":3}";
    private MockWebServer server;
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = request.getPath().startsWith("/apiv2/v3/member/info") ? USER : "null";
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
            }
        });
        SpUtils.getInstance().put("user_platforms", "1,3");
        SpUtils.getInstance().put("user_remind", "{\"commentNum\":2,\"likeNum\":3,\"noticeNum\":1500}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private View openMinePage() {
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("tab", 4)).setup().get();
        MineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        View root = mine.getView();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what the launcher started on its own
        }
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
        ApiTestSupport.until(() -> "阿蒸".equals(text(root, R.id.tv_mine_user_name)));

        assertEquals("阿蒸", text(root, R.id.tv_mine_user_name));
        assertEquals("12", text(root, R.id.tv_wantto_num));
        assertEquals("7", text(root, R.id.tv_played_num));
        assertEquals("3", text(root, R.id.tv_collection_num));
        assertEquals("999", text(root, R.id.tv_remind_msg));
        assertEquals(2, ((LinearLayout) root.findViewById(R.id.ll_platforms)).getChildCount());

        RecyclerView menu = root.findViewById(R.id.rv_mine_menu);
        Class<?>[] rows = {WebActivity.class, MineSupplyListActivity.class, MyOrderActivity.class,
                MyPostActivity.class, MinePageActivity.class, MinePageActivity.class, MinePageActivity.class};
        int[] pageTypes = {0, 0, 0, 0, 2, 1, 3};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(root, menu.findViewHolderForAdapterPosition(i).itemView);
            assertOpens(rows[i], intent);
            if (pageTypes[i] != 0) assertEquals(pageTypes[i], intent.getIntExtra("mine_page_type", 0));
        }
        assertOpens(AccountActivity.class, click(root, root.findViewById(R.id.rl_set)));
        assertOpens(FeedbackActitivy.class, click(root, root.findViewById(R.id.rl_feedback)));
        assertOpens(AboutActivity.class, click(root, root.findViewById(R.id.rl_about)));
        assertOpens(SelectPlatformActivity.class, click(root, root.findViewById(R.id.rl_platform)));
        assertOpens(PersonalActivity.class, click(root, root.findViewById(R.id.tv_wantto_num)));
        assertOpens(MineOwnGameActivity.class, click(root, root.findViewById(R.id.tv_played_num)));
        assertOpens(GameEvaluateActivity.class, click(root, root.findViewById(R.id.tv_collection_num)));
        assertOpens(MessageCenterActivity.class, click(root, root.findViewById(R.id.rl_msg)));
        assertOpens(PersonalActivity.class, click(root, root.findViewById(R.id.cl_mine_user_info)));
        assertOpens(SteamBindActivity.class, click(root, root.findViewById(R.id.tv_bind)));
    }

    @Test
    public void loggedOutGatedRowsOpenLogin() {
        SpUtils.getInstance().put("token", "");
        View root = openMinePage();

        assertEquals("点此登录", text(root, R.id.tv_mine_user_name));
        assertEquals(View.GONE, root.findViewById(R.id.lin_mine).getVisibility());
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.rl_msg)));
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.rl_set)));
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.cl_mine_user_info)));
        assertOpens(LoginActivity.class, click(root, root.findViewById(R.id.tv_bind)));
    }
}
