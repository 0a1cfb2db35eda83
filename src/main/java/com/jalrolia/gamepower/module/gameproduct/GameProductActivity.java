/*
 * Shows one game product. It reads a product id and an origin flag from the launching intent and
 * asks the presenter to load the product; when showProduct receives it, the activity builds a
 * tabbed pager whose extra tabs depend on the product's fields. The loaded product sits in one
 * field that the tab views, the inflated bottom bar, the more menu and the share pop all read, so
 * they can only act after showProduct has run. Bottom bar buttons call the collection service to
 * toggle wish and owned state, update the product in place and post RxBus events. Bus
 * subscriptions refetch the product after a login change or a finished review, and back presses
 * close any open pop before leaving.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.GameApi;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.api.CollectionService;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.BuyLinkBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.SteamFeatures;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.game_article.AboutArticleListFragment;
import com.jalrolia.gamepower.module.game_article.PsnCupFragment;
import com.jalrolia.gamepower.module.game_detail.GameDetailCommentFragment;
import com.jalrolia.gamepower.module.gamecircle.CircleLocalFragment;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.BrowserUtil;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.MyFragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.MorePop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.SteamFeaturesPop;
import com.jalrolia.gamepower.widget.pop.SupportedLanguagePop;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the GameProductView for its presenter. createPresenter passes this instance in, and
 * showProduct is the callback that completes setup.
 */
public class GameProductActivity extends BaseActivity<GameProductPresenter> implements GameProductView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.vp_game)
    ViewPagerFixed vpGame;
    /**
     * A stub inflated the first time updateBottomBar runs. bottomView then holds the inflated
     * layout for every later lookup.
     */
    @BindView(R.id.view_game_bottom)
    ViewStub viewGameBottom;
    @BindView(R.id.pop_game_detail_share)
    SharePop pop_game_detail_share;
    /**
     * Tip overlay that showShareTip fades in after a wishlist add and hideShareTipLater fades out.
     * Its own share button opens the share pop.
     */
    @BindView(R.id.view_tip_share)
    View viewTipShare;
    /**
     * Post pop opened from the publish button on the discussion tab or through togglePostPop. Its
     * show and dismiss callbacks swap the publish button icon.
     */
    @BindView(R.id.pop_post)
    BottomPostPop bottomPostPop;
    @BindView(R.id.iv_publish_post)
    ImageView ivPublishPost;
    @BindView(R.id.pop_steam_features)
    SteamFeaturesPop steamFeaturesPop;
    @BindView(R.id.pop_supported_language)
    SupportedLanguagePop supportedLanguagePop;
    /**
     * Null until showProduct runs. setIsRating replaces it whole, and the wish and own callbacks
     * change its flags in place.
     */
    private GameProductBean product;

    /**
     * Stays null until the first updateBottomBar call, which is why syncWish checks it before
     * touching any bar view.
     */
    private View bottomView;
    /**
     * Read from the product_id extra and 0 when absent. It drives loading, the share path, the
     * article tab and the buy link request.
     */
    private int productId;
    /**
     * Read from the from extra. A value of 1 makes setupTabs open on the discussion tab instead of
     * the first page.
     */
    private int from;
    // -1 表示没有讨论页
    private int circleTabIndex = -1;
    /**
     * Starts as View.VISIBLE, so the publish button shows on the discussion tab
     * until a caller hides it.
     */
    private int publishVisibility = View.VISIBLE;
    /**
     * Title handed to the share pop: game_china_name when FormatUtils reports it non-empty,
     * otherwise game_name.
     */
    private String shareTitle;
    /**
     * Running countdown that hides the share tip. It is kept so that a new tip can cancel the
     * previous countdown.
     */
    private Disposable timerDisposable;
    /**
     * Review count shown on the second tab's badge. getCommentCount keeps it at 999 or below.
     */
    private int commentCount;

    @Override
    protected GameProductPresenter createPresenter() {
        return new GameProductPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_product;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra yields 0, and that value is passed to loadProduct as is.
        productId = getIntent().getIntExtra("product_id", 0);
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // Tabs are built only once showProduct runs. Until then product is null, which the
        // more button and getCommentCount guard against.
        presenter.loadProduct(productId);
    }

    /**
     * Presenter callback with the loaded product. The field is set before setupTabs because
     * setupTabs and the helpers it calls, such as getCommentCount and updateBottomBar, read the
     * field rather than the parameter.
     */
    @Override
    public void showProduct(GameProductBean data) {
        product = data;
        setupTabs(data);
    }

    /**
     * Wires the return and more buttons and registers on the bus. This runs without waiting for
     * the product, so handlers that use it must check for null.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Registers the @Subscribe methods below. onDestroy unregisters them.
        RxBus.get().register(this);
        vpGame.setInnerScroll(false);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameProductActivity.this.finish();
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps made before the product has loaded, since the report action reads
                // its fields.
                if (product == null) return;
                XPopup.Builder builder = new XPopup.Builder(context);
                // Opens a more menu whose report action sends the product's platforms, name, id
                // and cover to the feedback screen.
                BasePopupView pop = new MorePop(GameProductActivity.this.context, "报告资料问题", new MorePop.MoreListener() {
                    @Override
                    public void onReport() {
                        String name = "";
                        // Each platform code is mapped to its name and followed by a space. Two
                        // platforms therefore give two names, each with a trailing space.
                        List<Integer> platform = product.getPlatform();
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int platformCode : platform) {
                            stringBuffer.append(PlatformIconMapper.getPlatformName(platformCode) + " ");
                        }
                        // The name prefers game_china_name, falls back to game_name, and stays
                        // empty if both are empty.
                        if (!TextUtils.isEmpty(product.getGame_china_name())) {
                            name = product.getGame_china_name();
                        } else if (!TextUtils.isEmpty(product.getGame_name())) {
                            name = product.getGame_name();
                        }

                        // The id extra is sent as a string built from productId, not as an int.
                        startActivity(new Intent(context, FeedbackActitivy.class)
                                .putExtra("shop", stringBuffer.toString())
                                .putExtra("name", name)
                                .putExtra("id", productId + "")
                                .putExtra("cover", product.getSpu_show_cover()));
                    }
                });
                builder.asCustom(pop);
                pop.show();
            }
        });
    }

    /**
     * Records the wanted publish button visibility and applies it at once only while the
     * discussion tab is showing; otherwise onPageSelected applies it when that tab is next
     * selected. With no discussion tab, circleTabIndex is -1, which never equals a page index, so
     * only the field changes.
     */
    public void setPublishVisibility(int visibility) {
        publishVisibility = visibility;
        if (vpGame.getCurrentItem() == circleTabIndex) {
            ivPublishPost.setVisibility(publishVisibility);
        }
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 丢弃系统保存的 Fragment 状态，避免重建时恢复旧的 Fragment
        if (savedInstanceState != null) {
            // The two keys cover the platform Activity and the support FragmentActivity fragment
            // state. They are removed before super.onCreate because that call is where restoration
            // would read them.
            savedInstanceState.remove("android:fragments");
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void onBackPressed() {

        // Back closes pops in a fixed order of checks: languages, then features, then post. Only
        // one pop is dismissed per press, and the activity finishes only when none is shown.
        if (supportedLanguagePop.isShown()) {
            supportedLanguagePop.dismiss();
            return;
        }

        if (steamFeaturesPop.isShown()) {
            steamFeaturesPop.dismiss();
            return;
        }
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps bus events from reaching the activity while it is being
        // torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Pages are added in a fixed order: the game and review pages, then the discussion, article
     * and cup pages only when their product fields allow. fragmentTags gets one label per page in
     * the same order, so its index matches the pager position.
     */
    private void setupTabs(GameProductBean product) {
        // Reads the product field, which showProduct has already set to the same object as the
        // parameter.
        commentCount = getCommentCount();
        // Parallel list of tab labels. The adapter pages get empty titles, and createTabView reads
        // the labels from here by position.
        List<String> fragmentTags = new ArrayList<>();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(GameProductActivity.this);
        creator.add("", GameDetailFragment.class);
        creator.add("", GameDetailCommentFragment.class);
        fragmentTags.add("游戏");
        fragmentTags.add("评测");


        // A group on the product adds the discussion page. With two fixed pages before it,
        // circleTabIndex becomes 2.
        if (product.getGroup() != null) {
            CircleBean circle = new CircleBean();
            circle.setName(product.getGroup().getName());
            circle.setLog(product.getGroup().getLog());
            circle.setId(product.getGroup().getGroup_id());

            Bundler bundle = new Bundler();
            bundle.putParcelable("data", circle);
            creator.add("", CircleLocalFragment.class, bundle.get());

            fragmentTags.add("讨论");
            circleTabIndex = fragmentTags.size() - 1;
            // The post pop is given the same circle object that the discussion page receives.
            bottomPostPop.setCircleBean(circle);
        }
        // about_article must equal exactly 1; any other value leaves the article page out.
        if (product.getAbout_article() == 1) {
            Bundler bundle = new Bundler();
            // The article list gets the intent's product id under game_article_id.
            bundle.putInt("game_article_id", getProductId());
            creator.add("", AboutArticleListFragment.class, bundle.get());
            fragmentTags.add("文章");
        }

        // A non-empty np_communication_id adds the PsnCupFragment page and passes that id to it.
        if (!TextUtils.isEmpty(product.getNp_communication_id())) {
            Bundler bundle = new Bundler();
            bundle.putString("np_communication_id", product.getNp_communication_id());
            creator.add("", PsnCupFragment.class, bundle.get());
            fragmentTags.add("奖杯");
        }

        MyFragmentStatePagerItemAdapter adapter = new MyFragmentStatePagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        vpGame.setAdapter(adapter);
        // The offscreen limit equals the page count, so each page's fragment stays alive once
        // created. For example, with four pages, up to four pages on either side are kept.
        vpGame.setOffscreenPageLimit(fragmentTags.size());
        tabSmart.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.custom_tab_gamedetail, container, false);
                TextView tvTab = view.findViewById(R.id.tv_tab);
                TextView tvNum = view.findViewById(R.id.tv_num);
                // Position 1 is always the review page, so it alone gets the count badge. For
                // example, 1500 reviews show 999, and 0 hides the badge with INVISIBLE, which
                // keeps the tab's layout space.
                if (position == 1) {
                    tvTab.setText("评测");
                    tvNum.setVisibility(View.VISIBLE);
                    if (commentCount > 999) {
                        commentCount = 999;
                    }
                    tvNum.setText(commentCount + "");
                    if (commentCount == 0) {
                        tvNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Other tabs take their label from fragmentTags, so this lookup depends on the
                    // order in which pages were added above.
                    tvTab.setText(fragmentTags.get(position));
                    tvNum.setVisibility(View.INVISIBLE);
                }
                return view;
            }
        });
        vpGame.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The publish button shows only on the discussion page and only while
                // publishVisibility is VISIBLE; every other page hides it. Each time that page is
                // selected, the click listener is set again, replacing the earlier one.
                if (position == circleTabIndex && publishVisibility == View.VISIBLE) {
                    ivPublishPost.setVisibility(View.VISIBLE);
                    ivPublishPost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bottomPostPop.isShown()) {
                                bottomPostPop.dismiss();
                            } else {
                                bottomPostPop.show();
                            }
                        }
                    });
                } else {
                    ivPublishPost.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab layout is attached after the custom tab provider is set, so the tabs are created
        // with the custom view.
        tabSmart.setViewPager(vpGame);
        // from == 1 opens on the discussion page. When the product has no group, circleTabIndex is
        // still -1, which ViewPager clamps to the first page.
        if (getFrom() == 1) {
            vpGame.setCurrentItem(circleTabIndex);
        } else {
            vpGame.setCurrentItem(0);
        }
        // The share pop's report action files a report for this product through reportProduct.
        pop_game_detail_share.setListener(new SharePop.ShareListener() {
            @Override
            public void onReport() {
                reportProduct();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
        // The publish button icon tracks the post pop: the close icon while it is shown, and the
        // post icon after it is dismissed.
        bottomPostPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                ivPublishPost.setImageResource(R.drawable.home_publish_close);
            }

            @Override
            public void onDismiss() {
                ivPublishPost.setImageResource(R.drawable.home_publish_post);
            }
        });
        shareTitle = FormatUtils.isEmpty(product.getGame_china_name()) ? product.getGame_name() : product.getGame_china_name();
        updateBottomBar();
        // The share info uses the attribute's introduction when attribute is present, else an
        // empty string, plus a page path that carries the product id as spu_id.
        pop_game_detail_share.setWxShareInfo(shareTitle, product.getAttribute() == null ? "" : product.getAttribute().getIntroduction(), product.getSpu_show_cover(), product.getShare_url(), "/package/pages/GameDetail/GameDetail?spu_id=" + getProductId(), true);
    }

    /**
     * Reads count_list.num from the product field. It returns 0 when the product or count list is
     * null and caps the result at 999, storing it in commentCount too; for example, 1234 stores
     * and returns 999.
     */
    private int getCommentCount() {
        if (product == null) return 0;
        if (product.getCount_list() == null) return 0;
        commentCount = product.getCount_list().getNum();
        if (commentCount > 999) {
            commentCount = 999;
        }
        return commentCount;
    }

    /**
     * Inflates the bottom stub once, then rebinds the wish, own and review state from the current
     * product. setIsRating calls it again after a refetch, so views are looked up each time and
     * listeners are reset. Click handlers read the product field when tapped, so they see later
     * replacements.
     */
    private void updateBottomBar() {
        // ViewStub.inflate may run only once, so later calls reuse bottomView.
        if (bottomView == null) bottomView = viewGameBottom.inflate();
        viewGameBottom.setVisibility(View.VISIBLE);
        LinearLayout llWish = bottomView.findViewById(R.id.ll_wish);
        ImageView ivWish = bottomView.findViewById(R.id.iv_wish);
        TextView tvWish = bottomView.findViewById(R.id.tv_wish);
        LinearLayout llOwn = bottomView.findViewById(R.id.ll_own);
        ImageView ivOwn = bottomView.findViewById(R.id.iv_own);
        TextView tvOwn = bottomView.findViewById(R.id.tv_own);
        LinearLayout llShare = bottomView.findViewById(R.id.ll_share);
        TextView tvChannel = bottomView.findViewById(R.id.tv_channel);
        LinearLayout llChannel = bottomView.findViewById(R.id.ll_channel);
        ImageView ivStar = bottomView.findViewById(R.id.iv_star);
        // is_wish and is_have use 1 for set; any other value shows the unset look and label.
        if (product.getIs_wish() == 1) {
            ivWish.setSelected(true);
            tvWish.setSelected(true);
            tvWish.setText("已加入");
        } else {
            ivWish.setSelected(false);
            tvWish.setSelected(false);
            tvWish.setText("心愿单");
        }
        if (product.getIs_have() == 1) {
            ivOwn.setSelected(true);
            tvOwn.setSelected(true);
            tvOwn.setText("已拥有");
        } else {
            ivOwn.setSelected(false);
            tvOwn.setSelected(false);
            tvOwn.setText("拥有");
        }
        // A null myReview means the user has no review yet: white text, the first background and a
        // hidden star. Otherwise the bar shows the gray background, black text and the star.
        if (product.getMyReview() == null) {
            llChannel.setBackgroundResource(R.drawable.bg_discount_and_time_st);
            tvChannel.setText("去评价");
            tvChannel.setTextColor(Color.WHITE);
            ivStar.setVisibility(View.GONE);
        } else {
            llChannel.setBackgroundResource(R.drawable.bg_common_gray_r2_st);
            tvChannel.setText("已评价");
            tvChannel.setTextColor(Color.BLACK);
            ivStar.setVisibility(View.VISIBLE);
        }
        llChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both review states call ProductNavigator.toPublishReview with the current
                // product and 2.
                ProductNavigator.toPublishReview(view.getContext(), product, 2);
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_game_detail_share.show();
            }
        });

        llWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When needLogin returns true the click ends here. Loading is shown only after
                // this check, so it is never left on without a request to clear it.
                if (UserManager.needLogin(context)) return;
                showLoading(true, false);
                // Chooses remove or add from the product's current flag. The share tip appears
                // only when adding.
                if (product.getIs_wish() == 1) {
                    removeFromWishlist(product.getSpu_id());
                } else {
                    showShareTip();
                    addToWishlist(product.getSpu_id());
                }
            }
        });
        llOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.needLogin(context)) return;
                showLoading(true, false);
                if (product.getIs_have() == 1) {
                    unmarkOwned(product.getSpu_id());
                } else {
                    markAsOwned(product.getSpu_id());
                }
            }
        });
        // The tip's share button opens the same share pop as the bar's share item.
        viewTipShare.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_game_detail_share.show();
            }
        });
    }

    /**
     * Fades the tip in over 500 ms, then starts the countdown that later fades it out.
     */
    private void showShareTip() {
        viewTipShare.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        viewTipShare.startAnimation(alphaAnimation);
        hideShareTipLater();
    }

    /**
     * 收藏
     */
    private void addToWishlist(int spu_id) {
        // Sends product_id to the wish service. On success the product flag becomes 1 and
        // sync_wish is posted; syncWish in this activity then redraws the wish views from that
        // flag.
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", spu_id);

        // AutoDispose ties the request to ON_DESTROY, so a response arriving after destruction is
        // not delivered.
        CollectionService.getInstance().addWish(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        product.setIs_wish(1);
                        RxBus.get().post("sync_wish", spu_id);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the success and error paths clear the loading state that the click
                        // handler showed.
                        super.onError(e);
                        hideLoading();
                    }
                });

    }

    private void removeFromWishlist(int spu_id) {
        // Mirrors addToWishlist: the flag is set to 0 before sync_wish is posted, so syncWish
        // draws the unset state.
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", spu_id);

        CollectionService.getInstance().removeWish(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        product.setIs_wish(0);
                        RxBus.get().post("sync_wish", spu_id);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });

    }

    private void markAsOwned(int spu_id) {
        // Marks the product owned. The flag and the own views change only when the service returns
        // true, and loading is cleared in every case.
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", spu_id);

        CollectionService.getInstance().addOwn(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ownfinish) {
                        if (ownfinish) {
                            product.setIs_have(1);
                            ImageView ivOwn = bottomView.findViewById(R.id.iv_own);
                            TextView tvOwn = bottomView.findViewById(R.id.tv_own);
                            ivOwn.setSelected(true);
                            tvOwn.setSelected(true);
                            tvOwn.setText("已拥有");
                            // Posts sync_own only after the flag and views have changed.
                            RxBus.get().post("sync_own", this);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void unmarkOwned(int spu_id) {
        // Reverses markAsOwned: is_have and the selected state are cleared only on a true result.
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", spu_id);

        CollectionService.getInstance().removeOwn(map).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ownfinish) {
                        if (ownfinish) {
                            product.setIs_have(0);
                            ImageView ivOwn = bottomView.findViewById(R.id.iv_own);
                            TextView tvOwn = bottomView.findViewById(R.id.tv_own);
                            ivOwn.setSelected(false);
                            tvOwn.setSelected(false);
                            tvOwn.setText("拥有");
                            RxBus.get().post("sync_own", this);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void reportProduct() {
        // Reports the product with type 4 and its spu_id as type_id. The request runs on the io
        // scheduler, results arrive on the main thread, and a toast appears only for a true
        // result.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("type_id", String.valueOf(product.getSpu_id()));

        CommentApi.getInstance().report(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            ToastUtils.show("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns the loaded product, or null before showProduct has run.
     */
    public GameProductBean getProduct() {
        return product;
    }

    @Subscribe(tags = {@Tag("reloading_login_status")}, thread = EventThread.MAIN_THREAD)
    public void reloadingLoginStatus(Object o) {
        // After a login status change, the product is reloaded only when a user is now logged in;
        // a logged-out result leaves the current product as it is.
        if (UserManager.isLogin()) {
            presenter.loadProduct(productId);
        }
    }


    /**
     * 监听是否完成评价，完成后重新获取商品数据并刷新底部栏与评测数
     */
    @Subscribe(tags = {@Tag("update_is_rating")}, thread = EventThread.MAIN_THREAD)
    public void setIsRating(Object o) {
        // The event is cast without a check, so only ReivewResultEvent objects may be posted on
        // this tag.
        RxBusEvent.ReivewResultEvent event = (RxBusEvent.ReivewResultEvent) o;
        // Only a finished rating for this product's spu_id triggers a refetch of productId.
        if (event.isRating() && event.getSpuId() == product.getSpu_id()) {
            GameApi.getInstance().getProductDetail(productId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ResponseObserver<GameProductBean>() {
                        @Override
                        public void onSuccess(GameProductBean data) {
                            // A null response keeps the old product and leaves the views as they
                            // are.
                            if (data == null) return;
                            // Replaces the product, then rebinds the bottom bar and the review
                            // badge from it. The badge uses getCommentCount, which also updates
                            // commentCount.
                            product = data;
                            updateBottomBar();
                            View tabAt = tabSmart.getTabAt(1);
                            TextView tvNum = tabAt.findViewById(R.id.tv_num);
                            tvNum.setText(getCommentCount() + "");

                            // Fragments are taken by index from the fragment manager's list and
                            // type-checked, so an entry of another type is skipped rather than
                            // refreshed.
                            Fragment detailTab = getSupportFragmentManager().getFragments().get(0);
                            if (detailTab != null && detailTab instanceof GameDetailFragment) {
                                GameDetailFragment gameDetailFragment = (GameDetailFragment) detailTab;
                                gameDetailFragment.setupComments();
                                gameDetailFragment.bindPlayedView();
                            }
                            Fragment commentTab = getSupportFragmentManager().getFragments().get(1);
                            if (commentTab != null && commentTab instanceof GameDetailCommentFragment) {
                                GameDetailCommentFragment commentFragment = (GameDetailCommentFragment) commentTab;
                                commentFragment.bindGameProduct(product);
                            }

                        }
                    });
        }


    }

    /**
     * Redraws the wish views from the product flag and ignores the payload. It therefore depends
     * on the flag being changed before the event is posted, as addToWishlist and
     * removeFromWishlist do.
     */
    @Subscribe(tags = {@Tag("sync_wish")}, thread = EventThread.MAIN_THREAD)
    public void syncWish(Object spuId) {
        if (bottomView == null) return;
        if (product == null) return;
        ImageView ivWish = bottomView.findViewById(R.id.iv_wish);
        TextView tvWish = bottomView.findViewById(R.id.tv_wish);
        if (product.getIs_wish() == 1) {
            ivWish.setSelected(true);
            tvWish.setSelected(true);
            tvWish.setText("已加入");
        } else {
            ivWish.setSelected(false);
            tvWish.setSelected(false);
            tvWish.setText("心愿单");
        }
    }

    /**
     * 隐藏
     */
    private void hideShareTipLater() {
        // Disposing any running countdown makes repeated adds restart the wait instead of stacking
        // timers.
        if (timerDisposable != null) timerDisposable.dispose();

        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 through 4 one second apart, starting at once,
        // so value 4 arrives about four seconds after the tip appears.
        timerDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Only the last tick starts the 500 ms fade-out. The tip is set GONE when
                        // the animation ends because the alpha animation alone does not keep the
                        // view hidden afterwards.
                        if (aLong == 4) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                            alphaAnimation.setDuration(500);
                            viewTipShare.startAnimation(alphaAnimation);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    viewTipShare.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }
                });

    }

    public int getProductId() {
        return productId;
    }

    public int getFrom() {
        return from;
    }


    /**
     * Resets the post pop and then toggles it. Unlike the publish button's own listener, this path
     * calls reset before showing.
     */
    public void togglePostPop() {
        bottomPostPop.reset();
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else {
            bottomPostPop.show();
        }
    }

    /**
     * Installs empty pop callbacks, fills the pop with the given list and shows it. onBackPressed
     * dismisses it while it is shown.
     */
    public void showSteamFeatures(List<SteamFeatures> list) {
        steamFeaturesPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        steamFeaturesPop.setData(list);
        steamFeaturesPop.show();

    }

    /**
     * Same flow as showSteamFeatures, but for the language pop, which onBackPressed checks first.
     */
    public void showSupportedLanguages(List<SupportedLanguage> list) {
        supportedLanguagePop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
        supportedLanguagePop.setData(list);
        supportedLanguagePop.show();
    }

    public void fetchBuyLink(String country) {
        // Requests the buy link for productId in the given region and opens the result with
        // BrowserUtil. No onError override is given, so failures are left to ResponseObserver.
        Map<String, Object> map = new HashMap<>();
        map.put("region", country);
        GameApi.getInstance().getBuyLink(map, productId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<BuyLinkBean>() {
                    @Override
                    public void onSuccess(BuyLinkBean data) {
                        BrowserUtil.open(GameProductActivity.this, data.getBuyLink());
                    }
                });
    }
}
