/*
 * Shows a plain page on the shared plain layout with no presenter, since createPresenter returns
 * null; initView only sets the title through BaseActivity's mTitle.
 */
package com.jalrolia.gamepower.module.about;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * About page; MineFragment's about row opens it.
 */
public class AboutActivity extends BaseActivity<IPresenter> {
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
        mTitle.setText("关于我们");
    }
}
