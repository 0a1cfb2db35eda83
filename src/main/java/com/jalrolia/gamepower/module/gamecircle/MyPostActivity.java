/*
 * Shows the shared plain layout with a fixed title and makes no requests.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * The user's own posts; MineFragment's menu opens it.
 */
public class MyPostActivity extends BaseActivity<IPresenter> {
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
        // mTitle is inherited from BaseActivity and must already point at a view here.
        mTitle.setText("我的帖子");
    }
}
