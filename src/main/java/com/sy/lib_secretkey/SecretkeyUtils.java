/*
 * getSecretkey signals the start on the caller's thread, then makes the blocking HTTP call on a
 * new thread. It always ends with onSuccess and never with an error, because any exception, a
 * non-200 code or empty data falls back to the default. The listener is therefore called off the
 * main thread. formatKey splits a key string into its two parts.
 */
package com.sy.lib_secretkey;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import org.json.JSONObject;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keys of outside services, kept by the back end ({@code GET api/v1/secretkey?name=}): a key is
 * "apiKey,secretKey". When the back end cannot answer, the caller's default key is used.
 */
public class SecretkeyUtils {

    /** Fetches the key {@code keyName} on a background thread and answers it (or the default) there. */
    public static void getSecretkey(String defaultSecretKey, String keyName, BaseCallBackListener<String> listener) {
        // Called before the thread starts, on the caller's thread.
        listener.onHandlerStart();
        new Thread(() -> {
            String key = null;
            try {
                key = fetch(keyName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: an answer of {"code":500} yields null, so defaultSecretKey is passed on.
            listener.onSuccess(key == null || key.isEmpty() ? defaultSecretKey : key);
        }).start();
    }

    private static String fetch(String keyName) throws Exception {
        Request request = new Request.Builder()
                .url("https://" + AppConfigInfo.HTTP_HOST + "/api/v1/secretkey?name=" + URLEncoder.encode(keyName, "UTF-8"))
                .build();
        // try-with-resources closes the response; each call builds its own client.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A body that is not JSON throws, and getSecretkey then uses the default.
            JSONObject answer = new JSONObject(response.body().string());
            // optString gives "" for a missing data field, which getSecretkey also treats as no
            // key.
            return answer.optInt("code") == 200 ? answer.optString("data") : null;
        }
    }

    /** "apiKey,secretKey" as {apiKey, secretKey}; a missing part is "". */
    public static String[] formatKey(String key) {
        // Limit 2 keeps later commas in the second part: "a, b,c" gives {"a", "b,c"}, and null or
        // "" gives {"", ""}.
        String[] parts = (key == null ? "" : key).split(",", 2);
        return new String[]{parts[0].trim(), parts.length > 1 ? parts[1].trim() : ""};
    }
}
