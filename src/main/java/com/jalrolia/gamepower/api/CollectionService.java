/*
 * Wraps the member collection calls. A params map becomes a JSON body for changes or query values
 * for reads, and ResponseParser decodes the reply's text into a Boolean, a bean list or a count.
 * The instance holds no state, so the calls can be made in any order.
 */
package com.jalrolia.gamepower.api;

import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.network.ResponseParser;
import com.jalrolia.gamepower.network.RetrofitClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The member's wish list (想玩) and owned games (拥有), their counts, and the unread counts. All
 * through game.MemberApi except marking a game as owned (CollectionEndpoints).
 */
public class CollectionService {

    /**
     * An eager singleton with no fields besides itself.
     */
    private static final CollectionService INSTANCE = new CollectionService();

    private CollectionService() {
    }

    public static CollectionService getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a product to the wish list: product_id.
     */
    public Observable<Boolean> addWish(Map<String, ?> params) {
        // jsonBody turns the map into the request body, so product_id travels in the JSON rather
        // than in the URL.
        return ResponseParser.ok(RetrofitClient.memberApi().createWish(RetrofitClient.jsonBody(params)));
    }

    /**
     * Takes a product off the wish list: product_id.
     */
    public Observable<Boolean> removeWish(Map<String, ?> params) {
        return ResponseParser.ok(RetrofitClient.memberApi().deleteWish(RetrofitClient.jsonBody(params)));
    }

    /**
     * Marks a product as owned: product_id.
     */
    public Observable<Boolean> addOwn(Map<String, ?> params) {
        return ResponseParser.ok(RetrofitClient.create(CollectionEndpoints.class).addProduct(RetrofitClient.jsonBody(params)));
    }

    /**
     * Takes a product off the owned list: product_id.
     */
    public Observable<Boolean> removeOwn(Map<String, ?> params) {
        return ResponseParser.ok(RetrofitClient.memberApi().deleteProduct(RetrofitClient.jsonBody(params)));
    }

    /**
     * The wish list: page, page_size, user_id (absent: the logged-in member).
     */
    public Observable<List<DiscountGameBean>> getWantList(Map<String, ?> params) {
        // query turns the map into the string map that the endpoint sends as query values.
        return ResponseParser.list(RetrofitClient.memberApi().getWishList(RetrofitClient.query(params)), DiscountGameBean.class);
    }

    /**
     * From the wish list, marks a product as owned: product_id.
     */
    public Observable<Boolean> addWant(Map<String, ?> params) {
        // Sends the same request as addOwn, so the game is marked as owned, not added to the wish
        // list.
        return addOwn(params);
    }

    /**
     * Takes a product off the wish list: product_id.
     */
    public Observable<Boolean> removeWant(Map<String, ?> params) {
        // Sends the same request as removeWish, to the wish list's delete.
        return removeWish(params);
    }

    /**
     * Price notice settings of wish-list entries: notice_list, a JSON array text of
     * {"product_id":..,"notice_type":..}.
     */
    public Observable<Boolean> updateNotice(Map<String, ?> params) {
        // The caller must build the notice_list text itself; this method adds nothing to the map.
        return ResponseParser.ok(RetrofitClient.memberApi().updateWish(RetrofitClient.jsonBody(params)));
    }

    /**
     * The owned games: page, page_size, platform, user_id (absent: the logged-in member).
     */
    public Observable<List<DiscountGameBean>> getOwnList(Map<String, ?> params) {
        return ResponseParser.list(RetrofitClient.memberApi().getMemberProducts(RetrofitClient.query(params)), DiscountGameBean.class);
    }

    /**
     * The number of games on the wish list: user_id (absent: the logged-in member).
     */
    public Observable<Integer> getWishNumber(Map<String, ?> params) {
        // The count is decoded from the reply as an Integer.
        return ResponseParser.bean(RetrofitClient.memberApi().getWishNumber(RetrofitClient.query(params)), Integer.class);
    }

    /**
     * The number of games the logged-in member owns.
     */
    public Observable<Integer> getProductNumber() {
        // Takes no params, so it counts only for the logged-in member.
        return ResponseParser.bean(RetrofitClient.memberApi().getProductNumber(), Integer.class);
    }

    /**
     * Gets the logged-in member's unread message counts, decoded into MessageNumberBean.
     */
    public Observable<MessageNumberBean> getMessageNumber() {
        return ResponseParser.bean(RetrofitClient.memberApi().getMessageNumber(), MessageNumberBean.class);
    }
}
