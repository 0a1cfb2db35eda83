package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Articles about a product; a tab of GameProductActivity (argument "game_article_id").
 */
public class AboutArticleListFragment extends BaseFragment<IPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
