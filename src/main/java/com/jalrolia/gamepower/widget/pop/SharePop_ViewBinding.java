/*
 * Connects a SharePop to the views of its inflated layout: the constructor looks up each view
 * under source and stores it straight into the SharePop's fields, and unbind() later sets those
 * fields back to null. The binding is meant to be used once. Construct it after the layout exists
 * and call unbind() at most once, since unbind() checks and clears the stored target.
 */
package com.jalrolia.gamepower.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;

/**
 * Binds the twelve views of pop_share by id. findRequiredViewAsType throws when an id is missing
 * or the view has the wrong type.
 */
public class SharePop_ViewBinding implements Unbinder {
    /**
     * The SharePop whose fields are written; null after unbind(), which marks the binding as
     * spent.
     */
    private SharePop target;

    @UiThread
    public SharePop_ViewBinding(SharePop target, View source) {
        this.target = target;

        // The quoted description only goes into the exception message when the lookup fails.
        target.fl_info_share_dismiss = Utils.findRequiredViewAsType(source, R.id.fl_info_share_dismiss, "field 'fl_info_share_dismiss'", FrameLayout.class);
        target.ll_info_share = Utils.findRequiredViewAsType(source, R.id.ll_info_share, "field 'll_info_share'", LinearLayout.class);
        target.ll_share_wx_wechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_wechat, "field 'll_share_wx_wechat'", LinearLayout.class);
        target.ll_share_wx_circle = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_circle, "field 'll_share_wx_circle'", LinearLayout.class);
        target.ll_share_qq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'll_share_qq'", LinearLayout.class);
        target.ll_share_qq_space = Utils.findRequiredViewAsType(source, R.id.ll_share_qq_space, "field 'll_share_qq_space'", LinearLayout.class);
        target.ll_share_weibo = Utils.findRequiredViewAsType(source, R.id.ll_share_weibo, "field 'll_share_weibo'", LinearLayout.class);
        target.ll_share_copy_link = Utils.findRequiredViewAsType(source, R.id.ll_share_copy_link, "field 'll_share_copy_link'", LinearLayout.class);
        target.ll_share_report = Utils.findRequiredViewAsType(source, R.id.ll_share_report, "field 'll_share_report'", LinearLayout.class);
        target.tv_share_cancel = Utils.findRequiredViewAsType(source, R.id.tv_share_cancel, "field 'tv_share_cancel'", TextView.class);
        // Field and id names differ here: the id ll_one_row fills llOneRow, and ll_share_web fills
        // llShareWeb.
        target.llOneRow = Utils.findRequiredViewAsType(source, R.id.ll_one_row, "field 'llOneRow'", LinearLayout.class);
        target.llShareWeb = Utils.findRequiredViewAsType(source, R.id.ll_share_web, "field 'llShareWeb'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePop target = this.target;
        // A second unbind() finds the target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the SharePop stop holding the view tree once it is unbound.
        target.fl_info_share_dismiss = null;
        target.ll_info_share = null;
        target.ll_share_wx_wechat = null;
        target.ll_share_wx_circle = null;
        target.ll_share_qq = null;
        target.ll_share_qq_space = null;
        target.ll_share_weibo = null;
        target.ll_share_copy_link = null;
        target.ll_share_report = null;
        target.tv_share_cancel = null;
        target.llOneRow = null;
        target.llShareWeb = null;
    }
}
