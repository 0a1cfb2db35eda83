/*
 * Shows the user's Steam account page on the shared plain mine layout, titled Steam. It creates no
 * presenter, so any behaviour beyond the title comes from BaseActivity.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * The user's Steam account; MineFragment's Steam card opens it.
 */
public class SteamActivity extends BaseActivity<IPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("Steam");
    }
}
