// Stand-in for the Baidu OCR SDK (not served by the registries): gets a token and sends each picture to
// the back end's OCR (the app's host, AppConfigInfo.HTTP_HOST, in place of Baidu's), in the shape of
// Baidu's REST API: POST /rest/2.0/ocr/v1/<kind>?access_token=..., form field image (Base64). An answer
// with error_code comes back as OCRError. Answers arrive on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

/**
 * Unlike the SDK, initAccessToken reads no license file and sends no key or secret; each later
 * call opens its own thread and posts its one answer to the main thread.
 */
public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String token;

    private interface Parser<T> {
        T parse(JSONObject json) throws Exception;
    }

    /**
     * Context ignored; one instance holds the token all callers share.
     */
    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The app's back end, read from the app's config (the SDK has no setting for it). */
    private static String host() throws ReflectiveOperationException {
        // If the class or field is missing, the request fails through onError as code -1.
        return (String) Class.forName("com.zaltabex.libbasecoreui.constants.AppConfigInfo").getField("HTTP_HOST").get(null);
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        new Thread(() -> {
            try {
                JSONObject json = call("oauth/2.0/token?grant_type=client_credentials", null);
                token = json.getString("access_token");
                deliver(listener, new AccessToken(token), null);
            } catch (Exception e) {
                deliver(listener, null, e);
            }
        }).start();
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize("accurate_basic", params.imageFile, "", listener, json -> {
            GeneralResult result = new GeneralResult();
            JSONArray words = json.getJSONArray("words_result");
            for (int i = 0; i < words.length(); i++) {
                result.getWordList().add(new WordSimple(words.getJSONObject(i).getString("words")));
            }
            result.setJsonRes(json.toString());
            return result;
        });
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize("idcard", params.imageFile, "&id_card_side=" + params.idCardSide, listener, json -> {
            IDCardResult result = new IDCardResult();
            JSONObject words = json.getJSONObject("words_result");
            for (Iterator<String> keys = words.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.put(key, words.getJSONObject(key).getString("words"));
            }
            result.setJsonRes(json.toString());
            return result;
        });
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize("bankcard", params.imageFile, "", listener, json -> {
            BankCardResult result = new BankCardResult();
            JSONObject card = json.getJSONObject("result");
            result.setBankName(card.getString("bank_name"));
            result.setBankCardNumber(card.getString("bank_card_number"));
            result.setJsonRes(json.toString());
            return result;
        });
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize("driving_license", params.imageFile, "", listener, OCR::plain);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize("vehicle_license", params.imageFile, "", listener, OCR::plain);
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize("license_plate", params.imageFile, "", listener, OCR::plain);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize("business_license", params.imageFile, "", listener, OCR::plain);
    }

    private static OcrResponseResult plain(JSONObject json) {
        OcrResponseResult result = new OcrResponseResult();
        result.setJsonRes(json.toString());
        return result;
    }

    private <T> void recognize(String kind, File image, String extra, OnResultListener<T> listener, Parser<T> parser) {
        new Thread(() -> {
            try {
                String form = "image=" + URLEncoder.encode(Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP), "UTF-8") + extra;
                // Before initAccessToken has answered, the token parameter goes out empty rather
                // than failing here.
                JSONObject json = call("rest/2.0/ocr/v1/" + kind + "?access_token=" + (token == null ? "" : token), form);
                deliver(listener, parser.parse(json), null);
            } catch (Exception e) {
                deliver(listener, null, e);
            }
        }).start();
    }

    private static JSONObject call(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + host() + "/" + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(60000);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // At status 400 and above the error stream is read; a body that is not JSON fails parsing
        // and reaches the listener as code -1.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (json.has("error_code")) {
                throw new OCRError(json.getInt("error_code"), json.optString("error_msg"));
            }
            return json;
        } finally {
            connection.disconnect();
        }
    }

    private <T> void deliver(OnResultListener<T> listener, T result, Exception error) {
        main.post(() -> {
            if (error == null) {
                listener.onResult(result);
            } else {
                // Any non-OCRError failure becomes code -1 with its message; a null message gives
                // the text null.
                listener.onError(error instanceof OCRError ? (OCRError) error : new OCRError(-1, String.valueOf(error.getMessage())));
            }
        });
    }
}
