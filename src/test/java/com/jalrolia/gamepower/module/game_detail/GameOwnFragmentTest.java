/*
 * Works the owned-games list in MineOwnGameActivity against a server that answers a GET list with
 * 20 games for page 1 and one for any later page. It answers the number path with 21 and every
 * non-GET with true. The paging test checks that the first request carries the saved member id,
 * loads a second page, and deletes rows one and then two at a time. The second test rebinds a
 * recycled holder to check that the price colour follows its row.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.game_detail.adapters.GameOwnAdapter;
import com.jalrolia.gamepower.module.mine.MineOwnGameActivity;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6 (owned list): the logged-in user's owned games page 20 at a time in MineOwnGameActivity,
 * and a game is unfollowed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameOwnFragmentTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(r -> {
            // Any non-GET, such as the DELETE of an unfollow, is answered true, so every unfollow
            // succeeds.
            if (!r.getMethod().equals("GET")) return "true";
            if (r.getPath().contains("/number")) return "21";
            boolean first = "1".equals(r.getRequestUrl().queryParameter("page"));
            // Page 1 has spu_id 100 to 119 and later pages have one game with 200; only index 1
            // has sale_status 1, which the recycled-row test depends on.
            return DetailServer.array(first ? 20 : 1, i -> "{\"spu_id\":" + (first ? 100 + i : 200) + ",\"game_name\":\"O" + i + "\",\"discount\":3400,\"initial\":6800,\"sale_status\":" + (i == 1 ? 1 : 0) + "}");
        });
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    @Test
    public void pagesAndUnfollows() throws Exception {
        UserInfoBean me = new UserInfoBean();
        me.setMember_id(5);
        // The saved member id 5 is what appears as user_id=5 in the list request.
        UserManager.saveUserInfo(me);
        MineOwnGameActivity activity = Robolectric.buildActivity(MineOwnGameActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        GameOwnAdapter adapter = (GameOwnAdapter) list.getAdapter();
        ApiTestSupport.until(() -> adapter.getData().size() == 20);
        assertEquals(20, adapter.getData().size());
        assertTrue(server.got("GET /apiv2/v3/member/product?", "page=1", "page_size=20", "platform=3", "user_id=5"));

        ((MyRefreshLayout) fragment.getView().findViewById(R.id.rfl_layout)).autoLoadMore();
        // autoLoadMore requests page 2, which appends the single game 200 as the 21st row.
        ApiTestSupport.until(() -> adapter.getData().size() == 21);
        assertEquals(200, adapter.getData().get(20).getSpu_id());

        // Row 0 holds spu 100; once the DELETE answers true it is removed, and 101 moves to the
        // top.
        DetailServer.click(list, 0, R.id.tv_discount_game_delete);
        ApiTestSupport.until(() -> adapter.getData().size() == 20);
        assertEquals(101, adapter.getData().get(0).getSpu_id());
        assertTrue(server.got("DELETE /apiv2/v3/member/product", "\"spu_id\":100"));

        // two quick deletes: the first answer lands before the second, each removes its own game
        DetailServer.click(list, 0, R.id.tv_discount_game_delete);
        // The pause lets the first DELETE's answer arrive before the second click, so the two
        // removals apply one after the other.
        Thread.sleep(300);
        // The holder is taken at position 1 without a fresh layout; the checks below expect 101
        // and 102 both gone, which leaves 18 rows with 103 first.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_discount_game_delete).performClick();
        ApiTestSupport.until(() -> adapter.getData().size() == 18);
        assertEquals(103, adapter.getData().get(0).getSpu_id());
    }

    @Test
    public void aRecycledRowTakesItsOwnPriceColour() {
        MineOwnGameActivity activity = Robolectric.buildActivity(MineOwnGameActivity.class).setup().get();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        ApiTestSupport.until(() -> list.getAdapter().getItemCount() >= 20);
        // One holder is bound to row 1 (sale_status 1) and then to row 0 (sale_status 0); the
        // price must show row 0's red, not a colour left over from row 1.
        TextView price = DetailServer.rebind(list, 1, 0).findViewById(R.id.tv_discount_game_price);
        assertEquals(activity.getColor(R.color.font_red), price.getCurrentTextColor());
    }
}
