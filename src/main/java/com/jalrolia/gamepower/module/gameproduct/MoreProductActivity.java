/*
 * Shows a paged, pull-to-refresh list of discounted products for one game detail id. initData
 * creates the adapter and a PageLoader, and both the refresh and the load-more callbacks run
 * loadProducts. Each request asks for the pager's current page, 20 items at a time, and passes the
 * result back to PageLoader, which chooses between replacing and appending. Requests are disposed
 * when the activity reaches ON_DESTROY.
 */
package com.jalrolia.gamepower.module.gameproduct;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.ui.list.refresh.paging.PageLoader;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreProductActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private PageLoader pager;

    private DiscountGameAdapter adapter;
    private int gameDetailId;

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra yields 0, and that 0 is still sent as the id.
        gameDetailId = getIntent().getIntExtra("game_detail_id", 0);
    }

    @Override
    protected void initView() {

    }

    private void loadProducts() {
        Map<String, Object> params = new HashMap<>();
        // The page number is read from the pager when the request is built, so it is whatever page
        // PageLoader holds at that moment.
        params.put("page", pager.getPage());
        params.put("page_size", 20);
        GameApi.getInstance().getDiscountGames(gameDetailId, params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> list) {
                        // onReplace() and onAppend() hand the same page to the adapter in two ways. Only onReplace() also
                        // sets the empty-data layout.
                        pager.handleData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(list);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base handling runs first; then the pager is told to show its error
                        // state.
                        pager.showError();
                    }
                });
    }

    @Override
    protected void initData() {
        mTitle.setText("更多商品");
        adapter = new DiscountGameAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Refresh and load-more share one loader, so a refresh and a load-more differ only in the
        // page number the pager reports.
        pager = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadProducts();
            }

            @Override
            public void onRefresh() {
                loadProducts();
            }
        });
        // The first load is started here, after the adapter and pager exist, because loadProducts
        // uses both.
        pager.autoRefresh();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_product_game;
    }
}
