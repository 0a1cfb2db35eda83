/*
 * Fetches circle lists as beans: each call builds the endpoints with RetrofitClient.create and
 * hands the reply's text to ResponseParser.list with the bean class.
 */
package com.jalrolia.gamepower.api;

import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.TabCircleBean;
import com.jalrolia.gamepower.network.ResponseParser;
import com.jalrolia.gamepower.network.RetrofitClient;

import java.util.List;

import io.reactivex.Observable;

/**
 * Circles: the recently visited ones and the tabs of the circle page.
 */
public class CircleApi {

    /**
     * Built eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final CircleApi INSTANCE = new CircleApi();

    private CircleApi() {
    }

    public static CircleApi getInstance() {
        return INSTANCE;
    }

    public Observable<List<CircleBean>> getRecentCircles() {
        // The endpoints are created anew on each call, and nothing is cached here.
        return ResponseParser.list(RetrofitClient.create(CircleEndpoints.class).getRecentCircles(), CircleBean.class);
    }

    public Observable<List<TabCircleBean>> getCircleTabs() {
        return ResponseParser.list(RetrofitClient.create(CircleEndpoints.class).getCircleTabs(), TabCircleBean.class);
    }

    /**
     * The tabId is sent as the tab_id query value.
     */
    public Observable<List<CircleBean>> getCircleList(int tabId) {
        return ResponseParser.list(RetrofitClient.create(CircleEndpoints.class).getCircleList(tabId), CircleBean.class);
    }

    public Observable<List<CircleBean>> getFollowCircles() {
        return ResponseParser.list(RetrofitClient.create(CircleEndpoints.class).getFollowCircles(), CircleBean.class);
    }
}
