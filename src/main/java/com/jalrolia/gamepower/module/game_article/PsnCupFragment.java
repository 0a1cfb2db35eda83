package com.jalrolia.gamepower.module.game_article;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * PSN trophies of a product; a tab of GameProductActivity (argument "np_communication_id").
 */
public class PsnCupFragment extends BaseFragment<IPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
