/*
 * Attach and detach bracket the time a presenter may use its view.
 */
package com.jalrolia.gamepower.base;

/**
 * A presenter that BaseActivity and BaseFragment attach to their view after createPresenter and
 * detach when they are destroyed.
 */
public interface IPresenter<V> {
    void attachView(V view);

    void detachView();
}
