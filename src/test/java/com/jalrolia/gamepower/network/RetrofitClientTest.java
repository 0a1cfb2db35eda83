/*
 * Checks that the shared OkHttp client includes ServerDateInterceptor, and that api calls follow a
 * base URL changed after earlier calls. Two servers each queue one reply. The test expects each
 * call to get the reply of the server current at that moment, and the second request to carry the
 * game-description path.
 */
package com.jalrolia.gamepower.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrolia.gamepower.base.interceptor.ServerDateInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Test
    public void carriesServerDateInterceptorAndFollowsTheBaseUrl() throws Exception {
        assertTrue(RetrofitClient.getOkHttpClient().interceptors().stream()
                .anyMatch(i -> i instanceof ServerDateInterceptor));

        MockWebServer first = ApiTestSupport.server("{\"code\":0,\"msg\":\"ok\",\"data\":\"first\"}");
        // ResponseParser.string is expected to unwrap the envelope's data field, giving "first" as
        // the single emitted value.
        assertEquals("first", ApiTestSupport.await(ResponseParser.string(RetrofitClient.gameApi().getGameDescription(1))).values().get(0));
        // Starting a second server repoints baseUrl. The next call is expected to reach it, not
        // the first server.
        MockWebServer second = ApiTestSupport.server("{\"code\":0,\"msg\":\"ok\",\"data\":\"second\"}");
        assertEquals("second", ApiTestSupport.await(ResponseParser.string(RetrofitClient.gameApi().getGameDescription(1))).values().get(0));
        // The path shows how the id argument 1 is placed into the endpoint.
        assertEquals("/steam/game/1/detail-description", second.takeRequest().getPath());
        first.shutdown();
        second.shutdown();
    }
}
