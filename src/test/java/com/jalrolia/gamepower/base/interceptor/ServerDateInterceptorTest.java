/*
 * Checks that ServerDateInterceptor feeds ServerTimeStore from the Date header of responses and
 * keeps the value from the quickest round trip. Three queued responses are fetched in order: one
 * with no Date, one fast, and one whose headers are delayed by 300 ms and carry a different Date.
 */
package com.jalrolia.gamepower.base.interceptor;

import static org.junit.Assert.assertEquals;

import com.jalrolia.gamepower.utils.ServerTimeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ServerDateInterceptorTest {

    /**
     * Two distinct header dates; only which of them the store ends up holding matters.
     */
    private static final String FAST = "Mon, 01 Jun 2026 10:00:00 GMT";
    private static final String SLOW = "Tue, 02 Jun 2026 10:00:00 GMT";

    @Test
    public void keepsTheDateOfTheShortestRoundTripAndIgnoresMissingDates() throws Exception {
        MockWebServer server = new MockWebServer();
        // Removing the header guarantees that this response carries no Date.
        server.enqueue(new MockResponse().removeHeader("Date").setBody("no date"));
        server.enqueue(new MockResponse().setHeader("Date", FAST).setBody("fast"));
        server.enqueue(new MockResponse().setHeader("Date", SLOW).setBody("slow")
                .setHeadersDelay(300, TimeUnit.MILLISECONDS));
        server.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerDateInterceptor()).build();
        // The store is reset to 0 first, so the first assertion can show that the dateless
        // response left it untouched.
        ServerTimeStore.getInstance().setServerTime(0);

        call(client, server);
        assertEquals(0, ServerTimeStore.getInstance().getServerTime());
        call(client, server);
        assertEquals(new Date(FAST).getTime(), ServerTimeStore.getInstance().getServerTime());
        // The slow response's headers wait 300 ms, so its round trip is longer and its Date must
        // not replace the fast one.
        call(client, server);
        assertEquals(new Date(FAST).getTime(), ServerTimeStore.getInstance().getServerTime());
        server.shutdown();
    }

    private static void call(OkHttpClient client, MockWebServer server) throws Exception {
        // execute runs on the calling thread, so the interceptor has updated the store before the
        // caller asserts; close releases the response.
        client.newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
    }
}
