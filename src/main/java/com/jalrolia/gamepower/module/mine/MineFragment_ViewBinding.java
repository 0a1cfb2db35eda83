/*
 * Connects twenty-three views of the mine page to MineFragment's fields and releases them again.
 * The constructor assigns each field in turn from source. unbind drops target and then nulls the
 * same fields in the same order, so the fragment holds no view references once its view is gone.
 * The class implements Unbinder itself and extends no base binding, so neither side makes a super
 * call.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.widget.other.MedalView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

/**
 * Every id bound here must be in fragment_mine; each required lookup throws if it is missing or
 * has another type.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // target is kept only so that unbind can reach the fields; it is the only state the binding
    // holds.
    this.target = target;

    // The assignments run one by one. If a lookup throws partway, the fields before it are already
    // set and the rest keep their old values.
    target.rv_mine_menu = Utils.findRequiredViewAsType(source, R.id.rv_mine_menu, "field 'rv_mine_menu'", RecyclerView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.linMine = Utils.findRequiredViewAsType(source, R.id.lin_mine, "field 'linMine'", LinearLayout.class);
    target.cl_mine_user_info = Utils.findRequiredViewAsType(source, R.id.cl_mine_user_info, "field 'cl_mine_user_info'", ConstraintLayout.class);
    target.tv_mine_user_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tv_mine_user_name'", TextView.class);
    target.tv_mine_login_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_login_tip, "field 'tv_mine_login_tip'", TextView.class);
    // riv_mine_head must be a RoundedImageView or a subclass of it; a plain ImageView under that
    // id fails the class check.
    target.riv_mine_head = Utils.findRequiredViewAsType(source, R.id.riv_mine_head, "field 'riv_mine_head'", RoundedImageView.class);
    target.imgArrowHead = Utils.findRequiredViewAsType(source, R.id.img_arrow_head, "field 'imgArrowHead'", ImageView.class);
    // Field medalView reads id medalview. The quoted string names the field for error messages
    // only.
    target.medalView = Utils.findRequiredViewAsType(source, R.id.medalview, "field 'medalView'", MedalView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.tvPlayedNum = Utils.findRequiredViewAsType(source, R.id.tv_played_num, "field 'tvPlayedNum'", TextView.class);
    target.tvWanttoNum = Utils.findRequiredViewAsType(source, R.id.tv_wantto_num, "field 'tvWanttoNum'", TextView.class);
    target.llPlatforms = Utils.findRequiredViewAsType(source, R.id.ll_platforms, "field 'llPlatforms'", LinearLayout.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    // These fields cannot be private, because this class writes them directly; making any of them
    // private breaks the build.
    target.tvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tvRemindMsg'", TextView.class);
    target.rlPsn = Utils.findRequiredViewAsType(source, R.id.rl_psn, "field 'rlPsn'", RelativeLayout.class);
    target.flPsn = Utils.findRequiredViewAsType(source, R.id.fl_psn, "field 'flPsn'", FrameLayout.class);
    target.rlSteam = Utils.findRequiredViewAsType(source, R.id.rl_steam, "field 'rlSteam'", RelativeLayout.class);
    target.flSteam = Utils.findRequiredViewAsType(source, R.id.fl_steam, "field 'flSteam'", FrameLayout.class);
    target.ivMsgMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_menu_icon, "field 'ivMsgMenuIcon'", ImageView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.ivArrowMsg = Utils.findRequiredViewAsType(source, R.id.iv_arrow_msg, "field 'ivArrowMsg'", ImageView.class);
    // nslContent must be the androidx.core NestedScrollView.
    target.nslContent = Utils.findRequiredViewAsType(source, R.id.nsl_content, "field 'nslContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above rather than running
    // again.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added above but not here keeps
    // its view after unbind.
    target.rv_mine_menu = null;
    target.tvPersonal = null;
    target.linMine = null;
    target.cl_mine_user_info = null;
    target.tv_mine_user_name = null;
    target.tv_mine_login_tip = null;
    target.riv_mine_head = null;
    target.imgArrowHead = null;
    target.medalView = null;
    target.tvCollectionNum = null;
    target.tvPlayedNum = null;
    target.tvWanttoNum = null;
    target.llPlatforms = null;
    target.rlPlatform = null;
    target.tvRemindMsg = null;
    target.rlPsn = null;
    target.flPsn = null;
    target.rlSteam = null;
    target.flSteam = null;
    target.ivMsgMenuIcon = null;
    target.rlMsg = null;
    target.ivArrowMsg = null;
    target.nslContent = null;
  }
}
