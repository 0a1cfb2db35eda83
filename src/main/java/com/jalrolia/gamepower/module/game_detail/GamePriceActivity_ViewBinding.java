/*
 * Binds GamePriceActivity's return icon, title and price-list views after the base activity's own
 * bindings, and releases them in reverse order in unbind.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GamePriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GamePriceActivity target;

  @UiThread
  public GamePriceActivity_ViewBinding(GamePriceActivity target, View source) {
    // The base binding runs first, so the views it binds are ready before these three.
    super(target, source);

    this.target = target;

    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_game_price_list = Utils.findRequiredViewAsType(source, R.id.rv_game_price_list, "field 'rv_game_price_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamePriceActivity target = this.target;
    // Guards against unbinding twice: the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_return = null;
    target.tv_title = null;
    target.rv_game_price_list = null;

    // This class's fields are cleared before the base binding is released, mirroring the order
    // used in the constructor.
    super.unbind();
  }
}
