/*
 * Fills the circle home page with two independent requests: recently visited circles go into a
 * horizontal list, and circle categories become tabs of a ViewPager linked to a SmartTabLayout.
 * Both requests end with ON_DESTROY. A reloading_login_status event re-runs them, so the tab set
 * can gain or lose the followed-circles tab. The fragment registers with RxBus in initView and
 * unregisters in onDestroy.
 */
package com.jalrolia.gamepower.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CircleApi;
import com.jalrolia.gamepower.adapter.CircleEntranceAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.TabCircleBean;
import com.jalrolia.gamepower.utils.MyFragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleFragment extends BaseFragment {

    @BindView(R.id.hrv_lately)
    HorizontalRecyclerView hrvLately;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.vp_circle)
    ViewPager viewPager;
    private CircleEntranceAdapter recentAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_circle;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Both loads run again in reloadingLoginStatus.
        loadRecentCircles();
        loadCircleTabs();
    }

    private void loadRecentCircles() {
        CircleApi.getInstance().getRecentCircles()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<CircleBean>>() {
                    @Override
                    public void onNext(List<CircleBean> bean) {

                        // A new adapter is built on each response, so a reload replaces the list
                        // instead of adding to it.
                        recentAdapter = new CircleEntranceAdapter();
                        recentAdapter.setList(bean);
                        hrvLately.setAdapter(recentAdapter);
                    }
                });

    }

    private void loadCircleTabs() {

        CircleApi.getInstance().getCircleTabs()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<TabCircleBean>>() {

                    @Override
                    public void onNext(List<TabCircleBean> result) {
                        FragmentPagerItems.Creator tabItems = FragmentPagerItems.with(getContext());
                        List<String> titles = new ArrayList<>();
                        // Tab order is fixed: a followed tab only when logged in, then the hot
                        // tab, then one tab per server category.
                        if (UserManager.isLogin()) {
                            tabItems.add("我关注的", CircleMineFollowListFragment.class);
                            titles.add("我关注的");
                        }
                        //热门tab
                        Bundler hotTabArgs = new Bundler();
                        // The hot tab passes tab_id -2; server tabs pass their own ids to the same
                        // list fragment.
                        hotTabArgs.putInt("tab_id", -2);
                        tabItems.add("热门", CircleFollowListFragment.class, hotTabArgs.get());
                        titles.add("热门");

                        // titles is filled in the same order as tabItems, so a title's position
                        // matches its page. Logged in with 2 server tabs gives 4 entries: 0
                        // followed, 1 hot, 2 and 3 the server tabs.
                        for (int i = 0; i < result.size(); i++) {
                            titles.add(result.get(i).getTitle());
                            Bundler tabArgs = new Bundler();
                            tabArgs.putInt("tab_id", result.get(i).getId());
                            tabItems.add(result.get(i).getTitle(), CircleFollowListFragment.class, tabArgs.get());
                        }
                        // The provider is set before setViewPager, so the tabs built from the
                        // adapter use the custom layout and look up their text in titles.
                        tabSmart.setCustomTabView(new SmartTabLayout.TabProvider() {
                            @Override
                            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                                View tabView = inflater.inflate(R.layout.tab_circle, container, false);
                                TextView title = tabView.findViewById(R.id.tv_tab);
                                title.setText(titles.get(position));
                                return tabView;
                            }
                        });
                        // A limit equal to the tab count keeps every page alive while the user
                        // swipes between tabs.
                        viewPager.setOffscreenPageLimit(titles.size());
                        // A fresh adapter replaces the old one on each reload, and setViewPager
                        // then rebuilds the tab strip from it.
                        MyFragmentStatePagerItemAdapter pagerAdapter = new MyFragmentStatePagerItemAdapter(getChildFragmentManager(), tabItems.create());
                        viewPager.setAdapter(pagerAdapter);
                        tabSmart.setViewPager(viewPager);
                    }
                });
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        // The list must scroll sideways; the adapter is set later, when the recent circles arrive.
        hrvLately.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        // Paired with the register call in initView, so events stop before teardown.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("reloading_login_status")},
            thread = EventThread.MAIN_THREAD)
    public void reloadingLoginStatus(Object obj) {
        // A login change refetches both parts, because the followed tab depends on login state.
        loadRecentCircles();
        loadCircleTabs();
    }
}
