/*
 * Banner adapter for the horizontal strip of game videos and pictures. Every item is sized on bind
 * from the item count and the screen width. A video item shows a play icon that starts
 * VideoPlayerActivity with the title and video URL. A picture item forwards taps to the click
 * listener together with its current position. The title and listener are plain fields read when a
 * tap happens, so changing them later affects taps after the change.
 */
package com.jalrolia.gamepower.module.gameproduct.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerGameAdapter;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.widget.other.RoundRectLayout;

import java.util.List;

public class GameDetailBannerAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {

    private BannerGameAdapter.OnBannerItemClickListener itemClickListener;
    private String title;

    /**
     * list may be null (the detail fragment passes null); setList supplies the data later.
     */
    public GameDetailBannerAdapter(String title, List<ImgPreviewEntity> list, BannerGameAdapter.OnBannerItemClickListener listener) {
        super(R.layout.layout_gamedetail_banner, list);
        this.title = title;
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        RoundRectLayout layout = helper.getView(R.id.rrl_layout);
        layout.setCornerRadius(8);
        // With several items, each is two thirds of the screen wide, so the next item peeks in.
        // For example, a 1080px screen gives a 720px width and a height of 720 / 1.79 = 402px.
        if (getItemCount() > 1) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            lp.width = (int) (DensityUtils.getScreenWidth(getContext()) * 2.0F / 3.0F);

            lp.leftMargin = DensityUtils.dp2px(8);
            // Every item gets an 8dp left margin, but only the last one gets an 8dp right margin,
            // so there is one 8dp gap between items and one at each end.
            if (position == getItemCount() - 1) {
                lp.rightMargin = DensityUtils.dp2px(8);
            } else {
                // Resetting to 0 matters because a recycled holder that was once last can be
                // rebound to a middle position.
                lp.rightMargin = 0;
            }
            lp.height = (int) (lp.width / 1.79F);
            helper.itemView.setLayoutParams(lp);
        } else {
            // A single item fills the screen less 8dp on each side. For example, a 1080px screen
            // at density 3 gives 1080 - 48 = 1032px wide and 1032 / 1.79 = 576px tall.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            lp.leftMargin = DensityUtils.dp2px(8);
            lp.rightMargin = DensityUtils.dp2px(8);
            lp.width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(8 * 2);
            lp.height = (int) (lp.width / 1.79F);
            helper.itemView.setLayoutParams(lp);
        }
        // The layout params are set before the base bind, which goes on to call convert.
        super.onBindViewHolder(helper, position);
    }

    /** The video title, for a name that is known only after the adapter is made. */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnItemClickListener(BannerGameAdapter.OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPreviewEntity item) {
        ImageView iv_play = helper.getView(R.id.iv_game_detail_play);
        ImageView imageView = helper.getView(R.id.riv_game_detail_img);
        if (item.isVideo()) {
            iv_play.setVisibility(View.VISIBLE);
            ImageLoader.load(iv_play.getContext(), item.getMovieBean().getThumbnail(), imageView);
            // Clears any picture listener left on a recycled holder, so only the play icon reacts
            // for a video.
            imageView.setOnClickListener(null);
            iv_play.setOnClickListener(v -> {
                Intent intent = new Intent(iv_play.getContext(), VideoPlayerActivity.class);
                // The title is read when the icon is tapped, so a title set later through setTitle
                // still reaches the player.
                intent.putExtra("video_title", title);
                intent.putExtra("video_url", item.getMovieBean().getVideo_url());
                iv_play.getContext().startActivity(intent);
            });
        } else {
            // INVISIBLE rather than GONE, so the icon keeps its place in the layout.
            iv_play.setVisibility(View.INVISIBLE);
            ImageLoader.load(imageView.getContext(), item.getPictureBean().getThumbnail(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // getItemPosition looks up the item's index when the tap happens, so the
                        // position stays right even if the list changed after binding.
                        itemClickListener.onItemClick(helper.itemView, getItemPosition(item), item);
                    }
                }
            });
        }
    }
}
