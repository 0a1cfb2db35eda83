/*
 * Shows the owned-game list inside fl_mine_plain_content together with a count line. initView sets
 * the title, finds the count TextView and places a GameOwnFragment in the container, with the user
 * id as argument "id". initData fetches the count, and refreshOwnGames can fetch it again at any
 * time.
 */
package com.jalrolia.gamepower.module.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CollectionService;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.module.game_detail.GameOwnFragment;
import com.jalrolia.gamepower.utils.UserManager;

/**
 * The user's owned games and their count; MineFragment's played count opens it. GameOwnFragment
 * calls refreshOwnGames when it refreshes inside this screen.
 */
public class MineOwnGameActivity extends BaseActivity<IPresenter> {
    private TextView tvGameNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_own_game;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("我玩过的游戏");
        // Must be assigned before any count response arrives, since onSuccess writes to it without
        // a null check.
        tvGameNum = findViewById(R.id.tv_game_num);
        GameOwnFragment fragment = new GameOwnFragment();
        Bundle args = new Bundle();
        args.putInt("id", UserManager.getUserId());
        fragment.setArguments(args);
        // replace drops any fragment already in the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_mine_plain_content, fragment).commit();
    }

    @Override
    protected void initData() {
        refreshOwnGames();
    }

    /** Loads the owned count; also called by the hosted GameOwnFragment on refresh. */
    public void refreshOwnGames() {
        CollectionService.getInstance().getProductNumber().as(bindAutoDispose())
                .subscribe(new ResponseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer number) {
                        // For number 12 the line reads "共玩过 12 款游戏".
                        tvGameNum.setText("共玩过 " + number + " 款游戏");
                    }
                });
    }
}
