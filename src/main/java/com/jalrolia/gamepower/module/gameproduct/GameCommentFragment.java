/*
 * Shows a paged list of comments for one product, filtered by an opinion tab and sorted by a
 * drop-down menu choice. initParams reads the product id from the host activity's intent. initView
 * builds the adapter, whose page source asks the presenter for comments using the current
 * productId, selectedIndex and sortId, and initData starts the first load. The presenter answers
 * through showComments, which appends a page, or showError, which shows the empty state. Changing
 * the tab or the sort option updates that shared state and refreshes the adapter, and RxBus events
 * forward vote operations to the presenter.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.list.paging.adapter.base.BaseAdapter;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.module.game_detail.GameDetailPresenter;
import com.jalrolia.gamepower.module.game_detail.GameDetailPresenterImpl;
import com.jalrolia.gamepower.module.game_detail.GameDetailView;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GameCommentFragment extends BaseFragment<GameDetailPresenter> implements GameDetailView {
    @BindView(R.id.lin_opinion)
    LinearLayout linOpinion;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.rcl_hot)
    RecyclerView rclHot;
    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;
    @BindView(R.id.pop_filter_composite)
    DropDownMenuPopGameComment pop_filter_composite;

    private List<DropDownMenuBean> menuItems;
    private BaseAdapter adapter;
    private int productId;
    private String sortId;
    /**
     * Styles every child of linOpinion as a tab and attaches its click listener again. The tab at
     * selectedIndex gets the highlighted background, white main text and lighter secondary text;
     * the others get the gray background and black main text. Each child is cast to RelativeLayout
     * and each of its children to TextView, so the layout must match.
     */
    private void initOpinionTabs() {
        for (int i = 0; i < linOpinion.getChildCount(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) linOpinion.getChildAt(i);
            // A copy of i is taken because the listener can only capture an effectively final
            // value.
            int index = i;
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the tab that is already selected does nothing, so no reload
                    // happens. Otherwise the tabs are restyled by calling this method again, and
                    // the list reloads with the new index passed to the page source.
                    if (selectedIndex == index) return;
                    selectedIndex = index;
                    initOpinionTabs();
                    adapter.refresh();
                }
            });
            if (selectedIndex == i) {
                relativeLayout.setBackgroundResource(R.drawable.bg_comment_num_st);

            } else {
                relativeLayout.setBackgroundResource(R.drawable.bg_comment_num_gray_st);
            }
            for (int j = 0; j < relativeLayout.getChildCount(); j++) {
                // The first child is treated as the main label; every later child gets the
                // secondary colors.
                if (j == 0) {
                    if (selectedIndex == i) {
                        ((TextView) relativeLayout.getChildAt(j)).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ((TextView) relativeLayout.getChildAt(j)).setTextColor(getResources().getColor(R.color.black));
                    }

                } else {
                    if (selectedIndex == i) {
                        ((TextView) relativeLayout.getChildAt(j)).setTextColor(Color.parseColor("#adadad"));
                    } else {
                        ((TextView) relativeLayout.getChildAt(j)).setTextColor(Color.parseColor("#999999"));
                    }
                }
            }

        }


    }

    // index of the highlighted opinion tab
    private int selectedIndex;

    @Override
    protected void initData( ) {
        adapter.refresh();
    }

    @Override
    protected void initParams( ) {
        // Falls back to 0 when the intent has no product_id extra, and that 0 is then passed to
        // loadGameComments.
        productId = getActivity().getIntent().getIntExtra("product_id", 0);

    }

    @Override
    protected int getLayoutId( ) {
        return R.layout.layout_gamedetail_hot_comment;
    }

    @Override
    protected void initView( ) {
        RxBus.get().register(this);
        adapter = new GameCommentListAdapter();
        // The lambda reads selectedIndex and sortId at each page request rather than once, so a
        // refresh after either changes loads with the new values. sortId stays null until a menu
        // item is chosen.
        adapter.setPageSource(page -> presenter.loadGameComments(productId, 0, selectedIndex, sortId, page));
        rclHot.setLayoutManager(new LinearLayoutManager(getContext()));
        rclHot.setAdapter(adapter);

        initOpinionTabs();

        // sort menu
        if (menuItems == null) {
            // This block runs only while menuItems is null, so calling initView again keeps the
            // menu and listeners that already exist; onDestroyView clears it for the next view.
            menuItems = new ArrayList<>();
            menuItems.add(new DropDownMenuBean("hot", "热门"));
            menuItems.add(new DropDownMenuBean("latest", "最新"));
            pop_filter_composite.setAnchorViews(linFilter, tvFilter, iv_filter);

            pop_filter_composite.setMenuData(menuItems, () -> {
                // The chosen item's menu id, "hot" or "latest", becomes sortId and its name
                // becomes the filter label before the list reloads.
                sortId = pop_filter_composite.getCurSelectItem().getMenuId();
                tvFilter.setText(pop_filter_composite.getCurSelectItem().getMenuName());
                pop_filter_composite.dismiss();

                adapter.refresh();
            });

            // toggle the sort menu
            linFilter.setOnClickListener(view -> {
                if (pop_filter_composite.getVisibility() == View.VISIBLE) {
                    pop_filter_composite.dismiss();
                } else {
                    pop_filter_composite.show();
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        // Paired with the register in initView, which runs again for the next view.
        RxBus.get().unregister(this);
        menuItems = null;
        super.onDestroyView();
    }

    @Override
    protected GameDetailPresenter createPresenter( ) {
        return new GameDetailPresenterImpl();
    }


    @Override
    public void showComments(List<GameDetailCommentBean> commentBeans) {
        adapter.append(commentBeans);

    }

    @Override
    public void showReviews(List<SteamReview> reviews) {

    }

    @Override
    public void showError( ) {
        // A failed load shows the adapter's empty state.
        adapter.showEmpty();
    }

    @Override
    public void updateVoteState(int commentId, int operate) {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }


    @Subscribe(tags = {
            @Tag("update_is_rating")
    }, thread = EventThread.MAIN_THREAD)
    public void refreshComment(Object event) {
        RxBusEvent.ReivewResultEvent reivewResultEvent = (RxBusEvent.ReivewResultEvent) event;
        reivewResultEvent.isRating();
    }

    @Subscribe(tags = {
            @Tag("update_gamedetail_like")
    }, thread = EventThread.MAIN_THREAD)
    public void updateOperated(Object event) {
        RxBusEvent.CommentOperateEvent commentOperateEvent = (RxBusEvent.CommentOperateEvent) event;
        // A num of -1 is ignored; any other value sends the review id and operation to the
        // presenter's voteReview.
        if (commentOperateEvent.getNum() == -1) {
            return;
        }
        presenter.voteReview(commentOperateEvent.getReviewId(), commentOperateEvent.getOperate());
    }

}
