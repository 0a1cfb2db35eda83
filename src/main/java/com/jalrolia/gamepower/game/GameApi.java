package com.jalrolia.gamepower.game;

import d.a.k;

import j.z.e_2;
import j.z.q;
import j.z.s;

import java.util.Map;

/**
 * Every endpoint declares String as its result type, so decoding the body happens outside this
 * interface.
 */
public interface GameApi {

    @e_2("apiv2/v3/game/releaselist/list")
    k<String> getReleaseList(@s Map<String, String> params);


    @e_2("apiv2/v3/game/official/review/list")
    k<String> getOfficialReviewList(@s Map<String, String> params);

    //购买链接
    @e_2("apiv2/v3/game/{productId}/buyLink")
    k<String> getBuyLink(@q("productId") int productId, @s Map<String, String> params);

    //游戏配置
    @e_2("apiv2/v3/game/{game_id}/config")
    k<String> getGameConfig(@q("game_id") String gameId);

    //排行榜
    @e_2("apiv2/v3/game/leaderboard/list")
    k<String> getLeaderboardList(@s Map<String, String> params);

    /**
     * This path starts with steam/ instead of apiv2/v3/. Its id is an int, while
     * getSupportedLanguages passes its id as a String.
     */
    @e_2("steam/game/{id}/detail-description")
    k<String> getGameDescription(@q("id") int id);

    //游戏难度
    @e_2("apiv2/v3/game/{game_id}/difficulty")
    k<String> getGameDifficulty(@q("game_id") String gameId);


    //游戏时长
    @e_2("apiv2/v3/game/{game_id}/playtime")
    k<String> getGamePlaytime(@q("game_id") String gameId);

    //支持语言
    @e_2("steam/game/{id}/supported-languages")
    k<String> getSupportedLanguages(@q("id") String id);


    /**
     * 获取游戏简介
     */
    @e_2("apiv2/v3/game/{productId}/about")
    k<String> getGameAbout(@q("productId") int productId, @s Map<String, String> params);


    /**
     * 获取 Steam 游戏
     *
     * @param productId 产品 ID
     */
    @e_2("steam/game/{productId}")
    k<String> getSteamGame(@q("productId") int productId);
}
