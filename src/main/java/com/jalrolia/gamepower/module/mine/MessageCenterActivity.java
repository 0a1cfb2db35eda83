/*
 * Opens the shared plain layout titled with a fixed string; it requests nothing.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Message centre; MineFragment's message row opens it when logged in.
 */
public class MessageCenterActivity extends BaseActivity<IPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null because no presenter is needed when nothing is fetched.
        return null;
    }

    @Override
    protected void initView() {
        // mTitle belongs to BaseActivity.
        mTitle.setText("消息中心");
    }
}
