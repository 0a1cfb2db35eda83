/*
 * Hosts a subclass's layout as an in-screen popup whose shown state is nothing but its own
 * visibility. Inflation, binding and the hooks all run inside the constructor, before a subclass's
 * own fields are initialised. After that, show and dismiss toggle visibility and notify the one
 * listener held.
 */
package com.jalrolia.gamepower.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * A popup drawn inside the screen's own layout: a FrameLayout that starts hidden, holds the layout
 * of getLayoutId() and covers its parent while shown. A tap on getDismissView() closes it.
 * Construction inflates and binds the layout, then runs onInit and setupViews; show() runs
 * bindListeners (so it sees a listener set before showing), shows the pop and slides
 * getContentView() in (getAnimStyle: 0 from the right edge, 1 from the bottom).
 */
public abstract class BasePop extends FrameLayout {

    /** Told when the pop is shown and when it is dismissed. */
    public interface PopListener {
        void onShow();

        void onDismiss();
    }

    private PopListener popListener;

    public BasePop(@NonNull Context context) {
        super(context);
        init();
    }

    public BasePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), getLayoutId(), this);
        // Binding comes before the hooks so that getDismissView and getContentView can return
        // bound views.
        ButterKnife.bind(this, this);
        onInit();
        setupViews();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** The panel that slides in. */
    protected abstract View getContentView();

    /** The area around the panel; a tap on it dismisses the pop. */
    protected abstract View getDismissView();

    /**
     * 1 slides the content up from below; any other value slides it in from the right.
     */
    protected abstract int getAnimStyle();

    /** Starts hidden and wires the dismiss area. Subclasses call super first. */
    protected void onInit() {
        setVisibility(View.GONE);
        View dismissView = getDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }
    }

    protected void setupViews() {
    }

    /** Runs at every show(). */
    protected void bindListeners() {
    }

    public void setListener(@NonNull PopListener listener) {
        this.popListener = listener;
    }

    public void show() {
        // Runs on every show, so it should assign listeners rather than add them.
        bindListeners();
        setVisibility(View.VISIBLE);
        View content = getContentView();
        if (content != null) {
            Animation animation;
            // With RELATIVE_TO_SELF, 1 is one full content height or width: style 1 moves from (0,
            // +height) to (0, 0), and the other style moves from (+width, 0) to (0, 0).
            if (getAnimStyle() == 1) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            }
            animation.setDuration(250);
            content.startAnimation(animation);
        }
        // onShow fires as the slide starts. show has no visibility check, so a repeat call replays
        // the slide and calls onShow again.
        if (popListener != null) {
            popListener.onShow();
        }
    }

    public void dismiss() {
        // A second dismiss while hidden returns here, so onDismiss fires at most once per show.
        if (getVisibility() != View.VISIBLE) return;
        // Hides at once; there is no exit slide.
        setVisibility(View.GONE);
        if (popListener != null) {
            popListener.onDismiss();
        }
    }
}
