package com.jalrolia.gamepower.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What a presenter may ask of its view: a converter that disposes a request when the view goes
 * away (BaseActivity: the activity is destroyed; BaseFragment: its view is destroyed).
 */
public interface BaseView {
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
