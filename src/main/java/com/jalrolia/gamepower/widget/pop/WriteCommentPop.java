/*
 * Supplies BasePop with the pieces of the comment pop: its layout resource, the content view and
 * the dismiss view looked up from that layout, and an animation style value.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BasePop;

/**
 * Comment input sliding up from the bottom; a tap outside closes it.
 */
public class WriteCommentPop extends BasePop {

    public WriteCommentPop(@NonNull Context context) {
        super(context);
    }

    public WriteCommentPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteCommentPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_write_comment;
    }

    @Override
    protected View getContentView() {
        // Both lookups here return null when the id is absent from the inflated layout.
        return findViewById(R.id.ll_write_comment);
    }

    @Override
    protected View getDismissView() {
        return findViewById(R.id.fl_write_comment_dismiss);
    }

    @Override
    protected int getAnimStyle() {
        // The value 1 is passed on as it is; BasePop decides what it selects.
        return 1;
    }
}
