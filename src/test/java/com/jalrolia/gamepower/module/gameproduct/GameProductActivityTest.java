/*
 * Robolectric tests of the product page and the more-products list, run against a MockWebServer.
 * Its dispatcher records every request and answers by path: the PRODUCT fixture for product 7, the
 * same fixture without its attribute block for product 8, true for reports and member actions,
 * paged release lists and a language list. openProduct goes through
 * ProductNavigator.openGameDetail, checks the started intent, builds the activity and waits until
 * the product has loaded. The tests then read views, click controls, and use waitFor and requested
 * to check both the screen and the requests it sent.
 */
package com.jalrolia.gamepower.module.gameproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.game.ApiConfig;
import com.jalrolia.gamepower.module.game_detail.DetailServer;
import com.jalrolia.gamepower.module.game_detail.GameIntroduceActivity;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Jobs 9, 10 and 13: the product page opened through ProductNavigator against MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class GameProductActivityTest {
    /**
     * One product with two regional prices, two genres, seven Steam features and two related
     * products; the tests' expected texts and counts come from these values.
     */
    private static final String PRODUCT = "{\"spu_id\":7,\"product_id\":7,\"game_name\":\"Hollow Knight\","
            + "\"game_china_name\":\"空洞骑士\",\"spu_type\":\"游戏本体\",\"is_wish\":0,\"is_have\":0,\"platform\":[1],"
            + "\"productNum\":2,\"picturenum\":3,\"about_article\":0,"
            + "\"attribute\":{\"introduction\":\"地下王国\",\"genres\":\"动作|冒险\",\"publish_time\":1500000000,\"volume\":\"9GB\"},"
            + "\"additionalAttributes\":{\"supportChinese\":\"支持中文\"},"
            + "\"count_list\":{\"avg\":\"9.1\",\"num\":20,\"played\":25},\"spu_grade\":[{\"score\":5,\"num\":10}],"
            + "\"score\":[{\"origin\":\"Steam\",\"score\":\"9\",\"positive_rate\":95}],"
            + "\"steam_review\":{\"review_score_desc\":\"特别好评\",\"positive_rate\":95},"
            + "\"steam_features\":[{\"name\":\"单人\"},{\"name\":\"成就\"},{\"name\":\"云存档\"},{\"name\":\"手柄\"},"
            + "{\"name\":\"交易卡\"},{\"name\":\"字幕\"},{\"name\":\"创意工坊\"}],"
            + "\"price_list\":[{\"region\":\"CN\",\"c_name\":\"中国\",\"symbol\":\"¥\",\"discount\":3400,\"initial\":6800,\"plus_discount\":4950},"
            + "{\"region\":\"AR\",\"c_name\":\"阿根廷\",\"symbol\":\"$\",\"discount\":500,\"initial\":1000}],"
            + "\"aboutProduct\":[{\"spu_id\":8,\"game_name\":\"Silksong\",\"discount\":-1,\"sale_status\":1},{\"spu_id\":9,\"game_name\":\"OST\",\"discount\":0}]}";

    /**
     * Filled on the server's dispatch threads and read on the test thread, so every access locks
     * the list itself.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                if (path.startsWith("/apiv2/v3/game/7/about")) return ok(PRODUCT);
                // The regex drops the attribute object and its trailing comma; it stops at the
                // first closing brace, which is enough because attribute holds no nested object.
                if (path.startsWith("/apiv2/v3/game/8/about")) return ok(PRODUCT.replaceFirst("\"attribute\":\\{[^}]*},", ""));
                // Reports and all member paths, wish and owned-product adds and removes alike,
                // succeed with true.
                if (path.startsWith("/apiv2/v3/report") || path.startsWith("/apiv2/v3/member/")) return ok("true");
                if (path.startsWith("/apiv2/v3/game/releaselist/list")) {
                    // Page 1 gets a full page of 20 and every other page gets 3, so the second
                    // load ends the list; ids start at 100 so they differ from the product ids.
                    int count = path.contains("page=1") ? 20 : 3;
                    StringBuilder list = new StringBuilder("[");
                    for (int i = 0; i < count; i++) {
                        list.append(i == 0 ? "" : ",").append("{\"spu_id\":").append(100 + i).append(",\"game_name\":\"G").append(i).append("\"}");
                    }
                    return ok(list.append("]").toString());
                }
                // Answers the language request behind the supported-language pop.
                if (path.contains("language")) return ok("[{\"name\":\"简体中文\",\"audio\":true}]");
                // Everything else gets an empty array, so the page's other loads still succeed.
                return ok("[]");
            }
        });
        server.start();
        // The API base must point at the server before any activity is built, or that activity's
        // requests would not reach the dispatcher.
        ApiConfig.baseUrl = server.url("/").toString();
        // A stored token makes the wish, own and report calls run as a logged-in user.
        SpUtils.getInstance().put("token", "t");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        // Wraps data in a code, msg and data envelope with code 0, the shape every answer here
        // shares.
        return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms each round so that
     * callbacks posted from network threads run; after about 4 seconds the final assertTrue fails
     * the test.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * True if any recorded request has this method and a path starting with pathStart; neither
     * order nor count is checked.
     */
    private boolean requested(String method, String pathStart) {
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getMethod().equals(method) && r.getPath().startsWith(pathStart)) return true;
            }
        }
        return false;
    }

    private GameProductActivity openProduct() throws InterruptedException {
        return openProduct(7);
    }

    private GameProductActivity openProduct(int id) throws InterruptedException {
        ProductNavigator.openGameDetail(app, id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameProductActivity.class.getName(), intent.getComponent().getClassName());
        // The navigator must put the id under "product_id"; a missing extra reads as 0 and fails
        // this check.
        assertEquals(id, intent.getIntExtra("product_id", 0));
        ActivityController<GameProductActivity> controller = Robolectric.buildActivity(GameProductActivity.class, intent).setup();
        GameProductActivity activity = controller.get();
        // Waits for both the loaded product and the description views, since the page is filled in
        // only after the response.
        waitFor(() -> activity.getProduct() != null && activity.findViewById(R.id.tv_game_detail_name) != null);
        // One more idle runs any work still posted to the main thread before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches the whole decor view, so ids inside included layouts are found as well.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void productPageShowsNameTabsPricesAndSections() throws Exception {
        GameProductActivity activity = openProduct();
        assertEquals("游戏", text(activity.tabSmart.getTabAt(0), R.id.tv_tab));
        assertEquals("评测", text(activity.tabSmart.getTabAt(1), R.id.tv_tab));
        View desc = activity.findViewById(R.id.il_desc);
        assertEquals("空洞骑士", text(desc, R.id.tv_game_detail_name));
        assertEquals("Hollow Knight", text(desc, R.id.tv_game_detail_english_name));
        // The genres value "动作|冒险" splits at the bar into two tag views.
        assertEquals(2, ((android.view.ViewGroup) desc.findViewById(R.id.tv_discount_game_tags)).getChildCount());
        LinearLayout priceTabs = activity.findViewById(R.id.ll_local_price_tab);
        // There is one tab per price_list entry: CN is shown as 国区, and AR by its c_name with 区
        // appended.
        assertEquals(2, priceTabs.getChildCount());
        assertEquals("国区", ((TextView) priceTabs.getChildAt(0)).getText().toString());
        assertEquals("阿根廷区", ((TextView) priceTabs.getChildAt(1)).getText().toString());
        RecyclerView related = activity.findViewById(R.id.il_more).findViewById(R.id.hr_game);
        assertEquals(2, related.getAdapter().getItemCount());
        // Position 1 is the OST entry, with a discount of 0; binding it again checks that it gets
        // the red price colour.
        TextView onSale = DetailServer.rebind(related, 0, 1).findViewById(R.id.tv_discount_game_price);
        assertEquals(activity.getColor(R.color.font_red), onSale.getCurrentTextColor());
        RecyclerView prices = activity.findViewById(R.id.il_price).findViewById(R.id.recyclerview);
        // plus_discount 4950 in hundredths gives 49.5.
        assertEquals("49.5", text(DetailServer.rebind(prices, 0, 0), R.id.tv_discount_price_plus));
        // is_wish and is_have are both 0, so both buttons start with their off texts.
        assertEquals("心愿单", text(activity, R.id.tv_wish));
        assertEquals("拥有", text(activity, R.id.tv_own));
    }

    @Test
    public void aProductWithoutAttributesStillShowsItsDetail() throws Exception {
        GameProductActivity activity = openProduct(8);
        assertEquals("空洞骑士", text(activity.findViewById(R.id.il_desc), R.id.tv_game_detail_name));
    }

    @Test
    public void wishAndOwnReachTheServerAndFlipTheButtons() throws Exception {
        // Each button toggles: the first click sends POST and flips the label, and the second
        // sends DELETE and flips it back; every reply is true.
        GameProductActivity activity = openProduct();
        activity.findViewById(R.id.ll_wish).performClick();
        waitFor(() -> "已加入".equals(text(activity, R.id.tv_wish)));
        assertTrue(requested("POST", "/apiv2/v3/member/wish"));
        assertTrue(activity.findViewById(R.id.iv_wish).isSelected());
        activity.findViewById(R.id.ll_wish).performClick();
        waitFor(() -> "心愿单".equals(text(activity, R.id.tv_wish)));
        assertTrue(requested("DELETE", "/apiv2/v3/member/wish"));

        activity.findViewById(R.id.ll_own).performClick();
        waitFor(() -> "已拥有".equals(text(activity, R.id.tv_own)));
        assertTrue(requested("POST", "/apiv2/v3/member/product"));
        activity.findViewById(R.id.ll_own).performClick();
        waitFor(() -> "拥有".equals(text(activity, R.id.tv_own)));
        assertTrue(requested("DELETE", "/apiv2/v3/member/product"));
        // After the second own click the icon must be unselected again.
        assertFalse(activity.findViewById(R.id.iv_own).isSelected());
    }

    @Test
    public void reportAnswersWithItsToast() throws Exception {
        GameProductActivity activity = openProduct();
        activity.findViewById(R.id.ll_share).performClick();
        // The share pop opens synchronously, so no wait is needed before the report click.
        assertEquals(View.VISIBLE, activity.pop_game_detail_share.getVisibility());
        activity.findViewById(R.id.ll_share_report).performClick();
        // The toast follows the server's true reply to the report POST.
        waitFor(() -> "举报成功，我们将尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(requested("POST", "/apiv2/v3/report"));
    }

    @Test
    public void backClosesAnOpenPopBeforeTheScreen() throws Exception {
        GameProductActivity activity = openProduct();
        activity.findViewById(R.id.il_desc).findViewById(R.id.ll_language).performClick();
        // The language pop shows only after the language request has been answered.
        waitFor(() -> activity.supportedLanguagePop.getVisibility() == View.VISIBLE);
        // The first back press only hides the open pop, and the second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.supportedLanguagePop.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailMoreLinksOpenTheirScreens() throws Exception {
        GameProductActivity activity = openProduct();
        RecyclerView features = activity.findViewById(R.id.rlv_feature_info);
        // Seven features are served, but the list is expected to hold six rows, the last of which
        // opens the full features pop.
        assertEquals(6, features.getAdapter().getItemCount());
        // The RecyclerView is measured and laid out by hand so that
        // findViewHolderForAdapterPosition has holders to return.
        features.measure(0, 0);
        features.layout(0, 0, 1000, 1000);
        features.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(View.VISIBLE, activity.steamFeaturesPop.getVisibility());

        activity.findViewById(R.id.il_more).findViewById(R.id.ll_head).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreProductActivity.class.getName(), more.getComponent().getClassName());
        // MoreProductActivity gets product id 7 under "game_detail_id".
        assertEquals(7, more.getIntExtra("game_detail_id", 0));

        activity.findViewById(R.id.il_desc).findViewById(R.id.tv_desc).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        // The introduction screen gets game_china_name, not game_name.
        assertEquals("空洞骑士", intro.getStringExtra("game_detail_name"));
    }

    @Test
    public void moreProductsPageTwentyAtATime() throws Exception {
        Intent intent = new Intent(app, MoreProductActivity.class).putExtra("game_detail_id", 7);
        MoreProductActivity activity = Robolectric.buildActivity(MoreProductActivity.class, intent).setup().get();
        waitFor(() -> activity.recyclerview.getAdapter().getItemCount() == 20);
        assertTrue(requested("GET", "/apiv2/v3/game/releaselist/list"));
        // A full first page of 20 leaves more data to load.
        assertFalse(activity.rflLayout.isNoMoreData());
        activity.rflLayout.autoLoadMore();
        waitFor(() -> activity.recyclerview.getAdapter().getItemCount() == 23);
        assertTrue(activity.rflLayout.isNoMoreData());
        synchronized (requests) {
            // The last recorded request is taken as the load-more call, and its page, size and
            // game id are checked.
            RecordedRequest second = requests.get(requests.size() - 1);
            assertTrue(second.getPath().contains("page=2"));
            assertTrue(second.getPath().contains("page_size=20"));
            assertTrue(second.getPath().contains("game_id=7"));
        }
    }
}
