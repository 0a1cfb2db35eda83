/*
 * Records the server clock from the HTTP Date header of OkHttp responses, keeping only the reading
 * taken from the fastest round trip seen so far. intercept times each call with System.nanoTime
 * and passes the elapsed time and the response headers to syncServerDate. syncServerDate is
 * synchronized, so concurrent requests compare against and update minElapsed one at a time.
 */
package com.jalrolia.gamepower.base.interceptor;

import android.text.TextUtils;

import com.jalrolia.gamepower.utils.ServerTimeStore;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;

/**
 * 同步服务器时间，只记录了用时最短的同步记录。记录方式为：
 * 每次请求所消耗的时间 Elapsed，每次返回的Response 解析到的服务器时间X,
 *  比较 请求消耗时间A(请求总时长) 和 最小耗时B(minElapsed),
 * A < B ，保持并更新X和B
 * A ≥ B ，放弃X
 *
 */
public class ServerDateInterceptor implements Interceptor {
    // 最其实设置为一个特别大的
    long minElapsed = Long.MAX_VALUE;

    private synchronized void syncServerDate(long elapsed, Headers headers){
        if(headers == null){
            return;
        }
        // A response that took as long as, or longer than, the best one so far is ignored. For
        // example, with a best time of 80 ms, a 120 ms response is dropped and a 50 ms response
        // replaces it. The first response always passes because minElapsed starts at
        // Long.MAX_VALUE.
        if(elapsed >= minElapsed){
            return;
        }
        String dateString = headers.get("Date");
        if(!TextUtils.isEmpty(dateString)){
            Date serverDate = new Date(dateString);
            ServerTimeStore.getInstance().setServerTime(serverDate.getTime());
            // The bar is lowered only after a date was stored, so a fast response without a Date
            // header does not block later readings.
            minElapsed = elapsed;
        }
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The timing spans chain.proceed, which includes any later interceptors and the network
        // exchange.
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        syncServerDate(t2-t1, response.headers());
        return response;
    }
}
