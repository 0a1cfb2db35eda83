/*
 * Plays the video_url extra in a VideoView under the video_title extra as the page title. The
 * return button closes the page. Playback starts as soon as the view is set up.
 */
package com.jalrolia.gamepower.module.video_player;

import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;


import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * 视频播放（最小形式）：video_title 为标题，播放 video_url。
 */
public class VideoPlayerActivity extends BaseActivity<IPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("video_title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        String url = getIntent().getStringExtra("video_url");
        // Without a URL the player is never given a source and nothing plays; the title is still
        // shown, as empty text when missing.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
