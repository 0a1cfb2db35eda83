/*
 * Binds one row per regional price of a game for a price list. Each row shows the local price with
 * badges, the lowest and original prices in yuan, and an optional member-price section. The
 * platform list given at construction decides whether that section can appear, its label and icon,
 * and whether the region name is shortened.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.PlatformUtils;

import java.util.List;

public class GamePriceListAdapter extends BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> {
    /**
     * Checked only through PlatformUtils.hasPlusPricing and contains; the row bean carries no
     * platform of its own.
     */
    private List<Integer> platforms;

    public GamePriceListAdapter(List<Integer> platforms) {
        super(R.layout.item_game_price);
        this.platforms = platforms;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameDetailPriceBean item) {

        TextView tvPercent = holder.getView(R.id.tv_percent);
        TextView tvHistoryLowest = holder.getView(R.id.tv_history_lowest);
        TextView tvCoin = holder.getView(R.id.tv_coin);
        TextView tvDiscountPrice = holder.getView(R.id.tv_discount_price);
        TextView tvRegionHistoryLowest = holder.getView(R.id.tv_region_history_lowest);
        TextView tvRegionDiscount = holder.getView(R.id.tv_region_discount);
        ImageView ivPlatformIcon = holder.getView(R.id.iv_platform_icon);
        TextView tvPlus = holder.getView(R.id.tv_plus);
        TextView tvPlusEndTime = holder.getView(R.id.tv_plus_end_time);
        TextView tvOriginalEndTime = holder.getView(R.id.tv_original_end_time);
        TextView tvPlusPercent = holder.getView(R.id.tv_plus_percent);
        TextView tvRegionDiscountPlus = holder.getView(R.id.tv_region_discount_plus);

        // contains is called on c_name directly, so it must be non-null.
        String c_name = item.getC_name();
        // 香港区服名称替换为 "港区"
        if (c_name.contains("中国香港") && PlatformUtils.hasPlusPricing(platforms)) {
            c_name = c_name.replace("中国香港", "港区");
        }
        // With no end time (or one that formats to nothing), the original end label is hidden and
        // the member end label is cleared.
        if (item.getDiscount_end() == 0) {
            // GONE hides the original end label. The member label is only cleared, since it sits
            // inside a section toggled separately.
            tvOriginalEndTime.setVisibility(View.GONE);
            tvPlusEndTime.setText("");
        } else {
            String times = FormatUtils.formatEndTime("", item.getDiscount_end());
            if (!TextUtils.isEmpty(times)) {
                tvOriginalEndTime.setVisibility(View.VISIBLE);
                tvOriginalEndTime.setText("(" + times + ")");
                tvPlusEndTime.setText("(" + times + ")");
            } else {
                tvOriginalEndTime.setVisibility(View.GONE);
                tvPlusEndTime.setText("");
            }
        }

        // A zero percent hides the percent block and the struck yuan original together. An example
        // of a nonzero value is 20, shown as "-20%".
        if (item.getDiscount_percent() == 0) {
            tvPercent.setVisibility(View.INVISIBLE);
            holder.setGone(R.id.ll_percent, true);
            holder.setGone(R.id.tv_region_discount, true);
        } else {
            tvPercent.setVisibility(View.VISIBLE);
            holder.setGone(R.id.ll_percent, false);
            holder.setGone(R.id.tv_region_discount, false);
            tvPercent.setText("-" + item.getDiscount_percent() + "%");
        }

        // INVISIBLE keeps the label's space in the row when the status is empty or null.
        if (TextUtils.isEmpty(item.getLowestStatus())) {
            tvHistoryLowest.setVisibility(View.INVISIBLE);
        } else {
            tvHistoryLowest.setVisibility(View.VISIBLE);
            tvHistoryLowest.setText(item.getLowestStatus());
        }

        // Same sentinels as the other price adapters: 0 is free and -1 is no price, both with the
        // symbol hidden. The text colour is never changed here.
        if (item.getDiscount() == 0) {
            tvCoin.setVisibility(View.GONE);
            tvDiscountPrice.setText("免费");
        } else if (item.getDiscount() == -1) {
            tvCoin.setVisibility(View.GONE);
            tvDiscountPrice.setText("暂无价格");
        } else {
            tvCoin.setVisibility(View.VISIBLE);
            tvDiscountPrice.setText(FormatUtils.formatPrice("", item.getDiscount()));
        }
        tvHistoryLowest.setText(item.getLowestStatus());
        tvCoin.setText(item.getSymbol());
        // The lowest and original prices use a fixed "¥" symbol, while the main price uses the
        // item's own symbol.
        tvRegionHistoryLowest.setText("历史最低 " + FormatUtils.formatPrice("¥", item.getCnyLowestPrice()));
        tvRegionDiscount.setPaintFlags(tvRegionDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //原价
        tvRegionDiscount.setText(FormatUtils.formatPrice("¥", item.getInitial()));
        // Shown as a bare number: 4950 becomes "49.5".
        holder.setText(R.id.tv_discount_price_plus, FormatUtils.formatPrice("", item.getPlus_discount()));

        // The section needs both a member price that differs from the regular one and member
        // pricing on the platform list. Otherwise ll_plus is gone.
        if (item.getPlus_discount() != item.getDiscount() && PlatformUtils.hasPlusPricing(platforms)) {
            holder.setGone(R.id.ll_plus, false);
            String plus = "";
            if (PlatformUtils.hasPlusPricing(platforms)) {
                plus = "PSN会员";
            } else if (platforms.contains(PlatformUtils.XBOX)) {
                plus = "金会员";
            }
            tvPlus.setText(plus);
            // A member price of 0 hides the percent badge and leaves the icon unset. Otherwise the
            // badge shows, for example, 40 as "-40%".
            if (item.getPlus_discount() == 0) {
                tvPlusPercent.setVisibility(View.GONE);
            } else {
                tvPlusPercent.setVisibility(View.VISIBLE);
                tvPlusPercent.setText("-" + item.getPlusDiscountPercent() + "%");
                if (PlatformUtils.hasPlusPricing(platforms)) {
                    ivPlatformIcon.setImageResource(R.drawable.icon_game_plus_price);
                } else {
                    ivPlatformIcon.setImageResource(R.drawable.icon_game_plus_price_xbox);
                }
            }
            // The local-currency member price, formatted with the item's currency, is wrapped in
            // parentheses.
            tvRegionDiscountPlus.setText("(" + FormatUtils.formatPrice(item.getCurrency(), item.getOriginalPlusDiscount()) + ")");
        } else {
            holder.setGone(R.id.ll_plus, true);
        }

    }
}
