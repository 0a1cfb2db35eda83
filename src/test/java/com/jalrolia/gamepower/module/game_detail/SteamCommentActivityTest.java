/*
 * Robolectric test of the Steam review list for product 7. A DetailServer serves pages of reviews.
 * The test waits for the first page, loads more, refreshes, and opens one review in
 * SteamCommentDetailActivity. The page count and the end of data follow from the served item
 * counts, and the detail screen's texts follow from the fields of the clicked review.
 */
package com.jalrolia.gamepower.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.network.ApiTestSupport;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: a product's Steam reviews, 20 a page with refresh and load-more; a review opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SteamCommentActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        // Answers only review-list requests; any other path gets null.
        server = new DetailServer(r -> {
            if (!r.getPath().startsWith("/apiv2/v3/game/official/review/list")) return null;
            // Page 1 returns a full 20 items and any other page returns 3, so the short second
            // page is what ends paging.
            boolean first = "1".equals(r.getRequestUrl().queryParameter("page"));
            // Later pages name players from P20 upward so they can't be mistaken for first-page
            // rows; voted_up alternates between 0 and 1 by index.
            return DetailServer.array(first ? 20 : 3, i -> "{\"personaname\":\"P" + (first ? i : 20 + i)
                    + "\",\"review\":\"评测" + i + "\",\"voted_up\":" + (i % 2) + ",\"votes_up\":12,\"votes_funny\":3}");
        });
    }

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    @Test
    public void pagesReviewsAndOpensOneWithItsText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SteamCommentActivity.class)
                .putExtra("game_detail_id", 7);
        SteamCommentActivity activity = Robolectric.buildActivity(SteamCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        MyRefreshLayout refresh = activity.findViewById(R.id.refresh);
        assertEquals("玩家评测", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The first page arrives asynchronously, so the count is polled before the assertion.
        ApiTestSupport.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());

        refresh.autoLoadMore();
        ApiTestSupport.until(() -> list.getAdapter().getItemCount() == 23);
        assertEquals(23, list.getAdapter().getItemCount());
        // 3 items, fewer than the page size of 20, is what marks the end of the data.
        assertTrue(refresh.isNoMoreData());
        // got matches a recorded request by its start and its query parts: the product id from the
        // extra, page 2 and the size of 20.
        assertTrue(server.got("GET /apiv2/v3/game/official/review/list?", "product_id=7", "page=2", "page_size=20"));

        refresh.autoRefresh();
        // A refresh loads page 1 again and replaces the list, so the count drops from 23 back to
        // 20.
        ApiTestSupport.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());

        // Row 1 has voted_up 1 and player P1, which the detail screen should show as 推荐.
        DetailServer.click(list, 1, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SteamCommentDetailActivity.class.getName(), opened.getComponent().getClassName());
        SteamCommentDetailActivity detail = Robolectric.buildActivity(SteamCommentDetailActivity.class, opened).setup().get();
        assertEquals("评测1", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("P1", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("推荐", ((TextView) detail.findViewById(R.id.tv_tag_recommend)).getText().toString());
        // The fixture's votes_up of 12 and votes_funny of 3 both appear in one line.
        assertEquals("有价值 12 / 很欢乐 3", ((TextView) detail.findViewById(R.id.tv_value)).getText().toString());
    }
}
