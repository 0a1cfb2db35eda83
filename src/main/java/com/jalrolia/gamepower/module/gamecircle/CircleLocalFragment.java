/*
 * Inflates a fixed layout as a tab; nothing is bound into it and nothing is loaded.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Discussion in a product circle; a tab of GameProductActivity (argument "data", the CircleBean).
 */
public class CircleLocalFragment extends BaseFragment<IPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null because the fragment makes no requests of its own.
        return null;
    }
}
