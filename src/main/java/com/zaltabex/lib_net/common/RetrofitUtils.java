/*
 * Builds the networking stack every service shares: one lazily created OkHttpClient with timeouts
 * and request logging, and Retrofit builders on top of it that decode JSON with Gson and return
 * AndroidObservable from service methods.
 */
package com.zaltabex.lib_net.common;

import com.zaltabex.lib_net.LoggingInterceptor;
import com.zaltabex.lib_net.observer.AndroidObservable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static OkHttpClient okHttpClient;

    /**
     * synchronized makes concurrent first callers share one client rather than each building their
     * own.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LoggingInterceptor());
            // BASIC logs the request and response lines only, without headers or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
        }
        return okHttpClient;
    }

    /** A builder whose services return AndroidObservable. */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addCallAdapterFactory(AndroidObservable.FACTORY)
                .addConverterFactory(GsonConverterFactory.create());
    }
}
