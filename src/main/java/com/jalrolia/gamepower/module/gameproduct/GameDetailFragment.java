/*
 * Shows the detail tab of a game product. It reads that product from the hosting
 * GameProductActivity on each access rather than keeping a copy. initView must find the
 * played-score stub before initData inflates it; initData then fills the media banner, the info,
 * price and related sections, the score list and the comment block. Taps on language or config
 * fetch data on demand. The comment block switches one RecyclerView between hot reviews, which
 * come with the product, and Steam reviews, loaded five per page. RxBus events, received while the
 * view exists, refresh the player rating and comment like states.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerGameAdapter;
import com.jalrolia.gamepower.adapter.GameDetailCommentAdapter;
import com.jalrolia.gamepower.adapter.GamedetailScoreAdapter;
import com.jalrolia.gamepower.adapter.SteamCommentAdapter;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.MovieBean;
import com.jalrolia.gamepower.bean.PictureBean;
import com.jalrolia.gamepower.bean.Score;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.game_detail.SteamCommentActivity;
import com.jalrolia.gamepower.module.gameproduct.adapters.GameDetailBannerAdapter;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameProductViewHelper;
import com.jalrolia.gamepower.utils.ImagePreviewUtils;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.pop.GameConfigPop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 详情页
 */
public class GameDetailFragment extends BaseFragment {

    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.banner_game)
    HorizontalRecyclerView bannerGame;
    @BindView(R.id.recyclerview_score)
    RecyclerView mRecyclerViewScore;
    ViewStub playedStub;
    @BindView(R.id.il_hot_comment)
    View ilHotComment;
    @BindView(R.id.iv_steam_comment)
    ImageView ivSteamComment;
    @BindView(R.id.tv_steam_comment_desc)
    TextView tvSteamCommentDesc;

    @BindView(R.id.tv_star_score)
    TextView tvStarScore;
    private GameDetailBannerAdapter    bannerAdapter;
    /**
     * A ViewStub can be inflated only once, so the inflated view is kept here and reused.
     */
    private View                       playedView;
    private GameDetailCommentAdapter   vgnCommentAdapter;
    private SteamCommentAdapter        steamCommentAdapter;
    @BindView(R.id.ll_steam)
    LinearLayout llSteam;
    @BindView(R.id.ll_vgn)
    LinearLayout llVgn;
    /**
     * Stays 0 until one of the two comment tabs is tapped.
     */
    private int          commentSource;//1 steam  2  vgn

    /**
     * Casts the host on every call, so it throws if the fragment sits in another activity or is
     * called while detached.
     */
    private GameProductBean getGameProduct() {
        return ((GameProductActivity) getActivity()).getProduct();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_d;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returns no presenter; the network calls below go straight to the API services.
        return null;
    }


    /**
     * A type of 0 moves the host pager to index 1; any other value opens SteamCommentActivity for
     * this product's spu id.
     */
    private void setMoreClickListener(int type, View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    if (getActivity() instanceof GameProductActivity) {
                        ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
                    }
                } else {
                    startActivity(new Intent(getContext(), SteamCommentActivity.class).putExtra("game_detail_id", getGameProduct().getSpu_id()));
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Runs before initData, which inflates this stub; getView() must already be non-null here.
        playedStub = getView().findViewById(R.id.vs_played);
    }

    @Override
    protected void initData() {


        // The count label is shown only for a positive count; otherwise it keeps the visibility
        // set in the layout.
        if (getGameProduct().getPicturenum() > 0) {
            tvPic.setVisibility(View.VISIBLE);
            tvPic.setText(getGameProduct().getPicturenum()+"");
        }
        tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads bannerAdapter only when tapped; it is assigned further down in this
                // method, before any tap can happen.
                ProductNavigator.previewImages(view.getContext(), bannerAdapter.getData());
            }
        });

        // Uses the Chinese name unless FormatUtils.isEmpty reports it empty, then falls back to
        // game_name.
        String name = FormatUtils.isEmpty(getGameProduct().getGame_china_name()) ? getGameProduct().getGame_name() : getGameProduct().getGame_china_name();
        // Videos are added before pictures, so with 2 movies and 3 pictures, positions 0–1 are
        // videos and 2–4 are pictures.
        List<ImgPreviewEntity> pictureBeans = new ArrayList<>();

        //添加视频
        if (getGameProduct().getMovie() != null) {
            for (MovieBean item : getGameProduct().getMovie()) {
                pictureBeans.add(new ImgPreviewEntity(item));
            }
        }

        //添加图片
        if (getGameProduct().getPicture() != null) {
            for (PictureBean item : getGameProduct().getPicture()) {
                pictureBeans.add(new ImgPreviewEntity(item));
            }
        }

        // With no media at all, the show cover is used as both full and thumbnail image, so the
        // banner is never empty.
        if (pictureBeans.size()==0 ){
            PictureBean pictureBean = new PictureBean();
            pictureBean.setFull(getGameProduct().getSpu_show_cover());
            pictureBean.setThumbnail(getGameProduct().getSpu_show_cover());
            pictureBeans.add(new ImgPreviewEntity(pictureBean));
        }

        bannerAdapter = new GameDetailBannerAdapter(name, pictureBeans, new BannerGameAdapter.OnBannerItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ImgPreviewEntity bean) {

                // Builds one URL per adapter position in the same order, so the tapped position
                // indexes straight into this list; a video contributes its thumbnail and a picture
                // its full image.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < bannerAdapter.getItemCount(); i++) {
                    ImgPreviewEntity imgPreviewEntity = bannerAdapter.getData().get(i);
                    if (imgPreviewEntity.isVideo()) {
                        strings.add(imgPreviewEntity.getMovieBean().getThumbnail());
                    } else {
                        strings.add(imgPreviewEntity.getPictureBean().getFull());
                    }
                }
                ImagePreviewUtils.preview(getContext(), strings, position);
            }
        });
        bannerGame.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        bannerGame.setAdapter(bannerAdapter);

        // The il_desc include is looked up again below to attach the language and config handlers
        // to its children.
        GameProductViewHelper.bindGameDetailInfo(rootView.findViewById(R.id.il_desc), getGameProduct(), true);
        GameProductViewHelper.bindDiscountGameItem(rootView.findViewById(R.id.il_game), getGameProduct());

        //查看支持语言
        rootView.findViewById(R.id.il_desc).findViewById(R.id.ll_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows loading before the request; both the success and error paths hide it
                // again.
                showLoading(false);
                // Scoped to the activity's ON_DESTROY, unlike the other requests here, which are
                // scoped to the fragment.
                GameApi.getService().getSupportedLanguages(String.valueOf(getGameProduct().getSpu_id()))
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ResponseObserver<List<SupportedLanguage>>() {
                            @Override
                            public void onSuccess(List<SupportedLanguage> languages) {

                                hideLoading();
                                // The languages are shown by the host activity, and only when it
                                // is a GameProductActivity.
                                if (getActivity() != null && getActivity() instanceof GameProductActivity) {
                                    ((GameProductActivity) getActivity()).showSupportedLanguages(languages);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                hideLoading();
                            }
                        });
            }
        });

        //查看游戏配置
        rootView.findViewById(R.id.il_desc).findViewById(R.id.tv_game_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(false);
                // The spu id is sent as a string built by concatenation.
                GameApi.getService().getGameConfig(getGameProduct().getSpu_id()+"")
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailFragment.this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ResponseObserver<GameConfigBean>() {
                            @Override
                            public void onSuccess(GameConfigBean bean) {
                                hideLoading();
                                // Wraps the config bean in a GameConfigPop registered through the
                                // XPopup builder, then shows it.
                                XPopup.Builder builder=  new XPopup.Builder(getContext());
                                BasePopupView configPop=new GameConfigPop(getContext(),bean);
                                builder.asCustom(configPop);
                                configPop.show();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                hideLoading();
                                // Any error, whatever its kind, ends in the same "no information"
                                // toast.
                                ToastUtils.show("暂无信息");
                            }
                        });
            }
        });

        // Passes a listener that overrides nothing.
        GameProductViewHelper.bindPriceSection(rootView.findViewById(R.id.il_price), getGameProduct(), new ProductPriceListener() {
        });
        GameProductViewHelper.bindRelatedProducts(rootView.findViewById(R.id.il_more), getGameProduct(), 1);

        // Inflates only when no view exists yet, because a second inflate of the same stub would
        // throw.
        if (playedView == null) {
            playedView = playedStub.inflate();
        }


        // Binds the rating data before the block is made visible.
        bindPlayedView();
        playedView.setVisibility(View.VISIBLE);
        BaseQuickAdapter<Score, BaseViewHolder> scoreAdapter = new GamedetailScoreAdapter();
        mRecyclerViewScore.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewScore.setAdapter(scoreAdapter);
        scoreAdapter.setList(getGameProduct().getScore());
        scoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The origin is lower-cased before the match, so "Steam" or "STEAM" both count;
                // Steam reviews open only when the positive rate is above 0.
                boolean is_steam = ((Score) adapter.getItem(position)).getOrigin().toLowerCase().contains("steam");

                int rate = ((Score) adapter.getItem(position)).getPositive_rate();
                if (is_steam && rate > 0) {
                    startActivity(new Intent(getContext(), SteamCommentActivity.class).putExtra("game_detail_id", getGameProduct().getSpu_id()));
                }
            }
        });

        setupComments();
    }

    public void setupComments() {
        // The list lives inside the hot-comment include and is shared by both comment tabs.
        RecyclerView recyclerView = ilHotComment.findViewById(R.id.rcl_hot);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LineSpaceItemDecoration(
                getContext(), 0, Color.parseColor("#f1f1f1")));
        // Hot reviews are shown by default; load-more is turned off because only the product's own
        // hot reviews are listed.
        vgnCommentAdapter = new GameDetailCommentAdapter(true);
        vgnCommentAdapter.getLoadMoreModule().setEnableLoadMore(false);
        recyclerView.setAdapter(vgnCommentAdapter);
        // The header is inflated without a parent; setMoreClickListener type 0 makes it jump to
        // pager index 1.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_look_more_comment, null, false);
        setMoreClickListener(0, headView);
        vgnCommentAdapter.addHeaderView(headView);

        vgnCommentAdapter.setList(getGameProduct().getHotReview());
        // When the list is empty, the empty layout's tv_grab button opens publishing with type 2.
        vgnCommentAdapter.setEmptyView(R.layout.view_data_empty_comments);
        vgnCommentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductNavigator.openPublish(getActivity(), getGameProduct(), 2);
            }
        });

        //VGN评论
        llVgn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks VGN as the source and moves the highlighted background onto its tab.
                commentSource = 2;
                llVgn.setBackgroundResource(R.drawable.bg_comment_vgn);
                llSteam.setBackground(null);
                if (vgnCommentAdapter == null) {
                    vgnCommentAdapter = new GameDetailCommentAdapter(false);
                }
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_look_more_comment, null, false);
                setMoreClickListener(0, headView);
                vgnCommentAdapter.addHeaderView(headView);
                // Swaps the adapter back and reloads the hot reviews from the product; no request
                // is made.
                recyclerView.setAdapter(vgnCommentAdapter);
                vgnCommentAdapter.setList(getGameProduct().getHotReview());
            }
        });


        //Steam评论
        llSteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creates the Steam adapter on the first tap and keeps it for later taps; the
                // header here opens SteamCommentActivity.
                commentSource = 1;
                llSteam.setBackgroundResource(R.drawable.bg_comment_steam);
                llVgn.setBackground(null);
                if (steamCommentAdapter == null) {
                    steamCommentAdapter = new SteamCommentAdapter(true);
                }

                View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_look_more_comment, null, false);
                setMoreClickListener(1, headView);
                steamCommentAdapter.addHeaderView(headView);
                recyclerView.setAdapter(steamCommentAdapter);
                if (getActivity() instanceof GameProductActivity) {
                    // Uses the host's product id and always asks for page 1.
                    loadSteamReviews(((GameProductActivity) getActivity()).getProductId(), 1);
                }
            }
        });
        // Without any Steam review data, the icon is hidden and the not-enough-reviews text is
        // shown, and the method returns before reading review fields.
        if (getGameProduct().getSteam_review() == null) {
            ivSteamComment.setVisibility(View.GONE);
            tvSteamCommentDesc.setTextColor(Color.parseColor("#FF969696"));
            tvSteamCommentDesc.setText("用户评测不足");
            return;
        }

        String review_score_desc = getGameProduct().getSteam_review().getReview_score_desc();
        if (getGameProduct().getSteam_review().getPositive_rate() > 0) {
            // Checks 好 before 差, so a description containing both gets the support icon; one
            // containing neither gets the mixed icon.
            if (review_score_desc.contains("好")) {
                ivSteamComment.setImageResource(R.drawable.icon_score_support);
                tvSteamCommentDesc.setTextColor(Color.parseColor("#FF2B5066"));
            } else if (review_score_desc.contains("差")) {
                ivSteamComment.setImageResource(R.drawable.icon_score_trample);
                tvSteamCommentDesc.setTextColor(Color.parseColor("#FF4F3129"));
            } else {
                ivSteamComment.setImageResource(R.drawable.icon_score_different);
                tvSteamCommentDesc.setTextColor(Color.parseColor("#FF756448"));
            }

            tvSteamCommentDesc.setText(review_score_desc);
        } else {
            tvSteamCommentDesc.setTextColor(Color.parseColor("#FF969696"));
            tvSteamCommentDesc.setText("用户评测不足");
        }
    }

    /**
     * Also re-run by setIsRating after the user's review changes; it rebinds the score and
     * reattaches every listener.
     */
    public void bindPlayedView() {
        // bindPlayerScore returns the view whose click moves the host pager to index 1.
        GameProductViewHelper.bindPlayerScore(playedView, getGameProduct()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
            }
        });
        // Both the rated and no-score rows open publishing with type 2.
        LinearLayout llPlayed = playedView.findViewById(R.id.ll_played);
        LinearLayout llNoScore = playedView.findViewById(R.id.ll_no_score);
        llNoScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.openPublish(v.getContext(), getGameProduct(), 2);
            }
        });
        llPlayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductNavigator.openPublish(view.getContext(), getGameProduct(), 2);
            }
        });
    }


    /**
     * Sends product_id, page and a fixed page_size of 5; the request runs on the io scheduler and
     * results arrive on the main thread.
     */
    public void loadSteamReviews(int productId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("page", page);
        map.put("page_size", 5);

        GameApi.getService().getSteamReviews(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<List<SteamReview>>() {
                    @Override
                    public void onSuccess(List<SteamReview> bean) {
                        // Skips binding once the view is gone or when no list came back.
                        if (rootView == null || bean == null) {
                            return;
                        }
                        steamCommentAdapter.setList(bean);
                        // The empty view is set after the list, so it appears only if the returned
                        // list is empty.
                        steamCommentAdapter.setEmptyView(R.layout.view_data_empty);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }


    @Override
    protected void initListener() {

    }


    @OnClick(R.id.rl_score)
    public void onViewClicked() {
        ((GameProductActivity) getActivity()).vpGame.setCurrentItem(1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers in onCreateView and unregisters in onDestroyView, so events reach this
        // fragment only while its view exists.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(tags = {@Tag("update_is_rating")}, thread = EventThread.MAIN_THREAD)
    public void setIsRating(Object obj) {
        RxBusEvent.ReivewResultEvent event = (RxBusEvent.ReivewResultEvent) obj;
        // Applies only to rating events for this product's spu id; the new review is stored on the
        // shared product before rebinding.
        if (event.isRating() && event.getSpuId() == getGameProduct().getSpu_id()) {
            getGameProduct().setReivew(event.getReivewBean());
            bindPlayedView();
        }
    }

    @Subscribe(tags = {@Tag("update_gamedetail_like")}, thread = EventThread.MAIN_THREAD)
    public void updateOperated(Object obj) {
        RxBusEvent.CommentOperateEvent event = (RxBusEvent.CommentOperateEvent) obj;
        // A num of -1 updates the like state locally; any other value first sends operateReview
        // and updates only when the server returns true.
        if (event.getNum() == -1) { // 直接更新
            vgnCommentAdapter.updateLikeState(event.getReviewId(), event.getOperate());
        } else { // 重新请求后更新
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("review_id", event.getReviewId());
            paramMap.put("operate", event.getOperate());
            CommentApi.getService()
                    .operateReview(paramMap)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailFragment.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ResponseObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean bean) {
                            // A null result is ignored; false shows an operation-failed toast.
                            if (bean == null) {
                                return;
                            }
                            if (bean) {
                                vgnCommentAdapter.updateLikeState(event.getReviewId(), event.getOperate());
                            } else {
                                ToastUtils.show("操作失败");
                            }
                        }
                    });
        }
    }
}
