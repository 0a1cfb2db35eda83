/*
 * Binds BaseActivity's title view and clears it again on unbind.
 */
package com.jalrolia.gamepower.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

/**
 * Binds BaseActivity's own field. The title is optional, so a layout without R.id.tv_title leaves
 * mTitle null. Screens with their own bound fields extend this class and call super first.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Looks the views up in the window's decor view, which holds all of the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The string names the field in the error that ButterKnife raises if the view has another
    // type.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, so each binding is cleared only once; target is set to null before
    // the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
