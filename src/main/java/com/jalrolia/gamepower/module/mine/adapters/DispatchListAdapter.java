/*
 * Binds DispatchBean records into item_dispatch rows. Implementing LoadMoreModule gives the
 * adapter BaseQuickAdapter's load-more support, so a screen can append later pages, such as those
 * the dispatch presenter fetches 20 at a time.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DispatchBean;

/**
 * One dispatch record a row: goods name, time and express number.
 */
public class DispatchListAdapter extends BaseQuickAdapter<DispatchBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The row layout is fixed here, so callers create the adapter with no arguments and supply the
     * data later.
     */
    public DispatchListAdapter() {
        super(R.layout.item_dispatch);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DispatchBean item) {
        holder.setText(R.id.tv_dispatch_name, item.getName());
        holder.setText(R.id.tv_dispatch_time, item.getCreate_time());
        // The three text fields are shown as the bean returns them, with no formatting.
        holder.setText(R.id.tv_dispatch_express, item.getExpress_no());
    }
}
