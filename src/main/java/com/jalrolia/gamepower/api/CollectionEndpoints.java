package com.jalrolia.gamepower.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The collection endpoint that game.MemberApi does not declare: marking a product as owned
 * (MemberApi has its list and its delete).
 */
public interface CollectionEndpoints {

    //添加拥有
    @POST("apiv2/v3/member/product")
    Observable<String> addProduct(@Body RequestBody body);
}
