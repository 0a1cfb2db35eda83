/*
 * Covers two CommentApi calls, each against a single-response server. The first shows that a
 * non-zero code in the envelope becomes an error: onError receives it, and the base
 * ResponseObserver shows its msg as a toast. The second shows that the config call decodes the
 * nested objects in its data.
 */
package com.jalrolia.gamepower.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.ConfigBean;
import com.jalrolia.gamepower.network.ApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CommentApiTest {

    @Test
    public void failedReplyReachesResponseObserverWithItsMsg() throws Exception {
        MockWebServer server = ApiTestSupport.server("{\"code\":401,\"msg\":\"请先登录\",\"data\":null}");
        Map<String, Object> params = new HashMap<>();
        params.put("review_id", 9);
        params.put("operate", 1);
        // Index 0 records onSuccess and index 1 records onError; an array lets the anonymous
        // observer write to them.
        boolean[] state = new boolean[2];

        CommentApi.getInstance().operateReview(params).subscribe(new ResponseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                state[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                // Calling super keeps the base behaviour, and the toast assertion below depends on
                // it.
                super.onError(e);
                state[1] = true;
            }
        });
        // The request completes off the test thread, so the test waits until onError has set its
        // flag before asserting.
        ApiTestSupport.until(() -> state[1]);

        assertFalse(state[0]);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("/apiv2/v3/review/operate", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void configDecodesTheMineAddressesAndWelfareTab() throws Exception {
        MockWebServer server = ApiTestSupport.server("{\"code\":0,\"msg\":\"ok\",\"data\":{\"mine\":{\"taskURL\":\"https://t\"},"
                + "\"bottom_welfare_nav\":{\"icon\":\"w.png\",\"text\":\"福利\"},\"character\":{\"type\":1}}}");

        ConfigBean config = ApiTestSupport.await(CommentApi.getInstance().getConfig()).values().get(0);

        assertEquals("https://t", config.getMine().getTaskURL());
        // The JSON key bottom_welfare_nav is read through getBottom_welfare_nav, which keeps the
        // key's spelling in the accessor.
        assertEquals("福利", config.getBottom_welfare_nav().getText());
        assertEquals("/apiv2/v3/config", server.takeRequest().getPath());
        server.shutdown();
    }
}
