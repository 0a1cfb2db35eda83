/*
 * Tests the "my games" screen, which shows the stored user's want and played lists in a ViewPager
 * with a header count for the current tab. setUp stores a token and member id 7 before the server
 * starts. The dispatcher logs paths and returns 20 want games for page 1, 3 for any other page,
 * and always 2 played games. The test waits for both first pages, loads one more want page, and
 * then toggles the played tab twice to check the pager index and header text.
 */
package com.jalrolia.gamepower.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.game_detail.GameOwnFragment;
import com.jalrolia.gamepower.module.game_detail.GameWanttoFragment;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 6: my games, want and played tabs of the logged-in user, each list paged from MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class MineGameActivityTest {
    /**
     * Written on MockWebServer's thread and read by the test, hence a concurrent list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    /**
     * Gives count games with spu_id and name number running from "from"; for example, games(21, 3)
     * covers ids 21 to 23.
     */
    static String games(int from, int count) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            s.append(i == 0 ? "" : ",").append("{\"spu_id\":").append(from + i)
                    .append(",\"game_name\":\"Game ").append(from + i).append("\",\"discount\":-1}");
        }
        return s.append("]").toString();
    }

    @Before
    public void setUp() throws Exception {
        // The token and member id are stored before the activity is built, because list requests
        // are expected to carry user_id=7.
        SpUtils.getInstance().put("token", "t-1");
        UserInfoBean me = new UserInfoBean();
        me.setMember_id(7);
        UserManager.saveUserInfo(me);
        server = ApiTestSupport.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                String data = "null";
                if (path.startsWith("/apiv2/v3/member/wish?")) {
                    // Page 1 returns ids 1–20 and any other page returns ids 21–23, so one
                    // load-more brings the list to 20 + 3 = 23 rows.
                    data = "1".equals(request.getRequestUrl().queryParameter("page")) ? games(1, 20) : games(21, 3);
                } else if (path.startsWith("/apiv2/v3/member/product?")) {
                    // Played games never page beyond these two, matching the 2 rows awaited and
                    // the "game_played_num" extra of 2.
                    data = games(100, 2);
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Counts the adapter's data rows rather than laid-out views, so rows not yet bound still
     * count.
     */
    private static int rows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void togglesWantAndPlayedAndPagesTheLists() {
        // The header counts (23 and 2) come from these extras. With play_status 1, the test
        // expects the pager to open on index 0, the want tab.
        Intent intent = new Intent().putExtra("play_status", 1)
                .putExtra("game_wantto_num", 23).putExtra("game_played_num", 2);
        MineGameActivity activity = Robolectric.buildActivity(MineGameActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_game_evaluation_pager);
        TextView gameNum = activity.findViewById(R.id.tv_game_num);
        Fragment want = null;
        Fragment own = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameWanttoFragment) want = f;
            if (f instanceof GameOwnFragment) own = f;
        }
        // Effectively-final copies so the lambdas below can use the fragments.
        Fragment wantList = want;
        Fragment ownList = own;
        ApiTestSupport.until(() -> rows(wantList) == 20 && rows(ownList) == 2);
        assertEquals(20, rows(wantList));
        assertEquals(2, rows(ownList));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("共想玩 23 款游戏", gameNum.getText().toString());
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/apiv2/v3/member/wish?") && p.contains("user_id=7")));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/apiv2/v3/member/product?") && p.contains("user_id=7")));

        ((MyRefreshLayout) wantList.getView().findViewById(R.id.rfl_layout)).autoLoadMore();
        // The autoLoadMore call above starts the page-2 want request, and the 3 extra rows bring
        // the count to 23.
        ApiTestSupport.until(() -> rows(wantList) == 23);
        assertEquals(23, rows(wantList));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/apiv2/v3/member/wish?")
                && p.contains("page=2") && p.contains("page_size=20")));

        // Tapping the played tab moves to page 1 and swaps the header to the played count.
        activity.findViewById(R.id.lin_tab_played).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("共玩过 2 款游戏", gameNum.getText().toString());
        // A second tap on the same view goes back to page 0, so this control toggles rather than
        // always selecting "played".
        activity.findViewById(R.id.lin_tab_played).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("共想玩 23 款游戏", gameNum.getText().toString());
    }
}
