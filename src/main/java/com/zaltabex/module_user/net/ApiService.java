/*
 * Declares the Retrofit endpoints the user module calls, as paths relative to the base URL: goods
 * listing, order creation, order and subscription status, user profile, account checks,
 * verification codes, registration and login, phone binding and activation, password reset, and
 * account deletion or unbinding. Every method returns an AndroidObservable of the parsed response.
 * Authenticated calls take either a header map or a single "token" header, while account-check,
 * code, register and login calls send only a JSON body. The three pay/preOrder methods share one
 * URL and differ only in the entity the response is parsed into; login and thirdLogin both post to
 * users/signIn.
 */
package com.zaltabex.module_user.net;

import com.zaltabex.lib_net.observer.AndroidObservable;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbSubscribeVipEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.module_user.constants.H5PayInfoEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Query names must match the server exactly: getGoodsList sends channel, is_sub, page, page_size
 * and status, and checkOrderPayStatus sends order_no. deleteRegisterUser puts userid into the path
 * and sends phone, password and code as query parameters of the DELETE. In logoutThirdAccount, the
 * first token argument becomes the "token" header and the last one (token1) becomes the
 * third_token query parameter, so swapping them changes which credential goes where.
 */
public interface ApiService {

    /**
     * 获取商品列表
     */
    @Headers({"Content-Type: application/json"})
    @GET("goods")
    AndroidObservable<GoodsData> getGoodsList(
            @HeaderMap Map<String, String> headers,
            @Query("channel") String channel,
            @Query("is_sub") int is_sub,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("status") int status);

    /**
     * Returns a raw ResponseBody rather than an entity, so the caller must read and decode the
     * body itself; visitorLogin works the same way.
     */
    @Headers({"Content-Type: multipart/form-data"})
    @GET("earn/getVisitorInfo")
    AndroidObservable<ResponseBody> getVisitorBindUserToken(
            @HeaderMap Map<String, String> headers
    );

    /**
     * 获取h5支付下单信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("pay/preOrder")
    AndroidObservable<H5PayInfoEntity> getH5Order(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    /**
     * 获取支付宝下单信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("pay/preOrder")
    AndroidObservable<ZfbPayInfoEntity> getZfbOrder(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    /**
     * 获取微信下单信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("pay/preOrder")
    AndroidObservable<WeChatPayInfoEntity> getWechatOrder(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    /**
     * 查询订单支付状态
     */
    @GET("selectOrderStarus")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<SignStatusEntity> checkOrderPayStatus(
            @Header("token") String token,
            @Query("order_no") String orderNumber
    );

    /**
     * 查询订阅签约状态
     */
    @GET("pay/isSubscribe")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<SignStatusEntity> checkSubscribeSignStatus(
            @Header("token") String token,
            @Query("channel") String channel
    );

    /**
     * 账号支付宝预签约
     */
    @Headers({"Content-Type: application/json"})
    @POST("pay/preSubscribe")
    AndroidObservable<ZfbSubscribeVipEntity> preSubscribeOrder(
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 获取用户信息
     */
    @GET("users/getUserInfo")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity.UserInfoBean> getUserInfo(
            @HeaderMap Map<String, String> headers
    );

    /**
     * 检查账号是否存在
     */
    @POST("users/accountExists")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<Boolean> checkAccount(
            @Body RequestBody body
    );

    /**
     * 获取邮箱或手机验证码
     */
    @POST("sendCode")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> getVerificationCode(
            @Body RequestBody body
    );

    /**
     * 用户注册
     */
    @POST("users/signUp")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity> register(
            @Body RequestBody body
    );

    /**
     * 用户登录
     */
    @POST("users/signIn")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity> login(
            @Body RequestBody body
    );

    /**
     * 第三方用户登录
     */
    @POST("users/signIn")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity> thirdLogin(
            @Body RequestBody body
    );

    /**
     * 第三方登录绑定手机号
     */
    @PATCH("users/bindPhone")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity.UserInfoBean.VipInfoBean> thirdBindPhone(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    /**
     * 游客登录
     */
    @POST("earn/SignIn")
    @Headers({"Content-Type: multipart/form-data"})
    AndroidObservable<ResponseBody> visitorLogin(
            @Body RequestBody body
    );

    /**
     * 用户激活
     */
    @PATCH("users/activePhone")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity.UserInfoBean> activePhone(
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    /**
     * 重置密码
     */
    @PATCH("users/resetPassword")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<UserInfoEntity> resetPassword(
            @Body RequestBody body
    );

    /**
     * 删除注册用户
     */
    @DELETE("users/{userid}")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> deleteRegisterUser(
            @Path("userid") int userid,
            @Header("token") String token,
            @Query("phone") String phone,
            @Query("password") String password,
            @Query("code") String code
    );

    /**
     * 注销第三方账号
     */
    @DELETE("users/thirdSignOut")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> logoutThirdAccount(
            @Header("token") String token,
            @Query("third_type") String third_type,
            @Query("account") String account,
            @Query("third_token") String token1
    );

    /**
     * 删除第三方账号
     */
    @DELETE("users/delThirdAccount")
    @Headers({"Content-Type: application/json"})
    AndroidObservable<String> unbindThirdAccount(
            @Header("token") String token
    );
}
