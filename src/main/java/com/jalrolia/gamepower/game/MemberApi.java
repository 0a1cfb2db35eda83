/*
 * Declares the Retrofit endpoints for signed-in member data: account, orders, wish list and owned
 * products, vouchers and discounts, blind box delivery, messages, and Steam and PSN links. Reads
 * are GETs taking a query map or a path id, and writes send an OkHttp RequestBody the caller
 * builds. Every method returns the raw body as Observable<String>. Several paths are shared by
 * more than one verb, so the annotation, not the path, decides what a call does.
 */
package com.jalrolia.gamepower.game;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Calling a method sends nothing; with an RxJava call adapter the request runs when the returned
 * Observable is subscribed, and again on each new subscription.
 */
public interface MemberApi {

    /**
     * Updates by POST rather than PATCH; the id goes in the path, URL-encoded by Retrofit, and the
     * change itself goes in the body.
     */
    @POST("apiv2/cap/store/{id}")
    Observable<String> updateCapStore(@Path("id") String id, @Body RequestBody params);

    /**
     * 获取 Steam 绑定配置
     */
    @GET("apiv2/steam/bind/config")
    Observable<String> getSteamBindConfig();

    /**
     * 获取盲盒配送地址
     */
    @GET("apiv2/v2/blindbox/deliver/address")
    Observable<String> getBlindboxDeliverAddress();

    /**
     * Sent with PATCH; the content type is whatever MediaType the caller gave the RequestBody,
     * since a RequestBody is passed through unconverted.
     */
    @PATCH("apiv2/mine/account")
    Observable<String> updateAccount(@Body RequestBody body);

    /**
     * A GET, so every checkout input travels in the URL query string, and the map allows only one
     * value per key.
     */
    @GET("apiv2/order/checkout")
    Observable<String> getCheckout(@QueryMap Map<String, String> params);

    /**
     * 获取已登录用户心愿单数量
     *
     * @param params 查询参数
     */
    @GET("apiv2/v3/member/wish/number")
    Observable<String> getWishNumber(@QueryMap Map<String, String> params);

    /**
     * Uses the same order_no value as getOrder but reads the address sub-path.
     */
    @GET("apiv2/mine/order/address/{order_no}")
    Observable<String> getOrderAddress(@Path("order_no") String orderNo);

    /**
     * 获取 PSN 进度
     */
    @GET("apiv2/v2/mine/psn/progress")
    Observable<String> getPsnProgress(@QueryMap Map<String, String> params);


    /**
     * The count uses a query map, while the matching list call, queryDiscountList, posts a body
     * instead.
     */
    @GET("apiv2/mine/discount/number")
    Observable<String> getDiscountNumber(@QueryMap Map<String, String> params);

    /**
     * Unlike most writes here, there is no path id; everything the call needs is in the body.
     */
    @POST("apiv2/v3/member/platform")
    Observable<String> savePlatform(@Body RequestBody body);

    /**
     * 获取 PSN 验证信息
     */
    @GET("apiv2/v2/psn/verification")
    Observable<String> getPsnVerification();

    @GET("apiv2/v2/psn/trophy/{trophy_id}")
    Observable<String> getPsnTrophy(@Path("trophy_id") String trophyId);

    /**
     * 选择合成优惠券
     */
    @POST("apiv2/v3/voucher/synthetic/choose")
    Observable<String> chooseSyntheticVoucher(@Body RequestBody body);

    /**
     * 获取通知列表
     *
     * @param params 查询参数
     */
    @GET("apiv2/system/notice/list")
    Observable<String> getNoticeList(@QueryMap Map<String, String> params);

    /**
     * Unlike the other list calls here, the filter is sent as a request body rather than a Map, so
     * callers build a RequestBody.
     */
    @POST("apiv2/mine/discount/list")
    Observable<String> queryDiscountList(@Body RequestBody body);


    @GET("apiv2/mine/message/like")
    Observable<String> getMessageLikes(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the request carries neither a query nor a body.
     */
    @GET("apiv2/v3/member/product/number")
    Observable<String> getProductNumber();

    /**
     * A GET on apiv2/mine/order lists orders; deleteOrder uses the very same path with DELETE and
     * a body.
     */
    @GET("apiv2/mine/order")
    Observable<String> getOrderList(@QueryMap Map<String, String> params);

    /**
     * apiv2/v3/member/wish takes four verbs here: GET lists, POST creates, this PATCH updates and
     * deleteWish removes.
     */
    @PATCH("apiv2/v3/member/wish")
    Observable<String> updateWish(@Body RequestBody body);

    /**
     * 验证 PSN 账号唯一性
     */
    @POST("apiv2/v2/psn/unique")
    Observable<String> postPsnUnique();

    /**
     * A POST to deliver/{id} changes a delivery, while getBlindboxDeliverDetail reads the same
     * path with GET.
     */
    @POST("apiv2/v2/blindbox/deliver/{id}")
    Observable<String> updateBlindboxDeliver(@Path("id") String id, @Body RequestBody body);

    @GET("apiv2/v2/blindbox/deliver")
    Observable<String> getBlindboxDeliverList(@QueryMap Map<String, String> params);

    /**
     * 获取盲盒补给列表
     *
     * @param params 查询参数
     */
    @GET("apiv2/v2/blindbox/mine/supply")
    Observable<String> getBlindboxSupply(@QueryMap Map<String, String> params);

    /**
     * order_no is a String, so non-numeric order numbers pass through unchanged apart from URL
     * encoding.
     */
    @GET("apiv2/mine/order/{order_no}")
    Observable<String> getOrder(@Path("order_no") String orderNo);

    @POST("apiv2/v3/member/wish")
    Observable<String> createWish(@Body RequestBody body);

    /**
     * 获取消息数量
     */
    @GET("apiv2/mine/message/number")
    Observable<String> getMessageNumber();

    /**
     * 获取 Steam 游戏列表
     *
     * @param params 查询参数
     */
    @GET("apiv2/steam/game/list")
    Observable<String> getSteamGameList(@QueryMap Map<String, String> params);

    /**
     * 注销登录
     */
    @POST("apiv2/v3/member/logout")
    Observable<String> logout();

    /**
     * 获取 Steam 玩家信息
     *
     * @param steamid Steam ID
     */
    @GET("apiv2/steam/player/{steamid}")
    Observable<String> getSteamPlayer(@Path("steamid") String steamid);

    /**
     * 绑定 Steam 账号
     */
    @POST("apiv2/steam/bind")
    Observable<String> bindSteam(@Body RequestBody body);

    /**
     * 获取盲盒发货详情
     *
     * @param id 发货 ID
     */
    @GET("apiv2/v2/blindbox/deliver/{id}")
    Observable<String> getBlindboxDeliverDetail(@Path("id") String id);

    @GET("apiv2/v3/voucher/synthetic/prize")
    Observable<String> getSyntheticPrize(@QueryMap Map<String, String> params);

    @POST("apiv2/v2/mine/psn")
    Observable<String> bindPsn(@Body RequestBody body);

    /**
     * 获取 PSN 游戏
     *
     * @param npwrId Npwr ID
     */
    @GET("apiv2/v2/psn/game/{npwr_id}")
    Observable<String> getPsnGame(@Path("npwr_id") String npwrId);

    /**
     * Has neither parameters nor a body; Retrofit still sends a POST, with an empty request body.
     */
    @POST("apiv2/v3/mine/reward/point/daily")
    Observable<String> claimDailyPoint();

    /**
     * 获取会员产品列表
     */
    @GET("apiv2/v3/member/product")
    Observable<String> getMemberProducts(@QueryMap Map<String, String> params);

    @HTTP(path = "apiv2/mine/order", method = "DELETE", hasBody = true)
    Observable<String> deleteOrder(@Body RequestBody body);

    /**
     * 获取 Steam 游戏成就列表
     *
     * @param params 查询参数
     */
    @GET("apiv2/steam/achievement/list")
    Observable<String> getAchievementList(@QueryMap Map<String, String> params);

    /**
     * 解绑 Steam 账号
     */
    @DELETE("apiv2/steam/unbind")
    Observable<String> unbindSteam();

    /**
     * 获取反馈类型列表
     */
    @GET("apiv2/feedback/type/list")
    Observable<String> getFeedbackTypes();

    /**
     * 获取已登录用户评论列表
     *
     * @param params 查询参数
     */
    @GET("apiv2/v3/member/review")
    Observable<String> getMemberReviews(@QueryMap Map<String, String> params);

    /**
     * 获取已登录用户心愿单
     *
     * @param params 查询参数
     */
    @GET("apiv2/v3/member/wish")
    Observable<String> getWishList(@QueryMap Map<String, String> params);

    /**
     * 获取 PSN 用户游戏列表
     *
     * @param params 查询参数
     */
    @GET("apiv2/v2/mine/psn/title")
    Observable<String> getPsnTitles(@QueryMap Map<String, String> params);

    /**
     * 获取 PSN 用户信息
     *
     * @param psnId PSN ID
     */
    @GET("apiv2/v2/mine/psn/info/{psn_id}")
    Observable<String> getPsnInfo(@Path("psn_id") String psnId);

    /**
     * 获取消息评论
     *
     * @param params 查询参数
     */
    @GET("apiv2/mine/message/comment")
    Observable<String> getMessageComments(@QueryMap Map<String, String> params);

    /**
     * 刷新 Steam 玩家信息
     *
     * @param steamid Steam ID
     */
    @POST("apiv2/steam/player/{steamid}")
    Observable<String> refreshSteamPlayer(@Path("steamid") String steamid);

    /**
     * 刷新 PSN 用户信息
     *
     * @param psnId PSN ID
     */
    @POST("apiv2/v2/mine/psn/info/{psn_id}")
    Observable<String> refreshPsnInfo(@Path("psn_id") String psnId);

    /**
     * 获取勋章列表
     */
    @GET("apiv2/mine/medal/list")
    Observable<String> getMedalList();

    /**
     * 验证 PSN 账号
     */
    @POST("apiv2/v2/psn/verification")
    Observable<String> verifyPsn();

    /**
     * The same DELETE-with-body pattern as deleteOrder, on the path that getMemberProducts reads.
     */
    @HTTP(path = "apiv2/v3/member/product", method = "DELETE", hasBody = true)
    Observable<String> deleteProduct(@Body RequestBody body);

    @HTTP(path = "apiv2/v3/member/wish", method = "DELETE", hasBody = true)
    Observable<String> deleteWish(@Body RequestBody body);
}
