/*
 * Shows one of three personal lists on the shared plain mine layout, choosing only the title from
 * the mine_page_type extra. It creates no presenter, and initParams runs before initView so that
 * pageType is set when the title is picked.
 */
package com.jalrolia.gamepower.module.mine_page;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * The user's favourites (mine_page_type 1), comments (2) or browsing history (3); MineFragment's
 * menu opens it.
 */
public class MinePageActivity extends BaseActivity<IPresenter> {
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initParams() {
        // A missing extra means 1, the favourites page.
        pageType = getIntent().getIntExtra("mine_page_type", 1);
    }

    @Override
    protected void initView() {
        // Any value other than 2 or 3, including 1 and unknown values such as 7, falls through to
        // the favourites title.
        if (pageType == 2) {
            mTitle.setText("我的评论");
        } else if (pageType == 3) {
            mTitle.setText("浏览历史");
        } else {
            mTitle.setText("我的收藏");
        }
    }
}
