package com.jalrolia.gamepower.module.account;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;

/**
 * A user's home page ("user_id"; ProductNavigator opens it). A want list hosted here
 * (GameWanttoFragment) uses its price-notice menu and asks it to refresh its counts.
 */
public class PersonalActivity extends BaseActivity<IPresenter> {
    private DropDownMenuPopGameComment dropDownMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("个人主页");
        dropDownMenu = findViewById(R.id.pop_notice_menu);
    }

    public DropDownMenuPopGameComment getDropDownMenu() {
        return dropDownMenu;
    }

    /** Called by a hosted want list on pull-to-refresh. */
    public void refreshCounts() {
    }
}
