/*
 * Shows each category string as a plain text label in its own list item.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;

public class GameDetailCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GameDetailCategoryAdapter() {
        super(R.layout.adapter_game_detail_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_game_detail_category_label, item);
    }
}
