/*
 * Binds the activity's RecyclerView and MyRefreshLayout on top of the base activity's bindings.
 * unbind clears this class's own fields first and then calls super.unbind() for the base ones.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

public class MoreProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreProductActivity target;

  @UiThread
  public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
    // The base bindings run first. If a base id is missing, the constructor throws before either
    // of these two lookups runs.
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rflLayout = Utils.findRequiredViewAsType(source, R.id.rfl_layout, "field 'rflLayout'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rflLayout = null;

    super.unbind();
  }
}
