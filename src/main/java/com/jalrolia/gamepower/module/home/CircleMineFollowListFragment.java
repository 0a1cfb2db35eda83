/*
 * Reuses the parent's grid and loading, and replaces only where the circles come from.
 */
package com.jalrolia.gamepower.module.home;

import com.jalrolia.gamepower.api.CircleApi;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The "我关注的" tab of the circle home (logged in only): the circles the user follows.
 */
public class CircleMineFollowListFragment extends CircleFollowListFragment {

    @Override
    protected Observable<List<CircleBean>> circles() {
        // Ignores any tab_id argument; the list comes from getFollowCircles.
        return CircleApi.getInstance().getFollowCircles();
    }
}
