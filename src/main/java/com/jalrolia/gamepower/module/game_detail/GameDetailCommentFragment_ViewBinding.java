/*
 * Connects the fragment's view fields to views in its layout and later clears them. The
 * constructor looks up each id in the given root view and assigns the view to the matching field.
 * It fails, naming the field, when a view is missing or of the wrong type. unbind sets the same
 * fields to null and may run only once per binding.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

/**
 * Holds the fragment until unbind; a null target is how a second unbind is detected.
 */
public class GameDetailCommentFragment_ViewBinding implements Unbinder {
  private GameDetailCommentFragment target;

  @UiThread
  public GameDetailCommentFragment_ViewBinding(GameDetailCommentFragment target, View source) {
    this.target = target;

    // The quoted string appears only in the error raised when tv_star_score is missing or is not a
    // TextView.
    target.tvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'tvStarScore'", TextView.class);
    target.srl_article_comment_refresh = Utils.findRequiredViewAsType(source, R.id.srl_article_comment_refresh, "field 'srl_article_comment_refresh'", MyRefreshLayout.class);
    // Field names need not match ids: the view rv_article_comment goes into the field
    // rv_info_comment.
    target.rv_info_comment = Utils.findRequiredViewAsType(source, R.id.rv_article_comment, "field 'rv_info_comment'", RecyclerView.class);
    target.judge_nestedscrollview = Utils.findRequiredViewAsType(source, R.id.judge_nestedscrollview, "field 'judge_nestedscrollview'", JudgeNestedScrollView.class);
    target.relScore = Utils.findRequiredViewAsType(source, R.id.rel_score, "field 'relScore'", LinearLayout.class);
    target.llSteam = Utils.findRequiredViewAsType(source, R.id.ll_steam, "field 'llSteam'", LinearLayout.class);
    target.llVgn = Utils.findRequiredViewAsType(source, R.id.ll_vgn, "field 'llVgn'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.tvFavorableComments = Utils.findRequiredViewAsType(source, R.id.tv_favorable_comments, "field 'tvFavorableComments'", TextView.class);
    target.tvMidComments = Utils.findRequiredViewAsType(source, R.id.tv_mid_comments, "field 'tvMidComments'", TextView.class);
    target.tvDifferenceComments = Utils.findRequiredViewAsType(source, R.id.tv_difference_comments, "field 'tvDifferenceComments'", TextView.class);
    target.rlFavorableComments = Utils.findRequiredViewAsType(source, R.id.rl_favorable_comments, "field 'rlFavorableComments'", RelativeLayout.class);
    target.rlMidComments = Utils.findRequiredViewAsType(source, R.id.rl_mid_comments, "field 'rlMidComments'", RelativeLayout.class);
    target.rlDifferenceComments = Utils.findRequiredViewAsType(source, R.id.rl_difference_comments, "field 'rlDifferenceComments'", RelativeLayout.class);
    // The children of this view are the tabs that refreshOpinionTabs styles and wires.
    target.linOpinion = Utils.findRequiredViewAsType(source, R.id.lin_opinion, "field 'linOpinion'", LinearLayout.class);
    target.pop_filter_composite = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'pop_filter_composite'", DropDownMenuPopGameComment.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.ivSteamComment = Utils.findRequiredViewAsType(source, R.id.iv_steam_comment, "field 'ivSteamComment'", ImageView.class);
    // viewStubPlayed is not assigned here; initView looks it up itself with findViewById.
    target.tvSteamCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_steam_comment_desc, "field 'tvSteamCommentDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailCommentFragment target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment even if
    // clearing stops partway.
    this.target = null;

    // After these lines, fragment code that touches any of these fields throws
    // NullPointerException until a new binding is made.
    target.tvStarScore = null;
    target.srl_article_comment_refresh = null;
    target.rv_info_comment = null;
    target.judge_nestedscrollview = null;
    target.relScore = null;
    target.llSteam = null;
    target.llVgn = null;
    target.tvFilter = null;
    target.linFilter = null;
    target.iv_filter = null;
    target.tvFavorableComments = null;
    target.tvMidComments = null;
    target.tvDifferenceComments = null;
    target.rlFavorableComments = null;
    target.rlMidComments = null;
    target.rlDifferenceComments = null;
    target.linOpinion = null;
    target.pop_filter_composite = null;
    target.lin = null;
    target.ivSteamComment = null;
    target.tvSteamCommentDesc = null;
  }
}
