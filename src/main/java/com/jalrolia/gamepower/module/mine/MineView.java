/*
 * Contract through which the mine page receives its results. User info, Steam achievements and
 * Steam configuration each arrive by their own call, in whatever order the presenter makes them.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.BaseView;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UserInfoBean;

/**
 * The mine page. showUserInfo(null) switches it to the logged-out state.
 */
public interface MineView extends BaseView {
    void showUserInfo(UserInfoBean userInfo);

    void showSteamAchievement(SteamAchievementBean achievementBean);

    void setSteamConfig(SteamConfig config);
}
