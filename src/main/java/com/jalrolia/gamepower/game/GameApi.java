/*
 * Declares Retrofit GET endpoints for game data, each returning the raw response body as an
 * Observable<String>, so parsing is left to callers. Paths are relative and resolve against
 * whatever base URL the Retrofit instance is built with. Most sit under apiv2/v3/game, while the
 * steam/game paths do not, and ids are typed int in some paths and String in others.
 */
package com.jalrolia.gamepower.game;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface GameApi {

    /**
     * All query parameters come from the map, so an empty map sends the request with no query
     * string.
     */
    @GET("apiv2/v3/game/releaselist/list")
    Observable<String> getReleaseList(@QueryMap Map<String, String> params);


    /**
     * Same query-map form as getReleaseList; only the path differs.
     */
    @GET("apiv2/v3/game/official/review/list")
    Observable<String> getOfficialReviewList(@QueryMap Map<String, String> params);

    //购买链接
    @GET("apiv2/v3/game/{productId}/buyLink")
    Observable<String> getBuyLink(@Path("productId") int productId, @QueryMap Map<String, String> params);

    //游戏配置
    @GET("apiv2/v3/game/{game_id}/config")
    Observable<String> getGameConfig(@Path("game_id") String gameId);

    //排行榜
    @GET("apiv2/v3/game/leaderboard/list")
    Observable<String> getLeaderboardList(@QueryMap Map<String, String> params);

    /**
     * Lies outside the apiv2 prefix and takes an int id, while getSupportedLanguages uses the same
     * steam/game/{id} form with a String id.
     */
    @GET("steam/game/{id}/detail-description")
    Observable<String> getGameDescription(@Path("id") int id);

    //游戏难度
    @GET("apiv2/v3/game/{game_id}/difficulty")
    Observable<String> getGameDifficulty(@Path("game_id") String gameId);


    //游戏时长
    @GET("apiv2/v3/game/{game_id}/playtime")
    Observable<String> getGamePlaytime(@Path("game_id") String gameId);

    //支持语言
    @GET("steam/game/{id}/supported-languages")
    Observable<String> getSupportedLanguages(@Path("id") String id);


    /**
     * 获取游戏简介
     */
    @GET("apiv2/v3/game/{productId}/about")
    Observable<String> getGameAbout(@Path("productId") int productId, @QueryMap Map<String, String> params);


    /**
     * 获取 Steam 游戏
     *
     * @param productId 产品 ID
     */
    @GET("steam/game/{productId}")
    Observable<String> getSteamGame(@Path("productId") int productId);
}
