/*
 * Each line HttpLoggingInterceptor emits becomes one debug entry in LogUtils tagged "http";
 * RetrofitUtils installs it on the shared client.
 */
package com.zaltabex.lib_net;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/** Writes OkHttp's request and response log to the app's log. */
public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.d("http", message);
    }
}
