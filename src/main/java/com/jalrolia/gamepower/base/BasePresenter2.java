package com.jalrolia.gamepower.base;

/**
 * Presenter written as an interface; its implementation keeps the view it is given in attachView.
 */
public interface BasePresenter2<V> extends IPresenter<V> {
}
