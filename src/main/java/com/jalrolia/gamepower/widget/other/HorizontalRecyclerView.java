/*
 * A RecyclerView that, on every touch down, asks its chain of parents not to intercept the rest of
 * the gesture, then handles the event as usual.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for horizontal rows inside vertically scrolling or paging parents: while the
 * finger is on it, the parents do not take the gesture away.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each parent clears this flag when a new down event reaches it, before passing the
            // event on, so the request has to be made again on every ACTION_DOWN. The request is
            // passed up through every ancestor. getParent must not be null, which holds while the
            // view is attached.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
