/*
 * Shows the shared fragment_home_page layout with its own title string; it has no presenter and
 * loads nothing.
 */
package com.jalrolia.gamepower.module.home;

import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;

/**
 * Home page, HomeActivity's page 1; in its smallest form it shows its title.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Unlike the other home pages, this one has no newInstance factory, so it is built with the
     * constructor.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TextView title = rootView.findViewById(R.id.tv_home_page_title);
        title.setText(R.string.home_page_home);
    }
}
