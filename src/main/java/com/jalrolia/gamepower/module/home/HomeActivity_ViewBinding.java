/*
 * Binds seven views of HomeActivity's layout into its fields: a pager, a tab layout, three pop
 * views and two FrameLayouts. unbind reverses this: it nulls these fields before super.unbind()
 * clears the base ones, and it throws if called twice.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.gamepower.widget.HomeTabLayout;
import com.jalrolia.gamepower.widget.other.NoSlidingViewPager;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

/**
 * The super constructor binds the base activity's fields before this class binds its own.
 */
public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or holds a view of another class, so the layout must
    // keep these ids with these exact types. Fields set before a failing lookup stay set.
    target.vp_home_menu_pager = Utils.findRequiredViewAsType(source, R.id.vp_home_menu_pager, "field 'vp_home_menu_pager'", NoSlidingViewPager.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.htl_menu, "field 'homeTabLayout'", HomeTabLayout.class);
    target.pop_write_comment = Utils.findRequiredViewAsType(source, R.id.pop_write_comment, "field 'pop_write_comment'", WriteCommentPop.class);
    target.pop_game_article_share = Utils.findRequiredViewAsType(source, R.id.pop_game_article_share, "field 'pop_game_article_share'", SharePop.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // Field bottomPostPop reads id pop_post. The quoted text is the field name used in the error
    // message, not the id.
    target.bottomPostPop = Utils.findRequiredViewAsType(source, R.id.pop_post, "field 'bottomPostPop'", BottomPostPop.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above instead of nulling the fields a
    // second time.
    this.target = null;

    target.vp_home_menu_pager = null;
    target.homeTabLayout = null;
    target.pop_write_comment = null;
    target.pop_game_article_share = null;
    target.flCover = null;
    target.flContent = null;
    target.bottomPostPop = null;

    super.unbind();
  }
}
