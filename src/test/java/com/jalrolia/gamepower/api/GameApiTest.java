/*
 * Checks GameApi's product and buy-link calls against one canned response each. The product body
 * nests a game, counts, a review summary, a Steam review list, a price list and a two-level
 * history price list. The test reads one field from each, so every nested bean must decode. The
 * buy-link test checks that the id goes into the path and the params map into the query.
 */
package com.jalrolia.gamepower.api;

import static org.junit.Assert.assertEquals;

import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.network.ApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GameApiTest {

    @Test
    public void productDecodesIntoTheBeansTheProductPageReads() throws Exception {
        MockWebServer server = ApiTestSupport.server("{\"code\":0,\"msg\":\"ok\",\"data\":{\"spu_id\":7,\"flag\":0,"
                + "\"game\":{\"game_name\":\"Hades\",\"discount\":4800,\"additional_attributes\":{\"support_chinese\":\"中文\"}},"
                + "\"count_list\":{\"avg\":\"9.1\",\"num\":12},\"steam_review\":{\"review_score_desc\":\"好评\",\"positive_rate\":95},"
                + "\"steamReview\":[{\"personaname\":\"p\",\"votes_up\":3}],\"price_list\":[{\"region\":\"CN\",\"plus_discount_percent\":10}],"
                + "\"history_price\":{\"header\":[\"CN\"],\"list\":[[{\"discount\":100,\"discount_end\":1600000000}]]}}}");

        // The id 55 only has to appear in the path; the body's own spu_id of 7 does not have to
        // match it.
        GameProductBean product = ApiTestSupport.await(GameApi.getInstance().getProduct(55)).values().get(0);

        assertEquals("/apiv2/v3/game/55/about", server.takeRequest().getPath());
        // flag arrives as the JSON number 0 but is read back as the string "0", so the bean holds
        // it as a String.
        assertEquals("0", product.getFlag());
        assertEquals("Hades", product.getGame().getGame_name());
        assertEquals("中文", product.getGame().getAdditionalAttributes().getSupportChinese());
        assertEquals(12, product.getCount_list().getNum());
        assertEquals(95, product.getSteam_review().getPositive_rate());
        // steam_review (an object) and steamReview (an array) are both present and decode into
        // separate fields.
        assertEquals(3, product.getSteamReview().get(0).getVotes_up());
        assertEquals(10, product.getPrice_list().get(0).getPlusDiscountPercent());
        // The history list is a list of rows of entries, and [0][0] is its only entry; its
        // discount_end must survive as a long.
        assertEquals(1600000000L, product.getHistory_price().getList().get(0).get(0).getDiscount_end());
        server.shutdown();
    }

    @Test
    public void buyLinkGoesThroughGameApiWithItsRegion() throws Exception {
        MockWebServer server = ApiTestSupport.server("{\"code\":0,\"msg\":\"ok\",\"data\":{\"buy_link\":\"https://shop/1\"}}");
        Map<String, Object> params = new HashMap<>();
        params.put("region", "AR");

        assertEquals("https://shop/1", ApiTestSupport.await(GameApi.getInstance().getBuyLink(params, 31)).values().get(0).getBuyLink());

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // With a single param the query has only one possible order, so the whole path can be
        // compared exactly.
        assertEquals("/apiv2/v3/game/31/buyLink?region=AR", request.getPath());
        server.shutdown();
    }
}
