/*
 * Binds one row per regional price entry of a game: the region name, the current price or a free
 * or no-price label, a struck-through original price, local-currency figures and an optional
 * member-price strip. Each view is set or hidden on every bind, so a recycled row never keeps the
 * previous item's state. The platform code given at construction decides whether the member strip
 * can appear, which label it carries and which icon it uses.
 */
package com.jalrolia.gamepower.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.PlatformUtils;

public class GameDetailPriceAdapter extends BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> {

    /**
     * Platform code fixed for the adapter's lifetime. Every row is treated as belonging to it when
     * the member-price strip is decided.
     */
    private int platform;

    public GameDetailPriceAdapter(int platform) {
        super(R.layout.adapter_game_detail_price_item);
        MyApplication.getResString(R.string.format_discount_game_region);
        this.platform = platform;
        this.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(@NonNull BaseViewHolder holder, GameDetailPriceBean item) {
        TextView tvCountry = holder.getView(R.id.tv_country);
        TextView tvPercent = holder.getView(R.id.tv_percent);
        TextView tvHistoryLowest = holder.getView(R.id.tv_history_lowest);
        TextView tvCoin = holder.getView(R.id.tv_coin);
        TextView tvDiscountPrice = holder.getView(R.id.tv_discount_price);
        TextView tvDiscountOriginal = holder.getView(R.id.tv_discount_original);
        TextView tvRegionHistoryLowest = holder.getView(R.id.tv_region_history_lowest);
        TextView tvRegionDiscount = holder.getView(R.id.tv_region_discount);
        TextView tvRegionOriginal = holder.getView(R.id.tv_region_original);
        ImageView ivPlatformIcon = holder.getView(R.id.iv_platform_icon);
        TextView tvPlus = holder.getView(R.id.tv_plus);
        TextView tvPlusEndTime = holder.getView(R.id.tv_plus_end_time);
        TextView tvOriginalEndTime = holder.getView(R.id.tv_original_end_time);
        LinearLayout llPlus = holder.getView(R.id.linearLayout4);
        TextView tvPlusPrice = holder.getView(R.id.tv_plus_price);
        View plusDivider = holder.getView(R.id.view2);

        tvCountry.setText(item.getC_name());
        // A discount_end of 0, or one that has passed (it formats to ""), means no end time. Both
        // labels are cleared then so a recycled row does not keep the previous item's time.
        if (item.getDiscount_end() == 0) {
            tvOriginalEndTime.setText("");
            tvPlusEndTime.setText("");
        } else {
            String times = FormatUtils.formatEndTime("", item.getDiscount_end());
            if (!TextUtils.isEmpty(times)) {
                tvOriginalEndTime.setText("(" + times + ")");
                tvPlusEndTime.setText("(" + times + ")");
            } else {
                tvOriginalEndTime.setText("");
                tvPlusEndTime.setText("");
            }
        }

        // A zero percent hides the badge. Any other value shows as a negative, so 35 reads "-35%".
        if (item.getDiscount_percent() == 0) {
            tvPercent.setVisibility(View.GONE);
        } else {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("-" + item.getDiscount_percent() + "%");
        }

        // The lowest-price status is shown as given when it is non-empty. An empty or null status
        // hides the label.
        if (TextUtils.isEmpty(item.getLowestStatus())) {
            tvHistoryLowest.setVisibility(View.GONE);
        } else {
            tvHistoryLowest.setVisibility(View.VISIBLE);
            tvHistoryLowest.setText(item.getLowestStatus());
        }

        // Discount has two sentinel values. 0 shows "免费" and -1 shows "暂无价格", both in green with
        // the currency symbol hidden. Any other value is a real price, shown in red beside the
        // symbol.
        if (item.getDiscount() == 0) {
            tvCoin.setVisibility(View.GONE);
            tvDiscountPrice.setTextColor(MyApplication.getResColor(R.color.font_green));
            tvDiscountPrice.setText("免费");
        } else if (item.getDiscount() == -1) {
            tvCoin.setVisibility(View.GONE);
            tvDiscountPrice.setTextColor(MyApplication.getResColor(R.color.font_green));
            tvDiscountPrice.setText("暂无价格");
        } else {
            tvCoin.setVisibility(View.VISIBLE);
            tvDiscountPrice.setTextColor(MyApplication.getResColor(R.color.font_red));
            tvDiscountPrice.setText(FormatUtils.formatPrice("", item.getDiscount()));
        }
        // The symbol is set even while it is hidden, so the view is correct when the row is
        // rebound with a priced item.
        tvCoin.setText(item.getSymbol());
        // The strike-through flag is OR-ed in on every bind and never cleared here, so this
        // original price always shows struck.
        tvDiscountOriginal.setPaintFlags(tvDiscountOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //原价
        // The original is hidden when it equals the current price or is 0. For example, initial
        // 5999 with discount 2999 shows both prices, while 2999 with 2999 hides the original. A -1
        // discount with a nonzero initial still shows the original.
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0) {
            tvDiscountOriginal.setVisibility(View.GONE);
        } else {
            tvDiscountOriginal.setVisibility(View.VISIBLE);
            tvDiscountOriginal.setText(FormatUtils.formatPrice(item.getSymbol(), item.getInitial()));
        }
        // Amounts are in cents of the local currency: 12999 shows as 129.99.
        tvRegionHistoryLowest.setText("历史低价 " + FormatUtils.formatPrice(item.getCurrency(), item.getLowestPrice()));
        tvRegionDiscount.setText("当地货币 " + FormatUtils.formatPrice(item.getCurrency(), item.getOriginalDiscount()));

        // 判断原价是否需要展示
        if (item.getOriginalInitial() != 0) {
            if (item.getOriginalInitial() != item.getOriginalDiscount()) {
                // 原价与现价不同时需要划线
                tvRegionOriginal.setPaintFlags(tvRegionOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //原价
            } else {
                // Clearing the flag matters because rows are recycled. A row last bound with a
                // changed local price would otherwise keep the line.
                tvRegionOriginal.setPaintFlags(tvRegionOriginal.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvRegionOriginal.setText("原价 " + FormatUtils.formatPrice(item.getCurrency(), item.getOriginalInitial()));
        } else {
            // A local original of 0 empties the label instead of hiding it, so the view keeps its
            // place in the row.
            tvRegionOriginal.setText("");
        }

        // The strip appears only when the member price differs from the regular one and the
        // platform supports member pricing. Every other case hides both the strip and its divider.
        if (item.getPlus_discount() != item.getDiscount()) {
            if (PlatformUtils.supportsPlus(platform)) {
                llPlus.setVisibility(View.VISIBLE);
                plusDivider.setVisibility(View.VISIBLE);
                // The label stays empty for a supporting platform that is neither PSN nor XBOX.
                String plus = "";
                if (PlatformUtils.isPsn(platform)) {
                    plus = "PSN会员";
                } else if (platform == PlatformUtils.XBOX) {
                    plus = "金会员";
                }
                tvPlus.setText(plus);
                // A member price of 0 shows "免费". The platform icon is not set on this branch.
                if (item.getPlus_discount() == 0) {
                    tvPlusPrice.setText("免费");
                } else {
                    final int plusPercent = item.getPlusDiscountPercent();
                    // With a nonzero member percent, the text joins the badge, the lowest-price
                    // wording and the price formatted with the item's symbol. For example, 50
                    // reads "-50% 历史新低 | " followed by that price. A zero percent shows the price
                    // alone.
                    if (plusPercent != 0) {
                        tvPlusPrice.setText("-" + plusPercent + "% " + "历史新低" + " | " + FormatUtils.formatPrice(item.getSymbol(), item.getPlus_discount()));
                    } else {
                        tvPlusPrice.setText(FormatUtils.formatPrice(item.getSymbol(), item.getPlus_discount()));
                    }
                    // Any supporting platform that is not PSN gets the XBOX-style icon.
                    if (PlatformUtils.isPsn(platform)) {
                        ivPlatformIcon.setImageResource(R.drawable.icon_game_plus_price);
                    } else {
                        ivPlatformIcon.setImageResource(R.drawable.icon_game_plus_price_xbox);
                    }
                }
            } else {
                llPlus.setVisibility(View.GONE);
                plusDivider.setVisibility(View.GONE);
            }
        } else {
            llPlus.setVisibility(View.GONE);
            plusDivider.setVisibility(View.GONE);
        }
    }

    public void setKeyword(String curKeyword) {
    }
}
