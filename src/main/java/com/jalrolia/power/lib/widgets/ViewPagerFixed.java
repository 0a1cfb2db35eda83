/*
 * Passes touch handling to ViewPager unless paging by swipe is switched off, and turns the
 * IllegalArgumentException that ViewPager can throw into a plain false return, so the event is
 * lost instead of crashing.
 */
package com.jalrolia.power.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that survives the "pointerIndex out of range" IllegalArgumentException that
 * ViewPager throws on some multi-touch sequences (zoomable pages): the event is dropped instead.
 */
public class ViewPagerFixed extends ViewPager {
    /** false: a swipe does not turn the page (the tabs do), so horizontal lists inside keep it. */
    private boolean innerScroll = true;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerScroll(boolean innerScroll) {
        this.innerScroll = innerScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false consumes nothing, so the pager ignores the gesture.
        if (!innerScroll) return false;
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every event to the page's children.
        if (!innerScroll) return false;
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
