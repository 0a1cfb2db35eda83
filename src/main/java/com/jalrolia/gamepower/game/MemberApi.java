package com.jalrolia.gamepower.game;

import d.a.k;

import f.b0;

import j.z.a_2;
import j.z.b_2;
import j.z.e_2;
import j.z.g_2;
import j.z.l;
import j.z.m;
import j.z.q;
import j.z.s;

import java.util.Map;

/**
 * Several paths below are declared more than once with different annotations, so the annotation
 * alone separates those methods.
 */
public interface MemberApi {

    /**
     * The id goes into the path and the update data goes in the body.
     */
    @m("apiv2/cap/store/{id}")
    k<String> updateCapStore(@q("id") String id, @a_2 b0 params);

    /**
     * 获取 Steam 绑定配置
     */
    @e_2("apiv2/steam/bind/config")
    k<String> getSteamBindConfig();

    /**
     * 获取盲盒配送地址
     */
    @e_2("apiv2/v2/blindbox/deliver/address")
    k<String> getBlindboxDeliverAddress();

    @l("apiv2/mine/account")
    k<String> updateAccount(@a_2 b0 body);

    @e_2("apiv2/order/checkout")
    k<String> getCheckout(@s Map<String, String> params);

    /**
     * 获取已登录用户心愿单数量
     *
     * @param params 查询参数
     */
    @e_2("apiv2/v3/member/wish/number")
    k<String> getWishNumber(@s Map<String, String> params);

    /**
     * This differs from getOrder only by the address/ segment, and both take the order number as a
     * String.
     */
    @e_2("apiv2/mine/order/address/{order_no}")
    k<String> getOrderAddress(@q("order_no") String orderNo);

    /**
     * 获取 PSN 进度
     */
    @e_2("apiv2/v2/mine/psn/progress")
    k<String> getPsnProgress(@s Map<String, String> params);


    @e_2("apiv2/mine/discount/number")
    k<String> getDiscountNumber(@s Map<String, String> params);

    @m("apiv2/v3/member/platform")
    k<String> savePlatform(@a_2 b0 body);

    /**
     * 获取 PSN 验证信息
     */
    @e_2("apiv2/v2/psn/verification")
    k<String> getPsnVerification();

    /**
     * The trophy id is passed as a String path value.
     */
    @e_2("apiv2/v2/psn/trophy/{trophy_id}")
    k<String> getPsnTrophy(@q("trophy_id") String trophyId);

    /**
     * 选择合成优惠券
     */
    @m("apiv2/v3/voucher/synthetic/choose")
    k<String> chooseSyntheticVoucher(@a_2 b0 body);

    /**
     * 获取通知列表
     *
     * @param params 查询参数
     */
    @e_2("apiv2/system/notice/list")
    k<String> getNoticeList(@s Map<String, String> params);

    /**
     * Unlike the other list calls here, the filter is sent as a request body rather than a Map, so
     * callers build a b0.
     */
    @m("apiv2/mine/discount/list")
    k<String> queryDiscountList(@a_2 b0 body);


    @e_2("apiv2/mine/message/like")
    k<String> getMessageLikes(@s Map<String, String> params);

    /**
     * Unlike getWishNumber, this takes no parameters.
     */
    @e_2("apiv2/v3/member/product/number")
    k<String> getProductNumber();

    @e_2("apiv2/mine/order")
    k<String> getOrderList(@s Map<String, String> params);

    /**
     * This shares its path with getWishList, createWish and deleteWish. Only the annotation tells
     * the four apart.
     */
    @l("apiv2/v3/member/wish")
    k<String> updateWish(@a_2 b0 body);

    /**
     * 验证 PSN 账号唯一性
     */
    @m("apiv2/v2/psn/unique")
    k<String> postPsnUnique();

    /**
     * This path is the same as getBlindboxDeliverDetail's. The fixed path
     * apiv2/v2/blindbox/deliver/address has the same shape, so an id of "address" produces the URL
     * getBlindboxDeliverAddress uses.
     */
    @m("apiv2/v2/blindbox/deliver/{id}")
    k<String> updateBlindboxDeliver(@q("id") String id, @a_2 b0 body);

    @e_2("apiv2/v2/blindbox/deliver")
    k<String> getBlindboxDeliverList(@s Map<String, String> params);

    /**
     * 获取盲盒补给列表
     *
     * @param params 查询参数
     */
    @e_2("apiv2/v2/blindbox/mine/supply")
    k<String> getBlindboxSupply(@s Map<String, String> params);

    @e_2("apiv2/mine/order/{order_no}")
    k<String> getOrder(@q("order_no") String orderNo);

    @m("apiv2/v3/member/wish")
    k<String> createWish(@a_2 b0 body);

    /**
     * 获取消息数量
     */
    @e_2("apiv2/mine/message/number")
    k<String> getMessageNumber();

    /**
     * 获取 Steam 游戏列表
     *
     * @param params 查询参数
     */
    @e_2("apiv2/steam/game/list")
    k<String> getSteamGameList(@s Map<String, String> params);

    /**
     * 注销登录
     */
    @m("apiv2/v3/member/logout")
    k<String> logout();

    /**
     * 获取 Steam 玩家信息
     *
     * @param steamid Steam ID
     */
    @e_2("apiv2/steam/player/{steamid}")
    k<String> getSteamPlayer(@q("steamid") String steamid);

    /**
     * 绑定 Steam 账号
     */
    @m("apiv2/steam/bind")
    k<String> bindSteam(@a_2 b0 body);

    /**
     * 获取盲盒发货详情
     *
     * @param id 发货 ID
     */
    @e_2("apiv2/v2/blindbox/deliver/{id}")
    k<String> getBlindboxDeliverDetail(@q("id") String id);

    @e_2("apiv2/v3/voucher/synthetic/prize")
    k<String> getSyntheticPrize(@s Map<String, String> params);

    @m("apiv2/v2/mine/psn")
    k<String> bindPsn(@a_2 b0 body);

    /**
     * 获取 PSN 游戏
     *
     * @param npwrId Npwr ID
     */
    @e_2("apiv2/v2/psn/game/{npwr_id}")
    k<String> getPsnGame(@q("npwr_id") String npwrId);

    /**
     * This takes no arguments, so the server must identify the member without any request data.
     */
    @m("apiv2/v3/mine/reward/point/daily")
    k<String> claimDailyPoint();

    /**
     * 获取会员产品列表
     */
    @e_2("apiv2/v3/member/product")
    k<String> getMemberProducts(@s Map<String, String> params);

    /**
     * The method is given as DELETE with hasBody = true, so the order selection travels in the
     * body. The path is the same as getOrderList's.
     */
    @g_2(path = "apiv2/mine/order", method = "DELETE", hasBody = true)
    k<String> deleteOrder(@a_2 b0 body);

    /**
     * 获取 Steam 游戏成就列表
     *
     * @param params 查询参数
     */
    @e_2("apiv2/steam/achievement/list")
    k<String> getAchievementList(@s Map<String, String> params);

    /**
     * 解绑 Steam 账号
     */
    @b_2("apiv2/steam/unbind")
    k<String> unbindSteam();

    /**
     * 获取反馈类型列表
     */
    @e_2("apiv2/feedback/type/list")
    k<String> getFeedbackTypes();

    /**
     * 获取已登录用户评论列表
     *
     * @param params 查询参数
     */
    @e_2("apiv2/v3/member/review")
    k<String> getMemberReviews(@s Map<String, String> params);

    /**
     * 获取已登录用户心愿单
     *
     * @param params 查询参数
     */
    @e_2("apiv2/v3/member/wish")
    k<String> getWishList(@s Map<String, String> params);

    /**
     * 获取 PSN 用户游戏列表
     *
     * @param params 查询参数
     */
    @e_2("apiv2/v2/mine/psn/title")
    k<String> getPsnTitles(@s Map<String, String> params);

    /**
     * 获取 PSN 用户信息
     *
     * @param psnId PSN ID
     */
    @e_2("apiv2/v2/mine/psn/info/{psn_id}")
    k<String> getPsnInfo(@q("psn_id") String psnId);

    /**
     * 获取消息评论
     *
     * @param params 查询参数
     */
    @e_2("apiv2/mine/message/comment")
    k<String> getMessageComments(@s Map<String, String> params);

    /**
     * 刷新 Steam 玩家信息
     *
     * @param steamid Steam ID
     */
    @m("apiv2/steam/player/{steamid}")
    k<String> refreshSteamPlayer(@q("steamid") String steamid);

    /**
     * 刷新 PSN 用户信息
     *
     * @param psnId PSN ID
     */
    @m("apiv2/v2/mine/psn/info/{psn_id}")
    k<String> refreshPsnInfo(@q("psn_id") String psnId);

    /**
     * 获取勋章列表
     */
    @e_2("apiv2/mine/medal/list")
    k<String> getMedalList();

    /**
     * 验证 PSN 账号
     */
    @m("apiv2/v2/psn/verification")
    k<String> verifyPsn();

    /**
     * The method is given as DELETE with hasBody = true, so the products to remove travel in the
     * body.
     */
    @g_2(path = "apiv2/v3/member/product", method = "DELETE", hasBody = true)
    k<String> deleteProduct(@a_2 b0 body);

    /**
     * The method is given as DELETE with hasBody = true, so the wish entries to remove travel in
     * the body.
     */
    @g_2(path = "apiv2/v3/member/wish", method = "DELETE", hasBody = true)
    k<String> deleteWish(@a_2 b0 body);
}
