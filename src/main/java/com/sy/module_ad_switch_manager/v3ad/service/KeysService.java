/*
 * Declares a Retrofit GET for api/ad-config-v3 whose body is delivered as a String stream.
 */
package com.sy.module_ad_switch_manager.v3ad.service;

import com.zaltabex.lib_net.observer.AndroidObservable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KeysService {
    /**
     * Retrofit omits a query parameter whose value is null, such as versionCode.
     */
    @GET("api/ad-config-v3")
    AndroidObservable<String> getChannelTestKeys2(
            @Query("app_id") String appId,
            @Query("channel") String channel,
            @Query("timestamp") long timestamp,
            @Query("nonce") String nonce,
            @Query("versionCode") Integer versionCode
    );
}
