/*
 * Binds three views of the fragment's layout into its fields and clears them again. The
 * constructor looks up each id in source and checks its class. unbind nulls the same fields, so
 * the fragment keeps no view reference after that call.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class GameProductFragment_ViewBinding implements Unbinder {
  private GameProductFragment target;

  @UiThread
  public GameProductFragment_ViewBinding(GameProductFragment target, View source) {
    this.target = target;

    target.bannerGame = Utils.findRequiredViewAsType(source, R.id.banner_game, "field 'bannerGame'", HorizontalRecyclerView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameProductFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so this check catches any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGame = null;
    target.tvPic = null;
    target.tvTitle = null;
  }
}
