/*
 * Wraps the view tree inflated from R.layout.activity_steam_bind, whose root must be a
 * LinearLayout, and exposes four of its descendants as typed, non-null fields. inflate creates the
 * tree and delegates to bind. bind looks up each required child in a fixed order and only
 * constructs the binding when all are present. The web view type is the LollipopFixedWebView from
 * com.jalrolia.gamepower.widget.other, so the view behind wv_web must be an instance of that
 * class.
 */
package com.jalrolia.steampro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;
import com.jalrolia.steampro.R;

public final class ActivitySteamBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ProgressBar pbWebLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LollipopFixedWebView wvWeb;

  private ActivitySteamBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull ProgressBar pbWebLoading, @NonNull TextView tvTitle,
      @NonNull LollipopFixedWebView wvWeb) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.pbWebLoading = pbWebLoading;
    this.tvTitle = tvTitle;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteamBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteamBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attachment
    // happens afterwards via addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_steam_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteamBindBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view in
    // the order iv_return, pb_web_loading, tv_title, wv_web; with two missing, only the earlier
    // one is reported.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.pb_web_loading;
      ProgressBar pbWebLoading = (ProgressBar) rootView.findViewById(id);
      if (pbWebLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_web;
      // A view with this id that is not this LollipopFixedWebView class throws ClassCastException
      // here instead of reaching the missing-view path.
      LollipopFixedWebView wvWeb = (LollipopFixedWebView) rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      return new ActivitySteamBindBinding((LinearLayout) rootView, ivReturn, pbWebLoading, tvTitle,
          wvWeb);
    }
    // The numeric id is resolved to its resource name so the exception message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
