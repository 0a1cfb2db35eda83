/*
 * Declares the mine page's four presenter calls, typed on MineView.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.BasePresenter2;

/**
 * User info, Steam config and Steam achievements of the mine page.
 */
public interface MinePresenter extends BasePresenter2<MineView> {
    /**
     * Takes no arguments, so which user is loaded is decided outside this call.
     */
    void getUserInfo();

    /** Logged out: the view is shown in its logged-out state. */
    void reloadingLoginStatus(MineView view);

    void getSteamConfig();

    void getSteamAchievement(String steamid);
}
