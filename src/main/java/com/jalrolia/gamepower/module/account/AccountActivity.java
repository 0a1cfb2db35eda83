/*
 * Shows the account settings page on the shared plain layout with a null presenter. initView only
 * sets the title, so the page has no settings logic of its own.
 */
package com.jalrolia.gamepower.module.account;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Account settings; MineFragment's settings row opens it when logged in.
 */
public class AccountActivity extends BaseActivity<IPresenter> {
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
        mTitle.setText("账号设置");
    }
}
