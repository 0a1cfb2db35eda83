/*
 * Binds related-product rows: the cover, the name, the platform icons plus type text, the sale
 * price or a status label, the struck-through original price, the discount end time and a
 * historic-low label. Tapping a row opens that product's detail page by its SPU id.
 */
package com.jalrolia.gamepower.module.gameproduct.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.AboutProductEntity;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

import java.util.List;

public class MoreProductAdapter extends BaseQuickAdapter<AboutProductEntity, BaseViewHolder> {
    public MoreProductAdapter(List<AboutProductEntity> list) {
        super(R.layout.item_more_product, list);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the tapped position to find the entity whose spu_id is passed on.
                AboutProductEntity data = getItem(position);
                ProductNavigator.openProductDetail(getContext(), data.getSpu_id());
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
        TextView original = helper.getView(R.id.tv_discount_original_price);
        // Set once when the holder is created, because the flag stays on the recycled view. OR-ing
        // keeps the paint flags that were already set.
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutProductEntity item) {
        ImageLoader.load(getContext(), FormatUtils.formatImageUrl(item.getSpu_show_cover()), (ImageView) helper.getView(R.id.riv_discount_game_img));
        String gameName = item.getGame_china_name();
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the plain game
        // name.
        helper.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(gameName) ? item.getGame_name() : gameName);

        LinearLayout llPlatforms = helper.getView(R.id.ll_platforms);
        // Recycled rows still hold the previous item's icons, so they are cleared before new views
        // are added.
        llPlatforms.removeAllViews();
        // The container is shown when the platform list is non-null, even if it is empty, or when
        // the type text is non-empty.
        if (item.getSteam_platform() != null || !TextUtils.isEmpty(item.getSpu_type())) {
            llPlatforms.setVisibility(View.VISIBLE);
            if (item.getSteam_platform() != null) {
                for (int i = 0; i < item.getSteam_platform().size(); i++) {
                    ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type_img, llPlatforms, false);
                    ImageLoader.load(getContext(), PlatformIconMapper.getPlatformIcon(item.getSteam_platform().get(i)), imageView);
                    llPlatforms.addView(imageView);
                }
            }
            if (!TextUtils.isEmpty(item.getSpu_type())) {
                StringBuffer spuType = new StringBuffer();
                // "|" separates the type from the icons only when icons were added. For example,
                // two platforms and type "DLC" show two icons then "|DLC"; no platforms shows just
                // "DLC".
                if (llPlatforms.getChildCount() != 0) {
                    spuType.append("|");
                }
                spuType.append(item.getSpu_type());
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_spu_type, llPlatforms, false);
                textView.setText(spuType.toString());
                llPlatforms.addView(textView);
            }
        } else {
            llPlatforms.setVisibility(View.GONE);
        }
        // The discount badge and the original price are hidden when the price is unchanged
        // (initial equals discount) or when initial is 0. The sale-status branch below can still
        // override the badge.
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0) {
            helper.setGone(R.id.ll_discount, true)
                    .setGone(R.id.tv_discount_original_price, true);
        } else {
            helper.setGone(R.id.ll_discount, false)
                    .setGone(R.id.tv_discount_original_price, false);
        }

        // Status 0 is the on-sale branch, with a red price. Any other status greys the price and
        // shows the off-sale label.
        if (item.getSale_status() == 0) {
            helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getAppColor(R.color.font_red));
            // A discount of 0 shows the "free" label and -1 shows the "no price yet" label; both
            // hide the badge. Any other value is formatted as a price with the currency symbol.
            if (item.getDiscount() == 0) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setText(R.id.tv_discount_game_price, "免费");
            } else if (item.getDiscount() == -1) {
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setText(R.id.tv_discount_game_price, "暂无价格");
            } else {
                helper.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                // The VISIBLE set just above is overridden here. A percent of 0 hides the badge,
                // and 30 shows "-30%".
                if (item.getDiscount_percent() == 0) {
                    helper.setGone(R.id.ll_discount, true);
                } else {
                    helper.setGone(R.id.ll_discount, false);
                    helper.setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");
                }
                helper.setText(R.id.tv_discount_game_price, FormatUtils.formatPrice(item.getSymbol(), item.getDiscount()));
            }
        } else {
            helper.getView(R.id.ll_discount).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getAppColor(R.color.font_gray));
            helper.setText(R.id.tv_discount_game_price, "已下架");
        }

        // The original price text is always set, even when the view was hidden above.
        helper.setText(R.id.tv_discount_original_price, FormatUtils.formatOriginalPrice(item.getSymbol(), item.getInitial()));
        // An end value of 0 means there is no end time, so the line is removed.
        if (item.getDiscount_end() == 0) {
            helper.setGone(R.id.tv_time_end, true);
        } else {
            helper.setGone(R.id.tv_time_end, false);
            helper.setText(R.id.tv_time_end, FormatUtils.formatEndTime("", item.getDiscount_end()));
        }
        TextView tvHistoryStatus = helper.getView(R.id.tv_history_status);
        // Shown first and then hidden unless the status is 2 (equals the historic low) or 1 (a new
        // historic low).
        tvHistoryStatus.setVisibility(View.VISIBLE);
        if (item.getHistoryStatus() == 2) {
            tvHistoryStatus.setText("持平史低");
        } else if (item.getHistoryStatus() == 1) {
            tvHistoryStatus.setText("新史低");
        } else {
            tvHistoryStatus.setVisibility(View.GONE);
        }
    }
}
