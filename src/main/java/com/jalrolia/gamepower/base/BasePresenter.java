/*
 * Subclasses read the view field directly; it is null after detachView until attachView, so late
 * callbacks must check it.
 */
package com.jalrolia.gamepower.base;

/**
 * Presenter that gets its view in the constructor. attachView replaces it, detachView clears it.
 */
public abstract class BasePresenter<V> implements IPresenter<V> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
