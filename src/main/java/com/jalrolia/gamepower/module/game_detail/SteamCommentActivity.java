/*
 * Shows a paged list of player reviews for one product, fetched straight from GameApi with no
 * presenter. The product id comes from the intent, and RefreshHelper owns the page number.
 * Pull-to-refresh and load-more both call loadReviews, which reads the current page from
 * RefreshHelper; handleData then decides whether the result replaces the list or is appended to
 * it. Errors are handed back to RefreshHelper to end the loading state.
 */
package com.jalrolia.gamepower.module.game_detail;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.SteamCommentAdapter;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ui.widget.base.helper.RefreshHelper;

public class SteamCommentActivity extends BaseActivity {
    @BindView(R.id.refresh)
    MyRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    private SteamCommentAdapter adapter;
    private RefreshHelper refreshHelper;
    private int productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_comment;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is created, because this screen issues its request itself in loadReviews.
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra gives 0, and 0 is still sent as product_id.
        productId = getIntent().getIntExtra("game_detail_id", 0);
    }

    @Override
    protected void initData() {
        mTitle.setText("玩家评测");
        // loadReviews dereferences refreshHelper, so initView must have run before this call.
        loadReviews();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SteamCommentAdapter(true);
        recyclerview.setAdapter(adapter);
        //设置刷新状态帮助类,单独管理他们的页面逻辑
        refreshHelper = new RefreshHelper(refresh, adapter, new RefreshHelper.RefreshListener() {
            @Override
            public void onLoadMore() {
                // 当进入列表的加载状态时
                loadReviews();
            }

            @Override
            public void onRefresh() {
                // 下拉刷新时
                loadReviews();
            }
        });
    }

    /*获取玩家评测*/
    public void loadReviews() {
        Map<String, Object> param = new HashMap<>();
        param.put("product_id", productId);
        // The page value comes from RefreshHelper, so this one method serves the first load, a
        // refresh and each further page.
        param.put("page", refreshHelper.getPage());
        param.put("page_size", 20);
        GameApi.getInstance().getSteamReviews(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<SteamReview>>() {
                    @Override
                    public void onSuccess(List<SteamReview> reviews) {
                        refreshHelper.handleData(reviews, new RefreshHelper.PageCallback() {
                            @Override
                            public void onFirstPage() {
                                // A first page replaces the whole list, so a refresh drops the
                                // pages loaded before it.
                                adapter.setList(reviews);
                                // The empty layout is set together with the first page, so it is
                                // shown when that page has no reviews.
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onNextPage() {
                                // Later pages are appended after the rows already shown.
                                adapter.addData(reviews);
                            }
                        });


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        //取消页面刷新
                        refreshHelper.onLoadError();
                    }
                });
    }
}
