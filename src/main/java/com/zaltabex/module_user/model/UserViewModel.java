/*
 * Every request goes through RequestInfoModel with a Listener, which shows and hides the calling
 * page's loading dialog, toasts failures, logs the user out on a token error and hands successful
 * data to a lambda. Those lambdas update the LiveData fields, the stored login in UserInfoUtils,
 * the LOGIN_OUT flag in MmkvUtils and EventBus events. Paying starts in checkIsSubscribeZfbActive,
 * which picks an Alipay subscription, an Alipay order, a browser order or WeChat app pay;
 * handlerZfbSubscribeResult or checkOrderPayActive then confirm it and updateUserInfo reloads the
 * user. One-key login needs initOneKeyLogin before checkOneKeyLoginEnv, and destroyOneKeyLogin
 * ends it.
 */
package com.zaltabex.module_user.model;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.SignStatusEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.ZfbSubscribeVipEntity;
import com.zaltabex.module_user.constants.H5PayInfoEntity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.constants.PayConstant;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The account screens' model: sign-in (password, WeChat, one-key), sign-up, the user's data, reset
 * password and account deletion, all through RequestInfoModel. Results come back on the main thread.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * The login type that makes loggedIn open the VIP page after signing in.
     */
    private static final String NEED_TO_VIP = "needToVip";
    public static final String WX_NOT_AVAILABLE = "未安装微信，微信登录在此不可用";
    /**
     * Timeout given to getLoginToken: 5000 ms, that is five seconds.
     */
    private static final int ONE_KEY_TIMEOUT_MS = 5000;

    /** The token the one-key login page handed over. */
    public final MutableLiveData<String> oneKeyLoginAuthSuccess = new MutableLiveData<>();
    /**
     * Set with the new account's entity after a successful registration.
     */
    public final MutableLiveData<UserInfoEntity> registerSuccess = new MutableLiveData<>();
    /**
     * Set by getUserInfo after the data has already been stored.
     */
    public final MutableLiveData<UserInfoEntity.UserInfoBean> userInfoGetSuccess = new MutableLiveData<>();
    /** true once the account is deleted (the login is gone and DELETE_USER posted). */
    public final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    /** true once the back end has sent an SMS code. */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>();

    /** The VIP goods on sale (never null once loaded; empty when the back end has none). */
    public final MutableLiveData<List<GoodsEntity>> goodsList = new MutableLiveData<>();
    /** Code 2: the back end says the order or the subscription is paid. */
    public final MutableLiveData<EventEntity> otherStatusData = new MutableLiveData<>();
    /**
     * Every sign-status answer lands here, including null, before the code decides what it means.
     */
    public final MutableLiveData<SignStatusEntity> signStatus = new MutableLiveData<>();
    /** true when the page comes back during an H5 payment, so the order is checked. */
    public final MutableLiveData<Boolean> payOrder = new MutableLiveData<>();
    /**
     * Starts false; set true when an H5 order opens in the browser and back to false only when
     * checkOrderPayActive finds an order paid.
     */
    public final MutableLiveData<Boolean> isH5pay = new MutableLiveData<>(false);
    /**
     * The order number of the latest H5 order, set before isH5pay turns true so an observer of
     * isH5pay can read it.
     */
    public final MutableLiveData<String> h5OrderId = new MutableLiveData<>();
    /** The channel of WeChat pay through the browser (wechat_pay_type 2). */
    public static final String PAY_CHANNEL_H5 = "3";
    public static final String NOT_PAID = "订单未支付，会员未开通";
    public static final String WX_PAY_NOT_AVAILABLE = "未安装微信，微信支付在此不可用";
    public static final String VIP_OPENED = "会员开通成功";

    /**
     * Null until initOneKeyLogin and again after destroyOneKeyLogin; checkOneKeyLoginEnv refuses
     * to run while it is null.
     */
    private PhoneNumberAuthHelper oneKeyHelper;
    /**
     * Kept from initOneKeyLogin and passed again to getLoginToken.
     */
    private Application oneKeyApp;

    public void loginByPhone(AppCompatActivity activity, String type, String phone, String password) {
        // The returned entity is ignored here; type only decides whether loggedIn routes to the
        // VIP page, e.g. needToVip.
        RequestInfoModel.login(activity, phone, password, new Listener<UserInfoEntity>(activity, data -> loggedIn(activity, type, "登录成功")));
    }

    public void loginByAccessToken(AppCompatActivity activity, String accessToken, String type) {
        RequestInfoModel.oneKeyLogin(activity, accessToken, new Listener<UserInfoEntity>(activity, data -> loggedIn(activity, type, "登录成功")));
    }

    public void register(AppCompatActivity activity, String phone, String password, String confirmPhone, String confirmPassword) {
        // Clears the LOGIN_OUT flag like a login, but leaves the page open: observers of
        // registerSuccess or REGISTER_SUCCESS decide what follows.
        RequestInfoModel.register(activity, phone, password, confirmPhone, confirmPassword, new Listener<UserInfoEntity>(activity, data -> {
            MmkvUtils.save(RequestInfoModel.LOGIN_OUT, false);
            ToastUtils.showShort("注册成功");
            registerSuccess.setValue(data);
            EventBus.getDefault().post(new EventEntity(EventBusConstants.REGISTER_SUCCESS, data));
        }));
    }

    /** Signs in with the WeChat account that WeChat hands over; without WeChat on the device it says so. */
    public void wxLogin(AppCompatActivity activity, String type) {
        wechatUser(activity, (openId, unionId) -> RequestInfoModel.thirdWechatLogin(activity, openId, unionId,
                new Listener<UserInfoEntity>(activity, data -> loggedIn(activity, type, "登录成功"))));
    }

    /** Deletes a WeChat account after WeChat confirms it is the same user. */
    public void verificationWxToLogOut(AppCompatActivity activity) {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        // Read before WeChat is asked, so the token of the current login is the one sent; no
        // stored login sends an empty string.
        String token = entity == null ? "" : entity.getToken();
        wechatUser(activity, (openId, unionId) -> RequestInfoModel.logoutWxAccount(activity, openId, unionId, token,
                new Listener<String>(activity, data -> accountDeleted())));
    }

    /** Fetches the user's data with this token and stores it; userInfoGetSuccess then has it. */
    public void getUserInfo(LifecycleOwner owner, String token) {
        RequestInfoModel.getUserInfo(owner, token, new Listener<UserInfoEntity.UserInfoBean>(
                owner instanceof AppCompatActivity ? (AppCompatActivity) owner : null, data -> {
            storeUserInfo(data);
            userInfoGetSuccess.setValue(data);
        }));
    }

    public void getVerificationCode(AppCompatActivity activity, String phone) {
        RequestInfoModel.getVerificationCode(activity, phone, new Listener<String>(activity, data -> {
            ToastUtils.showShort("验证码已发送");
            codeSent.setValue(true);
        }));
    }

    /** Sets a new password with the SMS code; the back end then signs the user in. */
    public void resetPassword(AppCompatActivity activity, String phone, String password, String confirmPassword, String code) {
        RequestInfoModel.editPassword(activity, phone, password, confirmPassword, code,
                new Listener<UserInfoEntity>(activity, data -> loggedIn(activity, "", "密码已重置")));
    }

    /** Deletes the logged-in phone account, confirmed with the SMS code sent to its phone. */
    public void deleteAccount(AppCompatActivity activity, String phone, String code) {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        // isLogin is checked first, so entity.getUserInfo() is read only when the stored login
        // says the user is signed in.
        if (!UserInfoUtils.getInstance().isLogin() || entity.getUserInfo() == null) {
            ToastUtils.showShort("未登录");
            return;
        }
        RequestInfoModel.deleteUser(activity, entity.getToken(), (int) entity.getUserInfo().getUser_id(), phone, code,
                new Listener<String>(activity, data -> accountDeleted()));
    }

    public void getGoodsList(AppCompatActivity activity) {
        RequestInfoModel.getGoodsList(activity, token(), true, new Listener<GoodsData>(activity, data ->
                goodsList.setValue(data == null || data.getList() == null ? new ArrayList<>() : data.getList())));
    }

    /** Starts paying for the good: a subscription is signed with Alipay, anything else ordered by the channel. */
    public void checkIsSubscribeZfbActive(AppCompatActivity activity, GoodsEntity good, String channel) {
        if (!UserInfoUtils.getInstance().isLogin()) {
            ToastUtils.showShort("请先登录");
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            return;
        }
        // The vip_type alone picks the subscription path, whatever the channel: 101 signs a
        // subscription, 100 or less orders once.
        if (good.getVip_type() > 100) {
            RequestInfoModel.checkZfbSubscribeSignStatus(activity, token(), new Listener<SignStatusEntity>(activity, status -> {
                signStatus.setValue(status);
                // Status 1 means already signed; it posts code 2 like a paid order, so the page
                // reacts as if the purchase succeeded.
                if (status != null && status.getStatus() == 1) {
                    ToastUtils.showShort("您已订阅，无须重复开通");
                    otherStatusData.setValue(new EventEntity(2, status));
                } else {
                    // The sign URL is opened outside the app; its result comes back later through
                    // handlerZfbSubscribeResult.
                    RequestInfoModel.getZfbSubscribeVipParams(activity, token(), good.getId(),
                            new Listener<ZfbSubscribeVipEntity>(activity, sub -> open(activity, sub.getSign_url())));
                }
            }));
        } else if (AppConfigInfo.PAY_CHANNEL_ZFB.equals(channel)) {
            // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread and the result
            // is handled back on the UI thread.
            RequestInfoModel.getZfbOrder(activity, token(), channel, good.getId(), new Listener<ZfbPayInfoEntity>(activity, order -> new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(order.getOrder_info(), true);
                activity.runOnUiThread(() -> {
                    // 9000 is Alipay's success status; any other shows Alipay's memo, yet the
                    // order is still checked with the back end, which has the final word.
                    if (!"9000".equals(result.get("resultStatus"))) {
                        ToastUtils.showShort(result.get("memo"));
                    }
                    checkOrderPayActive(activity, order.getOrder_no());
                });
            }).start()));
        } else if (SwitchKeyUtils.getWechatPayType() == 2) {
            RequestInfoModel.getH5Order(activity, token(), PAY_CHANNEL_H5, good.getId(), new Listener<H5PayInfoEntity>(activity, order -> {
                h5OrderId.setValue(order.getOrder_no());
                isH5pay.setValue(true);
                open(activity, order.getH5_url());
            }));
        } else {
            RequestInfoModel.getWechatOrder(activity, token(), channel, good.getId(), new Listener<WeChatPayInfoEntity>(activity, order -> {
                // The installed check uses the appid from the order and runs after the order has
                // been created.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, order.getAppid(), true);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(WX_PAY_NOT_AVAILABLE);
                    return;
                }
                PayReq req = new PayReq();
                req.appId = order.getAppid();
                req.partnerId = order.getPartnerid();
                req.prepayId = order.getPrepayid();
                req.packageValue = order.getPackageValue();
                req.nonceStr = order.getNoncestr();
                req.timeStamp = order.getTimestamp();
                req.sign = order.getSign();
                // The payment result does not come back here; this only hands the request to the
                // WeChat app.
                api.sendReq(req);
            }));
        }
    }

    /** Alipay hands the subscription's result back in an Intent with data; the back end then says whether it is signed. */
    public void handlerZfbSubscribeResult(Intent intent, AppCompatActivity activity, GoodsEntity good) {
        // An Intent without data, or no login, ends here without a request or a toast.
        if (intent == null || intent.getData() == null || !UserInfoUtils.getInstance().isLogin()) {
            return;
        }
        RequestInfoModel.checkZfbSubscribeSignStatus(activity, token(), new Listener<SignStatusEntity>(activity, status -> {
            signStatus.setValue(status);
            if (status != null && status.getStatus() == 1) {
                otherStatusData.setValue(new EventEntity(2, status));
            } else {
                ToastUtils.showShort("订阅未完成，会员未开通");
            }
        }));
    }

    /** Asks the back end whether the order is paid; only a paid order leads on to the user refresh. */
    public void checkOrderPayActive(AppCompatActivity activity, String orderNo) {
        RequestInfoModel.checkOrderPayStatus(activity, token(), orderNo, new Listener<SignStatusEntity>(activity, status -> {
            // Reset to false on every answer, paid or not.
            payOrder.setValue(false);
            if (status != null && status.getStatus() == 1) {
                // Only a paid order ends the H5 state; an unpaid one leaves isH5pay true.
                isH5pay.setValue(false);
                otherStatusData.setValue(new EventEntity(2, status));
            } else {
                ToastUtils.showShort(NOT_PAID);
            }
        }));
    }

    /** Reloads the user from the back end after a payment: VIP only if the back end says so. */
    public void updateUserInfo(AppCompatActivity activity, GoodsEntity good) {
        RequestInfoModel.getUserInfo(activity, token(), new Listener<UserInfoEntity.UserInfoBean>(activity, data -> {
            storeUserInfo(data);
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideLoadingDialog();
            }
            // isVip is read after storeUserInfo has put the fresh data in place; goPay is cleared
            // only on success, so an unfinished purchase stays pending.
            if (UserInfoUtils.getInstance().isVip()) {
                PayConstant.goPay = false;
                ToastUtils.showShort(VIP_OPENED);
                // Posted with null data, unlike UserModuleProvider, which posts the fresh user.
                EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
            } else {
                ToastUtils.showShort(NOT_PAID);
            }
        }));
    }

    /**
     * Never returns null: no stored login or no token gives an empty string.
     */
    private static String token() {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        return entity == null || entity.getToken() == null ? "" : entity.getToken();
    }

    private static void open(Activity activity, String url) {
        // A null or empty URL opens nothing and shows no message.
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void initOneKeyLogin(Application application, String key, boolean debug) {
        oneKeyApp = application;
        oneKeyHelper = PhoneNumberAuthHelper.getInstance(application, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                // postValue lets the SDK call back from any thread.
                oneKeyLoginAuthSuccess.postValue(token);
            }

            @Override
            public void onTokenFailed(String result) {
                // The SDK's failure result is shown as it comes.
                ToastUtils.showShort(result);
            }
        });
        // The SDK key is set right after the helper is created, before any token request.
        oneKeyHelper.setAuthSDKInfo(key);
    }

    /** Opens the carrier's one-key login page; it needs the privacy consent that starts the SDK. */
    public void checkOneKeyLoginEnv() {
        if (oneKeyHelper == null) {
            // Reached before initOneKeyLogin or after destroyOneKeyLogin.
            ToastUtils.showShort(PhoneNumberAuthHelper.NOT_AVAILABLE);
            return;
        }
        oneKeyHelper.getLoginToken(oneKeyApp, ONE_KEY_TIMEOUT_MS);
    }

    public void destroyOneKeyLogin() {
        if (oneKeyHelper != null) {
            // Quits the login page and drops the helper; initOneKeyLogin must run again before the
            // next checkOneKeyLoginEnv.
            oneKeyHelper.quitLoginPage();
            oneKeyHelper = null;
        }
    }

    /** Keeps the token and puts the fresh user data in the stored login. */
    static void storeUserInfo(UserInfoEntity.UserInfoBean data) {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        // No stored login or null data leaves the store unchanged; UserModuleProvider uses this
        // too.
        if (entity != null && data != null) {
            entity.setUserInfo(data);
            UserInfoUtils.getInstance().setUserInfoEntity(entity);
        }
    }

    /** The server no longer takes the stored token: the user is logged out. */
    static void tokenError(String msg) {
        // Clears the login first so the toast and the LOGIN_OUT event both follow an already
        // logged-out state.
        UserInfoUtils.getInstance().clearLoginInfo();
        MmkvUtils.save(RequestInfoModel.LOGIN_OUT, true);
        ToastUtils.showShort(msg);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
    }

    private static void loggedIn(AppCompatActivity activity, String type, String toast) {
        MmkvUtils.save(RequestInfoModel.LOGIN_OUT, false);
        ToastUtils.showShort(toast);
        // The event goes out before finish, and the page finishes even when the VIP page is
        // opened.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, null));
        if (NEED_TO_VIP.equals(type)) {
            RouteUtils.routeToOpenVip();
        }
        activity.finish();
    }

    private void accountDeleted() {
        // Same logout steps as tokenError, but reports through deleteSuccess and DELETE_USER and
        // shows no toast.
        UserInfoUtils.getInstance().clearLoginInfo();
        MmkvUtils.save(RequestInfoModel.LOGIN_OUT, true);
        deleteSuccess.setValue(true);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
    }

    /** Asks WeChat (through Umeng) who the user is, then hands on the openid and unionid. */
    private static void wechatUser(AppCompatActivity activity, BiConsumer<String, String> then) {
        // The check uses the app's own WECHAT_APP_ID; without WeChat no authorisation is asked
        // for.
        if (!WXAPIFactory.createWXAPI(activity, AppConfigInfo.WECHAT_APP_ID, true).isWXAppInstalled()) {
            ToastUtils.showShort(WX_NOT_AVAILABLE);
            return;
        }
        // Umeng performs the WeChat authorisation and returns the profile map to onComplete.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Missing keys reach the callback as null; nothing here checks them.
                then.accept(data.get("openid"), data.get("unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                ToastUtils.showShort(error.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancelled authorisation only shows a toast; the callback is not run.
                ToastUtils.showShort("已取消微信授权");
            }
        });
    }

    /** Shows the page's loading dialog while a request runs, and the server's message when it fails. */
    static class Listener<T> implements TokenErrorBackListener<T> {
        /**
         * May be null, then no loading dialog is shown or hidden.
         */
        private final AppCompatActivity activity;
        private final Consumer<T> success;

        Listener(AppCompatActivity activity, Consumer<T> success) {
            this.activity = activity;
            this.success = success;
        }

        @Override
        public void onHandlerStart() {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog();
            }
        }

        @Override
        public void onSuccess(T data) {
            // The dialog is hidden before success runs, so a success that finishes the page, as
            // loggedIn does, leaves no dialog open.
            hide();
            success.accept(data);
        }

        @Override
        public void onFailed(String error) {
            hide();
            ToastUtils.showShort(error);
        }

        @Override
        public void tokenError(int code, String msg) {
            // Logs the user out everywhere through UserViewModel.tokenError, not just on this
            // page.
            hide();
            UserViewModel.tokenError(msg);
        }

        private void hide() {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideLoadingDialog();
            }
        }
    }
}
