/*
 * Runs the login screen, which offers phone-and-password login, WeChat login and one-key login,
 * links to registration and password reset, and has a privacy-agreement checkbox. Every tap first
 * passes a fast-click guard. Login and navigation taps then pass a privacy gate: if no agreement
 * is stored, a tip dialog appears, and accepting it stores agreement and replays the tapped action
 * through checkFunctionClick. Agreement lives in MMKV under KEY_APPLY_PRIVACY, and the first time
 * it is read or saved as true the one-key login SDK is initialized. Login work goes to
 * UserViewModel, and a REGISTER_SUCCESS EventBus event closes the page.
 */
package com.zaltabex.module_user.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.activity.UserViewModelBaseActivity;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.dialog.PrivacyTipDialog;
import com.zaltabex.module_user.model.UserViewModel;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
@Route(path = "/usermodule/route/USER_LOGIN")
public class LoginActivity extends UserViewModelBaseActivity implements View.OnClickListener {

    ActivityLoginBinding binding;

    /**
     * False means the password field is masked; each tap on ivChangePwdStatus flips it.
     */
    private boolean pwdIsShow = false;

    /**
     * 登录类型, from the Intent's "type" extra (e.g. "needToVip")
     */
    String type = "";

    /**
     * 功能类型
     */
    int funType = 0;

    /**
     * 是否同意隐私政策的存储键
     */
    public final static String KEY_APPLY_PRIVACY = "login_apply_privacy";

    private static final String NEED_TO_VIP = "needToVip";

    private final UserViewModel userViewModel = new UserViewModel();

    /**
     * Set once the one-key SDK init has been requested. Both checkAgree and saveAgreeStatus can
     * trigger that init, and this flag makes initOneKeyLogin run at most once per activity
     * instance.
     */
    private boolean initOnekeySdk = false;

    @Override
    public BaseViewModel setBaseViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, type keeps its "" value, so later checks never see null.
        if (getIntent().getStringExtra("type") != null) type = getIntent().getStringExtra("type");
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This registration is paired with the unregister in onDestroy. Without that, EventBus
        // would keep delivering events to a finished activity.
        EventBus.getDefault().register(this);
        // These calls must come after setContentView, because every init method reads views from
        // binding.
        initPrivacy();
        initLogo();
        initClick();
        // A one-key authorization delivers a token here. A null or empty token is ignored;
        // otherwise it is exchanged for a login with the same type, so a needToVip entry still
        // reaches the VIP flow.
        userViewModel.oneKeyLoginAuthSuccess.observe(this, token -> {
            if (!TextUtils.isEmpty(token)) {
                userViewModel.loginByAccessToken(LoginActivity.this, token, type);
            }
        });
        // If the WeChat app id or secret is empty or begins with "xxxx", both the other-login row
        // and the WeChat button are hidden.
        if (TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID)
                || AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx")
                || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_SECRET)
                || AppConfigInfo.WECHAT_APP_SECRET.startsWith("xxxx")) {
            binding.llOtherLogin.setVisibility(View.GONE);
            binding.tvWxLogin.setVisibility(View.GONE);
        }
        //没有配置一键登录
        if (TextUtils.isEmpty(AppConfigInfo.ALI_LOGIN_KEY)
                || AppConfigInfo.ALI_LOGIN_KEY.startsWith("xxxx")) {
            binding.btnOneKeyLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initStatusBarColor() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.loginStatusBarColor));
        //设置状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void initClick() {
        binding.btnLogin.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvWxLogin.setOnClickListener(this);
        binding.ivChangePwdStatus.setOnClickListener(this);
        binding.btnOneKeyLogin.setOnClickListener(this);
        binding.checkView.setOnClickListener(this);
        // Reading agreement here also starts the one-key SDK init if agreement was stored in an
        // earlier session.
        binding.checkView.setSelected(checkAgree());
        // Enlarges the checkbox's touch target by 150dp on every side, so the small check view is
        // easy to hit.
        expendTouchArea(binding.checkView, ConvertUtils.dp2px(150));
    }

    /**
     * The spans use character offsets into the 19-character text. Offsets 6 to 12 cover 《用户协议》 and
     * open the user protocol; offsets 13 to 19 cover 《隐私政策》 and open the privacy page. Changing
     * the text means recomputing both ranges.
     */
    private void initPrivacy(){
        //设置隐私说明
        SpannableString privacyText = new SpannableString("阅读并同意 《用户协议》和《隐私政策》");   //必须预先使用spannableString设置Span效果
        //设置Span
        privacyText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this,R.color.priviceTextColor)); //设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(LoginActivity.this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this,R.color.priviceTextColor)); //设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(LoginActivity.this, PrivacyConstantsUtils.ProtocolType.PRIVACY);
            }
        }, 13, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvPrivacy.setText(privacyText);
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT);//去掉焦点黄色
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        // The fast-click check comes first, so rapid taps are dropped for every view, close button
        // included.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        // Because of the &&, checkAgree is evaluated only for the five gated ids. When agreement
        // already exists, these ids fall through to the final else and run directly.
        if ((id == R.id.btnLogin
                || id == R.id.tvRegister
                || id == R.id.tvForgetPassword
                || id == R.id.tvWxLogin
                || id == R.id.btnOneKeyLogin)&&!checkAgree()){
            showPrivacyTipDialog(id);
        }else if (id == R.id.ivClose) {
            finish();
        }else if (id == R.id.ivChangePwdStatus) {
            // When shown, the password is masked again with the "to view" icon; when masked, it is
            // revealed and the icon changes to "close look at".
            if (pwdIsShow) {
                binding.etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(com.zaltabex.lib_res.R.mipmap.aa_icon_to_view);
            } else {
                binding.etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivChangePwdStatus.setImageResource(com.zaltabex.lib_res.R.mipmap.aa_icon_close_look_at);
            }
            pwdIsShow = !pwdIsShow;
            binding.etInputPassword.postInvalidate();
        }else if (id == R.id.checkView){
            // Saves the inverted stored value, then reads it back, so the checkbox always mirrors
            // what MMKV holds. Saving true may also start the one-key SDK init.
            saveAgreeStatus(!checkAgree());
            binding.checkView.setSelected(checkAgree());
        }else {
            checkFunctionClick(id);
        }
    }

    /**
     * Performs the action for a gated id. It is reached either directly once agreement exists, or
     * from the dialog's accept button after agreement is saved.
     */
    private void checkFunctionClick(int id){
        if (id == R.id.btnLogin) {//手机号登录
            UmEventUtils.onEvent("login_count");
            login();
        } else if (id == R.id.tvRegister) {
            ARouter.getInstance()
                    .build("/usermodule/route/USER_REGISTER")
                    .navigation();
        } else if (id == R.id.tvForgetPassword) {
            ARouter.getInstance()
                    .build("/usermodule/route/USER_FORGET_PASSWORD")
                    .navigation();
        } else if (id == R.id.tvWxLogin) {//微信登录
            wxLogin();
        }else if (id == R.id.btnOneKeyLogin) {//阿里一键登录
            // Only starts the environment check. Any resulting token comes back through the
            // oneKeyLoginAuthSuccess observer set up in onCreate.
            userViewModel.checkOneKeyLoginEnv();
        }
    }

    /**
     * 显示隐私弹框
     */
    private void showPrivacyTipDialog(int viewId){
        // Accepting saves agreement, ticks the checkbox and replays the tapped action through
        // viewId. Declining does nothing, so agreement stays unsaved and the action does not run.
        PrivacyTipDialog privacyTipDialog = new PrivacyTipDialog(this);
        privacyTipDialog.setOnButtonClickListener(new PrivacyTipDialog.OnButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                saveAgreeStatus(true);
                binding.checkView.setSelected(checkAgree());
                checkFunctionClick(viewId);
            }

            @Override
            public void onLeftButtonClick() {

            }
        });
        privacyTipDialog.show();
    }

    private void wxLogin() {
        if (userViewModel != null) {
            userViewModel.wxLogin(this, type);
        }
    }

    private void login() {
        if (userViewModel != null) {
            // Phone and password are passed trimmed of surrounding whitespace, together with type.
            userViewModel.loginByPhone(this, type
                    , binding.etInputPhone.getText().toString().trim()
                    , binding.etInputPassword.getText().toString().trim());
        }
    }

    /**
     * Runs on the main thread because it finishes the activity. Event codes other than
     * REGISTER_SUCCESS are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity event) {
        if (event.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            if (!TextUtils.isEmpty(type) && NEED_TO_VIP.equals(type)) {
                RouteUtils.routeToOpenVip();
            }
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, so that authorization flows it started from this
        // activity can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userViewModel != null) {
            // Releases the one-key login resources that were set up by initOneKeyLogin.
            userViewModel.destroyOneKeyLogin();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存是否同意了隐私政策，同意时初始化一键登录
     *
     * @param value 是否同意
     */
    public void saveAgreeStatus(boolean value) {
        // The SDK init runs before the value is saved, and only for true. Saving false never
        // undoes an earlier init.
        if (value && !initOnekeySdk){
            initOnekeySdk = true;
            userViewModel.initOneKeyLogin(this.getApplication(), AppConfigInfo.ALI_LOGIN_KEY, false);
        }
        MmkvUtils.save(KEY_APPLY_PRIVACY, value);
    }

    /**
     * 检查是否同意了隐私政策
     */
    public boolean checkAgree() {
        // Agreement defaults to false when nothing is stored, so a fresh install always sees the
        // privacy gate.
        boolean agree = MmkvUtils.get(KEY_APPLY_PRIVACY, false);
        if (agree && !initOnekeySdk){
            initOnekeySdk = true;
            userViewModel.initOneKeyLogin(this.getApplication(), AppConfigInfo.ALI_LOGIN_KEY, false);
        }
        return agree;
    }

    /**
     * 高效扩展控件的触摸区域
     *
     * @param tagretView  目标view
     *@param topExtend 向四周扩张的距离
     */
    public void expendTouchArea(final View tagretView, int topExtend) {
        if (tagretView == null) {
            return;
        }
        // 使用post，等待tagretView初始化完成后再执行里面方法
        // 父view的所有者必须是一样的
        final View parentView = (View) tagretView.getParent();
        // Posting delays the work until after layout. Before layout, getHitRect would return an
        // empty rect and the enlarged area would be wrong.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                // 创建一个新的矩形将存储触触摸区域
                Rect bound = new Rect();
                // 将相对于父母的边界矩形信息赋值到bound矩形
                tagretView.getHitRect(bound);
                // 将当前View的触摸区域变大
                bound.left -= topExtend;
                // For example, a hit rect of (0,0,40,40) grown by 300px becomes
                // (-300,-300,340,340).
                bound.top -= topExtend;
                bound.right += topExtend;
                bound.bottom += topExtend;
                // A parent holds only one TouchDelegate, so calling this again for another child
                // of the same parent replaces this one.
                parentView.setTouchDelegate(new TouchDelegate(bound, tagretView));
            }
        });

    }

    private void initLogo(){
        //圆角变换
        RoundedCorners roundedCorners = new RoundedCorners(ConvertUtils.dp2px(20));
        // Shows the app's own launcher icon, rounded with 20dp corners, as the logo.
        Glide.with(LoginActivity.this)
                .load(AppUtils.getAppIcon())
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(binding.ivLogo);
    }
}
