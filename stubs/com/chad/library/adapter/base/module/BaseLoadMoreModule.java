// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.module.BaseLoadMoreModule):
// a "load more" row after the data; when it is bound while idle, the listener is asked for the next page.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    public static final int STATUS_COMPLETE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_END = 3;

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = false;
    private boolean autoLoadMore = true;
    private boolean endGone = false;
    private int status = STATUS_COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        this.enableLoadMore = enable;
        if (had != hasLoadMoreView()) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public void loadMoreComplete() {
        setStatus(STATUS_COMPLETE);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        endGone = gone;
        setStatus(STATUS_END);
    }

    public void loadMoreFail() {
        setStatus(STATUS_FAIL);
    }

    /** Shown only with load-more enabled, a listener and some data, and not when the end is hidden. */
    public boolean hasLoadMoreView() {
        if (!enableLoadMore || loadMoreListener == null || adapter.getData().isEmpty()) {
            return false;
        }
        return !(status == STATUS_END && endGone);
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        adapter.notifyDataSetChanged();
    }

    public View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // A plain TextView with fixed texts stands in for the library's load-more layout, and
        // there is no setLoadMoreView to replace it.
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            // This stub reloads on a tap only after a failure, or in the complete state with auto
            // load off. The library also reloads on a tap in the complete state with auto load on,
            // and in the end state when end clicks are enabled.
            if (status == STATUS_FAIL || (status == STATUS_COMPLETE && !autoLoadMore)) {
                startLoad(v);
            }
        });
        return view;
    }

    public void bindLoadMoreView(View view) {
        TextView text = (TextView) view;
        switch (status) {
            case STATUS_LOADING:
                text.setText("正在加载...");
                break;
            case STATUS_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                text.setText("没有更多了");
                break;
            default:
                text.setText(autoLoadMore ? "正在加载..." : "点击加载更多");
                // Loading starts only when this row itself is bound. This stub has no
                // preLoadNumber to begin loading before the last row is reached, as the library
                // does.
                if (autoLoadMore) {
                    startLoad(view);
                }
                break;
        }
    }

    private void startLoad(View view) {
        if (loadMoreListener == null || status == STATUS_LOADING) {
            return;
        }
        status = STATUS_LOADING;
        // Posted: the adapter may not be changed while the RecyclerView binds.
        view.post(() -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        });
    }
}
