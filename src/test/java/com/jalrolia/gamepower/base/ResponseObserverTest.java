/*
 * Exercises ResponseObserver on plain Observables, with no network. A value goes to onSuccess. An
 * error is shown as a toast: a general error shows the exception's own message, and an IOException
 * shows a fixed network-error string.
 */
package com.jalrolia.gamepower.base;

import static org.junit.Assert.assertEquals;

import com.jalrolia.gamepower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {

    @Test
    public void successHandsTheValueToOnSuccess() {
        List<String> got = new ArrayList<>();
        // Observable.just emits synchronously, so the list is filled before subscribe returns.
        Observable.just("ok").subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                got.add(data);
            }
        });
        assertEquals(1, got.size());
        assertEquals("ok", got.get(0));
    }

    @Test
    public void errorsAreToldToTheUser() {
        Observable.<String>error(new RuntimeException("商品不存在")).subscribe(new ResponseObserver<String>() {
        });
        // Idling the main looper runs anything the error path queued there before the latest toast
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());

        // The IOException's own message is not shown; the user gets the network-error resource
        // instead.
        Observable.<String>error(new IOException("Failed to connect")).subscribe(new ResponseObserver<String>() {
        });
        ShadowLooper.idleMainLooper();
        assertEquals(MyApplication.getResString(R.string.base_network_error), ShadowToast.getTextOfLatestToast());
    }
}
