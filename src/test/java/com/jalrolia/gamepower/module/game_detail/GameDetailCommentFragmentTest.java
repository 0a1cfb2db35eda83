/*
 * Opens product 7 through ProductNavigator, builds GameProductActivity from the captured intent,
 * and then works the review tab end to end. It covers the first page of comments, the next page on
 * scroll, a like vote, an opinion reload, the switch to Steam reviews and a rebuilt view. One
 * routing server answers the about, comment list, review operate and Steam review paths. Each step
 * polls the adapter data or the request log.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameDetailCommentAdapter;
import com.jalrolia.gamepower.adapter.SteamCommentAdapter;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 11: the review tab of the product page pages game comments and Steam reviews through
 * GameDetailPresenterImpl, the next page when the list is scrolled to its end; the opinion tabs
 * reload; a vote reaches the server and updates the row.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailCommentFragmentTest {
    /**
     * The product's about data; its count_list avg of 9.1 is what the star score view must show.
     */
    private static final String PRODUCT = "{\"spu_id\":7,\"product_id\":7,\"game_name\":\"Hollow Knight\","
            + "\"game_china_name\":\"空洞骑士\",\"platform\":[1],\"attribute\":{\"introduction\":\"地下王国\"},"
            + "\"count_list\":{\"avg\":\"9.1\",\"num\":20,\"played\":25},\"spu_grade\":[{\"score\":5,\"num\":10}],"
            + "\"steam_review\":{\"review_score_desc\":\"特别好评\",\"positive_rate\":95}}";
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        // The token is stored before the activity exists, so it is in place when the vote is sent
        // later.
        SpUtils.getInstance().put("token", "t");
        server = new DetailServer(r -> {
            String path = r.getPath();
            String page = r.getRequestUrl().queryParameter("page");
            if (path.startsWith("/apiv2/v3/game/7/about")) return PRODUCT;
            if (path.startsWith("/apiv2/v3/review/operate")) return "true";
            if (path.startsWith("/apiv2/v3/game/7/comment/list")) {
                // Page 1 returns ids 1 to 20 and any other page returns ids 21 and 22, so the
                // appended page is easy to tell apart.
                boolean first = "1".equals(page);
                return DetailServer.array(first ? 20 : 2, i -> "{\"id\":" + (first ? 1 + i : 21 + i)
                        + ",\"nickname\":\"N" + i + "\",\"content\":\"C" + i + "\",\"like_num\":5,\"is_like\":0}");
            }
            if (path.startsWith("/apiv2/v3/game/official/review/list")) {
                return DetailServer.array(4, i -> "{\"personaname\":\"S" + i + "\",\"review\":\"R" + i + "\"}");
            }
            // Any other path falls through to DetailServer's empty array.
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    @Test
    public void pagesCommentsAndReviewsAndVotes() {
        ProductNavigator.openProduct(RuntimeEnvironment.getApplication(), 7);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameProductActivity activity = Robolectric.buildActivity(GameProductActivity.class, intent).setup().get();
        GameDetailCommentFragment[] tab = new GameDetailCommentFragment[1];
        // The review tab fragment, or its view, may not be there right after setup, so the test
        // polls the fragment manager until one with a view exists.
        ApiTestSupport.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof GameDetailCommentFragment && f.getView() != null) tab[0] = (GameDetailCommentFragment) f;
            }
            return tab[0] != null;
        });
        RecyclerView list = tab[0].getView().findViewById(R.id.rv_article_comment);
        MyRefreshLayout refresh = tab[0].getView().findViewById(R.id.srl_article_comment_refresh);
        GameDetailCommentAdapter comments = (GameDetailCommentAdapter) list.getAdapter();
        ApiTestSupport.until(() -> comments.getData().size() == 20);
        assertEquals(20, comments.getData().size());
        assertEquals("9.1", ((TextView) tab[0].getView().findViewById(R.id.tv_star_score)).getText().toString());
        // The first load must ask for the hot sort, page 1, 20 per page and opinion 0.
        assertTrue(server.got("GET /apiv2/v3/game/7/comment/list?", "sort=hot", "page=1", "page_size=20", "opinion=0"));

        // Scrolling far past the end reaches the last row and triggers the page 2 load: 20 + 2
        // gives 22 rows, and the last row has id 22.
        list.scrollBy(0, 100000);
        ApiTestSupport.until(() -> comments.getData().size() == 22);
        assertEquals(22, comments.getData().size());
        assertEquals(22, comments.getData().get(21).getId());

        // Adapter position 1 holds data index 0 (review id 1), so position 0 is not a data row;
        // the click lands on its like area.
        DetailServer.click(list, 1, R.id.ll_like);
        GameDetailCommentBean first = comments.getData().get(0);
        // The bean is updated in place once the server answers true: like_num goes from 5 to 6 and
        // is_like from 0 to 1.
        ApiTestSupport.until(() -> first.getLike_num() == 6);
        assertEquals(6, first.getLike_num());
        assertEquals(1, first.getIs_like());
        assertTrue(server.got("POST /apiv2/v3/review/operate", "\"review_id\":1", "\"operate\":1"));

        // rl_mid_comments is the opinion that sends opinion=1, and the new opinion starts again at
        // page 1.
        tab[0].getView().findViewById(R.id.rl_mid_comments).performClick();
        ApiTestSupport.until(() -> server.got("comment/list?", "opinion=1", "page=1"));
        assertTrue(server.got("comment/list?", "opinion=1", "page=1"));

        // Waiting for the refresh to end keeps the opinion reload from finishing after the switch
        // to Steam reviews.
        ApiTestSupport.until(() -> !refresh.isRefreshing());
        tab[0].getView().findViewById(R.id.ll_steam).performClick();
        // The Steam tab swaps the list's adapter, so the check covers the adapter type as well as
        // its four rows.
        ApiTestSupport.until(() -> list.getAdapter() instanceof SteamCommentAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4);
        assertEquals(4, ((SteamCommentAdapter) list.getAdapter()).getData().size());
        assertTrue(server.got("GET /apiv2/v3/game/official/review/list?", "product_id=7", "page=1"));

        // a new view of the same fragment (as a pager makes) lists the comments again
        activity.getSupportFragmentManager().beginTransaction().detach(tab[0]).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab[0]).commitNow();
        RecyclerView again = tab[0].getView().findViewById(R.id.rv_article_comment);
        // An item count above 20 with a data size of exactly 20 means the adapter counts non-data
        // rows, and the data is back to a single first page.
        ApiTestSupport.until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() > 20);
        assertTrue(again.getAdapter() instanceof GameDetailCommentAdapter);
        assertEquals(20, ((GameDetailCommentAdapter) again.getAdapter()).getData().size());
    }
}
