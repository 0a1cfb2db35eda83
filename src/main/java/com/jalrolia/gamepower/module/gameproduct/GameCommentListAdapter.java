/*
 * Fills each row of adapter_comment_game_detail from one GameDetailCommentBean, putting its
 * nickname in one TextView and its content in the other.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;

import common.list.paging.adapter.base.BaseAdapter;

/**
 * GameCommentFragment's paged comment rows: the player's name and the comment text.
 */
public class GameCommentListAdapter extends BaseAdapter<GameDetailCommentBean> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_game_detail, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; it caches no views.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Both TextViews are found again on every bind, since the holder stores none; a recycled row
     * is simply overwritten.
     */
    @Override
    protected void onBindItem(@NonNull RecyclerView.ViewHolder holder, GameDetailCommentBean item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_game_comment_name)).setText(item.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.tv_game_comment_details)).setText(item.getContent());
    }
}
