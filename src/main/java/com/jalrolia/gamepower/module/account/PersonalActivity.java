/*
 * Works out whose page to show in initParams, then in initView builds a GameWanttoFragment for
 * that user id and places it in the content frame. The fragment reaches back through
 * getDropDownMenu and refreshCounts. refreshCounts fills tvGameNum, which initView must have
 * looked up first.
 */
package com.jalrolia.gamepower.module.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CollectionService;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.module.game_detail.GameWanttoFragment;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's home page ("user_id", a String; opened with "tab", the logged-in user's), hosting the
 * user's want list (GameWanttoFragment), which uses its price-notice menu and asks it to refresh
 * its counts.
 */
public class PersonalActivity extends BaseActivity<IPresenter> {
    private DropDownMenuPopGameComment dropDownMenu;
    private TextView tvGameNum;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initParams() {
        String id = getIntent().getStringExtra("user_id");
        // Either a "tab" extra or an empty id selects the logged-in user. Otherwise the id must be
        // numeric: "42" gives 42, and "abc" throws NumberFormatException.
        userId = getIntent().hasExtra("tab") || TextUtils.isEmpty(id) ? UserManager.getUserId() : Integer.parseInt(id);
    }

    @Override
    protected void initView() {
        mTitle.setText("个人主页");
        dropDownMenu = findViewById(R.id.pop_notice_menu);
        tvGameNum = findViewById(R.id.tv_game_num);
        GameWanttoFragment fragment = new GameWanttoFragment();
        Bundle args = new Bundle();
        // userId must already be set here, since the fragment receives it under "id".
        args.putInt("id", userId);
        fragment.setArguments(args);
        // replace rather than add, so running initView again does not stack a second list in the
        // frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_personal_content, fragment).commit();
    }

    public DropDownMenuPopGameComment getDropDownMenu() {
        return dropDownMenu;
    }

    /** Called by the hosted want list on refresh: loads the want count. */
    public void refreshCounts() {
        Map<String, Object> map = new HashMap<>();
        // A userId of 0 leaves the map empty, so the request carries no user id.
        if (userId != 0) {
            map.put("user_id", userId);
        }
        CollectionService.getInstance().getWishNumber(map).as(bindAutoDispose())
                .subscribe(new ResponseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer number) {
                        tvGameNum.setText("共想玩 " + number + " 款游戏");
                    }
                });
    }
}
