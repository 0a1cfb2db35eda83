package com.jalrolia.gamepower.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Endpoints of comments, reports, the app config and the member that game.GameApi and
 * game.MemberApi do not declare. Every result is the reply's text.
 */
public interface CommentEndpoints {

    //游戏点评列表
    @GET("apiv2/v3/game/{product_id}/comment/list")
    Observable<String> getGameComments(@Path("product_id") int productId, @QueryMap Map<String, String> params);

    //点评点赞/取消
    @POST("apiv2/v3/review/operate")
    Observable<String> operateReview(@Body RequestBody body);

    //举报
    @POST("apiv2/v3/report")
    Observable<String> report(@Body RequestBody body);

    //分享上报
    @POST("apiv2/v3/share/report")
    Observable<String> reportShare(@Body RequestBody body);

    //版本更新
    @GET("apiv2/v3/app/update")
    Observable<String> checkUpdate();

    //用户设置
    @GET("apiv2/v3/member/setting")
    Observable<String> getSetting();

    //应用配置
    @GET("apiv2/v3/config")
    Observable<String> getConfig();

    //用户信息
    @GET("apiv2/v3/member/info")
    Observable<String> getUserInfo();
}
