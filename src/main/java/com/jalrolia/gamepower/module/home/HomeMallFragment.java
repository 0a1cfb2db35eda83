/*
 * Shows the shared fragment_home_page layout with the mall string as its title; it loads no data
 * and has no presenter.
 */
package com.jalrolia.gamepower.module.home;

import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;

/**
 * Mall, HomeActivity's page 2; in its smallest form it shows its title.
 */
public class HomeMallFragment extends BaseFragment {

    /**
     * Wraps the plain constructor; no arguments are set.
     */
    public static HomeMallFragment newInstance() {
        return new HomeMallFragment();
    }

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
        // Uses the same layout and id as the other home pages, so only the string set here tells
        // them apart.
        TextView title = rootView.findViewById(R.id.tv_home_page_title);
        title.setText(R.string.home_page_mall);
    }
}
