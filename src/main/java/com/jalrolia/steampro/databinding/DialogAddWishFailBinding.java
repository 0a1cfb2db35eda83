/*
 * Wraps the view tree inflated from R.layout.dialog_add_wish_fail, a RelativeLayout root with two
 * required TextViews. inflate builds the tree and calls bind, which finds tv_confirm and then
 * tv_desc and constructs the binding only when both exist.
 */
package com.jalrolia.steampro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolia.steampro.R;

public final class DialogAddWishFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  private DialogAddWishFailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWishFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless, unattached root whose placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWishFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the inflated root; attaching
    // afterwards uses parent directly, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_wish_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWishFailBinding bind(@NonNull View rootView) {
    int id;
    // tv_confirm is checked first, so when both views are missing the error names tv_confirm and
    // tv_desc is never searched.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a RelativeLayout.
      return new DialogAddWishFailBinding((RelativeLayout) rootView, tvConfirm, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
