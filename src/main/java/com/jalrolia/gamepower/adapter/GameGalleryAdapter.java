/*
 * Shows a game's media thumbnails in one of two modes chosen at construction. In video mode, each
 * cell shows a play overlay, and tapping it starts VideoPlayerActivity with that movie's URL. In
 * picture mode, tapping a thumbnail opens a preview of every entry in the adapter, starting at the
 * tapped one.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ImagePreviewUtils;

import java.util.ArrayList;
import java.util.List;

public class GameGalleryAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {

    /**
     * Fixed per adapter. When true, each bound item must carry a movie bean; when false, a picture
     * bean.
     */
    private boolean videoMode;

    public GameGalleryAdapter(boolean videoMode, @Nullable List<ImgPreviewEntity> data) {
        super(R.layout.item_game_gallery, data);
        this.videoMode = videoMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgPreviewEntity item) {
        ImageView imageView = holder.getView(R.id.iv_gallery);
        ImageView ivGalleryPlay = holder.getView(R.id.iv_gallery_play);
        if (videoMode) {
            ivGalleryPlay.setVisibility(View.VISIBLE);
            ImageLoader.loadThumbnail(ivGalleryPlay.getContext(), item.getMovieBean().getThumbnail(), imageView);
            // Only the play overlay reacts to taps in video mode; the thumbnail itself gets no
            // listener.
            imageView.setOnClickListener(null);
            ivGalleryPlay.setOnClickListener(v -> {
                Intent intent = new Intent(ivGalleryPlay.getContext(), VideoPlayerActivity.class);
                // The title extra is always empty. Only the URL varies per item.
                intent.putExtra("video_title", "");
                intent.putExtra("video_url", item.getMovieBean().getVideo_url());
                ivGalleryPlay.getContext().startActivity(intent);
            });
        } else {
            // INVISIBLE rather than GONE keeps the overlay's space in the cell.
            ivGalleryPlay.setVisibility(View.INVISIBLE);
            ImageLoader.loadThumbnail(imageView.getContext(), item.getPictureBean().getThumbnail(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview list mirrors the whole adapter data, so its indices match
                    // adapter positions. Video entries add their thumbnail and pictures add their
                    // full-size image.
                    List<String> list = new ArrayList<>();
                    List<ImgPreviewEntity> all = getData();
                    for (int i = 0; i < all.size(); i++) {
                        ImgPreviewEntity entity = all.get(i);
                        if (entity.isVideo()) {
                            list.add(entity.getMovieBean().getThumbnail());
                        } else {
                            list.add(entity.getPictureBean().getFull());
                        }
                    }
                    // getAdapterPosition is read at click time, so the start index follows the
                    // row's current position, not the one it had when bound.
                    ImagePreviewUtils.showPreview(getContext(),list,holder.getAdapterPosition());
                }
            });
        }

    }
}
