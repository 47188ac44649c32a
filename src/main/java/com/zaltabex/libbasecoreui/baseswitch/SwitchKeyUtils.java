/*
 * Requests each config from the host in AppConfigInfo.HTTP_HOST, building a new Retrofit instance
 * on every call and passing the caller's timestamp and nonce. Every answer goes through one
 * storing observer, which writes it to MMKV under its key. A V4 answer arrives as a raw body, is
 * checked for a success code and is stored as its data part only. The other answers are stored as
 * the strings they arrive as. The readers at the end parse the stored app-switch JSON on every
 * call, so they see a new fetch at once.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sy.module_ad_switch_manager.v3ad.service.KeysService;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.observer.AndroidObservable;
import com.zaltabex.libbasecoreui.baseswitch.datav4.SwitchKeyV4Entity;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fetches the back end's switches and stores them where the helpers read them: the TopOn app key, the
 * V4 and V3 ad configs, and the app switches (pay, pay channels, personalised ads, company email,
 * customer-service page). A failed fetch keeps what an earlier one stored.
 */
public class SwitchKeyUtils {
    /**
     * Package-private, so SwitchKeyV3Helper and SwitchKeyV4Helper read the same keys these fetches
     * write.
     */
    static final String KEY_TOPON = "SWITCH_TOPON_APP_KEY";
    static final String KEY_V4 = "SWITCH_KEY_V4";
    static final String KEY_V3 = "SWITCH_KEY_V3";
    static final String KEY_APP = "SWITCH_KEY_APP";
    /** Which ad config (KEY_V4 or KEY_V3) was fetched last. */
    static final String KEY_LAST_AD_CONFIG = "SWITCH_KEY_LAST_AD_CONFIG";

    /**
     * Paths are relative to the base URL built by retrofit(), and every request carries app_id,
     * timestamp and nonce as query parameters.
     */
    interface SwitchService {
        @GET("api/topon-key")
        AndroidObservable<String> getTopOnKey(@Query("app_id") String appId, @Query("timestamp") long timestamp,
                                              @Query("nonce") String nonce);

        /**
         * Declared with a raw body so that getV4SwitchKey can parse the whole answer itself, code
         * and msg included.
         */
        @GET("api/ad-config-v4")
        AndroidObservable<ResponseBody> getV4Config(@Query("app_id") String appId, @Query("channel") String channel,
                                                    @Query("timestamp") long timestamp, @Query("nonce") String nonce,
                                                    @Query("versionCode") Integer versionCode);

        @GET("api/app-switch")
        AndroidObservable<String> getAppSwitch(@Query("app_id") String appId, @Query("channel") String channel,
                                               @Query("timestamp") long timestamp, @Query("nonce") String nonce);
    }

    private static Retrofit retrofit() {
        // Reads HTTP_HOST anew on every call, so the host must be filled before the first fetch.
        return RetrofitUtils.getRetrofitBuilder("https://" + AppConfigInfo.HTTP_HOST + "/").build();
    }

    /** Stores the data under key, then tells the listener (which may be null). */
    private static DefaultObserver<String> storing(String key, BaseCallBackListener<String> listener) {
        // onHandlerStart fires at once, when the observer is built, before the request is
        // subscribed.
        if (listener != null) {
            listener.onHandlerStart();
        }
        return new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // A null answer is stored as "", which every reader treats the same as nothing
                // fetched.
                MmkvUtils.save(key, data == null ? "" : data);
                // Records which ad config arrived last, so that SwitchKeyV3Helper.getAdSwitch
                // reads ad_switch from it; fetches under KEY_TOPON and KEY_APP leave this marker
                // alone.
                if (key.equals(KEY_V4) || key.equals(KEY_V3)) {
                    MmkvUtils.save(KEY_LAST_AD_CONFIG, key);
                }
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (listener != null) {
                    listener.onFailed(msg);
                }
            }
        };
    }

    public static void getV4TopOnKey(long timestamp, String nonce, String appId, BaseCallBackListener<String> listener) {
        retrofit().create(SwitchService.class).getTopOnKey(appId, timestamp, nonce).subscribe(storing(KEY_TOPON, listener));
    }

    public static void getV4SwitchKey(int versionCode, long timestamp, String nonce, String appId, String channel,
                                      BaseCallBackListener<String> listener) {
        // The storing observer is built before the request, so the listener hears onHandlerStart
        // first. The raw-body observer below then drives it by hand.
        DefaultObserver<String> store = storing(KEY_V4, listener);
        retrofit().create(SwitchService.class).getV4Config(appId, channel, timestamp, nonce, versionCode)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            Gson gson = new Gson();
                            // body.string() reads the whole body. A malformed answer throws, and
                            // an empty one gives a null entity whose getCode throws; both reach
                            // the catch and count as failures.
                            SwitchKeyV4Entity entity = gson.fromJson(body.string(), SwitchKeyV4Entity.class);
                            // Only the data part is kept, serialised back with Gson, so the stored
                            // JSON is what SwitchKeyV4Helper parses as SwitchKeyV4Data. A success
                            // code with null data counts as a failure.
                            if (entity.getCode() == AndroidObservable.CODE_SUCCESS && entity.getData() != null) {
                                store.onSuccess(gson.toJson(entity.getData()));
                            } else {
                                store.onError(entity.getMsg());
                            }
                        } catch (Exception e) {
                            // String.valueOf turns a null exception message into the text "null"
                            // rather than passing null on.
                            store.onError(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        store.onError(msg);
                    }
                });
    }

    public static void getV3SwitchKey(int versionCode, long timestamp, String nonce, String appId, String channel,
                                      BaseCallBackListener<String> listener) {
        // This request comes from KeysService, not SwitchService, and its answer is stored as
        // received under KEY_V3.
        retrofit().create(KeysService.class).getChannelTestKeys2(appId, channel, timestamp, nonce, versionCode)
                .subscribe(storing(KEY_V3, listener));
    }

    public static void getSwitchKey(long timestamp, String nonce, String appId, String channel, BaseCallBackListener<String> listener) {
        retrofit().create(SwitchService.class).getAppSwitch(appId, channel, timestamp, nonce).subscribe(storing(KEY_APP, listener));
    }

    /**
     * Parses the stored JSON on each call. A missing field and a JSON null both give null, which
     * the typed readers below turn into 0 or "".
     */
    private static JsonElement app(String name) {
        String json = MmkvUtils.get(KEY_APP, "");
        JsonElement value = json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value;
    }

    private static int appInt(String name) {
        JsonElement value = app(name);
        return value == null ? 0 : value.getAsInt();
    }

    private static String appString(String name) {
        JsonElement value = app(name);
        return value == null ? "" : value.getAsString();
    }

    /** Whether paid features are sold (VIP page, pay popup); off until the switches were fetched. */
    public static boolean getPayStatus() {
        // For example, a stored {"pay_status":1} gives true; any other number, or nothing stored,
        // gives false.
        return appInt("pay_status") == 1;
    }

    /** 1 Alipay and WeChat, 2 WeChat only, 3 Alipay only (as the VIP page reads it). */
    public static int getPayChannelType() {
        return appInt("pay_channel_type");
    }

    public static int getWechatPayType() {
        return appInt("wechat_pay_type");
    }

    /** Whether the personalised-ads setting is offered. */
    public static boolean getPersonalSwitch() {
        return appInt("personal_switch") == 1;
    }

    public static String getCompanyEmail() {
        return appString("company_email");
    }

    /**
     * Read from the mq_server_url field; it is "" until an app-switch fetch has succeeded.
     */
    public static String getMQServerUrl() {
        return appString("mq_server_url");
    }
}
