/*
 * Wraps the view tree inflated from R.layout.activity_add_wish and exposes five of its descendants
 * as typed, non-null fields. The root must be a LinearLayout. There are two ways in: inflate
 * builds the tree and hands it to bind, or bind is called directly on an existing tree. Both
 * routes end in the private constructor, so an instance exists only after every required view was
 * found. Instances hold nothing but these final view references.
 */
package com.jalrolia.steampro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrolia.steampro.LollipopFixedWebView;
import com.jalrolia.steampro.MarqueeHorizontalTextView;
import com.jalrolia.steampro.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityAddWishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final MarqueeHorizontalTextView mht;

  @NonNull
  public final MaterialProgressBar mpg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LollipopFixedWebView wvWeb;

  private ActivityAddWishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull MarqueeHorizontalTextView mht, @NonNull MaterialProgressBar mpg,
      @NonNull TextView tvTitle, @NonNull LollipopFixedWebView wvWeb) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.mht = mht;
    this.mpg = mpg;
    this.tvTitle = tvTitle;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container LayoutParams; the
    // caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's LayoutParams
    // from parent, while the returned view stays the inflated root rather than parent; attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWishBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored just before its lookup, so a break leaves id holding the first view, in
    // this order, that was not found; if both mht and wv_web are missing, only mht is reported.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.mht;
      MarqueeHorizontalTextView mht = (MarqueeHorizontalTextView) rootView.findViewById(id);
      if (mht == null) {
        break missingId;
      }

      id = R.id.mpg;
      MaterialProgressBar mpg = (MaterialProgressBar) rootView.findViewById(id);
      if (mpg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_web;
      LollipopFixedWebView wvWeb = (LollipopFixedWebView) rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout; another root type fails
      // with ClassCastException even when every child was found.
      return new ActivityAddWishBinding((LinearLayout) rootView, ivReturn, mht, mpg, tvTitle,
          wvWeb);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
