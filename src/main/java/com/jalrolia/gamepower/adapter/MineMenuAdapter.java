/*
 * Binds each MineMenuEntity as a row with its title and icon, and gives the row that entry's
 * listener.
 */
package com.jalrolia.gamepower.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.MineMenuEntity;

/**
 * Rows of the mine page menu; a tap on a row runs the entry's own click listener.
 */
public class MineMenuAdapter extends BaseQuickAdapter<MineMenuEntity, BaseViewHolder> {
    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineMenuEntity item) {
        holder.setText(R.id.tv_mine_menu_name, item.getTitle());
        holder.setImageResource(R.id.iv_mine_menu_icon, item.getIconRes());
        // The listener is set on every bind, so a recycled row never keeps the action of the entry
        // it showed before; a null listener leaves the row with no action.
        holder.itemView.setOnClickListener(item.getListener());
    }
}
