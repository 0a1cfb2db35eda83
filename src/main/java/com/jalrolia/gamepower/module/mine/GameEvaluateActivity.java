/*
 * Shows the shared plain layout with a fixed title; it has no presenter and loads no data.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * The user's game reviews; MineFragment's review count opens it.
 */
public class GameEvaluateActivity extends BaseActivity<IPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_plain;
    }

    @Override
    protected IPresenter createPresenter() {
        // Null because the screen makes no requests.
        return null;
    }

    @Override
    protected void initView() {
        // This is the only content set; mTitle is inherited from BaseActivity.
        mTitle.setText("我的评价");
    }
}
