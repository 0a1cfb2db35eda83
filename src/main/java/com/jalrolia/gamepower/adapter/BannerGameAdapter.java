/*
 * Only a callback type for banner taps, carrying the view tapped, its position and its
 * ImgPreviewEntity.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;

import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;

/**
 * 游戏横幅的点击回调。
 */
public class BannerGameAdapter {

    public interface OnBannerItemClickListener {
        void onItemClick(View v, int position, ImgPreviewEntity bean);
    }
}
