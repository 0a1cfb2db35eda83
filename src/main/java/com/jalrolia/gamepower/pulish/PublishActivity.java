package com.jalrolia.gamepower.pulish;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrolia.gamepower.R;

/**
 * 发布评价页（最小形式）：显示要评价的游戏，spu_id 与 type 由 ProductNavigator 传入。
 */
public class PublishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_page);
        ((TextView) findViewById(R.id.tv_page_title)).setText("发表评价");
        String name = getIntent().getStringExtra("game_name");
        ((TextView) findViewById(R.id.tv_page_content)).setText(name == null ? "" : name);
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
    }
}
