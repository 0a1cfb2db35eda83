/*
 * Shows each CircleBean as a tile with its logo and name, and a tap on a tile opens that circle
 * through ProductNavigator. Each tile's width is set from the RecyclerView's current width before
 * the base class binds the data, so the row lays out the same however many items it holds.
 */
package com.jalrolia.gamepower.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;

public class CircleEntranceAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> {
    public CircleEntranceAdapter() {
        super(R.layout.item_gamecircle_platform);
        // The item is read back from the adapter by its clicked position, so the click follows the
        // data at click time, not at bind time.
        setOnItemClickListener((adapter, view, position) -> ProductNavigator.openCircle(getContext(), (CircleBean) adapter.getItem(position)));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // five items fit across the list width
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Integer division of the list width by five, e.g. 1080 px gives 216 px per tile and 1083
        // px still gives 216.
        lp.width = getWeakRecyclerView().get().getWidth() / 5;
        holder.itemView.setLayoutParams(lp);
        // The base bind runs after the width is set, so convert fills a view that already has its
        // final size.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBean item) {
        // The raw log value is passed through FormatUtils.getImageUrl before loading.
        ImageLoader.loadImage(getContext(), FormatUtils.getImageUrl(item.getLog()), (ImageView) holder.getView(R.id.iv_circle));
        holder.setText( R.id.tv_circle_name, item.getName());
    }
}
