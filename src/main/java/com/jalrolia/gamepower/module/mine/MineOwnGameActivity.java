package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * The user's owned games; MineFragment's played count opens it. GameOwnFragment calls
 * refreshOwnGames when it refreshes inside this screen.
 */
public class MineOwnGameActivity extends BaseActivity<IPresenter> {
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
        mTitle.setText("我玩过的游戏");
    }

    /** Called by a hosted GameOwnFragment on pull-to-refresh. */
    public void refreshOwnGames() {
    }
}
