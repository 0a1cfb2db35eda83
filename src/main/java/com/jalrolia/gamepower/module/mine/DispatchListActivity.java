/*
 * Hosts two tabs of dispatch records, pending and shipped, each a DispacthListFragment told its
 * type through a "type" argument of 1 or 2. The tab strip takes its labels from tabTitles, while
 * the pager items themselves carry empty titles. No presenter is created here; each fragment
 * builds its own.
 */
package com.jalrolia.gamepower.module.mine;

import android.os.Bundle;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.module.mine.presenter.DispatchListPresenter;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class DispatchListActivity extends BaseActivity {
   @BindView(R.id.stl_tab_dispatch)
    SlidingTabLayout stlTabDispatch;
    @BindView(R.id.vp_dispatch)
    ViewPagerFixed vpDispatch;
    private String[] tabTitles = {"待发货", "已发货"};

    @Override
    protected void initView() {
        mTitle.setText("发货记录");
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        Bundle pendingBundle = new Bundler()
                .putInt("type", 1)
                .get();
        // Page order matters: the first page gets type 1 and the second type 2, matching the order
        // of tabTitles.
        creator.add("", DispacthListFragment.class, pendingBundle);

        Bundle shippedBundle = new Bundler()
                .putInt("type", 2)
                .get();
        creator.add("", DispacthListFragment.class, shippedBundle);

        FragmentStatePagerItemAdapter pagerItemAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),
                creator.create());
        vpDispatch.setAdapter(pagerItemAdapter);
        stlTabDispatch.setViewPager(vpDispatch, tabTitles);
        // A limit equal to the tab count keeps both pages alive, so switching tabs does not
        // destroy and recreate the other page.
        vpDispatch.setOffscreenPageLimit(tabTitles.length);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected DispatchListPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_list;
    }
}
