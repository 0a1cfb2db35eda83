/*
 * Binds five views of EditActivity's layout after the base binding has run: an ImageView, two
 * TextViews, an AppCompatEditText and another ImageView. On unbind it clears them before the base
 * binding clears its own.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    // Base views are bound first, so a missing base id throws before any of these lookups runs.
    super(target, source);

    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    // The view under at_auto_complete_text must be an AppCompatEditText or a subclass of it, or
    // the class check throws.
    target.at_auto_complete_text = Utils.findRequiredViewAsType(source, R.id.at_auto_complete_text, "field 'at_auto_complete_text'", AppCompatEditText.class);
    target.iv_auto_complete_text_delete = Utils.findRequiredViewAsType(source, R.id.iv_auto_complete_text_delete, "field 'iv_auto_complete_text_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.at_auto_complete_text = null;
    target.iv_auto_complete_text_delete = null;

    super.unbind();
  }
}
