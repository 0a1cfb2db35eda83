package com.jalrolia.gamepower.pulish;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrolia.gamepower.R;

/**
 * 帖子、文章、圈子与点评详情的最小页面：标题与编号来自 ProductNavigator 的参数。
 */
public class PageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_page);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ((TextView) findViewById(R.id.tv_page_content)).setText(id == null ? "" : String.valueOf(id));
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
    }
}
