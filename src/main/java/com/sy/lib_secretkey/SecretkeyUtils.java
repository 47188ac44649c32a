package com.sy.lib_secretkey;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Keys of outside services, kept by the back end ({@code GET api/v1/secretkey?name=}): a key is
 * "apiKey,secretKey". When the back end cannot answer, the caller's default key is used.
 */
public class SecretkeyUtils {

    /** Fetches the key {@code keyName} on a background thread and answers it (or the default) there. */
    public static void getSecretkey(String defaultSecretKey, String keyName, BaseCallBackListener<String> listener) {
        listener.onHandlerStart();
        new Thread(() -> {
            String key = null;
            try {
                key = fetch(keyName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.onSuccess(key == null || key.isEmpty() ? defaultSecretKey : key);
        }).start();
    }

    private static String fetch(String keyName) throws Exception {
        URL url = new URL("https://" + AppConfigInfo.HTTP_HOST + "/api/v1/secretkey?name=" + URLEncoder.encode(keyName, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            return answer.optInt("code") == 200 ? answer.optString("data") : null;
        } finally {
            connection.disconnect();
        }
    }

    /** "apiKey,secretKey" as {apiKey, secretKey}; a missing part is "". */
    public static String[] formatKey(String key) {
        String[] parts = (key == null ? "" : key).split(",", 2);
        return new String[]{parts[0].trim(), parts.length > 1 ? parts[1].trim() : ""};
    }
}
