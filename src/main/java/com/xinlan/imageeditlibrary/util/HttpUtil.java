/*
 * Sends form-encoded POST requests through one shared OkHttp client with a 10 s connect timeout
 * and a 60 s read timeout, and returns the response body as text.
 */
package com.xinlan.imageeditlibrary.util;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Blocking form POSTs to the OCR service; call it off the main thread. */
public class HttpUtil {
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * POSTs the url-encoded form {@code params} to {@code requestUrl?access_token=...} and answers the
     * body; throws when the service cannot be reached.
     */
    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        Request request = new Request.Builder()
                .url(requestUrl + "?access_token=" + accessToken)
                .post(RequestBody.create(FORM, params))
                .build();
        // Try-with-resources closes the response. The body is returned whatever the HTTP status,
        // and a missing body becomes the empty string.
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }
}
