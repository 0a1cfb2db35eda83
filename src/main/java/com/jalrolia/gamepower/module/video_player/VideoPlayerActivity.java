package com.jalrolia.gamepower.module.video_player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrolia.gamepower.R;

/**
 * 视频播放（最小形式）：video_title 为标题，播放 video_url。
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String title = getIntent().getStringExtra("video_title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        String url = getIntent().getStringExtra("video_url");
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
