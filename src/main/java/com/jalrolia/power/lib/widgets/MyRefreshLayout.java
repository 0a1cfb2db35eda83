/*
 * Wraps a list so it can be refreshed by pulling down and extended by scrolling to its end. The
 * constructor adds a hidden ProgressBar header, and onViewAdded finds the first RecyclerView among
 * later children and hooks a scroll listener that calls autoLoadMore() at the bottom.
 * onInterceptTouchEvent decides from the finger's downward travel whether a pull starts.
 * onTouchEvent then moves the content and, on release past triggerDistance, calls autoRefresh().
 * The flags refreshing and loadingMore are shared by both paths and stay set until the owner calls
 * finishRefresh() or finishLoadMore(), so a listener that never reports back blocks every later
 * load.
 */
package com.jalrolia.power.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh and load-more around a list. Pulling the content down from its top past the
 * trigger distance (or autoRefresh()) starts a refresh; scrolling the RecyclerView inside to its
 * end starts a load-more, unless there is no more data. Only one load runs at a time; the owner
 * ends it with finishRefresh() / finishLoadMore().
 */
public class MyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(MyRefreshLayout layout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(MyRefreshLayout layout);
    }

    private final ProgressBar header;
    private final int touchSlop;
    /**
     * Pull needed to refresh, in px: 64 dp, e.g. 192 px at density 3.
     */
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    /**
     * refreshing and loadingMore exclude each other: each entry point returns early while either
     * is set.
     */
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; onTouchEvent measures the pull from
     * it.
     */
    private float downY;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Fires only while scrolling toward the end (dy > 0) once the list cannot move further
            // down; autoLoadMore() filters repeats through loadingMore.
            if (dy > 0 && !rv.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (64 * density);
        header = new ProgressBar(context);
        int size = (int) (32 * density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = (int) (8 * density);
        header.setVisibility(GONE);
        addView(header, lp);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Shows the refresh indicator and asks the listener to refresh; ignored while a load runs. */
    public void autoRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Asks the listener for more; ignored while a load runs or when there is no more data. */
    public void autoLoadMore() {
        if (refreshing || loadingMore || noMoreData || loadMoreListener == null) {
            return;
        }
        // The flag is raised before the listener runs, so scroll events that arrive during
        // onLoadMore do not start a second load.
        loadingMore = true;
        loadMoreListener.onLoadMore(this);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        // Moves the header to the last child position so it draws above content added after it;
        // content() skips it by identity, not by position.
        header.bringToFront();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loadingMore;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /** With true, scrolling to the end no longer loads more (the last page has come). */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first RecyclerView found is hooked; the header ProgressBar added in the
        // constructor never matches.
        if (recyclerView == null) {
            RecyclerView rv = findRecyclerView(child);
            if (rv != null) {
                recyclerView = rv;
                rv.addOnScrollListener(scrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The RecyclerView decides when there is one; otherwise the first non-header child does, and
     * with no content a pull is always allowed.
     */
    private boolean contentCanScrollUp() {
        View target = recyclerView != null ? recyclerView : content();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || refreshListener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts once the finger is more than touchSlop below downY and the content
                // is already at its top; from then on this returns true and the events go to
                // onTouchEvent.
                if (!dragging && ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        View content = content();
        // Content moves half the finger distance, never upward: a finger 300 px below downY gives
        // 150.
        float pulled = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    // Capped at 1.5 times triggerDistance, e.g. 288 px at density 3.
                    content.setTranslationY(Math.min(pulled, triggerDistance * 1.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                // Only a release refreshes, and only when pulled reaches triggerDistance: at
                // density 2 that is 128 px of pull, or 256 px of finger travel; ACTION_CANCEL just
                // springs back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                    autoRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
