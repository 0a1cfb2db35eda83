/*
 * Shows one paged list of dispatch records for the type given in the fragment arguments, with a
 * presenter doing the loading and a RefreshHelper tracking pages. Pull-to-refresh and load-more
 * both ask the presenter for the page the helper currently holds. The presenter answers through
 * showDispatchList and finishRefresh, and the helper then decides whether the result replaces the
 * list or is appended.
 */
package com.jalrolia.gamepower.module.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.ui.widget.base.helper.RefreshHelper;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.module.mine.adapters.DispatchListAdapter;
import com.jalrolia.gamepower.module.mine.contract.DispatchListView;
import com.jalrolia.gamepower.module.mine.presenter.DispatchListPresenter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

public class DispacthListFragment extends BaseFragment<DispatchListPresenter> implements DispatchListView {
   @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
   @BindView(R.id.rl_refresh)
   MyRefreshLayout rlRefresh;
    private RefreshHelper refreshHelper;
    private DispatchListAdapter adapter;
    private int type;

    @Override
    protected void initParams() {
        // The arguments bundle must be present; the hosting activity passes 1 or 2 under "type",
        // and a missing key reads as 0.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        adapter = new DispatchListAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        // The listener reads refreshHelper only when a callback fires, so it can refer to the
        // field being assigned by this very statement.
        refreshHelper = new RefreshHelper(rlRefresh, adapter, new RefreshHelper.RefreshListener() {
            @Override
            public void onLoadMore() {
                // Both callbacks send the same request; only the page number taken from the helper
                // distinguishes a refresh from a next-page load.
                presenter.loadDispatchList(type, refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                presenter.loadDispatchList(type, refreshHelper.getPage());
            }
        });
        // The presenter is not called directly on start; the first load depends on this triggered
        // refresh.
        rlRefresh.autoRefresh();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected DispatchListPresenter createPresenter() {
        return new DispatchListPresenter(this);
    }


    @Override
    public void showDispatchList(List<DispatchBean> dispatchList) {
        refreshHelper.setData(dispatchList, new RefreshHelper.DataCallback() {
            @Override
            public void onRefreshData() {
                // A refresh replaces the whole list and registers the empty-state layout, which
                // the adapter shows when the list has no items.
                adapter.setList(dispatchList);
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onLoadMoreData() {
                // A load-more result is appended after the rows already shown.
                adapter.addData(dispatchList);
            }
        });
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh or load-more indicator through the helper.
        refreshHelper.finishLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_list;
    }



}
