/*
 * Lays out platform discount tiles side by side across the list's width, each showing a count and
 * a platform label. onBindViewHolder sizes each tile before binding, and convert picks one color
 * pair per platform for the add badge, count and label.
 */
package com.jalrolia.gamepower.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FontUtils;
import com.jalrolia.gamepower.utils.PlatformUtils;

public class DiscountPlatformAdapter extends BaseQuickAdapter<DiscountPlatformBean, BaseViewHolder> {
    private static final String PLATFORM_NUM_FORMAT = MyApplication.formatString(R.string.format_home_discount_platform_num);
    /**
     * Added to the item count when dividing the width, so each tile is sized as if this many more
     * tiles shared the row.
     */
    private int extraItemCount;

    public DiscountPlatformAdapter() {
        super(R.layout.adapter_home_discount);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int availablePlatformCount = getItemCount() + extraItemCount;
        // Width is (list width − (n − 1) × 1dp) / n, which leaves a 1dp gap between tiles. With a
        // 1080px list, n = 4 and 1dp = 3px, this gives (1080 − 9) / 4 = 267px by integer division.
        // The weak reference must still point to an attached list.
        layoutParams.width = (getWeakRecyclerView().get().getWidth() - (availablePlatformCount - 1) * DensityUtils.dp(1)) / availablePlatformCount;
        holder.itemView.setLayoutParams(layoutParams);
        super.onBindViewHolder(holder, position);
    }

    @SuppressLint("Range")
    @Override
    protected void convert(BaseViewHolder holder, DiscountPlatformBean item) {
        TextView tvNum = holder.getView(R.id.tv_discount_num);
        TextView tvPlatform = holder.getView(R.id.tv_platform);
        TextView tvAdd = holder.getView(R.id.tv_add);

        tvNum.setTypeface(FontUtils.getInstance().getTypeface());
        tvNum.setText(item.getCount() + "");
        // Mutated so the recolor stays on this badge and does not affect other views that share
        // the drawable.
        GradientDrawable tvAddBg = (GradientDrawable) tvAdd.getBackground().mutate();
        // Dark defaults are used for any platform not matched below.
        String bgColor = "#1c2739";
        String fontColor = "#1c2739";
        // Switch is tested before isPc, so it gets its own colors even if isPc would also match
        // it.
        if (item.getOperating_platform() == PlatformUtils.SWITCH) {
            bgColor = "#f6e8ec";
            fontColor = "#FFE21E24";
        } else if (PlatformUtils.isPc(item.getOperating_platform())) {
            bgColor = "#1253BE";
            fontColor = "#1253BE";
        } else if (item.getOperating_platform() == 99) {
            bgColor = "#FF2222";
            fontColor = "#FF2222";
        } else if (item.getOperating_platform() == PlatformUtils.XBOX) {
            bgColor = "#e5f1ea";
            fontColor = "#107c10";
        }
        tvAddBg.setColor(Color.parseColor(bgColor));
        tvAdd.setTextColor(Color.parseColor(fontColor));
        tvNum.setTextColor(Color.parseColor(fontColor));
        tvPlatform.setTextColor(Color.parseColor(fontColor));
        tvPlatform.setText(PlatformIconMapper.platformLabel(item.getOperating_platform()));
        // Platform 99 gets the wishlist label in place of the platformLabel text set just above.
        if (item.getOperating_platform() == 99) {
            tvPlatform.setText("心愿单");
        }
    }
}
