/*
 * Returns false from both touch methods so the pager never reacts to swipes, and sends
 * setCurrentItem(int) to the two-argument form with smoothScroll set to false.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the finger does not swipe: pages change only from code (the tab bar), and
 * without the scroll animation.
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is changed; a caller using setCurrentItem(item, true) still gets the
        // animation.
        super.setCurrentItem(item, false);
    }
}
