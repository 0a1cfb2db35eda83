/*
 * Connects the fragment's @BindView fields to views found by id under a root view, and releases
 * them again. The constructor looks up each id under source, checks its type and stores the view
 * in the matching field of the target fragment. unbind sets all those fields to null and drops the
 * target, so the fragment no longer holds the views.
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
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class GameCommentFragment_ViewBinding implements Unbinder {
  private GameCommentFragment target;

  @UiThread
  public GameCommentFragment_ViewBinding(GameCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.linOpinion = Utils.findRequiredViewAsType(source, R.id.lin_opinion, "field 'linOpinion'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.linFilter = Utils.findRequiredViewAsType(source, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.rclHot = Utils.findRequiredViewAsType(source, R.id.rcl_hot, "field 'rclHot'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
    target.pop_filter_composite = Utils.findRequiredViewAsType(source, R.id.pop_filter_composite, "field 'pop_filter_composite'", DropDownMenuPopGameComment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared is what lets that check reject any later call.
    this.target = null;

    target.linOpinion = null;
    target.tvFilter = null;
    target.linFilter = null;
    target.iv_filter = null;
    target.rclHot = null;
    target.rlRefresh = null;
    target.pop_filter_composite = null;
  }
}
