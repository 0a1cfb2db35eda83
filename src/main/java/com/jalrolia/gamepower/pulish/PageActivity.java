/*
 * Generic detail page for posts, articles, circles and reviews. It shows the title extra as the
 * heading and the id extra as the body text; both are empty when missing. The return button closes
 * the page.
 */
package com.jalrolia.gamepower.pulish;

import android.widget.TextView;


import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * 帖子、文章、圈子与点评详情的最小页面：标题与编号来自 ProductNavigator 的参数。
 */
public class PageActivity extends BaseActivity<IPresenter> {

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
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
        // The id is read as a plain Object from the extras, so an int or a string id both work; it
        // is shown through String.valueOf.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        ((TextView) findViewById(R.id.tv_page_content)).setText(id == null ? "" : String.valueOf(id));
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
    }
}
