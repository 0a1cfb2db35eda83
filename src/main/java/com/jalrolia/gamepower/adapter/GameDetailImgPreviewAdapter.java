/*
 * Shows thumbnails of pictures and videos in a strip, with at most one highlighted selection. A
 * tap removes the white background and elevation from the previously tapped view, highlights the
 * tapped one, and then passes the tap on to the adapter's own listener. When a view is rebound,
 * convert restores the highlight for the selected item, so the selection survives recycling.
 */
package com.jalrolia.gamepower.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.utils.ImageLoader;

/**
 * 游戏详情图片预览适配器
 */
public class GameDetailImgPreviewAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {

    /**
     * The view of the last tapped item; convert moves the highlight with that item when views are
     * recycled.
     */
    private View selectedView;
    /**
     * Compared by reference in convert, so only this exact object counts as selected, not an equal
     * copy.
     */
    private ImgPreviewEntity selectedItem;
    private int blackColor;
    private int whiteColor;

    /**
     * When set, receives each tap after the highlight has moved.
     */
    private OnItemClickListener itemClickListener;

    public GameDetailImgPreviewAdapter() {
        super(R.layout.adapter_game_detail_img_preview_item);
        blackColor = MyApplication.getColorCompat(R.color.black);
        whiteColor = MyApplication.getColorCompat(R.color.white);
        setOnItemClickListener((adapter, view, position) -> {
            // Resets the earlier highlight before switching, so only one item looks selected at a
            // time.
            if (selectedView != null) {
                selectedView.findViewById(R.id.riv_preview_img).setBackgroundColor(blackColor);
                // Elevation exists only on API 21 and above; older devices get the colour change
                // alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    selectedView.setElevation(0);
                }
            }
            selectedView = view;
            selectedItem = (ImgPreviewEntity) adapter.getItem(position);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setElevation(1);
            }
            selectedView.findViewById(R.id.riv_preview_img).setBackgroundColor(whiteColor);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPreviewEntity item) {
        boolean selected = item == selectedItem;
        helper.getView(R.id.riv_preview_img).setBackgroundColor(selected ? whiteColor : blackColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.itemView.setElevation(selected ? 1 : 0);
        }
        if (selected) {
            // Points the selection at whichever recycled view now shows the selected item, so the
            // next tap clears the right view.
            selectedView = helper.itemView;
        }
        // Video items show the movie thumbnail and a play icon; picture items show the picture
        // thumbnail with the icon hidden.
        if (item.isVideo()) {
            ImageLoader.load(getContext(), item.getMovieBean().getThumbnail(), (ImageView) helper.getView(R.id.riv_preview_img));
            helper.setVisible(R.id.iv_preview_play, true);
        } else {
            ImageLoader.load(getContext(), item.getPictureBean().getThumbnail(), (ImageView) helper.getView(R.id.riv_preview_img));
            helper.setVisible(R.id.iv_preview_play, false);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
    }
}
