// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView adapter over a data list with convert(), item / child / long clicks, a header and a
// footer row, an empty view and (for adapters implementing LoadMoreModule) a load-more row.
// Row order: header, data (or the empty view when the data is empty), footer, load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private int pendingEmptyLayoutId;
    private Context context;
    private WeakReference<RecyclerView> weakRecyclerView = new WeakReference<>(null);
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        if (this instanceof LoadMoreModule) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(VH holder, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Nullable
    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Index of item in the data, -1 when absent. */
    public int getItemPosition(@Nullable T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    /** Replaces the data with a copy of list (null clears it). */
    public void setList(@Nullable Collection<? extends T> list) {
        // Unlike the library's setList, this one leaves the load-more status as it was. The
        // library resets it to complete whenever the list is replaced.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Uses list itself as the data (null becomes an empty list). */
    public void setNewInstance(@Nullable List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** Old name of setNewInstance, kept by the library as deprecated. */
    @Deprecated
    public void setNewData(@Nullable List<T> list) {
        setNewInstance(list);
    }

    /**
     * Every data change in this stub calls notifyDataSetChanged. The library notifies only the
     * inserted, changed or removed range, so item animations never run with this stub.
     */
    public void addData(@NonNull T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(int position, @NonNull T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(int index, @NonNull T item) {
        data.set(index, item);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyDataSetChanged();
    }

    public void remove(@NonNull T item) {
        removeAt(data.indexOf(item));
    }

    // ---- header / footer / empty ----

    public void addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = newHolderLayout(view.getContext());
        }
        detach(view);
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    /** Replaces the header views with view. */
    public void setHeaderView(View view) {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
        }
        addHeaderView(view);
    }

    public void removeAllHeaderView() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = newHolderLayout(view.getContext());
        }
        detach(view);
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void setFooterView(View view) {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
        }
        addFooterView(view);
    }

    public void removeAllFooterView() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public void setEmptyView(View view) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(view);
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    /** Inflated against the RecyclerView; before the adapter is attached, inflated on attach. */
    public void setEmptyView(int layoutResId) {
        RecyclerView recyclerView = weakRecyclerView.get();
        if (recyclerView == null) {
            // The library's setEmptyView(int) does nothing when no RecyclerView is attached. This
            // stub keeps the id and inflates it in onAttachedToRecyclerView.
            pendingEmptyLayoutId = layoutResId;
            return;
        }
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    @Nullable
    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    private LinearLayout newHolderLayout(Context ctx) {
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    // ---- modules / context ----

    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return loadMoreModule;
    }

    public Context getContext() {
        if (context == null && weakRecyclerView.get() != null) {
            context = weakRecyclerView.get().getContext();
        }
        return context;
    }

    public WeakReference<RecyclerView> getWeakRecyclerView() {
        return weakRecyclerView;
    }

    @Nullable
    public RecyclerView getRecyclerViewOrNull() {
        return weakRecyclerView.get();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        weakRecyclerView = new WeakReference<>(recyclerView);
        context = recyclerView.getContext();
        if (pendingEmptyLayoutId != 0) {
            int id = pendingEmptyLayoutId;
            pendingEmptyLayoutId = 0;
            setEmptyView(id);
        }
    }

    private boolean hasLoadMore() {
        return loadMoreModule != null && loadMoreModule.hasLoadMoreView();
    }

    @Override
    public int getItemCount() {
        // With an empty view this stub always shows that single row. The library can keep the
        // header and footer beside it through headerWithEmptyEnable and footerWithEmptyEnable,
        // which are absent here.
        if (hasEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + data.size() + (hasFooterLayout() ? 1 : 0) + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return EMPTY_VIEW;
        }
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int index = position - header;
        if (index < data.size()) {
            return getDefItemViewType(index);
        }
        index -= data.size();
        if (hasFooterLayout() && index == 0) {
            return FOOTER_VIEW;
        }
        return LOAD_MORE_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW;
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return createBaseViewHolder(headerLayout);
            case FOOTER_VIEW:
                detach(footerLayout);
                return createBaseViewHolder(footerLayout);
            case EMPTY_VIEW:
                detach(emptyLayout);
                return createBaseViewHolder(emptyLayout);
            case LOAD_MORE_VIEW:
                return createBaseViewHolder(loadMoreModule.createLoadMoreView(parent));
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                return holder;
        }
    }

    protected void bindViewClickListener(final VH holder) {
        // Here the listeners are read when the click happens, so a listener set after the holders
        // exist still fires. The library attaches the click handlers only if the listener is
        // already set when the holder is created.
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            return onItemLongClickListener != null && position >= 0
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (onItemChildClickListener != null && position >= 0) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }

    private int dataPosition(VH holder) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return -1;
        }
        int position = adapterPosition - getHeaderLayoutCount();
        return position < data.size() ? position : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOAD_MORE_VIEW:
                loadMoreModule.bindLoadMoreView(holder.itemView);
                break;
            default:
                convert(holder, data.get(position - getHeaderLayoutCount()));
                break;
        }
    }
}
