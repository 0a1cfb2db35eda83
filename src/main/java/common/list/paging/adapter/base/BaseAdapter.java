/*
 * Holds rows of type T plus an empty flag that turns the list into a single placeholder row.
 * refresh() resets the rows and calls PageSource.loadPage, and the loader is expected to answer
 * with append() or showEmpty(). While the flag is set, every count, type and bind goes to the
 * placeholder. Otherwise creation and binding go to the subclass hooks with view type 0.
 */
package common.list.paging.adapter.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list adapter that loads its own pages: refresh() clears the rows and asks the
 * PageSource for page 1; append(list) adds a loaded page; showEmpty() drops the rows and shows one
 * empty-state row. Subclasses create and bind the item views.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Distinct from 0, the type of every real row, so the placeholder never reaches
     * onCreateItemHolder.
     */
    private static final int TYPE_EMPTY = -1;

    public interface PageSource {
        void loadPage(int page);
    }

    private final List<T> items = new ArrayList<>();
    private PageSource pageSource;
    private int page;
    private boolean empty;

    public void setPageSource(PageSource pageSource) {
        this.pageSource = pageSource;
    }

    /** Starts again from page 1. */
    public void refresh() {
        items.clear();
        empty = false;
        page = 1;
        // Rows are cleared on screen before the load starts, so stale rows are gone even if the
        // load never answers.
        notifyDataSetChanged();
        if (pageSource != null) {
            pageSource.loadPage(page);
        }
    }

    /** Adds a loaded page; an empty first page shows the empty state. */
    public void append(List<T> list) {
        // A null page counts as an empty one.
        if (list != null) {
            items.addAll(list);
        }
        // Decided from all rows, not from the new page: an empty page after 40 rows keeps the 40
        // rows and shows no placeholder.
        empty = items.isEmpty();
        notifyDataSetChanged();
    }

    /** Drops the rows and shows the empty state. */
    public void showEmpty() {
        items.clear();
        empty = true;
        notifyDataSetChanged();
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindItem(@NonNull RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return empty ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return empty ? TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText("暂无数据");
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (40 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(0, pad, 0, pad);
            // The anonymous subclass exists because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder needs no binding; its text is set at creation.
        if (!empty) {
            onBindItem(holder, items.get(position), position);
        }
    }
}
