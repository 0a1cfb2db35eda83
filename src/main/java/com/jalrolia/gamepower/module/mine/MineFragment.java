/*
 * Builds the profile screen: a header with avatar, name, medals and game counts, a row of platform
 * icons, a Steam card, an unread-message badge, and a menu list whose footer holds the settings,
 * feedback, about and group entries. Values cached in SpUtils (saved platforms, unread counts,
 * update info) are rendered directly. On each resume the presenter is asked for user info and,
 * while none is held, for the Steam config. showUserInfo, showSteamAchievement and setSteamConfig
 * are the MineView methods that put that data on screen. initView registers with RxBus,
 * onDestroyView unregisters, and the "update_user_remind" event re-runs the badge refresh.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.game.PlatformIconMapper;
import com.jalrolia.gamepower.adapter.MineMenuAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.entity.MineMenuEntity;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.AppUtils;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.FontUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImagePreviewUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.MedalView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.rv_mine_menu)
    RecyclerView rv_mine_menu;
    /**
     * Stays null until initView builds it, so later methods use a null check on it to tell whether
     * the menu and footer are set up yet.
     */
    private MineMenuAdapter menuAdapter;
    /**
     * Filled once in initView; the order of entries here is the order the rows appear in the list.
     */
    private List<MineMenuEntity> menuEntries = new ArrayList<>();
    /**
     * These two footer views are looked up by initVersionMenu rather than bound by ButterKnife, so
     * they are null until that method has run.
     */
    private LinearLayout versionLayout;
    private ImageView versionArrow;
    /**
     * Static, so one value is shared by all instances and outlives a recreated fragment; onResume
     * only requests the config while this is still null.
     */
    public static SteamConfig steamConfig;

    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    @BindView(R.id.lin_mine)
    LinearLayout linMine;

    @BindView(R.id.cl_mine_user_info)
    ConstraintLayout cl_mine_user_info;

    @BindView(R.id.tv_mine_user_name)
    TextView tv_mine_user_name;

    @BindView(R.id.tv_mine_login_tip)
    TextView tv_mine_login_tip;

    @BindView(R.id.riv_mine_head)
    RoundedImageView riv_mine_head;

    @BindView(R.id.img_arrow_head)
    ImageView imgArrowHead;

    @BindView(R.id.medalview)
    MedalView medalView;

    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;

    @BindView(R.id.tv_played_num)
    TextView tvPlayedNum;

    @BindView(R.id.tv_wantto_num)
    TextView tvWanttoNum;

    @BindView(R.id.ll_platforms)
    LinearLayout llPlatforms;  // 平台图标容器

    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;

    @BindView(R.id.tv_remind_msg)
    TextView tvRemindMsg;

    @BindView(R.id.rl_psn)
    RelativeLayout rlPsn;

    @BindView(R.id.fl_psn)
    FrameLayout flPsn;

    @BindView(R.id.rl_steam)
    RelativeLayout rlSteam;

    @BindView(R.id.fl_steam)
    FrameLayout flSteam;

    @BindView(R.id.iv_msg_menu_icon)
    ImageView ivMsgMenuIcon;

    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;

    @BindView(R.id.iv_arrow_msg)
    ImageView ivArrowMsg;

    @BindView(R.id.nsl_content)
    NestedScrollView nslContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initData() {
        // Each step reads only cached data, so the screen shows last-known state before any
        // presenter result arrives.
        refreshMessageBadge();
        updateExtraInfo();
        refreshUpdateHint();
    }

    /** 渲染平台图标列表（动态创建 ImageView） */
    private void renderPlatformIcons() {
        // The saved value is a comma-separated list of integer platform codes, for example "1,3"
        // gives two icons; any code that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        String newPlat = SpUtils.getInstance().getString("user_platforms", "");
        String[] codes = newPlat.split(",");
        // Old icons are removed before the empty check, so an emptied platform list also empties
        // the row.
        llPlatforms.removeAllViews();
        // 未保存平台时不添加图标
        if (TextUtils.isEmpty(newPlat)) {
            return;
        }
        for (int i = 0; i < codes.length; i++) {
            ImageView iv = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f));
            // Every icon but the last gets a 4dp right gap: for "1,3" the first icon gets 4dp and
            // the second 0.
            if (i + 1 == codes.length) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(0, 0, DensityUtils.dp2px(4f), 0);
            }
            iv.setLayoutParams(lp);
            // 按平台码映射图标
            iv.setImageResource(PlatformIconMapper.getIconRes(Integer.parseInt(codes[i])));
            llPlatforms.addView(iv);
        }
    }

    /** 检查新版本提示 */
    private void refreshUpdateHint() {
        // Returns until initVersionMenu has captured the footer views, which happens only when
        // initView builds the menu.
        if (versionArrow == null || versionLayout == null) {
            return;
        }
        long currentVersionCode = AppUtils.getVersionCode(getContext());
        String updateJson = SpUtils.getInstance().getString("update_info", "");
        // With nothing stored, the arrow and version layout keep whatever visibility they already
        // have.
        if (!TextUtils.isEmpty(updateJson)) {
            UpdateBean bean = JSON.parseObject(updateJson, UpdateBean.class);
            // Example: stored versionCode 12 against installed 10 shows the new-version layout and
            // hides the arrow; 10 against 10 does the reverse.
            if (bean.getVersionCode() > currentVersionCode) {
                versionArrow.setVisibility(View.GONE);
                versionLayout.setVisibility(View.VISIBLE);
            } else {
                versionArrow.setVisibility(View.VISIBLE);
                versionLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void initListener() {
        cl_mine_user_info.setOnClickListener(v -> {
            // The click does nothing when needLogin reports true or when no user info is cached,
            // so the home page only opens with a known user id.
            if (UserManager.needLogin(getActivity())) {
                return;
            }
            if (UserManager.getUserInfo() == null) {
                return;
            }
            ProductNavigator.openUserHomePage(getActivity(), UserManager.getUserId());
        });
    }


    private void initVersionMenu(View view) {
        // All views come from the footer passed in, not from the fragment layout, so this must run
        // on the inflated footer before it is shown.
        RelativeLayout rlSetting = view.findViewById(R.id.rl_set);
        RelativeLayout rlFeedback = view.findViewById(R.id.rl_feedback);
        RelativeLayout rlAbout = view.findViewById(R.id.rl_about);
        RelativeLayout rl_qq = view.findViewById(R.id.rl_qq);
        versionLayout = view.findViewById(R.id.ll_version);
        versionArrow = view.findViewById(R.id.iv_arrow_version);
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openAccountPage picks the account screen when logged in and the login screen
                // otherwise.
                openAccountPage();
            }
        });

        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FeedbackActitivy.class));
            }
        });
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group-join call is posted to the activity's UI thread; getActivity() must be
                // non-null when the row is clicked.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.joinQqGroup("123456789");
                    }
                });
            }
        });
    }

    private void openAccountPage() {
        if (UserManager.isLogin()) {
            startActivity(new Intent(getContext(), AccountActivity.class));
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the scroll content below the status
        // bar.
        nslContent.setPaddingRelative(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);
        // Paired with the unregister in onDestroyView; without it, updateUserRemind would never
        // receive "update_user_remind".
        RxBus.get().register(this);
        tv_mine_user_name.getPaint().setFakeBoldText(true);
        // The guard builds the adapter, the menu entries and the footer only once per fragment
        // instance.
        if (menuAdapter == null) {
            menuAdapter = new MineMenuAdapter();
            rv_mine_menu.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_mine_menu.setAdapter(menuAdapter);
            menuEntries.clear();
            // Each entry pairs a label, an icon and the click action run when its row is tapped.
            menuEntries.add(new MineMenuEntity("我的卡劵", R.drawable.icon_mine_menu_card, view -> {
                ProductNavigator.openWebPage(getContext(), "", HomeActivity.voucherUrl);
            }));
            menuEntries.add(new MineMenuEntity("我的补给", R.drawable.icon_mine_menu_supply, view -> {
                startActivity(new Intent(getContext(), MineSupplyListActivity.class));
            }));

            menuEntries.add(new MineMenuEntity("我的订单", R.drawable.icon_mine_menu_order, view -> {
                startActivity(new Intent(getContext(), MyOrderActivity.class));
            }));
            menuEntries.add(new MineMenuEntity("我的帖子", R.drawable.icon_mine_menu_publish, view -> {
                startActivity(new Intent(getContext(), MyPostActivity.class));
            }));

            menuEntries.add(new MineMenuEntity("我的评论", R.drawable.icon_mine_menu_comment, view -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                // MinePageActivity reads "mine_page_type" to choose its content: 2 here for
                // comments, 1 for collection and 3 for browsing history below.
                intent.putExtra("mine_page_type", 2);
                startActivity(intent);
            }));
            menuEntries.add(new MineMenuEntity("我的收藏", R.drawable.icon_mine_menu_collect, view -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                intent.putExtra("mine_page_type", 1);
                startActivity(intent);
            }));

            menuEntries.add(new MineMenuEntity("浏览历史", R.drawable.icon_mine_menu_history, view -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                intent.putExtra("mine_page_type", 3);
                startActivity(intent);
            }));
            // initVersionMenu wires the footer's clicks and captures its version views before the
            // footer is attached, so refreshUpdateHint can use them.
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_qq, null, false);
            initVersionMenu(footerView);
            menuAdapter.addFooterView(footerView);
            menuAdapter.setList(menuEntries);
        }
        rlPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SelectPlatformActivity.class));
            }
        });
        tvWanttoNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.openWishList(getActivity(), 0);
            }
        });
        tvPlayedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MineOwnGameActivity.class));
            }
        });
        tvCollectionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GameEvaluateActivity.class));
            }
        });
        rlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message center opens only when needLogin reports no login is needed.
                if (UserManager.needLogin(getContext())) {
                    return;
                }
                Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so RxBus no longer delivers events to this
        // fragment's handlers.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setSteamConfig(SteamConfig config) {
        // Writes the static field, so the config is kept for every later instance.
        this.steamConfig = config;
    }

    /**刷新小红点 */
    private void refreshMessageBadge() {
        // Logged-out users skip the refresh, so the badge and arrow keep their current visibility.
        if (!UserManager.isLogin()) {
            return;
        }
        // Resets to the no-unread state first, so a count that falls to zero hides a badge shown
        // earlier.
        tvRemindMsg.setVisibility(View.GONE);
        ivArrowMsg.setVisibility(View.VISIBLE);

        String json = SpUtils.getInstance().getString("user_remind", "");
        MessageNumberBean messageNumberBean = JSON.parseObject(json, MessageNumberBean.class);

        // The null check covers a stored payload that parses to no object.
        if (messageNumberBean == null) {
            return;
        }
        // Comments, likes and notices are summed; for example 3 + 5 + 0 shows "8".
        int totalUnread = messageNumberBean.getCommentNum() + messageNumberBean.getLikeNum() + messageNumberBean.getNoticeNum();

        if (totalUnread > 0) {
            tvRemindMsg.setVisibility(View.VISIBLE);
            ivArrowMsg.setVisibility(View.GONE);

            // Counts above 999 are capped, so a total of 1500 is shown as "999".
            int displayCount = totalUnread > 999 ? 999 : totalUnread;
            tvRemindMsg.setText(displayCount + "");
        }
    }


    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            // A non-empty Steam id triggers an achievement request; otherwise the Steam card shows
            // the bind prompt at once.
            if (!TextUtils.isEmpty(userInfo.getSteamid())) {
                presenter.getSteamAchievement(userInfo.getSteamid());
            } else {
                showSteamUnbound();
            }
            /** 刷新我的平台(图标拼接) */renderPlatformIcons();
            // Checked before saveUserInfo below, so "sync_platform" is posted only when no user
            // info was cached before this call.
            if (UserManager.getUserInfo() == null) {
                RxBus.get().post("sync_platform", this);
            }
            riv_mine_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar preview opens only while logged in and shows the single image
                    // from the member_img value.
                    if (!UserManager.isLogin()) {
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    list.add(userInfo.getMember_img());
                    ImagePreviewUtils.preview(getActivity(), list, 0);
                }
            });
            tv_mine_login_tip.setText("发现更多精彩内容");
            // Medals replace the tip text when at least one is present; a null or empty medal list
            // shows the tip instead.
            if (userInfo.getMedal() != null && userInfo.getMedal().size() > 0) {
                tv_mine_login_tip.setVisibility(View.GONE);
                medalView.setVisibility(View.VISIBLE);
                medalView.setMedals(userInfo.getMedal());
            } else {
                tv_mine_login_tip.setVisibility(View.VISIBLE);
                medalView.setVisibility(View.GONE);
            }

            tvPersonal.setVisibility(View.VISIBLE);
            linMine.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), FormatUtils.getImageUrl(userInfo.getMember_img()), riv_mine_head);
            tv_mine_user_name.setText(userInfo.getMember_nickname());
            // The info is saved first, then userInfoLoaded is set and "web_login_success" is
            // posted, so event handlers can read the saved user.
            UserManager.saveUserInfo(userInfo);
            renderUserStats(userInfo);
            UserManager.userInfoLoaded = true;
            RxBus.get().post("web_login_success", this);
        } else {
            // With no user info, the Steam row is shown with the bind prompt only when the saved
            // platform string contains "3"; otherwise it is hidden.
            String newplat = SpUtils.getInstance().getString("user_platforms", "");
            if (!TextUtils.isEmpty(newplat) && newplat.contains("3")) {
                rlSteam.setVisibility(View.VISIBLE);
                showSteamUnbound();
            } else {
                rlSteam.setVisibility(View.GONE);
            }
            tvPersonal.setVisibility(View.GONE);
            tv_mine_login_tip.setVisibility(View.VISIBLE);
            tv_mine_login_tip.setText("超级蒸汽，让游戏更有趣～");
            medalView.setVisibility(View.GONE);
            linMine.setVisibility(View.GONE);
            riv_mine_head.setImageResource(R.drawable.icon_unlogin);
            tv_mine_user_name.setText("点此登录");
        }
        /** 刷新小红点 */
        refreshMessageBadge();
        updateExtraInfo();
    }


    @Override
    public void showSteamAchievement(SteamAchievementBean achievementBean) {
        // Clearing the container first means repeated calls replace the Steam card instead of
        // stacking cards; showSteamUnbound does the same.
        rlSteam.setVisibility(View.VISIBLE);
        flSteam.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_steam_bind, flSteam, false);
        RealtimeBlurView realtimeBlurView = view.findViewById(R.id.realtimeBlurView);
        RoundedImageView rivHead = view.findViewById(R.id.riv_head);
        TextView tvNickname = view.findViewById(R.id.tv_nickname);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);
        TextView tvAccountValue = view.findViewById(R.id.tv_account_value);
        TextView tvGameNum = view.findViewById(R.id.tv_game_num);
        TextView tvGameDuration = view.findViewById(R.id.tv_game_duration);
        TextView tvPerfect = view.findViewById(R.id.tv_perfect);
        ImageLoader.loadImage(getContext(), achievementBean.getAvatar(), rivHead);
        tvNickname.setText(achievementBean.getPersonaname());
        tvLevel.setText(achievementBean.getLevel() + "");
        // The "syncing" status shows a please-refresh message in place of the update time.
        if (achievementBean.getStatus().equals("syncing")) {
            tvUpdateTime.setText("同步中，请稍后刷新查看");
        } else {
            // Appending "000" turns the seconds value into milliseconds before formatting, for
            // example 1234567890 becomes "1234567890000".
            tvUpdateTime.setText("更新于" + FormatUtils.formatTimestamp(achievementBean.getUpdate_time() + "000", "yyyy-MM-dd HH:mm"));
        }

        tvAccountValue.setText(FormatUtils.formatPrice("¥", achievementBean.getTotle_price()));
        tvGameNum.setText(achievementBean.getGame_count() + "");

        tvGameDuration.setText(FormatUtils.formatHours(achievementBean.getPlay_time_total()) + "h");
        tvPerfect.setText(achievementBean.getComplete_num() + "");
        realtimeBlurView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card opens the Steam screen only when UserManager holds Steam info.
                if (UserManager.getSteamInfo() == null) {
                    return;
                }
                startActivity(new Intent(getContext(), SteamActivity.class));
            }
        });
        flSteam.addView(view);
    }

    /** 订阅用户刷新打开通知后事件*/
    @Subscribe(tags = {@Tag("update_user_remind")}, thread = EventThread.MAIN_THREAD)
    public void updateUserRemind(Object o) {
        // Before initView has built the menu, the event is ignored.
        if (menuAdapter == null) {
            return;
        }
        refreshMessageBadge();
        updateExtraInfo();
    }

    private void updateExtraInfo() {
    }

    private void showSteamUnbound() {
        rlSteam.setVisibility(View.VISIBLE);
        flSteam.removeAllViews();
        // The unbound card is inflated without a parent and added to the cleared container at the
        // end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_steam_unbind, null);
        TextView tvPsn = view.findViewById(R.id.tv_psn);
        TextView tvBind = view.findViewById(R.id.tv_bind);
        tvPsn.setTypeface(FontUtils.getInstance().getTypeface());
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind screen opens only when needLogin reports no login is needed.
                if (UserManager.needLogin(getContext())) {
                    return;
                }
                startActivity(new Intent(getContext(), SteamBindActivity.class));
            }
        });
        flSteam.addView(view);
    }

    private void renderUserStats(UserInfoBean bean) {
        // Each count is turned into text by string concatenation; tvCollectionNum is written
        // twice, so it ends up showing getReviewnum().
        tvCollectionNum.setText(bean.getCollection() + "");
        tvPlayedNum.setText(bean.getHavenum() + "");
        tvWanttoNum.setText(bean.getWishnum() + "");
        tvCollectionNum.setText(bean.getReviewnum() + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a platform choice made on another screen shows up on return.
        renderPlatformIcons();
        // Logged-in users get fresh user info; otherwise the presenter is handed this view to
        // reload the login state.
        if (UserManager.isLogin()) {
            presenter.getUserInfo();
        } else {
            presenter.reloadingLoginStatus(this);
        }
        if (steamConfig == null) {
            presenter.getSteamConfig();
        }
    }
}
