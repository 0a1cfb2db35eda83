/*
 * Shows the review tab of a game's detail screen: a score header, a choice between two review
 * sources and a paged list filled by the presenter. A PageLoader drives paging, and its listener
 * calls loadComments when sourceType is 1 and loadGameComments otherwise, passing productId, the
 * opinion tab index opinionFilter and sortOrder. The presenter answers through showComments,
 * showReviews, setRefreshing and showError, which all act on the current pageLoader field. A click
 * on a source tab replaces both the list adapter and the PageLoader. initListener builds the first
 * loader over the vgnAdapter made in initView, so initView has to run before it, and initData
 * starts the first load.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import common.ui.list.refresh.paging.PageLoader;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameDetailCommentAdapter;
import com.jalrolia.gamepower.adapter.SteamCommentAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.GameProductViewHelper;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Notes:　游戏详情 评测  Fragment
 */

public class GameDetailCommentFragment extends BaseFragment<GameDetailPresenter> implements GameDetailView {

    @BindView(R.id.rv_article_comment)
    RecyclerView rv_info_comment;
    @BindView(R.id.srl_article_comment_refresh)
    MyRefreshLayout srl_article_comment_refresh;
    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judge_nestedscrollview;
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.tv_favorable_comments)
    TextView tvFavorableComments;
    @BindView(R.id.tv_mid_comments)
    TextView tvMidComments;
    @BindView(R.id.tv_difference_comments)
    TextView tvDifferenceComments;

    @BindView(R.id.rl_favorable_comments)
    RelativeLayout rlFavorableComments;
    @BindView(R.id.rl_mid_comments)
    RelativeLayout rlMidComments;
    @BindView(R.id.rl_difference_comments)
    RelativeLayout rlDifferenceComments;

    @BindView(R.id.lin_opinion)
    LinearLayout linOpinion;

    @BindView(R.id.pop_filter_composite)
    DropDownMenuPopGameComment pop_filter_composite;
    @BindView(R.id.lin)
    LinearLayout lin;


    /**
     * Adapter for VGN reviews, made once per view in initView with a tip header; showComments,
     * setRefreshing and updateVoteState always write to this adapter whichever source is shown.
     */
    private GameDetailCommentAdapter vgnAdapter;
    /**
     * Adapter for Steam reviews, made on the first Steam tab click; onDestroyView does not clear
     * it, so a later view reuses it.
     */
    private SteamCommentAdapter steamAdapter;
    /**
     * Current loader; each source tab click replaces it, and the listeners read this field, so a
     * callback always works on the newest loader.
     */
    private PageLoader pageLoader;
    private int productId;
    /**
     * A value of 1 sends the paging callbacks to loadComments; any other value sends them to
     * loadGameComments.
     */
    private int sourceType = 2;//评测来源 1:Steam 2:VGN
    /**
     * Holds the id of the chosen sort menu item.
     */
    private String sortOrder = "hot";//排序方式
    private GameProductBean gameProduct;
    @BindView(R.id.tv_star_score)
    TextView tvStarScore;

    @BindView(R.id.rel_score)
    LinearLayout relScore;
    //游戏评测 显示分数条
    private View playedView;

    ViewStub viewStubPlayed;
    @BindView(R.id.ll_steam)
    LinearLayout llSteam;
    @BindView(R.id.ll_vgn)
    LinearLayout llVgn;
    @BindView(R.id.iv_steam_comment)
    ImageView ivSteamComment;
    @BindView(R.id.tv_steam_comment_desc)
    TextView tvSteamCommentDesc;
    /**
     * Non-null once the sort menu is wired for the current view; onDestroyView clears it so the
     * next view wires its menu again.
     */
    private List<DropDownMenuBean> filterMenus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    protected void initParams() {
        // A missing extra gives 0.
        productId = getActivity().getIntent().getIntExtra("product_id", 0);
    }

    @Override
    protected void initView() {
        viewStubPlayed = getView().findViewById(R.id.vs_played);
        judge_nestedscrollview.setNeedScroll(false);
        // Inflates the score bar once per view; onDestroyView resets playedView, so a new view
        // inflates its own stub.
        if (playedView == null) {
            playedView = viewStubPlayed.inflate();
        }
        viewStubPlayed.setVisibility(View.VISIBLE);
        initSourceTabs();
        // Paints the opinion tabs for the current opinionFilter, which starts at 0, and wires
        // their clicks.
        refreshOpinionTabs();
        // Menus and their listeners are set up once per view. The menu ids "hot" and
        // "latest" become sortOrder, which is sent to loadGameComments.
        if (filterMenus == null) {
            filterMenus = new ArrayList<>();
            filterMenus.add(new DropDownMenuBean("hot", "热门"));
            filterMenus.add(new DropDownMenuBean("latest", "最新"));
            pop_filter_composite.setAnchorViews(linFilter, tvFilter, iv_filter);
            pop_filter_composite.setMenuData(filterMenus, () -> {
                sortOrder = pop_filter_composite.getCurSelectItem().getMenuId();
                tvFilter.setText(pop_filter_composite.getCurSelectItem().getMenuName());
                pop_filter_composite.dismiss();
                // Reloads from page one through the current loader, so the new sort order goes out
                // at once.
                pageLoader.autoRefresh();
            });
            // Toggles the menu: a tap while it is visible closes it.
            linFilter.setOnClickListener(view -> {
                if (pop_filter_composite.getVisibility() == View.VISIBLE) {
                    pop_filter_composite.dismiss();
                } else {
                    pop_filter_composite.show();
                }
            });
        }
        // The adapter made here is the one initListener gives to the first PageLoader.
        if (vgnAdapter == null) {
            View tipHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_tip, null, false);
            rv_info_comment.setLayoutManager(new LinearLayoutManager(getContext()));
            vgnAdapter = new GameDetailCommentAdapter(false);
            vgnAdapter.addHeaderView(tipHeader);
            rv_info_comment.setAdapter(vgnAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info_comment.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Each tab click sets sourceType, restyles both tabs, shows or hides the filter rows, builds a
     * new PageLoader over that source's adapter, attaches the adapter and reloads from page one.
     */
    private void initSourceTabs() {
        llVgn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_info_comment.setBackgroundColor(Color.parseColor("#F5F6F8"));
                linFilter.setVisibility(View.VISIBLE);
                lin.setVisibility(View.VISIBLE);
                // Set before the reload, so the new loader's onRefresh takes the loadGameComments
                // branch.
                sourceType = 2;
                llVgn.setBackgroundResource(R.drawable.bg_comment_vgn);
                llSteam.setBackground(null);
                if (vgnAdapter == null) {
                    vgnAdapter = new GameDetailCommentAdapter(false);
                }
                // Resets the old loader's page before it is dropped.
                pageLoader.resetPage();
                // The listener reads the pageLoader field, and by the time a callback runs that
                // field points to this new loader.
                pageLoader = new PageLoader(srl_article_comment_refresh, vgnAdapter, new PageLoader.OnLoadListener() {
                    @Override
                    public void onLoadMore() {
                        if (sourceType == 1) {
                            presenter.loadComments(productId, pageLoader.nextPage());
                        } else {
                            presenter.loadGameComments(productId, sourceType, opinionFilter, sortOrder, pageLoader.nextPage());
                        }
                    }

                    @Override
                    public void onRefresh() {
                        if (sourceType == 1) {
                            presenter.loadComments(productId, pageLoader.resetPage());
                        } else {
                            presenter.loadGameComments(productId, sourceType, opinionFilter, sortOrder, pageLoader.resetPage());
                        }
                    }
                });
                rv_info_comment.setAdapter(vgnAdapter);
                pageLoader.autoRefresh();
                // Closes the sort menu if it is open.
                if (pop_filter_composite.isShown()) {
                    pop_filter_composite.dismiss();
                }
            }
        });
        llSteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_info_comment.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // INVISIBLE keeps the sort bar's space in the layout, while GONE removes the
                // opinion row's space.
                linFilter.setVisibility(View.INVISIBLE);
                lin.setVisibility(View.GONE);
                // With 1, both paging callbacks call loadComments, which takes no opinion filter
                // or sort order.
                sourceType = 1;
                llSteam.setBackgroundResource(R.drawable.bg_comment_steam);
                llVgn.setBackground(null);
                if (steamAdapter == null) {
                    // Made on the first Steam click and reused on later ones.
                    steamAdapter = new SteamCommentAdapter(true);
                }
                pageLoader.resetPage();
                pageLoader = new PageLoader(srl_article_comment_refresh, steamAdapter, new PageLoader.OnLoadListener() {
                    @Override
                    public void onLoadMore() {
                        if (sourceType == 1) {
                            presenter.loadComments(productId, pageLoader.nextPage());
                        } else {
                            presenter.loadGameComments(productId, sourceType, opinionFilter, sortOrder, pageLoader.nextPage());
                        }
                    }

                    @Override
                    public void onRefresh() {
                        if (sourceType == 1) {
                            presenter.loadComments(productId, pageLoader.resetPage());
                        } else {
                            presenter.loadGameComments(productId, sourceType, opinionFilter, sortOrder, pageLoader.resetPage());
                        }
                    }
                });
                rv_info_comment.setAdapter(steamAdapter);
                pageLoader.autoRefresh();
                if (pop_filter_composite.isShown()) {
                    pop_filter_composite.dismiss();
                }
            }
        });
    }

    //选中的评价筛选项（lin_opinion 中子项的位置）
    private int opinionFilter;

    /**
     * Every child of linOpinion must be a RelativeLayout whose children are all TextViews, or the
     * casts throw. The child at index opinionFilter gets the selected background, a white first
     * text and #adadad for the other texts; every other child gets the gray background, a black
     * first text and #999999. For example, with opinionFilter 1 the second tab is highlighted, and
     * a tap on the third sets opinionFilter to 2, repaints and reloads.
     */
    private void refreshOpinionTabs() {
        for (int i = 0; i < linOpinion.getChildCount(); i++) {
            RelativeLayout layout = (RelativeLayout) linOpinion.getChildAt(i);
            // Copied into a final local so each listener keeps its own index.
            final int pos = i;
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected tab returns early, so it causes no reload.
                    if (opinionFilter == pos) return;
                    opinionFilter = pos;
                    // Repaints before the reload; this also rewires every tab's listener.
                    refreshOpinionTabs();
                    pageLoader.autoRefresh();
                }
            });
            if (opinionFilter == i) {
                layout.setBackgroundResource(R.drawable.bg_comment_num_st);
            } else {
                layout.setBackgroundResource(R.drawable.bg_comment_num_gray_st);
            }
            for (int j = 0; j < layout.getChildCount(); j++) {
                if (j == 0) {
                    if (opinionFilter == i) {
                        ((TextView) layout.getChildAt(j)).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ((TextView) layout.getChildAt(j)).setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    if (opinionFilter == i) {
                        ((TextView) layout.getChildAt(j)).setTextColor(Color.parseColor("#adadad"));
                    } else {
                        ((TextView) layout.getChildAt(j)).setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The host activity must be a GameProductActivity, or the cast throws.
        gameProduct = ((GameProductActivity) getActivity()).getProduct();
        bindGameProduct(gameProduct);
        // First load, through the loader from initListener, so VGN page one.
        pageLoader.autoRefresh();
    }

    @Override
    protected void initListener() {
        // This first loader wraps vgnAdapter and is replaced on the first source tab click.
        pageLoader = new PageLoader(srl_article_comment_refresh, vgnAdapter, new PageLoader.OnLoadListener() {
            @Override
            public void onLoadMore() {
                if (sourceType == 1) {
                    presenter.loadComments(productId, pageLoader.resetPage());
                } else {
                    presenter.loadGameComments(productId, sourceType, opinionFilter, sortOrder, pageLoader.nextPage());
                }
            }

            @Override
            public void onRefresh() {
                if (sourceType == 1) {
                    presenter.loadComments(productId, pageLoader.resetPage());
                } else {
                    presenter.loadGameComments(productId, sourceType, opinionFilter, sortOrder, pageLoader.resetPage());
                }
            }
        });
    }

    @Override
    protected GameDetailPresenter createPresenter() {
        return new GameDetailPresenterImpl();
    }

    @Override
    public void showError() {
        // Lets the current loader mark the load as failed.
        pageLoader.loadFailed();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Sets the plain empty view before finishing the load; on page one, showComments then
        // replaces it with the comments empty view.
        vgnAdapter.setEmptyView(R.layout.view_data_empty);
        pageLoader.finishLoad(refreshing);
    }

    @Override
    public void showComments(List<GameDetailCommentBean> comments) {
        // handleData chooses, from the loader's page state, whether the list is replaced or
        // appended.
        pageLoader.handleData(comments, new PageLoader.OnDataListener() {
            @Override
            public void onFirstPage() {
                vgnAdapter.setNewData(comments);
                vgnAdapter.setEmptyView(R.layout.view_data_empty_comments);
                // The comments empty layout must contain tv_grab, or findViewById returns null and
                // this call throws.
                vgnAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductNavigator.openPublish(getActivity(), gameProduct, 2);
                    }
                });

            }

            @Override
            public void onNextPage() {
                vgnAdapter.addData(comments);
            }
        });
    }

    @Override
    public void showReviews(List<SteamReview> reviews) {
        // Same split as showComments, on the Steam adapter with the plain empty view.
        pageLoader.handleData(reviews, new PageLoader.OnDataListener() {
            @Override
            public void onFirstPage() {
                steamAdapter.setNewData(reviews);
                steamAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onNextPage() {
                steamAdapter.addData(reviews);
            }
        });
    }

    /**
     * The star score falls back to the text 评分不足 when avg is "0" or "0.0" or when there are fewer
     * than 10 ratings; for example, avg "8.5" with 12 ratings shows 8.5, and with 9 ratings it
     * shows the fallback. The Steam line hides its icon when steam_review is null. When the rate
     * is above 0, it picks the icon and colour from the description.
     */
    public void bindGameProduct(GameProductBean productBean) {
        // Returns early when no score bar is inflated, as before initView or after onDestroyView.
        if (null == playedView) return;
        GameProductViewHelper.bindPlayerScore(playedView, productBean);
        // getCount_list() and its avg must be non-null, or this throws.
        String avg = productBean.getCount_list().getAvg();
        if (avg.equals("0") || avg.equals("0.0")) {
            tvStarScore.setText("评分不足");
        } else {
            // Fewer than 10 ratings count as too few even when avg is not zero.
            if (productBean.getCount_list().getNum() < 10) {
                tvStarScore.setText("评分不足");
            } else {
                tvStarScore.setText(avg);
            }
        }
        if(productBean.getSteam_review()==null){
            ivSteamComment.setVisibility(View.GONE);
            tvSteamCommentDesc.setTextColor(Color.parseColor("#FF969696"));
            tvSteamCommentDesc.setText("用户评测不足");
        }else {
            String scoreDesc = productBean.getSteam_review().getReview_score_desc();
            int positive = productBean.getSteam_review().getPositive_rate();
            // A rate of 0 or less shows the gray fallback text.
            if(positive>0){
                // 好 is checked first, so a description holding both 好 and 差 gets the support icon.
                if(scoreDesc.contains("好")){
                    ivSteamComment.setImageResource(R.drawable.icon_score_support);
                    tvSteamCommentDesc.setTextColor(Color.parseColor("#FF2B5066"));
                }else if(scoreDesc.contains("差")){
                    ivSteamComment.setImageResource(R.drawable.icon_score_trample);
                    tvSteamCommentDesc.setTextColor(Color.parseColor("#FF4F3129"));
                }else {
                    ivSteamComment.setImageResource(R.drawable.icon_score_different);
                    tvSteamCommentDesc.setTextColor(Color.parseColor("#FF756448"));
                }
                tvSteamCommentDesc.setText(scoreDesc);
            }else {
                tvSteamCommentDesc.setTextColor(Color.parseColor("#FF969696"));
                tvSteamCommentDesc.setText("用户评测不足");
            }
        }
    }

    @Override
    public void updateVoteState(int reviewId, int operate) {
        // Applies a vote result to the VGN list.
        vgnAdapter.updateLikeState(reviewId, operate);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered for each view and unregistered in onDestroyView, so events arrive only while
        // a view exists.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        // The next view of this fragment gets its own score bar, menu, list adapter and VGN tab.
        playedView = null;
        filterMenus = null;
        vgnAdapter = null;
        sourceType = 2;
        super.onDestroyView();
    }

    /**
     * The payload must be a ReivewResultEvent, or the cast throws. The reload refreshes the list
     * of the selected source from page one.
     */
    @Subscribe(tags = {
            @Tag("update_is_rating")
    }, thread = EventThread.MAIN_THREAD)
    public void refreshComment(Object o) {
        if(((RxBusEvent.ReivewResultEvent)o).isRating()){
            pageLoader.autoRefresh();
        }
    }

    /**
     * The payload must be a CommentOperateEvent, or the cast throws. A num of -1 updates the row's
     * like state in the VGN adapter right away; any other value sends the vote to the presenter
     * instead.
     */
    @Subscribe(tags = {
            @Tag("update_gamedetail_like")
    }, thread = EventThread.MAIN_THREAD)
    public void updateOperated(Object o) {
        if (((RxBusEvent.CommentOperateEvent) o).getNum() == -1) {
            vgnAdapter.updateLikeState(((RxBusEvent.CommentOperateEvent) o).getReviewId(), ((RxBusEvent.CommentOperateEvent) o).getOperate());
        } else {
            presenter.voteReview(((RxBusEvent.CommentOperateEvent) o).getReviewId(), ((RxBusEvent.CommentOperateEvent) o).getOperate());
        }
    }
}
