/*
 * Connects GameProductActivity's fields to views found by id, after the base binding has bound the
 * fields it declares. The fragment reads vpGame to switch pages, so these bindings must exist
 * before the fragment uses it. unbind clears this class's fields first, then hands over to the
 * base unbind, and a second call throws.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.SteamFeaturesPop;
import com.jalrolia.gamepower.widget.pop.SupportedLanguagePop;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class GameProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GameProductActivity target;

  @UiThread
  public GameProductActivity_ViewBinding(GameProductActivity target, View source) {
    // The base class binds its own fields before any field here.
    super(target, source);

    // Kept so unbind can reach the activity and detect a repeated unbind.
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'vpGame'", ViewPagerFixed.class);
    // Bound as an uninflated ViewStub, not as the view it later becomes.
    target.viewGameBottom = Utils.findRequiredViewAsType(source, R.id.view_game_bottom, "field 'viewGameBottom'", ViewStub.class);
    // The pop widgets are found in the activity layout, so each must be declared there or
    // construction throws.
    target.pop_game_detail_share = Utils.findRequiredViewAsType(source, R.id.pop_game_detail_share, "field 'pop_game_detail_share'", SharePop.class);
    target.viewTipShare = Utils.findRequiredView(source, R.id.view_tip_share, "field 'viewTipShare'");
    target.ivPublishPost = Utils.findRequiredViewAsType(source, R.id.iv_publish_post, "field 'ivPublishPost'", ImageView.class);
    target.bottomPostPop = Utils.findRequiredViewAsType(source, R.id.pop_post, "field 'bottomPostPop'", BottomPostPop.class);
    target.supportedLanguagePop = Utils.findRequiredViewAsType(source, R.id.pop_supported_language, "field 'supportedLanguagePop'", SupportedLanguagePop.class);
    target.steamFeaturesPop = Utils.findRequiredViewAsType(source, R.id.pop_steam_features, "field 'steamFeaturesPop'", SteamFeaturesPop.class);
  }

  @Override
  public void unbind() {
    GameProductActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivMore = null;
    target.tabSmart = null;
    target.vpGame = null;
    target.viewGameBottom = null;
    target.pop_game_detail_share = null;
    target.viewTipShare = null;
    target.ivPublishPost = null;
    target.bottomPostPop = null;
    target.supportedLanguagePop = null;
    target.steamFeaturesPop = null;

    // Clears the base class's bindings last, after this class's fields.
    super.unbind();
  }
}
