/*
 * Wraps the user module's network calls as static methods that check their input, build a JSON
 * body with Gson, call the Retrofit ApiService and relay the outcome to a callback listener. Each
 * method that sends a request calls createApiServices before using apiService; the first such call
 * builds the single shared service with an OkHttp client carrying visitorPreOrderInterceptor. A
 * visitor flow shares static state: initOaid fills oaid, getVisitorToken fetches and caches
 * visitorToken, and getVisitorBindUserToken then fills visitorShareId and bindUserToken, which the
 * interceptor reads. Successful logins store the returned user through UserInfoUtils, and
 * getUserInfo falls back to the visitor-bound token when no one is logged in.
 */
package com.zaltabex.module_user.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.common.TokenObserver;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.SwitchConfig;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbSubscribeVipEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_user.constants.H5PayInfoEntity;
import com.zaltabex.module_user.net.ApiService;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class RequestInfoModel {

    @Deprecated
    public static String APP_ID = "";

    /**
     * Shared Retrofit service, null until the first createApiServices call builds it; any code
     * that reads it directly must make sure that call has happened first.
     */
    public static ApiService apiService;

    /**
     * Value delivered by UMConfigure.getOaid through initOaid; it stays "" until that callback
     * runs and is sent as is in the visitor login body.
     */
    private static String oaid = "";

    /**
     * Cached visitor token: empty means not yet fetched or the last fetch failed, and
     * getVisitorToken only goes to the network while it is empty.
     */
    public static String visitorToken = "";

    /**
     * Filled from data.share_id whenever getVisitorBindUserToken gets a parsable response, even
     * when user_token then turns out empty.
     */
    public static String visitorShareId = "";

    /**
     * User token bound to the visitor, or "" when the lookup failed or returned none; a non-empty
     * value makes the interceptor leave pre-order requests unchanged.
     */
    public static String bindUserToken = "";
    /**
     * MMKV key holding a boolean; when it is true, both getUserInfo variants skip the
     * visitor-bound fallback for a user who isn't logged in.
     */
    public static final String LOGIN_OUT = "LOGIN_OUT";

    /**
     * Fixed arguments for getGoodsList: page 1, page size 30, status 1, and 1 or 0 for the
     * subscription flag depending on the caller's boolean.
     */
    private final static int PAGE = 1;
    private final static int PAGE_SIZE = 30;
    private final static int PUT_ON_STATUS = 1;
    private final static int CONTAIN_SUBSCRIBE = 1;
    private final static int NO_CONTAIN_SUBSCRIBE = 0;

    /**
     * Picks the base URL by build type: debug builds use BASE_DEBUG_URL, all others
     * BASE_RELEASE_URL. Since apiService is built once, the URL chosen on the first
     * createApiServices call is kept for the life of the process.
     */
    public static Retrofit.Builder getDefault() {
        if (AppUtils.isAppDebug()) {
            return RetrofitUtils.getRetrofitBuilder(AppConfigInfo.BASE_DEBUG_URL);
        } else {
            return RetrofitUtils.getRetrofitBuilder(AppConfigInfo.BASE_RELEASE_URL);
        }
    }

    /**
     * 游客前置下单拦截器
     */
    public static Interceptor visitorPreOrderInterceptor() {
        // The returned interceptor passes every request through except a POST whose path contains
        // pay/preOrder or pay/preSubscribe, sent while no user is logged in and bindUserToken is
        // empty, that carries a token header and a body. That request is resent with the token
        // header renamed x-token and is_visitor set to "1" in its JSON body; for example token:
        // abc with body {"goods_id":"7"} leaves as x-token: abc with body
        // {"goods_id":"7","is_visitor":"1"}.
        return chain -> {
            Request request = chain.request();
            // A logged-in user's requests are never rewritten, whatever their path.
            if(UserInfoUtils.getInstance().isLogin()){
                // Pass-through branches send a rebuilt, identical copy of the request rather than
                // the original object.
                return chain.proceed(request.newBuilder().build());
            }
            //获取path
            String path = request.url().encodedPath();
            // Substring match on the encoded path, so any path that contains either fragment
            // anywhere qualifies, not just one exact endpoint.
            if (!(path.contains("pay/preOrder") || path.contains("pay/preSubscribe"))) {
                return chain.proceed(request.newBuilder().build());
            }
            // The method is upper-cased before comparing, so the check holds whatever case the
            // method string has.
            if (TextUtils.equals("POST", request.method().toUpperCase())) {
                // Once a bound user token is known the visitor marking is skipped;
                // getVisitorBindUserToken is what sets or clears this field.
                if (!TextUtils.isEmpty(bindUserToken)) {
                    return chain.proceed(request.newBuilder().build());
                } else {
                    String token = request.header("token");
                    RequestBody requestBody = request.body();
                    // Both the token header and a body are required; if either is missing the
                    // request goes out as built.
                    if (!TextUtils.isEmpty(token) && requestBody != null) {
                        // removeAll drops every token header before a single x-token carrying the
                        // value read above is added, so the token no longer travels under its
                        // usual name.
                        Headers headers = request.headers().newBuilder().removeAll("token")
                                .add("x-token", token).build();
                        // The new body keeps the original content type; bodyToString reads the old
                        // body into a buffer and returns the patched JSON text.
                        RequestBody newBody = RequestBody.create(
                                requestBody.contentType(), bodyToString(requestBody));
                        Request newRequest = request.newBuilder()
                                .headers(headers).post(newBody).build();
                        return chain.proceed(newRequest);
                    } else {
                        return chain.proceed(request.newBuilder().build());
                    }
                }
            } else {
                return chain.proceed(request.newBuilder().build());
            }
        };
    }

    /**
     * 在请求体中加入游客标记
     */
    private static String bodyToString(final RequestBody request) {
        // Writes the body into an okio Buffer, parses it as a JSON object and sets is_visitor to
        // the string "1", overwriting any existing value. A body that isn't a JSON object, such as
        // form data or an array, raises JSONException, which is rethrown as a RuntimeException so
        // the call fails instead of being sent.
        try {
            final Buffer buffer = new Buffer();
            request.writeTo(buffer);
            String oldBodyStr = buffer.readUtf8();
            JSONObject jsonObject = new JSONObject(oldBodyStr);
            jsonObject.put("is_visitor", "1");
            return jsonObject.toString();
        } catch (final IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 初始化
     */
    private static void createApiServices() {
        // Builds the service only on the first call; later calls find it set and return at once.
        // The client comes from RetrofitUtils' shared client via newBuilder, so its settings are
        // carried over and only the visitor interceptor is added.
        if (apiService == null) {
            OkHttpClient.Builder builder = RetrofitUtils.getOkHttpClient().newBuilder();
            builder.addInterceptor(visitorPreOrderInterceptor());
            apiService = getDefault().client(builder.build()).build().create(ApiService.class);
        }
    }

    /**
     * 初始化oaid
     */
    public static void initOaid(Context context) {
        try {
            // The value arrives through a callback, so oaid keeps its previous value until that
            // callback runs, and a getVisitorToken request sent before then carries the old value.
            UMConfigure.getOaid(context, s -> {
                // An empty or null result is stored as "", so the field stays a non-null string.
                if (TextUtils.isEmpty(s)) {
                    oaid = "";
                } else {
                    oaid = s;
                }
            });
        } catch (Exception e) {
            oaid = "";
            e.printStackTrace();
        }
    }

    /**
     * 获取游客token
     */
    public static void getVisitorToken(BaseCallBackListener<String> baseCallBackListener) {
        // A cached token short-circuits the network: onSuccess runs synchronously on the caller's
        // thread and onHandlerStart is not called.
        if (!TextUtils.isEmpty(visitorToken)) {
            LogUtils.d("获取游客token成功(缓存)------>");
            baseCallBackListener.onSuccess(visitorToken);
            return;
        }
        createApiServices();
        Map<String, String> params = new HashMap<>();
        // Request body: channel "1" plus device identifiers from DeviceUtils, the current oaid and
        // four Build fields, all as string values in one JSON object.
        params.put("channel", "1");
        params.put("uniquedeviceid", DeviceUtils.getUniqueDeviceId());
        params.put("androidid", DeviceUtils.getAndroidID());
        params.put("oaid", oaid);
        params.put("display", Build.DISPLAY);
        params.put("device", Build.DEVICE);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("brand", Build.BRAND);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(params));
        // DefaultObserver hands back the raw ResponseBody, which is read once with string() and
        // parsed by hand.
        apiService.visitorLogin(requestBody).subscribe(new DefaultObserver<ResponseBody>() {

            @Override
            public void onError(String msg) {
                LogUtils.d("获取游客token失败------>" + msg);
                visitorToken = "";
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    // Reads data.token from the response; JSONObject.getString turns a JSON null
                    // into the text "null", which is why that string is treated as missing below.
                    JSONObject jsonObject = new JSONObject(data.string());
                    visitorToken = jsonObject.getJSONObject("data").getString("token");
                    // Each failure path, including a parse error, resets the cache to "" so the
                    // next call tries the network again.
                    if (TextUtils.isEmpty(visitorToken) || TextUtils.equals("null", visitorToken)) {
                        LogUtils.d("获取游客token失败------>游客token为空");
                        visitorToken = "";
                        baseCallBackListener.onFailed("游客token为空");
                    } else {
                        LogUtils.d("获取游客token成功------>");
                        baseCallBackListener.onSuccess(visitorToken);
                    }

                } catch (JSONException | IOException e) {
                    LogUtils.d("获取游客token失败------>" + e.getMessage());
                    visitorToken = "";
                    baseCallBackListener.onFailed(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据游客token查询绑定的用户token
     */
    public static void getVisitorBindUserToken(BaseCallBackListener<String> baseCallBackListener) {
        // Two chained requests: first the visitor token, cached or fetched, then the bound-user
        // lookup. The lookup result itself isn't cached, so every call sends it again.
        getVisitorToken(new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {
                baseCallBackListener.onHandlerStart();
            }

            @Override
            public void onFailed(String msg) {
                // A failed visitor token also clears any earlier bound token, so the interceptor
                // goes back to marking pre-orders.
                bindUserToken = "";
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                createApiServices();
                Map<String, String> params = new HashMap<>();
                // Sends the visitorToken field, which holds the same value as data here because
                // getVisitorToken has just returned or set it.
                params.put("token", visitorToken);
                apiService.getVisitorBindUserToken(params).subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onError(String msg) {
                        bindUserToken = "";
                        LogUtils.d("根据游客token查询绑定的用户token失败------>" + msg);
                        baseCallBackListener.onFailed(msg);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data.string());
                            // getJSONObject and getString throw when data, share_id or user_token
                            // is absent; the catch below turns that into onFailed with
                            // bindUserToken cleared.
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            // share_id is stored before user_token is checked, so it is kept even
                            // when the lookup ends in onFailed.
                            visitorShareId = dataJsonObject.getString("share_id");
                            bindUserToken = dataJsonObject.getString("user_token");
                            // As with the visitor token, the text "null" counts as no bound user;
                            // such a result clears bindUserToken and reports onFailed.
                            if (!TextUtils.isEmpty(bindUserToken) && !TextUtils.equals("null", bindUserToken)) {
                                LogUtils.d("根据游客token查询绑定的用户token成功------>");
                                baseCallBackListener.onSuccess(bindUserToken);
                            } else {
                                bindUserToken = "";
                                LogUtils.d("根据游客token查询绑定的用户token失败------>user_token为空");
                                baseCallBackListener.onFailed("user_token为空");
                            }
                        } catch (JSONException | IOException e) {
                            bindUserToken = "";
                            LogUtils.d("根据游客token查询绑定的用户token失败------>" + e.getMessage());
                            baseCallBackListener.onFailed(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks run in order and stop at the first problem with a toast and no callback at all, not
     * even onFailed; the same pattern holds in every method here that validates.
     */
    public static void login(LifecycleOwner lifecycleOwner, String phoneNumber, String password, BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only the first character and the length are checked: a value passes when it starts with
        // "1" and is exactly 11 characters, so a 10-digit number fails while digits are never
        // checked.
        if (!(phoneNumber.startsWith("1") && phoneNumber.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // onHandlerStart fires only after validation passes, so callers see it only for requests
        // actually sent.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("account", phoneNumber);
        map.put("password", password);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.login(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<UserInfoEntity>() {

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                // The returned user is stored through UserInfoUtils before the listener is told,
                // so the listener can already read it there.
                UserInfoUtils.getInstance().setUserInfoEntity(data);
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * firstEnterCode and secondEnterCode are checked as passwords, and firstEnterCode is what gets
     * sent as both password and confirm_password.
     */
    public static void register(LifecycleOwner lifecycleOwner, String firstEnterPhoneNumber, String firstEnterCode, String secondEnterPhoneNumber, String secondEnterCode, BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(firstEnterPhoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!(firstEnterPhoneNumber.startsWith("1") && firstEnterPhoneNumber.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(firstEnterCode)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(secondEnterPhoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!(secondEnterPhoneNumber.startsWith("1") && secondEnterPhoneNumber.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(secondEnterCode)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        // Passwords shorter than 6 characters are rejected; one of exactly 6 is accepted.
        if (firstEnterCode.length() < 6) {
            ToastUtils.showShort("密码必须大于6位");
            return;
        }
        if (secondEnterCode.length() < 6) {
            ToastUtils.showShort("密码必须大于6位");
            return;
        }
        // Passwords are compared before phone numbers, so when both pairs differ only the password
        // message is shown.
        if (!firstEnterCode.equals(secondEnterCode)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }

        if (!firstEnterPhoneNumber.equals(secondEnterPhoneNumber)) {
            ToastUtils.showShort("两次输入的手机号不一致");
            return;
        }
        createApiServices();
        baseCallBackListener.onHandlerStart();
        Map<String, String> map = new HashMap<>();
        // type "2" with the same number used for phone, user_name and confirm_phone; the second
        // entries only serve the checks above and aren't sent.
        map.put("type", "2");
        map.put("phone", firstEnterPhoneNumber);
        map.put("user_name", firstEnterPhoneNumber);
        map.put("confirm_phone", firstEnterPhoneNumber);
        map.put("confirm_password", firstEnterCode);
        map.put("password", firstEnterCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.register(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<UserInfoEntity>() {

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                UserInfoUtils.getInstance().setUserInfoEntity(data);
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * verificationCode and firstPword must match and are checked as the new password;
     * verificationCode is sent as password and smsCode as code.
     */
    public static void editPassword(LifecycleOwner lifecycleOwner, String phoneNumber, String verificationCode, String firstPword, String smsCode, BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!(phoneNumber.startsWith("1") && phoneNumber.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(firstPword)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Equality is checked before length, so two different short entries show the mismatch
        // message rather than the length one.
        if (!verificationCode.equals(firstPword)) {
            ToastUtils.showShort("两次输入的密码不一样！");
            return;
        }
        if (verificationCode.length() < 6) {
            ToastUtils.showShort("密码必须大于6位");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);
        map.put("code", smsCode);
        map.put("password", verificationCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.resetPassword(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<UserInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                // A successful reset stores the returned user just as login does.
                UserInfoUtils.getInstance().setUserInfoEntity(data);
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    public static void getVerificationCode(LifecycleOwner lifecycleOwner, String phoneNumber, BaseCallBackListener<String> baseCallBackListener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!(phoneNumber.startsWith("1") && phoneNumber.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        // The server's String result is passed through untouched.
        apiService.getVerificationCode(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Only an empty token is rejected. The subscription flag maps true to 1 and false to 0, and
     * the market channel is sent as a decimal string, so 14 becomes "14".
     */
    public static void getGoodsList(LifecycleOwner lifecycleOwner, String token, boolean containSubscribe, TokenErrorBackListener<GoodsData> baseCallBackListener) {

        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("token为空！");
            return;
        }

        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        apiService.getGoodsList(map, getMarketChannel() + "", containSubscribe ? CONTAIN_SUBSCRIBE : NO_CONTAIN_SUBSCRIBE, PAGE, PAGE_SIZE, PUT_ON_STATUS).with(lifecycleOwner).subscribe(
                new TokenObserver<GoodsData>() {

                    // TokenObserver separates token problems from other errors: the status code
                    // and message go to tokenError, everything else to onFailed.
                    @Override
                    public void onTokenError(int statusCode, String message) {
                        baseCallBackListener.tokenError(statusCode, message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseCallBackListener.onFailed(msg);
                    }

                    @Override
                    public void onSuccess(GoodsData data) {
                        baseCallBackListener.onSuccess(data);
                    }
                }
        );
    }

    /**
     * Creates an order: the token in its own map, and a body with the caller's pay channel code,
     * the number from getMarketChannel and the goods id. No argument is checked before the
     * request.
     */
    public static void getWechatOrder(LifecycleOwner lifecycleOwner, String token, String wxPayCode, String goodsId, TokenErrorBackListener<WeChatPayInfoEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, String> map1 = new HashMap<>();
        map1.put("channel", wxPayCode);
        map1.put("market_channel", String.valueOf(getMarketChannel()));
        map1.put("goods_id", goodsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map1));
        apiService.getWechatOrder(map, requestBody).with(lifecycleOwner).subscribe(new TokenObserver<WeChatPayInfoEntity>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(WeChatPayInfoEntity data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Same request shape as the order method above, sent to a different endpoint and returning
     * H5PayInfoEntity.
     */
    public static void getH5Order(LifecycleOwner lifecycleOwner, String token, String wxPayCode, String goodsId, TokenErrorBackListener<H5PayInfoEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        Map<String, String> map1 = new HashMap<>();
        map1.put("channel", wxPayCode);
        map1.put("market_channel", String.valueOf(getMarketChannel()));
        map1.put("goods_id", goodsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map1));
        apiService.getH5Order(map, requestBody).with(lifecycleOwner).subscribe(new TokenObserver<H5PayInfoEntity>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(H5PayInfoEntity data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * 根据渠道返回对应的渠道号
     */
    public static int getMarketChannel() {
        // The first SwitchConfig check that holds decides the number, so if several held the
        // earlier one would win; when none holds the result is 14.
        if (SwitchConfig.isHuaWeiChannel()) {
            return 8;
        } else if (SwitchConfig.isXiaoMiChannel()) {
            return 9;
        } else if (SwitchConfig.isOppoChannel()) {
            return 10;
        } else if (SwitchConfig.isVivoChannel()) {
            return 11;
        } else {
            return 14;
        }
    }

    /**
     * 根据渠道返回对应订阅的渠道号
     */
    private static int getSubscribeMarketChannel() {
        // A separate numbering used only by getZfbSubscribeVipParams for the subscription
        // pre-order; the fallback here is 2, not 14.
        if (SwitchConfig.isHuaWeiChannel()) {
            return 4;
        } else if (SwitchConfig.isXiaoMiChannel()) {
            return 3;
        } else if (SwitchConfig.isOppoChannel()) {
            return 5;
        } else if (SwitchConfig.isVivoChannel()) {
            return 6;
        } else {
            return 2;
        }
    }

    /**
     * Same shape as the other order methods, with zfbPayCode as the channel and ZfbPayInfoEntity
     * as the result.
     */
    public static void getZfbOrder(LifecycleOwner lifecycleOwner, String token, String zfbPayCode, String goodsId, TokenErrorBackListener<ZfbPayInfoEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);

        Map<String, String> map1 = new HashMap<>();
        map1.put("channel", zfbPayCode);
        map1.put("market_channel", String.valueOf(getMarketChannel()));
        map1.put("goods_id", goodsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map1));
        apiService.getZfbOrder(map, requestBody).with(lifecycleOwner).subscribe(new TokenObserver<ZfbPayInfoEntity>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(ZfbPayInfoEntity data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * 获取当前用户信息
     */
    public static void getUserInfo(LifecycleOwner lifecycleOwner, String token, TokenErrorBackListener<UserInfoEntity.UserInfoBean> baseCallBackListener) {
        // onHandlerStart fires before any token is chosen; each path below then ends in onSuccess,
        // onFailed or tokenError.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        // An explicit token wins; otherwise the logged-in user's token is used, and only then the
        // visitor-bound token.
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            apiService.getUserInfo(map).with(lifecycleOwner).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
                @Override
                public void onTokenError(int statusCode, String message) {
                    baseCallBackListener.tokenError(statusCode, message);
                }

                @Override
                public void onError(String msg) {
                    baseCallBackListener.onFailed(msg);
                }

                @Override
                public void onSuccess(UserInfoEntity.UserInfoBean data) {
                    baseCallBackListener.onSuccess(data);
                }
            });
        } else {
            // isLogin decides whether the stored user entity is read; its token goes out without a
            // separate emptiness check.
            if (UserInfoUtils.getInstance().isLogin()) {
                Map<String, String> map = new HashMap<>();
                map.put("token", UserInfoUtils.getInstance().getUserInfoEntity().getToken());
                apiService.getUserInfo(map).with(lifecycleOwner).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
                    @Override
                    public void onTokenError(int statusCode, String message) {
                        baseCallBackListener.tokenError(statusCode, message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseCallBackListener.onFailed(msg);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity.UserInfoBean data) {
                        baseCallBackListener.onSuccess(data);
                    }
                });
            } else {
                // With the LOGIN_OUT flag stored as true, the visitor fallback is skipped and
                // onFailed is called instead.
                if (MmkvUtils.get(LOGIN_OUT, false)) {
                    baseCallBackListener.onFailed("未登录");
                    return;
                }
                // The inner onHandlerStart is left empty because the outer listener was already
                // started above.
                getVisitorBindUserToken(new BaseCallBackListener<String>() {
                    @Override
                    public void onHandlerStart() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        if (TextUtils.isEmpty(data)) {
                            baseCallBackListener.onFailed("token为空");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", data);
                            // This request is subscribed without with(lifecycleOwner), unlike the
                            // other two getUserInfo calls in this method.
                            apiService.getUserInfo(map).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
                                @Override
                                public void onTokenError(int statusCode, String message) {
                                    baseCallBackListener.tokenError(statusCode, message);
                                }

                                @Override
                                public void onError(String msg) {
                                    baseCallBackListener.onFailed(msg);
                                }

                                @Override
                                public void onSuccess(UserInfoEntity.UserInfoBean data) {
                                    baseCallBackListener.onSuccess(data);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The lookup's own message is replaced by a fixed one, so callers can't
                        // tell which step of the chain failed.
                        baseCallBackListener.onFailed("token获取失败");
                    }
                });
            }
        }
    }

    /**
     * 获取当前用户信息
     */
    public static void getUserInfoNoLifecycle(TokenErrorBackListener<UserInfoEntity.UserInfoBean> baseCallBackListener) {
        // Follows getUserInfo without an explicit token or lifecycle binding. With LOGIN_OUT set
        // it returns after onHandlerStart with no further callback, whereas getUserInfo calls
        // onFailed in that case.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        if (UserInfoUtils.getInstance().isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserInfoUtils.getInstance().getUserInfoEntity().getToken());
            apiService.getUserInfo(map).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
                @Override
                public void onTokenError(int statusCode, String message) {
                    baseCallBackListener.tokenError(statusCode, message);
                }

                @Override
                public void onError(String msg) {
                    baseCallBackListener.onFailed(msg);
                }

                @Override
                public void onSuccess(UserInfoEntity.UserInfoBean data) {
                    baseCallBackListener.onSuccess(data);
                }
            });
        } else {
            if (MmkvUtils.get(LOGIN_OUT, false)) {
                return;
            }
            getVisitorBindUserToken(new BaseCallBackListener<String>() {
                @Override
                public void onHandlerStart() {
                }

                @Override
                public void onSuccess(String data) {
                    if (TextUtils.isEmpty(data)) {
                        baseCallBackListener.onFailed("token为空");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", data);
                        apiService.getUserInfo(map).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
                            @Override
                            public void onTokenError(int statusCode, String message) {
                                baseCallBackListener.tokenError(statusCode, message);
                            }

                            @Override
                            public void onError(String msg) {
                                baseCallBackListener.onFailed(msg);
                            }

                            @Override
                            public void onSuccess(UserInfoEntity.UserInfoBean data) {
                                baseCallBackListener.onSuccess(data);
                            }
                        });
                    }
                }

                @Override
                public void onFailed(String msg) {
                    baseCallBackListener.onFailed("token获取失败");
                }
            });
        }
    }

    /**
     * Only the phone is checked; token and code go out as given, the token in its own map and
     * phone and code in the JSON body.
     */
    public static void activePhone(LifecycleOwner lifecycleOwner, String token, String phone, String clearInvitationCode, TokenErrorBackListener<UserInfoEntity.UserInfoBean> baseCallBackListener) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map2 = new HashMap<>();
        map2.put("token", token);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", clearInvitationCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.activePhone(map2, requestBody).with(lifecycleOwner).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * After token, phone format and code are checked, type, token, phone, an empty string and the
     * code are passed as separate arguments, with no JSON body.
     */
    public static void deleteUser(LifecycleOwner lifecycleOwner, String token, int type, String phone, String verificationCode, BaseCallBackListener<String> baseCallBackListener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("token为空！");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!(phone.startsWith("1") && phone.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        apiService.deleteRegisterUser(type, token, phone, "", verificationCode).with(lifecycleOwner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Third-party login: type "4", third_type "1", openId as account and unionId as third_token.
     * Nothing is checked before the request, and success stores the user.
     */
    public static void thirdWechatLogin(LifecycleOwner lifecycleOwner, String openId, String unionId, BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("third_type", "1");
        map.put("account", openId);
        map.put("third_token", unionId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.thirdLogin(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<UserInfoEntity>() {

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                UserInfoUtils.getInstance().setUserInfoEntity(data);
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Posts the phone as account and passes the server's Boolean straight through.
     */
    public static void checkAccount(LifecycleOwner lifecycleOwner, String phone, BaseCallBackListener<Boolean> baseCallBackListener) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!(phone.startsWith("1") && phone.length() == 11)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));

        apiService.checkAccount(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(Boolean data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Token and goods id must be non-empty. The body uses channel "2", the number from
     * getSubscribeMarketChannel and the app version name; the token is passed as its own argument
     * rather than in a map.
     */
    public static void getZfbSubscribeVipParams(LifecycleOwner lifecycleOwner, String token, String goodsId, TokenErrorBackListener<ZfbSubscribeVipEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("Token无效！");
            return;
        }
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtils.showShort("商品id不能为空！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("channel", "2");
        map.put("market_channel", String.valueOf(getSubscribeMarketChannel()));
        map.put("goods_id", goodsId);
        map.put("app_version", AppUtils.getAppVersionName() + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.preSubscribeOrder(token, requestBody).with(lifecycleOwner).subscribe(new TokenObserver<ZfbSubscribeVipEntity>() {

            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(ZfbSubscribeVipEntity data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Queries the signing state for channel "2", the same channel value the subscription pre-order
     * sends.
     */
    public static void checkZfbSubscribeSignStatus(LifecycleOwner lifecycleOwner, String token, TokenErrorBackListener<SignStatusEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("Token无效！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        apiService.checkSubscribeSignStatus(token, "2").with(lifecycleOwner).subscribe(new TokenObserver<SignStatusEntity>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(SignStatusEntity data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Reuses the login endpoint with type "5" and the SDK token as access_token; success stores
     * the user the same way a password login does.
     */
    public static void oneKeyLogin(LifecycleOwner lifecycleOwner, String authSdkToken, BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(authSdkToken)) {
            ToastUtils.showShort("accessToken为空，登录失败！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("access_token", authSdkToken);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.login(requestBody).with(lifecycleOwner).subscribe(new DefaultObserver<UserInfoEntity>() {

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                UserInfoUtils.getInstance().setUserInfoEntity(data);
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Only an empty token is rejected; the String result is relayed as is.
     */
    public static void unbindThirdAccount(LifecycleOwner lifecycleOwner, String token, TokenErrorBackListener<String> baseCallBackListener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("Token无效！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        apiService.unbindThirdAccount(token).with(lifecycleOwner).subscribe(new TokenObserver<String>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * Token is required; openId and unionId go out as given, along with the literal "1".
     */
    public static void logoutWxAccount(LifecycleOwner lifecycleOwner, String openId, String unionId, String token, TokenErrorBackListener<String> baseCallBackListener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("Token无效！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        apiService.logoutThirdAccount(token, "1", openId, unionId)
                .with(lifecycleOwner).subscribe(new TokenObserver<String>() {
                    @Override
                    public void onTokenError(int statusCode, String message) {
                        baseCallBackListener.tokenError(statusCode, message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseCallBackListener.onFailed(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        baseCallBackListener.onSuccess(data);
                    }
                });
    }

    /**
     * Checks that the phone is non-empty and the password has at least 6 characters, but not the
     * phone format or the code. The body carries phone, code and password; the token goes in its
     * own map.
     */
    public static void bindPhone(LifecycleOwner lifecycleOwner, String token, String phoneNumber, String clearInvitationCode, String createNewPwd, TokenErrorBackListener<UserInfoEntity.UserInfoBean.VipInfoBean> baseCallBackListener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(createNewPwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (createNewPwd.length() < 6) {
            ToastUtils.showShort("密码必须大于6位");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> map2 = new HashMap<>();
        map2.put("token", token);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);
        map.put("code", clearInvitationCode);
        map.put("password", createNewPwd);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(map));
        apiService.thirdBindPhone(map2, requestBody).with(lifecycleOwner).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean.VipInfoBean>() {
            @Override
            public void onTokenError(int statusCode, String message) {
                baseCallBackListener.tokenError(statusCode, message);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean.VipInfoBean data) {
                LogUtils.d("当前手机号绑定成功-------》");
                // The whole result is written to the log as JSON before onSuccess is called.
                LogUtils.json(data);
                baseCallBackListener.onSuccess(data);
            }
        });
    }

    /**
     * This method never calls onHandlerStart, so the listener hears only the final result; an
     * empty token gets a toast and no callback.
     */
    public static void checkOrderPayStatus(LifecycleOwner lifecycleOwner, String token, String orderCode, TokenErrorBackListener<SignStatusEntity> baseCallBackListener) {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("Token无效！");
            return;
        }
        createApiServices();
        apiService.checkOrderPayStatus(token, orderCode).with(lifecycleOwner)
                .subscribe(new TokenObserver<SignStatusEntity>() {
                    @Override
                    public void onTokenError(int statusCode, String message) {
                        baseCallBackListener.tokenError(statusCode, message);
                    }

                    @Override
                    public void onError(String msg) {
                        baseCallBackListener.onFailed(msg);
                    }

                    @Override
                    public void onSuccess(SignStatusEntity data) {
                        baseCallBackListener.onSuccess(data);
                    }
                });
    }
}
