/*
 * Binds one row per Score, showing where the rating comes from and its positive rate.
 */
package com.jalrolia.gamepower.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.Score;

/**
 * 各来源评分：来源名与好评率，好评率为 0 时显示“暂无”。
 */
public class GamedetailScoreAdapter extends BaseQuickAdapter<Score, BaseViewHolder> {

    public GamedetailScoreAdapter() {
        super(R.layout.item_gamedetail_score);
    }

    @Override
    protected void convert(BaseViewHolder holder, Score item) {
        holder.setText(R.id.tv_score_origin, item.getOrigin());
        // Any rate of 0 or below shows 暂无, and a rate of 87 shows "87%"; the value is printed as
        // given, with no rounding.
        holder.setText(R.id.tv_score_rate, item.getPositive_rate() > 0 ? item.getPositive_rate() + "%" : "暂无");
    }
}
