/*
 * Hooks a SlidingTabLayout and a ViewPagerFixed into the activity. On unbind it nulls them and
 * then hands over to the base binding.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

/**
 * The super constructor binds the base activity's fields first; this class then binds
 * the tab strip and pager of activity_dispatch_list.
 */
public class DispatchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchListActivity target;

  @UiThread
  public DispatchListActivity_ViewBinding(DispatchListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTabDispatch = Utils.findRequiredViewAsType(source, R.id.stl_tab_dispatch, "field 'stlTabDispatch'", SlidingTabLayout.class);
    // Both lookups throw on a missing id or on a view of another class, and any field already set
    // stays in place.
    target.vpDispatch = Utils.findRequiredViewAsType(source, R.id.vp_dispatch, "field 'vpDispatch'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    DispatchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTabDispatch = null;
    target.vpDispatch = null;

    // Comes last, so the base fields are released after this class's own.
    super.unbind();
  }
}
