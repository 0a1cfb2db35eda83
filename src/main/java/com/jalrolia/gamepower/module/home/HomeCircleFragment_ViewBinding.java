/*
 * Binds the fragment's horizontal list, SmartTabLayout and ViewPager from its layout and clears
 * them on unbind. It extends no base binding, so unbind has no super call to make.
 */
package com.jalrolia.gamepower.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

public class HomeCircleFragment_ViewBinding implements Unbinder {
  private HomeCircleFragment target;

  @UiThread
  public HomeCircleFragment_ViewBinding(HomeCircleFragment target, View source) {
    this.target = target;

    // All three views must be present with these types, or the constructor throws.
    target.hrvLately = Utils.findRequiredViewAsType(source, R.id.hrv_lately, "field 'hrvLately'", HorizontalRecyclerView.class);
    target.tabSmart = Utils.findRequiredViewAsType(source, R.id.tab_smart, "field 'tabSmart'", SmartTabLayout.class);
    // Field viewPager reads id vp_circle; keep both in step if either is renamed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw.
    this.target = null;

    target.hrvLately = null;
    target.tabSmart = null;
    target.viewPager = null;
  }
}
