/*
 * Wraps the view tree inflated from R.layout.layout_one_key_login, a RelativeLayout root with two
 * ImageViews and one TextView. Either inflate overload produces the tree and delegates to bind.
 * bind searches for the children in a fixed order and builds the immutable binding only when all
 * three are found.
 */
package com.jalrolia.steampro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolia.steampro.R;

public final class LayoutOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogoBg;

  @NonNull
  public final TextView tvSwitch;

  private LayoutOneKeyLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogoBg, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogoBg = ivLogoBg;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller attaches getRoot() wherever it is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent; the later
    // addView applies attachToParent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // The search order is iv_close, iv_logo_bg, tv_switch; id holds the current one, so with
    // iv_logo_bg and tv_switch both missing, the error names iv_logo_bg.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo_bg;
      ImageView ivLogoBg = (ImageView) rootView.findViewById(id);
      if (ivLogoBg == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = (TextView) rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // All three children were found; the root cast still requires a RelativeLayout and otherwise
      // throws ClassCastException.
      return new LayoutOneKeyLoginBinding((RelativeLayout) rootView, ivClose, ivLogoBg, tvSwitch);
    }
    // The id that caused the break is mapped to its resource name to build the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
