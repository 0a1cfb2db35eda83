/*
 * Gives MineGameActivity eight views on top of the base binding: five TextViews, a LinearLayout, a
 * ViewPager and an ImageView. unbind undoes them in the same order, hands control to the base
 * binding last, and throws if the binding was already cleared.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

/**
 * The super constructor binds the base activity's fields first; this class then binds
 * the views of activity_mine_game; each required lookup throws if the id is missing.
 */
public class MineGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineGameActivity target;

  @UiThread
  public MineGameActivity_ViewBinding(MineGameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDepreciateNotice = Utils.findRequiredViewAsType(source, R.id.tv_depreciate_notice, "field 'tvDepreciateNotice'", TextView.class);
    // A view of another class under any of these ids also throws, not only a missing one; fields
    // set before the failure keep their values.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvWantto = Utils.findRequiredViewAsType(source, R.id.tv_wantto, "field 'tvWantto'", TextView.class);
    target.tvPlayed = Utils.findRequiredViewAsType(source, R.id.tv_played, "field 'tvPlayed'", TextView.class);
    target.tvGameNum = Utils.findRequiredViewAsType(source, R.id.tv_game_num, "field 'tvGameNum'", TextView.class);
    target.lin_tab_played = Utils.findRequiredViewAsType(source, R.id.lin_tab_played, "field 'lin_tab_played'", LinearLayout.class);
    // The pager must be an androidx ViewPager; a ViewPager2 under this id fails the class check.
    target.vp_game_evaluation_pager = Utils.findRequiredViewAsType(source, R.id.vp_game_evaluation_pager, "field 'vp_game_evaluation_pager'", ViewPager.class);
    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields so that a repeated call trips the check.
    this.target = null;

    target.tvDepreciateNotice = null;
    target.tv_title = null;
    target.tvWantto = null;
    target.tvPlayed = null;
    target.tvGameNum = null;
    target.lin_tab_played = null;
    target.vp_game_evaluation_pager = null;
    target.iv_return = null;

    // Base fields are released only after this class's eight.
    super.unbind();
  }
}
