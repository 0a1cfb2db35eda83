/*
 * Shows the Steam binding page on the shared plain mine layout, titled 绑定Steam. It creates no
 * presenter, so any behaviour beyond the title comes from BaseActivity.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Steam account binding; the unbound Steam card of MineFragment opens it.
 */
public class SteamBindActivity extends BaseActivity<IPresenter> {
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
        mTitle.setText("绑定Steam");
    }
}
