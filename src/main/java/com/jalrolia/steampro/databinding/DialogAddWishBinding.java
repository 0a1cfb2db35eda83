/*
 * Wraps the view tree inflated from R.layout.dialog_add_wish, a RelativeLayout root with six
 * required descendants: an ImageView, a ProgressBar, a nested RelativeLayout and three TextViews.
 * inflate produces the tree and delegates to bind. bind resolves the children one by one and
 * aborts with a NullPointerException naming the first id it cannot find. The finished binding only
 * holds final references and never changes.
 */
package com.jalrolia.steampro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolia.steampro.R;

public final class DialogAddWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is a child RelativeLayout found by rl_confirm, separate from the root returned by
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvState;

  private DialogAddWishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlConfirm, @NonNull TextView tvCheck,
      @NonNull TextView tvConfirm, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.progress = progress;
    this.rlConfirm = rlConfirm;
    this.tvCheck = tvCheck;
    this.tvConfirm = tvConfirm;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_add_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_state, progress, rl_confirm, tv_check, tv_confirm, tv_state, and
    // id keeps the current one; if progress and tv_state are both missing, the exception names
    // progress.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = (RelativeLayout) rootView.findViewById(id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null. The root cast still
      // requires a RelativeLayout.
      return new DialogAddWishBinding((RelativeLayout) rootView, ivState, progress, rlConfirm,
          tvCheck, tvConfirm, tvState);
    }
    // Turns the integer id into its resource name for the message; this branch runs only after a
    // break from the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
