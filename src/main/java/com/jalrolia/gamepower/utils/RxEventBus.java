/*
 * One shared serialized PublishSubject carries every event. post pushes into it and toObservable
 * filters by class, so subscribers get only the events posted after they subscribe. reset replaces
 * the subject with a new one, which is why the field is volatile: every thread sees the
 * replacement.
 */
package com.jalrolia.gamepower.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An app-wide event bus on RxJava: post(event) reaches the subscribers of toObservable(its class).
 */
public class RxEventBus {
    private static final RxEventBus DEFAULT = new RxEventBus();
    /**
     * toSerialized lets post be called from several threads at once, and delivers the onNext calls
     * one at a time.
     */
    private volatile Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxEventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    /** The events of this type posted from now on. */
    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType also passes subclasses, so subscribing to Object.class receives everything. The
        // result is bound to the subject current at call time, so it receives nothing posted after
        // a reset.
        return subject.ofType(type);
    }

    /**
     * Starts a new stream: subscriptions made before stop receiving events (their disposables
     * stay with their owners), subscriptions made after get the events posted from then on.
     */
    public void reset() {
        subject = PublishSubject.create().toSerialized();
    }

    /** Disposes the subscriptions collected in the container; null is ignored. */
    public static void dispose(CompositeDisposable disposables) {
        // After dispose the container also disposes at once any disposable added to it later.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
