/*
 * Drives the wish list through CollectionService against two queued responses. The first is a GET
 * whose list item carries snake_case fields, a nested tag array and a steam_review object; the
 * second is a POST that adds a wish and answers true. The test checks that the page map becomes
 * query parameters and that the wish map becomes the JSON body.
 */
package com.jalrolia.gamepower.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.network.ApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CollectionServiceTest {

    @Test
    public void wishListAndAddWishReachMemberApi() throws Exception {
        // The first body feeds getWantList and the second feeds addWish, so the calls must stay in
        // this order.
        MockWebServer server = ApiTestSupport.server(
                "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"product_id\":3,\"game_name\":\"Celeste\",\"support_chinese\":1,"
                        + "\"tag\":[{\"tag_id\":1,\"tag_name\":\"平台\"}],\"steam_review\":{\"icon\":\"i.png\"}}]}",
                "{\"code\":0,\"msg\":\"ok\",\"data\":true}");
        Map<String, Object> page = new HashMap<>();
        page.put("page", 2);
        page.put("page_size", 20);

        List<DiscountGameBean> list = ApiTestSupport.await(CollectionService.getInstance().getWantList(page)).values().get(0);
        assertEquals("Celeste", list.get(0).getGame_name());
        assertEquals(1, list.get(0).getSupportChinese());
        // The JSON key tag_name is read back through getName, so the bean maps that key onto an
        // accessor with a different name.
        assertEquals("平台", list.get(0).getTag().get(0).getName());
        assertEquals("i.png", list.get(0).getSteamReview().getIcon());
        RecordedRequest get = server.takeRequest();
        assertTrue(get.getPath().startsWith("/apiv2/v3/member/wish?"));
        // A HashMap has no fixed order, so the query is checked by containment rather than as an
        // exact string.
        assertTrue(get.getPath().contains("page=2") && get.getPath().contains("page_size=20"));

        Map<String, Object> wish = new HashMap<>();
        wish.put("product_id", 3);
        assertTrue(ApiTestSupport.await(CollectionService.getInstance().addWish(wish)).values().get(0));
        RecordedRequest post = server.takeRequest();
        assertEquals("POST /apiv2/v3/member/wish", post.getMethod() + " " + post.getPath());
        // The body must be exactly the one-key JSON object, so the request adds no fields beyond
        // the map.
        assertEquals("{\"product_id\":3}", post.getBody().readUtf8());
        server.shutdown();
    }
}
