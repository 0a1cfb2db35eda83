package com.jalrolia.gamepower.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Endpoints of circles.
 */
public interface CircleEndpoints {

    //最近访问的圈子
    @GET("apiv2/v3/circle/recent")
    Observable<String> getRecentCircles();

    //圈子页的分类
    @GET("apiv2/v3/circle/tab/list")
    Observable<String> getCircleTabs();

    //圈子页一个分类下的圈子（tab_id -2 为热门）
    @GET("apiv2/v3/circle/list")
    Observable<String> getCircleList(@Query("tab_id") int tabId);

    //我关注的圈子
    @GET("apiv2/v3/circle/follow/list")
    Observable<String> getFollowCircles();
}
