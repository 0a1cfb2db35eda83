/*
 * Shows a paged two-column grid of games owned by a user. initParams reads the user id, and
 * initView registers on RxBus and builds the adapter, grid and PageLoader. The PageLoader's
 * refresh and load-more callbacks both call loadData, which fetches one page of 20 and hands the
 * result back to PageLoader to replace or append. A "sync_own" bus event refreshes the grid and,
 * when the host is MineOwnGameActivity, calls its refreshOwnGames. The bus registration is undone
 * in onDestroy.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.CollectionService;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.module.game_detail.adapters.GameOwnAdapter;
import com.jalrolia.gamepower.module.mine.MineOwnGameActivity;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import common.ui.list.refresh.paging.PageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameOwnFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private GameOwnAdapter adapter;
    private PageLoader pageLoader;
    /**
     * getInt returns 0 when "id" is missing, and 0 means loadData sends no user_id parameter.
     * getArguments() must be non-null.
     */
    private int userId;

    @Override
    protected void initParams() {
        super.initParams();
        userId = getArguments().getInt("id");
    }

    @Override
    protected void reloadData() {
        // Depends on initView having created pageLoader.
        pageLoader.autoRefresh();
    }

    @Override
    protected void initView() {
        // Paired with RxBus.get().unregister(this) in onDestroy. The @Subscribe method syncOwn depends on
        // this call.
        RxBus.get().register(this);
        adapter = new GameOwnAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerview.addItemDecoration(new GridSpacItemDecoration());
        recyclerview.setAdapter(adapter);
        // Refresh and load-more share loadData. The page number taken from pageLoader.getPage() is
        // what makes the two requests differ.
        pageLoader = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }

            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("sync_own")},thread = EventThread.MAIN_THREAD)
    public void syncOwn(Object o){
        // Guards against the event arriving while pageLoader has not been created yet.
        if (pageLoader != null){
            pageLoader.refresh();
        }
        if (getActivity() instanceof MineOwnGameActivity){
            ((MineOwnGameActivity)getActivity()).refreshOwnGames();
        }
    }



    private void loadData(){
        Map<String,Object> map = new HashMap<>();
        // The page comes from PageLoader. Each request asks for 20 items and always sends platform
        // 3.
        map.put("page",pageLoader.getPage());
        map.put("page_size",20);
        map.put("platform",3);
        if (userId != 0){
            map.put("user_id",userId);
        }
        CollectionService.getInstance().getOwnList(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<DiscountGameBean>>(){
                    @Override
                    public void onSuccess(List<DiscountGameBean> list) {
                        // PageLoader decides between the two callbacks. On replace the list is
                        // swapped and an empty layout is set for a zero-length page; on append the
                        // items are added after the existing rows.
                        pageLoader.handleData(list, new PageLoader.DataCallback() {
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure is reported to PageLoader after the default handling, so the
                        // refresh or load-more state can show the error.
                        pageLoader.showError();
                    }
                });
    }



    @Override
    protected void initListener() {


    }


    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_wantto;
    }

    /**
     * Gives the two-column grid wider outer margins than the gap between columns. Even adapter
     * positions (left column) get 16dp left and 4dp right, and odd positions get 4dp left and 16dp
     * right. For example, position 0 is offset 16dp/4dp and position 3 is offset 4dp/16dp, leaving
     * an 8dp gap between columns. Every item gets 16dp on top.
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * The dp values are converted to pixels once, when the decoration is constructed.
         */
        private int smallSpacing = DensityUtils.dp2px(4);
        private int largeSpacing = DensityUtils.dp2px(16);

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // For a view with no adapter position (-1), -1 % 2 is -1 in Java, so neither branch
            // matches and only the top offset is set.
            if (parent.getChildAdapterPosition(view)%2 == 0) {
                outRect.left = largeSpacing;
                outRect.right = smallSpacing;
            }
            if (parent.getChildAdapterPosition(view)%2 == 1) {
                outRect.left = smallSpacing;
                outRect.right = largeSpacing;
            }
            outRect.top = largeSpacing;
        }
    }
}
