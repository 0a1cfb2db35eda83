/*
 * Wires a SupportedLanguagePop to its layout: the constructor copies three looked-up views into
 * the target's fields, and unbind() empties them again once, guarded by the stored target.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

/**
 * Binds the three views by id. findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type.
 */
public class SupportedLanguagePop_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind().
     */
    private SupportedLanguagePop target;

    @UiThread
    public SupportedLanguagePop_ViewBinding(SupportedLanguagePop target, View source) {
        this.target = target;

        target.fl_pop_menu_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_pop_menu_dismiss, "field 'fl_pop_menu_dismiss'", FrameLayout.class);
        // msv_pop_menu is read as a RelativeLayout; a view of another class under that id makes
        // the lookup throw.
        target.msv_pop_menu = Utils.findRequiredViewAsType(source, R.id.msv_pop_menu, "field 'msv_pop_menu'", RelativeLayout.class);
        // The id is recyclerview in lower case while the field is recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportedLanguagePop target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so a repeat call fails at the check
        // above.
        this.target = null;

        // Dropping the three references keeps the pop from retaining its views after unbinding.
        target.fl_pop_menu_dismiss = null;
        target.msv_pop_menu = null;
        target.recyclerView = null;
    }
}
