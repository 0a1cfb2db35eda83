/*
 * Binds the activity's three view fields by id onto the views found under source, failing with an
 * exception if a required view is missing or has the wrong type. unbind clears those fields and
 * then lets the base binding clear its own.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class GameIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GameIntroduceActivity target;

  @UiThread
  public GameIntroduceActivity_ViewBinding(GameIntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameIntroduceActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_return = null;
    target.tv_title = null;
    target.recyclerView = null;

    // The base class is unbound only after this class has released its own fields.
    super.unbind();
  }
}
