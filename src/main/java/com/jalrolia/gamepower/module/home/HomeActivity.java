/*
 * Runs the app's main screen: a five-page pager driven by a bottom tab bar, with popups for
 * posting and sharing laid over it. Startup work in initViews builds the pages, checks for an
 * update, shows a one-time guide, and fetches user info and settings. Each onResume re-applies
 * cached badge counts, starts a 30-second message-count poll, and retries remote config until it
 * succeeds. The configPending flag ties these together: badge logic in updateRemindPoint waits for
 * loadConfig, because config decides whether the welfare tip has already been shown. RxBus tags
 * and an HtmlEvent stream let other code hide badges, stop polling on logout and open product
 * pages.
 */
package com.jalrolia.gamepower.module.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.azhon.appupdate.manager.DownloadManager;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.core.BasePopupView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.api.CollectionService;
import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.BasePresenter2;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.BlindBoxEntrance;
import com.jalrolia.gamepower.bean.ConfigBean;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.events.HtmlEvent;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.module.splash.GuideComponent;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.ActivityStack;
import com.jalrolia.gamepower.utils.AppUtils;
import com.jalrolia.gamepower.utils.BrowserUtil;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.RxEventBus;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.StartupHelper;
import com.jalrolia.gamepower.widget.HomeTabLayout;
import com.jalrolia.gamepower.widget.other.NoSlidingViewPager;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.vp_home_menu_pager)
    NoSlidingViewPager vp_home_menu_pager;
    @BindView(R.id.htl_menu)
    HomeTabLayout homeTabLayout;
    /**
     * Pages in pager order. Index 3 must stay the welfare page, because onPageSelected keys its
     * welfare handling on position 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    /**
     * Cleared only in loadConfig's onNext, so a failed config request is retried on the next
     * onResume. While it is true, updateRemindPoint changes no badge for a logged-in user.
     */
    private boolean configPending = true;
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 makes the first
     * press always show the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Handle of the running poll. A live handle stops a second poll from starting, and disposing
     * it lets the next startMessagePolling begin a fresh one.
     */
    private Disposable messageDisposable;
    /**
     * Created lazily in subscribeHtmlEvents. It holds the HtmlEvent subscription, which onDestroy
     * disposes.
     */
    private CompositeDisposable compositeDisposable;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.pop_post)
    BottomPostPop bottomPostPop;

    /**
     * Filled by loadConfig. Because they are static, they outlive this activity. onResume
     * fetches config for each new activity until it has arrived.
     */
    public static String taskUrl, welfareUrl, voucherUrl, specialSaleUrl, syntheticUrl;
    //盲盒入口
    public static BlindBoxEntrance blindBoxEntrance;

    /**
     * Set once config supplies a bottom welfare nav. From then on the welfare badge is cleared
     * instead of counted, because the nav tip already covers it.
     */
    private boolean welfareNavShown;
    /**
     * Set the first time the welfare page is selected and never cleared in this class, so later
     * polls leave the welfare badge alone.
     */
    private boolean onRewardPage;
    /**
     * The welfare tip inflated into flCover. The reference is kept so that a new tip can remove
     * and replace the old one.
     */
    private View coverView;
    private BasePopupView popupView;
    /**
     * Assigned before show so that the dismiss callback can store the seen flag.
     */
    private Guide guideView;

    /**
     * 检查版本号
     */
    private void checkAppUpdate() {
        // update_info holds the last update that was offered. If its version equals the installed
        // one, that update has been installed: the cache is cleared and the network check is
        // skipped for this launch.
        String update_info = SpUtils.getInstance().getString("update_info", "");
        if (!TextUtils.isEmpty(update_info)) {
            UpdateBean currentVersionEntity = JSON.parseObject(update_info, UpdateBean.class);
            if (currentVersionEntity.getVersionCode() == AppUtils.getVersionCode(this)) {
                SpUtils.getInstance().put("update_info", "");
                return;
            }
        }
        CommentApi.getInstance().checkUpdate().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ResponseObserver<UpdateBean>() {
            @Override
            public void onNext(UpdateBean bean) {
                long installedVersionCode = AppUtils.getVersionCode(HomeActivity.this);
                String update_info = SpUtils.getInstance().getString("update_info", "");
                if (!TextUtils.isEmpty(update_info)) {
                    UpdateBean ignoreUpdate = JSON.parseObject(update_info, UpdateBean.class);
                    // An offered version that matches the cached one was already shown once, so no
                    // dialog appears. Example: installed 10, server 12, empty cache gives a dialog
                    // and caches 12. On the next launch 12 is not 10, so the request runs, and
                    // server 12 equals cache 12, so nothing is shown.
                    if (bean != null && bean.getVersionCode() == ignoreUpdate.getVersionCode())
                        return;
                }
                if (bean != null && bean.getVersionCode() > installedVersionCode) {
                    // Caching before the dialog appears means the prompt shows at most once per
                    // server version, even if the user cancels.
                    SpUtils.getInstance().put("update_info", JSON.toJSONString(bean));
                    new AlertDialog.Builder(HomeActivity.this)
                            .setTitle("发现新版本")
                            .setMessage(bean.getDesc())
                            .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Type 1 sends the user to the URL in a browser. Any other
                                    // type downloads the file itself, named after the URL's file
                                    // name plus .apk.
                                    if (bean.getType() == 1) {
                                        BrowserUtil.open(HomeActivity.this, bean.getUrl());
                                    } else {
                                        String name = FormatUtils.getFileName(bean.getUrl());
                                        DownloadManager manager = DownloadManager.getInstance(HomeActivity.this);
                                        manager.setApkName(name + ".apk");
                                        manager.setApkUrl(bean.getUrl());
                                        manager.setSmallIcon(R.mipmap.icon);
                                        manager.download();
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                }
            }

            // Empty on purpose: a failed update check is silent.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void startMessagePolling() {
        // Only logged-in users are polled, and only one poll runs at a time, since onResume calls
        // this on every return to the screen.
        if (!UserManager.isLogin())
            return;
        if (messageDisposable != null && !messageDisposable.isDisposed())
            return;
        // The first tick fires at once, then every 30 seconds: requests go out at 0, 30 and 60
        // seconds. Ticks are delivered on the main thread, and the poll ends with ON_DESTROY.
        Observable.interval(0, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Stores the handle so the guard above, the request error and logout can
                        // each stop this poll.
                        messageDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        CollectionService.getInstance().getMessageNumber().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(HomeActivity.this, Lifecycle.Event.ON_DESTROY))).subscribe(new ResponseObserver<MessageNumberBean>() {
                            @Override
                            public void onNext(MessageNumberBean bean) {
                                // The counts are cached as JSON so that updateRemindPoint, and
                                // onResume before the next tick, read the same data.
                                SpUtils.getInstance().put("user_remind", JSON.toJSONString(bean));
                                RxBus.get().post("update_user_remind", this);
                                updateRemindPoint();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // One failed count request stops the whole poll. The next onResume
                                // sees a disposed handle and starts again.
                                if (messageDisposable != null)
                                    messageDisposable.dispose();
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        RxEventBus.getDefault().reset();
                    }
                });
    }

    private void updateRemindPoint() {
        // A logged-out user gets both badges cleared right away, whatever config or cache hold.
        if (!UserManager.isLogin()) {
            homeTabLayout.setPoint(0);
            homeTabLayout.setWelfarePoint(0, 0);
            return;
        }

        if (configPending) return;

        String userRemind = SpUtils.getInstance().getString("user_remind", "");
        // When nothing usable is cached and parsing yields null, no badge changes.
        MessageNumberBean bean = JSON.parseObject(userRemind, MessageNumberBean.class);
        if (bean != null) {
            int comment = bean.getCommentNum();
            int like = bean.getLikeNum();
            int notice = bean.getNoticeNum();
            // The message badge sums three counts, for example 2 comments + 3 likes + 0 notices =
            // 5.
            homeTabLayout.setPoint(comment + like + notice);
            if (onRewardPage) return;
            if (welfareNavShown) {
                homeTabLayout.setWelfarePoint(0, 0);
                return;
            }
            // With no treasure box but pending tasks, a floating tip showing the task count is
            // used instead of the badge. Otherwise the badge gets both counts, including zeros,
            // which clear it.
            if (bean.getTreasureBox() == 0 && bean.getTaskNum() > 0) {
                showWelfareTip(bean.getTaskNum() + "个任务奖励待领取");
            } else {
                homeTabLayout.setWelfarePoint(bean.getTreasureBox(), bean.getTaskNum());
            }
        }
    }

    /**
     * Not scoped to the lifecycle; it relies on compositeDisposable being disposed in onDestroy.
     */
    @SuppressLint("AutoDispose")
    private void subscribeHtmlEvents() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        RxEventBus.getDefault().toObservable(HtmlEvent.class).subscribe(new Observer<HtmlEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(HtmlEvent s) {
                // Each HtmlEvent's JSON payload is handed to ProductNavigator, with this activity
                // as the context.
                ProductNavigator.open(HomeActivity.this,s.getJson());
            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void fetchAndSaveSetting() {
        // Skipped when logged out; the saved setting string is stored as received.
        if (!UserManager.isLogin()) return;

        CommentApi.getInstance().getSetting()
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程运行
                .subscribeOn(Schedulers.io()) // 在子线程运行
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onNext(String bean) {
                        UserManager.saveSetting(bean);
                    }
                });
    }

    private void initViews() {

        // Runs on every creation of this screen. The SDK setup below runs only while the
        // is_first_start preference is true (default true), and on a separate thread so it does
        // not block the main thread.
        StartupHelper.getInstance().init();
        /**
         * 友盟检测
         */
        if (SpUtils.getInstance().getBoolean("is_first_start", true)) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    UMConfigure.init(MyApplication.getAppContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
                    /**
                     * 极光推送初始化
                     */
                    JPushInterface.init(MyApplication.getAppContext());
                    /**
                     * 初始化数据统计
                     */
                    TCAgent.init(MyApplication.getAppContext());
                }
            });
            thread.start();
        }
        fragments.clear();
        /**
         * 添加游戏top
         */
        fragments.add(GameHomeFragment.newInstance());
        fragments.add(new HomePageFragment());
        fragments.add(HomeMallFragment.newInstance());
        fragments.add(WelfareFragment.newInstance());
        fragments.add(new MineFragment());
        MenuFragmentAdapter menuFragmentAdapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_home_menu_pager.setAdapter(menuFragmentAdapter);
        /**
         * 监听主页
         */
        vp_home_menu_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Entering the welfare page dismisses any popup, removes the floating tip, marks
                // onRewardPage and clears the welfare badge for good.
                if (position == 3) {
                    if (popupView != null && popupView.isShow())
                        popupView.dismiss();
                    onRewardPage = true;
                    hideCoverView();
                    homeTabLayout.onWelfareSelected();
                    homeTabLayout.setWelfarePoint(0, 0);
                }
                // Keeps the tab bar's highlight in step with pages changed by code, such as
                // onNewIntent.
                homeTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // A limit of size - 1 (4 here) keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        vp_home_menu_pager.setOffscreenPageLimit(fragments.size() - 1);
        bottomPostPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
        homeTabLayout.setCurrentTab(0);
        // Tab taps only move the pager; the page listener above then updates the tab state, so
        // both paths end in one place.
        homeTabLayout.setOnTabListener(new HomeTabLayout.OnTabListener() {
            @Override
            public void onTabSelected(int pos) {
                vp_home_menu_pager.setCurrentItem(pos);
            }


        });
        /**
         * 检查版本
         */
        checkAppUpdate();
        // show_box stays true until the guide is dismissed. The guide is posted so that the tab
        // bar has been laid out and its game tab has a position to highlight.
        if (SpUtils.getInstance().getBoolean("show_box", true)) {
            homeTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                }
            });
        }
        loadUserInfo();
        fetchAndSaveSetting();
        scheduleLoginCheck();
        subscribeHtmlEvents();
    }

    private void hideCoverView() {
        // Only detaches the view. The reference stays, so showWelfareTip still removes it first
        // before adding a new one.
        if (coverView == null) return;
        flCover.removeView(coverView);

    }

    private void reportContent() {
        HashMap<String, String> params = new HashMap<>();
        // Sends a fixed type and type_id of 0. A true response shows a confirmation toast.
        params.put("type", String.valueOf(0));
        params.put("type_id", String.valueOf(0));
        CommentApi.getInstance().report(params)
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程运行
                .subscribeOn(Schedulers.io()) // 在子线程运行
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) ToastUtils.show("举报成功，我们将尽快处理");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(homeTabLayout.getLlGame());  //设置要高亮的视图
        // 180 of 255 sets how dark the dim layer is; the game tab is cut out with a 6dp rounded
        // corner.
        builder.setAlpha(180);
        builder.setAutoDismiss(true);
        builder.setHighTargetCorner(DensityUtils.dp2px(6.0F));
        builder.setHighTargetGraphStyle(1);
        builder.addComponent(new GuideComponent());  //设置引导提示
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Storing false here is what stops the guide from showing on later launches.
                if (guideView != null) {
                    SpUtils.getInstance().put("show_box", false);
                    guideView.dismiss();
                }
            }
        });
        guideView = builder.createGuide();  //创建引导层
        guideView.show(this);  //显示引导层
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter; this screen makes its requests directly through the API singletons.
        return null;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initAfter() {
        super.initAfter();
        statusBar.prepare();
        statusBar.apply();
        // Registers the @Subscribe methods below. onDestroy unregisters them, to match.
        RxBus.get().register(this);
        pop_game_article_share.setListener(new SharePop.ShareListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onReport() {
                // The share popup's report action sends the report request in reportContent.
                reportContent();
            }
        });
    }

    public void toggleBottomPost() {
        // Returns early when needLogin reports true, so the post popup is never toggled then.
        if (UserManager.needLogin(context))
            return;
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else {
            bottomPostPop.show();
        }
    }

    public void loadConfig() {
        CommentApi.getInstance().getConfig()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<ConfigBean>() {
                    @Override
                    public void onNext(ConfigBean bean) {
                        // Fills the static URLs that other screens read. These values outlive this
                        // activity.
                        taskUrl = bean.getMine().getTaskURL();
                        welfareUrl = bean.getMine().getWelfareURLv2();
                        voucherUrl = bean.getMine().getVoucherURL();
                        specialSaleUrl = bean.getMine().getSpecialSaleURL();
                        syntheticUrl = bean.getMine().getSyntheticURL();
                        blindBoxEntrance = bean.getBlindBoxEntrance();
                        // A bottom welfare nav in config swaps the welfare icon, shows its text as
                        // a tip and sets welfareNavShown, which later badge updates respect.
                        if (bean.getBottom_welfare_nav() != null) {
                            homeTabLayout.setWelfare(bean.getBottom_welfare_nav().getIcon());
                            showWelfareTip(bean.getBottom_welfare_nav().getText());
                            welfareNavShown = true;
                        }
                        if (bean.getCharacter() != null) {
                            // Stores the character data as JSON for code that reads the
                            // character_type preference.
                            SpUtils.getInstance().put("character_type", JSON.toJSONString(bean.getCharacter()));
                        }
                        configPending = false;
                    }
                });
    }


    private void showWelfareTip(String tip) {
        // Only one tip exists at a time: the previous one is removed before a new one is inflated.
        if (coverView != null)
            flCover.removeView(coverView);
        // Inflated with flCover as parent so it gets that container's layout params, but not
        // attached until addView.
        coverView = LayoutInflater.from(this).inflate(R.layout.pop_welfare, flCover, false);
        TextView tvContent = coverView.findViewById(R.id.tv_content);
        tvContent.setText(tip);
        flCover.addView(coverView);
        // Positioned once the welfare icon has been laid out, since its screen location and the
        // tip's width are only known then.
        homeTabLayout.getIvWelfare().post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                View ivWelfare = homeTabLayout.getIvWelfare();
                ivWelfare.getLocationOnScreen(location);
                int dp = DensityUtils.dp2px(40.0F);
                // The tip is centred on a point 20dp right of the icon's left edge and raised 30dp
                // above its top. Example at 3x density: dp = 120px, icon x 500, tip width 200
                // gives x = 500 - 100 + 60 = 460.
                coverView.setX(location[0] - coverView.getWidth() / 2 + dp / 2);
                coverView.setY(location[1] - dp + DensityUtils.dp2px(10.0F));
            }
        });
    }


    public void loadUserInfo() {
        // Skipped when logged out; a fetched profile is stored through UserManager.
        if (!UserManager.isLogin()) return;

        CommentApi.getInstance()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程运行
                .subscribeOn(Schedulers.io()) // 在子线程运行
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResponseObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        UserManager.saveUserInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 用户登陆状态判断
     */
    protected void scheduleLoginCheck() {
        // Runs on the main thread 5 seconds after startup, calling one of the login or logout
        // hooks, then afterLoginCheck.
        vp_home_menu_pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserManager.isLogin()) {
                    UserManager.onLoggedIn();
                } else {
                    UserManager.onLoggedOut();
                }
                UserManager.afterLoginCheck();
            }
        }, 5000);
    }

    @Override
    public void onBackPressed() {
        // An open post popup takes the back press first, and nothing else happens.
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
            return;
        }
        // Two presses within 2000 ms exit. A press at 0 ms shows the toast; one at 1500 ms exits;
        // one at 2500 ms shows the toast again and resets the timer.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出" + MyApplication.getResString(R.string.app_name));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ToastUtils.getInstance().cancel();
            // Cancels the pending toast, then clears the activity stack before the normal back
            // handling.
            ActivityStack.getInstance().exit(this);
            super.onBackPressed();
        }
    }


    @Subscribe(tags = {@Tag("hide_box_point")},
            thread = EventThread.MAIN_THREAD)
    public void hideBoxPoint(Object obj) {
        // Posted under the hide_box_point tag; runs on the main thread.
        homeTabLayout.hideBoxPoint();
    }


    @Subscribe(tags = {@Tag("reloading_login_status")},
            thread = EventThread.MAIN_THREAD)
    public void reloadingLoginStatus(Object obj) {
        // On logout the poll is stopped. After a new login, the next onResume starts it again,
        // since the handle is then disposed.
        if (!UserManager.isLogin()) {
            if (messageDisposable != null)
                messageDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no RxBus event reaches this activity while it is being torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
        // Disposes the HtmlEvent subscription, which was not scoped to the lifecycle.
        RxEventBus.dispose(compositeDisposable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // The tab extra defaults to -1 and must fall within 0 to 4. For example, 3 opens the
        // welfare page through onPageSelected, and 5 is ignored.
        int tab = intent.getIntExtra("tab", -1);

        int maxSize = fragments.size() - 1;
        if (tab < 0 || tab > maxSize) return;
        vp_home_menu_pager.setCurrentItem(tab);
    }

    public void showArticleShare(String title, String content, String image, String url, int type) {
        // The share content is set before show, so the popup opens with the new data.
        pop_game_article_share.setShareInfoWithCode(title, content, image, url, type);
        pop_game_article_share.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies badges from cached counts first. Polling is posted to start after the view is
        // ready, and config is fetched until this activity has had it.
        updateRemindPoint();
        homeTabLayout.post(new Runnable() {
            @Override
            public void run() {
                startMessagePolling();
            }
        });
        if (configPending)
            loadConfig();
    }
}
