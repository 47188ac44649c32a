package com.zaltabex.module_user.model;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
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

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The account screens' model: sign-in (password, WeChat, one-key), sign-up, the user's data, reset
 * password and account deletion, all through RequestInfoModel. Results come back on the main thread.
 */
public class UserViewModel extends BaseViewModel {
    private static final String NEED_TO_VIP = "needToVip";
    public static final String WX_NOT_AVAILABLE = "未安装微信，微信登录在此不可用";
    private static final int ONE_KEY_TIMEOUT_MS = 5000;

    /** The token the one-key login page handed over. */
    public final MutableLiveData<String> oneKeyLoginAuthSuccess = new MutableLiveData<>();
    public final MutableLiveData<UserInfoEntity> registerSuccess = new MutableLiveData<>();
    public final MutableLiveData<UserInfoEntity.UserInfoBean> userInfoGetSuccess = new MutableLiveData<>();
    /** true once the account is deleted (the login is gone and DELETE_USER posted). */
    public final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    /** true once the back end has sent an SMS code. */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>();

    private PhoneNumberAuthHelper oneKeyHelper;
    private Application oneKeyApp;

    public void loginByPhone(AppCompatActivity activity, String type, String phone, String password) {
        RequestInfoModel.login(activity, phone, password, new Listener<UserInfoEntity>(activity, data -> loggedIn(activity, type, "登录成功")));
    }

    public void loginByAccessToken(AppCompatActivity activity, String accessToken, String type) {
        RequestInfoModel.oneKeyLogin(activity, accessToken, new Listener<UserInfoEntity>(activity, data -> loggedIn(activity, type, "登录成功")));
    }

    public void register(AppCompatActivity activity, String phone, String password, String confirmPhone, String confirmPassword) {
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
        if (!UserInfoUtils.getInstance().isLogin() || entity.getUserInfo() == null) {
            ToastUtils.showShort("未登录");
            return;
        }
        RequestInfoModel.deleteUser(activity, entity.getToken(), (int) entity.getUserInfo().getUser_id(), phone, code,
                new Listener<String>(activity, data -> accountDeleted()));
    }

    public void initOneKeyLogin(Application application, String key, boolean debug) {
        oneKeyApp = application;
        oneKeyHelper = PhoneNumberAuthHelper.getInstance(application, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                oneKeyLoginAuthSuccess.postValue(token);
            }

            @Override
            public void onTokenFailed(String result) {
                ToastUtils.showShort(result);
            }
        });
        oneKeyHelper.setAuthSDKInfo(key);
    }

    /** Opens the carrier's one-key login page; it needs the privacy consent that starts the SDK. */
    public void checkOneKeyLoginEnv() {
        if (oneKeyHelper == null) {
            ToastUtils.showShort(PhoneNumberAuthHelper.NOT_AVAILABLE);
            return;
        }
        oneKeyHelper.getLoginToken(oneKeyApp, ONE_KEY_TIMEOUT_MS);
    }

    public void destroyOneKeyLogin() {
        if (oneKeyHelper != null) {
            oneKeyHelper.quitLoginPage();
            oneKeyHelper = null;
        }
    }

    /** Keeps the token and puts the fresh user data in the stored login. */
    static void storeUserInfo(UserInfoEntity.UserInfoBean data) {
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        if (entity != null && data != null) {
            entity.setUserInfo(data);
            UserInfoUtils.getInstance().setUserInfoEntity(entity);
        }
    }

    /** The server no longer takes the stored token: the user is logged out. */
    static void tokenError(String msg) {
        UserInfoUtils.getInstance().clearLoginInfo();
        MmkvUtils.save(RequestInfoModel.LOGIN_OUT, true);
        ToastUtils.showShort(msg);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
    }

    private static void loggedIn(AppCompatActivity activity, String type, String toast) {
        MmkvUtils.save(RequestInfoModel.LOGIN_OUT, false);
        ToastUtils.showShort(toast);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS, null));
        if (NEED_TO_VIP.equals(type)) {
            RouteUtils.routeToOpenVip();
        }
        activity.finish();
    }

    private void accountDeleted() {
        UserInfoUtils.getInstance().clearLoginInfo();
        MmkvUtils.save(RequestInfoModel.LOGIN_OUT, true);
        deleteSuccess.setValue(true);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_USER, null));
    }

    /** Asks WeChat (through Umeng) who the user is, then hands on the openid and unionid. */
    private static void wechatUser(AppCompatActivity activity, BiConsumer<String, String> then) {
        if (!WXAPIFactory.createWXAPI(activity, AppConfigInfo.WECHAT_APP_ID, true).isWXAppInstalled()) {
            ToastUtils.showShort(WX_NOT_AVAILABLE);
            return;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                then.accept(data.get("openid"), data.get("unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                ToastUtils.showShort(error.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShort("已取消微信授权");
            }
        });
    }

    /** Shows the page's loading dialog while a request runs, and the server's message when it fails. */
    static class Listener<T> implements TokenErrorBackListener<T> {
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
