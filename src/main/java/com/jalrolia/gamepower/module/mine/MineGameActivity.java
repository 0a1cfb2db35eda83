/*
 * Shows the user's games in two ViewPager pages, want-to-play first and played second, under a
 * pair of tab labels. playStatus holds the selected tab as 1 or 2, and the page index is always
 * playStatus - 1. Tapping the tab row toggles playStatus and moves the pager, swiping sets
 * playStatus from the new page, and both paths call updateTabState to restyle the labels and
 * rewrite the count line. Intent extras set the starting tab and the two counts before initView
 * runs.
 */
package com.jalrolia.gamepower.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.module.game_detail.GameOwnFragment;
import com.jalrolia.gamepower.module.game_detail.GameWanttoFragment;
import com.jalrolia.gamepower.pulish.ProductNavigator;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MineGameActivity extends BaseActivity {
    @BindView(R.id.tv_depreciate_notice)
    TextView tvDepreciateNotice;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_wantto)
    TextView tvWantto;

    @BindView(R.id.tv_played)
    TextView tvPlayed;

    @BindView(R.id.tv_game_num)
    TextView tvGameNum;

    @BindView(R.id.lin_tab_played)
    LinearLayout lin_tab_played;

    @BindView(R.id.vp_game_evaluation_pager)
    ViewPager vp_game_evaluation_pager;

    @BindView(R.id.iv_return)
    ImageView iv_return;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 1 selects want-to-play and 2 selects played; initView turns a starting value of -1 into 1.
     */
    private int playStatus;
    private int playedNum;
    private int wanttoNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_game;
    }

    @Override
    protected MineGamePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    /**
     * Highlights the selected label and shows its count; for example playStatus 2 with playedNum 5
     * gives "共玩过 5 款游戏", and any value other than 2 shows the want-to-play count.
     */
    private void updateTabState() {
        if (playStatus == 2) {
            tvWantto.setTextColor(getResources().getColor(R.color.font_light_gray));
            tvPlayed.setTextColor(getResources().getColor(R.color.black));

            tvPlayed.setBackgroundResource(R.drawable.btn_comment_screen);
            tvWantto.setBackground(null);

            tvGameNum.setText("共玩过 " + playedNum + " 款游戏");
        } else {
            tvWantto.setTextColor(getResources().getColor(R.color.black));
            tvPlayed.setTextColor(getResources().getColor(R.color.font_light_gray));

            tvWantto.setBackgroundResource(R.drawable.btn_comment_screen);
            tvPlayed.setBackground(null);

            tvGameNum.setText("共想玩 " + wanttoNum + " 款游戏");
        }
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void initParams() {
        // The default is 1, want-to-play; -1 is handled in initView.
        playStatus = getIntent().getIntExtra("play_status", 1);
        // Both counts default to 0 when the extras are missing and are only used in the count
        // line.
        playedNum = getIntent().getIntExtra("game_played_num", 0);
        wanttoNum = getIntent().getIntExtra("game_wantto_num", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("我的游戏");
        tv_title.getPaint().setFakeBoldText(true);
        // A -1 start hides the count line and then falls back to the want-to-play tab.
        if (playStatus == -1) {
            tvGameNum.setVisibility(View.GONE);
            playStatus = 1;//默认打开  想玩
        }
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fragments are added want-to-play then played, which is the order that index playStatus -
        // 1 depends on; both receive the current user id and their play_status.
        Fragment wantFragment = new GameWanttoFragment();
        Bundle wantArgs = new Bundle();
        wantArgs.putInt("play_status", 1);
        wantArgs.putInt("id", UserManager.getUserId());
        wantFragment.setArguments(wantArgs);
        fragmentList.add(wantFragment);
        Fragment ownFragment = new GameOwnFragment();
        Bundle ownArgs = new Bundle();
        ownArgs.putInt("play_status", 2);
        ownArgs.putInt("id", UserManager.getUserId());
        ownFragment.setArguments(ownArgs);
        fragmentList.add(ownFragment);
        MenuFragmentAdapter menuFragmentAdapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp_game_evaluation_pager.setAdapter(menuFragmentAdapter);
        // With two pages this limit is 1, so the other page stays alive while one is shown.
        vp_game_evaluation_pager.setOffscreenPageLimit(fragmentList.size() - 1);
        tvDepreciateNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.openWishList(MineGameActivity.this, 0);
            }
        });
        lin_tab_played.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 toggles back to 1; for example 1 becomes 2 and the pager
                // moves to index 1.
                if (playStatus == 1) {
                    playStatus = 2;
                } else {
                    playStatus = 1;
                }
                updateTabState();
                vp_game_evaluation_pager.setCurrentItem(playStatus - 1);
            }
        });
        vp_game_evaluation_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index back to playStatus, so index 0 gives 1; a tab tap that moves
                // the pager lands here with the same value it just set.
                playStatus = position + 1;
                updateTabState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Styles the tabs for the starting status before the pager is moved to its page.
        updateTabState();
        vp_game_evaluation_pager.setCurrentItem(playStatus - 1);
    }

}
