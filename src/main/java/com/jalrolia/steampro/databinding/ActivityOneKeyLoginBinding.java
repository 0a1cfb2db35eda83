/*
 * Wraps the view tree inflated from R.layout.activity_one_key_login, exposing only its
 * LinearLayout root and no child views. inflate builds the tree and passes it to bind, which
 * rejects null and casts before the private constructor runs.
 */
package com.jalrolia.steampro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolia.steampro.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityOneKeyLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent; the
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root view is a LinearLayout.
    return new ActivityOneKeyLoginBinding((LinearLayout) rootView);
  }
}
