/*
 * Calls for comments, reports, settings and member data, each decoded by ResponseParser into the
 * type its method returns. Writes send their params as a JSON body, and reads send them as query
 * values. unfollow and unfollowGame hit the same delete endpoints as CollectionService's
 * removeWish and removeOwn.
 */
package com.jalrolia.gamepower.api;

import com.jalrolia.gamepower.bean.ConfigBean;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.network.ResponseParser;
import com.jalrolia.gamepower.network.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Comments, reports, unfollowing, the app config, update and the member's info and platforms.
 * Where game.MemberApi declares the endpoint, the call goes through it; the rest through
 * CommentEndpoints.
 */
public class CommentApi {

    /**
     * An eager singleton with no state of its own.
     */
    private static final CommentApi INSTANCE = new CommentApi();

    private CommentApi() {
    }

    public static CommentApi getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static CommentApi getService() {
        return INSTANCE;
    }

    /**
     * Builds the endpoints through RetrofitClient.create on every call; nothing is kept in this
     * class.
     */
    private static CommentEndpoints service() {
        return RetrofitClient.create(CommentEndpoints.class);
    }

    /**
     * Comments of a product: play_status, opinion, sort, page, page_size.
     */
    public Observable<List<GameDetailCommentBean>> getGameComments(int productId, Map<String, ?> params) {
        // The product id goes into the path and the filters go into the query.
        return ResponseParser.list(service().getGameComments(productId, RetrofitClient.query(params)), GameDetailCommentBean.class);
    }

    /**
     * Likes (operate 1) or unlikes (operate 2) a review: review_id, operate.
     */
    public Observable<Boolean> operateReview(Map<String, ?> params) {
        // The operate value is sent as given; nothing checks here that it is 1 or 2.
        return ResponseParser.ok(service().operateReview(RetrofitClient.jsonBody(params)));
    }

    /**
     * Reports content: type, type_id.
     */
    public Observable<Boolean> report(Map<String, ?> params) {
        return ResponseParser.ok(service().report(RetrofitClient.jsonBody(params)));
    }

    /**
     * Tells the server that something was shared, with the share code.
     */
    public Observable<Boolean> reportShare(int code) {
        Map<String, Object> params = new HashMap<>();
        // The body is built here, so callers pass only the code; for example, a code of 3 sends
        // {"code":3}.
        params.put("code", code);
        return ResponseParser.ok(service().reportShare(RetrofitClient.jsonBody(params)));
    }

    /**
     * Takes a game off the wish list: spu_id.
     */
    public Observable<Boolean> unfollow(Map<String, ?> params) {
        // Uses the same delete endpoint as CollectionService.removeWish, but here it is keyed by
        // spu_id.
        return ResponseParser.ok(RetrofitClient.memberApi().deleteWish(RetrofitClient.jsonBody(params)));
    }

    /**
     * Takes a game off the owned list: spu_id.
     */
    public Observable<Boolean> unfollowGame(Map<String, ?> params) {
        // Uses the same delete endpoint as CollectionService.removeOwn, keyed by spu_id.
        return ResponseParser.ok(RetrofitClient.memberApi().deleteProduct(RetrofitClient.jsonBody(params)));
    }

    public Observable<UpdateBean> checkUpdate() {
        return ResponseParser.bean(service().checkUpdate(), UpdateBean.class);
    }

    /**
     * The member's settings, as JSON text.
     */
    public Observable<String> getSetting() {
        // The reply is not decoded; the caller parses the JSON text itself.
        return ResponseParser.string(service().getSetting());
    }

    public Observable<ConfigBean> getConfig() {
        return ResponseParser.bean(service().getConfig(), ConfigBean.class);
    }

    public Observable<UserInfoBean> getUserInfo() {
        return ResponseParser.bean(service().getUserInfo(), UserInfoBean.class);
    }

    /**
     * Saves the member's game platforms: platform, their codes comma-separated.
     */
    public Observable<Boolean> savePlatform(Map<String, ?> params) {
        // The codes must already be joined; nothing is split or checked here.
        return ResponseParser.ok(RetrofitClient.memberApi().savePlatform(RetrofitClient.jsonBody(params)));
    }

    public Observable<SteamConfig> getSteamConfig() {
        return ResponseParser.bean(RetrofitClient.memberApi().getSteamBindConfig(), SteamConfig.class);
    }

    public Observable<SteamAchievementBean> getSteamAchievement(String steamid) {
        // The Steam id is passed to the member endpoint as given.
        return ResponseParser.bean(RetrofitClient.memberApi().getSteamPlayer(steamid), SteamAchievementBean.class);
    }

    /**
     * Dispatch records of the member: type (1 waiting, 2 shipped), page, page_size.
     */
    public Observable<List<DispatchBean>> getDispatchList(Map<String, ?> params) {
        // Goes to memberApi's blind box delivery list endpoint.
        return ResponseParser.list(RetrofitClient.memberApi().getBlindboxDeliverList(RetrofitClient.query(params)), DispatchBean.class);
    }
}
