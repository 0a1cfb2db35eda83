/*
 * Connects GameDetailFragment's annotated fields to views found by id in the given root, and
 * routes debounced clicks on rl_score to onViewClicked. The required-view lookups throw if an id
 * is missing or has the wrong type. unbind clears every field and the click listener, and a second
 * call throws.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GameDetailFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View viewRlScore;

  @UiThread
  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    // Does not bind playedStub; the fragment looks that up itself.
    View view;
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.bannerGame = Utils.findRequiredViewAsType(source, R.id.banner_game, "field 'bannerGame'", HorizontalRecyclerView.class);
    target.mRecyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recyclerview_score, "field 'mRecyclerViewScore'", RecyclerView.class);
    target.ilHotComment = Utils.findRequiredView(source, R.id.il_hot_comment, "field 'ilHotComment'");
    target.ivSteamComment = Utils.findRequiredViewAsType(source, R.id.iv_steam_comment, "field 'ivSteamComment'", ImageView.class);
    target.tvSteamCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_steam_comment_desc, "field 'tvSteamCommentDesc'", TextView.class);
    target.tvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'tvStarScore'", TextView.class);
    target.llSteam = Utils.findRequiredViewAsType(source, R.id.ll_steam, "field 'llSteam'", LinearLayout.class);
    target.llVgn = Utils.findRequiredViewAsType(source, R.id.ll_vgn, "field 'llVgn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
    viewRlScore = view;
    // The debouncing listener drops extra taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPic = null;
    target.bannerGame = null;
    target.mRecyclerViewScore = null;
    target.ilHotComment = null;
    target.ivSteamComment = null;
    target.tvSteamCommentDesc = null;
    target.tvStarScore = null;
    target.llSteam = null;
    target.llVgn = null;

    // Removing the listener drops its reference to the fragment.
    viewRlScore.setOnClickListener(null);
    viewRlScore = null;
  }
}
