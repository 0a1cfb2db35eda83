package com.jalrolia.gamepower.module.gameproduct;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.h.a.m;
import c.i.a.a.a.c_2;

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

    private c_2 pager;

    private DiscountGameAdapter adapter;
    private int gameDetailId;

    @Override
    protected void initData() {
        super.initData();
        // This is 0 when the extra is absent.
        gameDetailId = getIntent().getIntExtra("game_detail_id", 0);
    }

    @Override
    protected void initViews() {

    }

    /**
     * Each request asks for 20 items. The page number comes from the pager, so refresh and
     * load-more share this one method.
     */
    private void loadProducts() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pager.g());
        params.put("page_size", 20);
        ((m) GameApi.getInstance().getDiscountGames(gameDetailId, params)
                .e(c.h.a.d_2.a(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .b(new ResponseObserver<List<DiscountGameBean>>() {
                    @Override
                    public void onSuccess(List<DiscountGameBean> list) {
                        // a() and b() hand the same page to the adapter in two ways. Only a() also
                        // sets the empty-data layout.
                        pager.m(list, new c_2.g_2() {
                            @Override
                            public void a() {
                                adapter.q0(list);
                                adapter.g0(R.layout.view_data_empty);
                            }

                            @Override
                            public void b() {
                                adapter.e(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        pager.f();
                    }
                });
    }

    @Override
    protected void loadData() {
        mTitle.setText("更多商品");
        // adapter and pager must both exist before the first loadProducts, which reads both.
        adapter = new DiscountGameAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Both pager callbacks reload through loadProducts. The pager decides which page is sent.
        pager = new c_2(rflLayout, adapter, new c_2.d_2() {
            @Override
            public void a() {
                loadProducts();
            }

            @Override
            public void onRefresh() {
                loadProducts();
            }
        });
        pager.l();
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
