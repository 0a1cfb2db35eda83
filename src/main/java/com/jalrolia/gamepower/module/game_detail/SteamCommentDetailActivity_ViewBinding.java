/*
 * Binds the nine views of a single Steam review page to SteamCommentDetailActivity after the base
 * bindings: avatar, name, support icon, recommend tag, tag row, layout, review text, value and
 * release time. unbind nulls each of them before releasing the base binding.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SteamCommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamCommentDetailActivity target;

  @UiThread
  public SteamCommentDetailActivity_ViewBinding(SteamCommentDetailActivity target, View source) {
    // Runs the base binding first, so the base activity's views are set before these.
    super(target, source);

    this.target = target;

    // Each call must find its id with the stated class; for example, riv_head must be a
    // RoundedImageView. A missing or mismatched view throws during construction, naming the field.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    target.tvTagRecommend = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend, "field 'tvTagRecommend'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTimeRelease = Utils.findRequiredViewAsType(source, R.id.tv_time_release, "field 'tvTimeRelease'", TextView.class);
  }

  @Override
  public void unbind() {
    SteamCommentDetailActivity target = this.target;
    // The null check makes a repeated unbind fail instead of silently clearing an activity whose
    // views were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.ivSupport = null;
    target.tvTagRecommend = null;
    target.llTag = null;
    target.clLayout = null;
    target.tvComment = null;
    target.tvValue = null;
    target.tvTimeRelease = null;

    // Released last, mirroring the order used in the constructor.
    super.unbind();
  }
}
