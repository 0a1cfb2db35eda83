/*
 * Sets GameWanttoFragment's list and refresh layout from the fragment's root view, and nulls both
 * in unbind so the fragment stops holding those views.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

public class GameWanttoFragment_ViewBinding implements Unbinder {
  private GameWanttoFragment target;

  @UiThread
  public GameWanttoFragment_ViewBinding(GameWanttoFragment target, View source) {
    this.target = target;

    // Each lookup fails loudly, giving the quoted field name, if the layout lacks the id or the
    // view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWanttoFragment target = this.target;
    // Only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;
  }
}
