/*
 * Sign-in stand-in. The app's sign-in (one-key login by the carrier and the SMS code screen) is a
 * service that this project doesn't hold; this screen only stands where the callers open it when
 * a login-gated row is tapped while logged out.
 */
package com.jalrolia.gamepower.module.login;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;

/**
 * Opens the shared plain layout with a fixed title. It performs no sign-in itself and makes no
 * requests.
 */
public class LoginActivity extends BaseActivity<IPresenter> {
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
        // The title is the only content set; mTitle comes from BaseActivity.
        mTitle.setText("登录");
    }
}
