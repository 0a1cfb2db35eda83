/*
 * Shows a minimal review-publishing screen with no presenter and no loading logic. The title is
 * set to a fixed label, the game name from the launching intent fills the content text, and the
 * return icon closes the screen.
 */
package com.jalrolia.gamepower.pulish;

import android.widget.TextView;


import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * 发布评价页（最小形式）：显示要评价的游戏，spu_id 与 type 由 ProductNavigator 传入。
 */
public class PublishActivity extends BaseActivity<IPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_page;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_page_title)).setText("发表评价");
        // When the "game_name" extra is missing this is null, and it is shown as empty text rather
        // than as "null".
        String name = getIntent().getStringExtra("game_name");
        ((TextView) findViewById(R.id.tv_page_content)).setText(name == null ? "" : name);
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
    }
}
