/*
 * A NestedScrollView whose onInterceptTouchEvent checks a needScroll switch; while the switch is
 * false, it never takes a gesture away from its children.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose own scrolling can be switched off (setNeedScroll(false)) so that an inner
 * list takes the touch events.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only interception is turned off. Touches that reach this view directly still go to
        // NestedScrollView.onTouchEvent, so the view can still scroll from those.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
