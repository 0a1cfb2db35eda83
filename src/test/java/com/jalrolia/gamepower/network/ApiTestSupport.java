/*
 * Provides the helpers the network tests share. server() starts a MockWebServer that answers
 * queued replies in order and points ApiConfig.baseUrl at it, so each call repoints the app's
 * client to the newest server. until() spins the main looper, where the api classes deliver
 * results, for up to 5 s. await() combines it with an RxJava TestObserver for one call.
 */
package com.jalrolia.gamepower.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrolia.gamepower.game.ApiConfig;

import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A MockWebServer that the app's client points at, and a wait that runs the main looper, where the
 * api classes deliver their results.
 */
public final class ApiTestSupport {

    private ApiTestSupport() {
    }

    /**
     * Replies are answered in FIFO order, one per request. Tests that then set a dispatcher answer
     * requests from it instead.
     */
    public static MockWebServer server(String... replies) throws Exception {
        MockWebServer server = new MockWebServer();
        for (String reply : replies) {
            server.enqueue(new MockResponse().setBody(reply));
        }
        server.start();
        ApiConfig.baseUrl = server.url("/").toString();
        return server;
    }

    public static <T> TestObserver<T> await(Observable<T> call) {
        // test() subscribes right away, so the request starts before the wait.
        TestObserver<T> observer = call.test();
        // The observer is returned even if it never terminated within the 5 s, so callers find
        // that out from its empty values.
        until(() -> observer.isTerminated());
        return observer;
    }

    public static void until(BooleanSupplier done) {
        // The deadline is wall-clock time, and running past it ends the loop without throwing.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Running pending main-looper tasks delivers results posted there; without this the
            // condition would never change.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
