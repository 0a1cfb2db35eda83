/*
 * Provides a shared mock backend for the home tests, plus two helpers that drive the main looper.
 * Constructing it starts a MockWebServer and points ApiConfig.baseUrl at it, so it must exist
 * before any screen sends requests. Tests then fill data keyed by request path. waitFor and settle
 * run Robolectric's main looper in 20 ms steps, so responses delivered there reach the views.
 */
package com.jalrolia.gamepower.module.home;

import com.jalrolia.gamepower.game.ApiConfig;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** MockWebServer answering the home endpoints with the data of a test (path -> data JSON). */
class HomeTestServer {

    /**
     * Keys are paths without the leading slash or query string. The dispatcher reads this map per
     * request, so entries added after construction still take effect.
     */
    final Map<String, String> data = new HashMap<>();
    private final MockWebServer server = new MockWebServer();

    HomeTestServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query, and substring(1) drops the slash, so
                // "/apiv2/v3/circle/list?page=1" looks up "apiv2/v3/circle/list".
                String path = request.getRequestUrl().encodedPath().substring(1);
                String body = data.getOrDefault(path, "null");
                // Every reply uses a success envelope with code 0. An unregistered path gets
                // "data":null rather than an error status.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":" + body + "}");
            }
        });
        server.start();
        // url("/") yields a base ending in a slash, to which relative endpoint paths are appended.
        ApiConfig.baseUrl = server.url("/").toString();
    }

    void shutdown() throws IOException {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The wait is bounded at 250 passes of about 20 ms, roughly 5 s. A timeout does not fail
        // here; the caller's asserts that follow do.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle runs the tasks posted by the response that made the condition true.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for the given time. */
    static void settle(long millis) throws InterruptedException {
        // The time is rounded up to 20 ms steps; for example, 100 ms gives passes at t = 0, 20,
        // 40, 60 and 80, five in all.
        for (long t = 0; t < millis; t += 20) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
