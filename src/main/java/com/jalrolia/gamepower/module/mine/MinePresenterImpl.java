/*
 * Holds one MineView between attachView and detachView and runs three requests on CommentApi, each
 * bound to that view's auto-dispose scope. Results reach the view only if it is still attached.
 * reloadingLoginStatus differs from the others: it makes no request and acts on the view it is
 * given.
 */
package com.jalrolia.gamepower.module.mine;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api.CommentApi;
import com.jalrolia.gamepower.base.ResponseObserver;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UserInfoBean;

/**
 * Fetches what the mine page shows and hands it to the attached view. Requests are disposed with
 * the view (bindAutoDispose).
 */
public class MinePresenterImpl implements MinePresenter {
    /**
     * Null until attachView and after detachView. The success callbacks check it because detach
     * can happen while a request is still in flight.
     */
    private MineView view;

    @Override
    public void attachView(@NonNull MineView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void getUserInfo() {
        // Needs an attached view when called, because bindAutoDispose is taken from view while the
        // request is built.
        CommentApi.getInstance().getUserInfo()
                .as(view.<UserInfoBean>bindAutoDispose())
                .subscribe(new ResponseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfo) {
                        if (view != null) {
                            view.showUserInfo(userInfo);
                        }
                    }
                });
    }

    @Override
    public void reloadingLoginStatus(MineView view) {
        // Uses the parameter, not the field it shadows, so it works even when no view is attached.
        view.showUserInfo(null);
    }

    @Override
    public void getSteamConfig() {
        CommentApi.getInstance().getSteamConfig()
                .as(view.<SteamConfig>bindAutoDispose())
                .subscribe(new ResponseObserver<SteamConfig>() {
                    @Override
                    public void onSuccess(SteamConfig config) {
                        if (view != null) {
                            view.setSteamConfig(config);
                        }
                    }

                    // This override doesn't call super, so ResponseObserver's own error handling
                    // is skipped, for this request only.
                    @Override
                    public void onError(Throwable e) {
                        // The config is asked for again on the next resume; no message.
                    }
                });
    }

    @Override
    public void getSteamAchievement(String steamid) {
        CommentApi.getInstance().getSteamAchievement(steamid)
                .as(view.<SteamAchievementBean>bindAutoDispose())
                .subscribe(new ResponseObserver<SteamAchievementBean>() {
                    @Override
                    public void onSuccess(SteamAchievementBean achievementBean) {
                        if (view != null) {
                            view.showSteamAchievement(achievementBean);
                        }
                    }
                });
    }
}
