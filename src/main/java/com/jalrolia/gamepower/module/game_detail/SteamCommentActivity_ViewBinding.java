/*
 * Binds SteamCommentActivity's refresh layout and review list on top of the base activity's
 * bindings, and clears them before the base binding in unbind.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class SteamCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SteamCommentActivity target;

  @UiThread
  public SteamCommentActivity_ViewBinding(SteamCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // These lookups are required: if either id is absent from the layout, construction fails with
    // an error naming the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MyRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SteamCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerview = null;

    // Called last, so the base class releases its views only after this class's own fields are
    // cleared.
    super.unbind();
  }
}
