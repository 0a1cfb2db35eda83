// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.provider.BaseItemProvider):
// binds one item type of a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Lacks the library's payload convert, onCreateViewHolder and click hooks (onClick, onLongClick,
 * onChildClick).
 */
public abstract class BaseItemProvider<T> {
    private BaseProviderMultiAdapter<T> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return adapter.getContext();
    }
}
