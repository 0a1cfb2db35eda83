/*
 * Reads game data for the detail screens. Each method turns its params into query or path values,
 * calls game.GameApi through RetrofitClient.gameApi, and decodes the reply's text with
 * ResponseParser. The class keeps no state, and getInstance and getService return the same
 * instance.
 */
package com.jalrolia.gamepower.api;

import com.jalrolia.gamepower.bean.BuyLinkBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.GameConfigBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.network.ResponseParser;
import com.jalrolia.gamepower.network.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Game data, decoded into beans. Every call goes through game.GameApi on the app's client.
 */
public class GameApi {

    /**
     * An eager singleton.
     */
    private static final GameApi INSTANCE = new GameApi();

    private GameApi() {
    }

    public static GameApi getInstance() {
        return INSTANCE;
    }

    public static GameApi getService() {
        return INSTANCE;
    }

    /**
     * 商品详情 (the game's about data), by product id.
     */
    public Observable<GameProductBean> getProduct(int productId) {
        // An empty map is passed, so the about request carries no extra query values.
        return ResponseParser.bean(RetrofitClient.gameApi().getGameAbout(productId, new HashMap<>()), GameProductBean.class);
    }

    /**
     * The same product data, fetched again (after a review changed it).
     */
    public Observable<GameProductBean> getProductDetail(int productId) {
        // Sends exactly the same request as getProduct.
        return getProduct(productId);
    }

    /**
     * Steam reviews of a product: product_id, page, page_size.
     */
    public Observable<List<SteamReview>> getSteamReviews(Map<String, ?> params) {
        return ResponseParser.list(RetrofitClient.gameApi().getOfficialReviewList(RetrofitClient.query(params)), SteamReview.class);
    }

    /**
     * Other releases (related products) of a game, paged.
     */
    public Observable<List<DiscountGameBean>> getDiscountGames(int gameId, Map<String, ?> params) {
        Map<String, String> query = RetrofitClient.query(params);
        // Added after the conversion, so it replaces any game_id already among params; for
        // example, a gameId of 12 is sent as "12".
        query.put("game_id", String.valueOf(gameId));
        return ResponseParser.list(RetrofitClient.gameApi().getReleaseList(query), DiscountGameBean.class);
    }

    /**
     * The buy link of a product in a region (params: region).
     */
    public Observable<BuyLinkBean> getBuyLink(Map<String, ?> params, int productId) {
        // The region from params becomes a query value, and the product id goes into the path.
        return ResponseParser.bean(RetrofitClient.gameApi().getBuyLink(productId, RetrofitClient.query(params)), BuyLinkBean.class);
    }

    /**
     * The HTML description of a game.
     */
    public Observable<String> getIntroduction(int id) {
        // The reply is not decoded; the HTML comes back as text for the caller to render.
        return ResponseParser.string(RetrofitClient.gameApi().getGameDescription(id));
    }

    /**
     * The id is a String here and is passed as given.
     */
    public Observable<List<SupportedLanguage>> getSupportedLanguages(String id) {
        return ResponseParser.list(RetrofitClient.gameApi().getSupportedLanguages(id), SupportedLanguage.class);
    }

    /**
     * Decodes the game's config into GameConfigBean, with gameId passed as a String.
     */
    public Observable<GameConfigBean> getGameConfig(String gameId) {
        return ResponseParser.bean(RetrofitClient.gameApi().getGameConfig(gameId), GameConfigBean.class);
    }
}
