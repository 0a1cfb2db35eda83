/*
 * The constructor sets the fragment's two view fields and unbind nulls them. The binding keeps
 * target only until unbind, so a second call throws.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

/**
 * Binds the list and refresh layout of fragment_dispatch_list.
 */
public class DispacthListFragment_ViewBinding implements Unbinder {
  private DispacthListFragment target;

  @UiThread
  public DispacthListFragment_ViewBinding(DispacthListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Field rlRefresh reads id rl_refresh and must be a MyRefreshLayout, or the lookup throws with
    // the field name in its message.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispacthListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches repeated calls.
    this.target = null;

    target.recyclerview = null;
    target.rlRefresh = null;
  }
}
