/*
 * Shows the feedback page on the same plain layout as the other simple pages, with no presenter.
 * Only its title is set in initView, and it holds no form or logic of its own.
 */
package com.jalrolia.gamepower.module.about;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Feedback page; MineFragment's feedback row and the product page's report open it.
 */
public class FeedbackActitivy extends BaseActivity<IPresenter> {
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
        mTitle.setText("意见反馈");
    }
}
