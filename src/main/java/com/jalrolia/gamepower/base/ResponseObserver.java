/*
 * Turns each request's outcome into callbacks: values go to onSuccess, and failures become a toast
 * whose text errorMessage picks. onSubscribe and onComplete do nothing, so the Disposable is not
 * kept here.
 */
package com.jalrolia.gamepower.base;

import android.text.TextUtils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. onNext hands the value to onSuccess; callers override either of them.
 * onError tells the user: a failed connection gets a fixed message, any other error (a reply whose
 * code is not 0 carries the server's msg) shows its own message.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T data) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    static String errorMessage(Throwable e) {
        // Any IOException, including its subclasses, gets the fixed network text whatever its own
        // message is.
        if (e instanceof IOException) {
            return MyApplication.getResString(R.string.base_network_error);
        }
        String msg = e == null ? null : e.getMessage();
        // A null error, or one with a null or empty message, falls back to the generic failure
        // text.
        return TextUtils.isEmpty(msg) ? MyApplication.getResString(R.string.base_request_failed) : msg;
    }
}
