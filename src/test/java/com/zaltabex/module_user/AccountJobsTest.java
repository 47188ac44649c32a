/*
 * Exercises the user module's account pages and RequestInfoModel calls under Robolectric against
 * the HTTP host named by the app.http.host system property. Tests register a fresh random phone
 * through RegisterActivity, then log in, reset a password, delete or bind an account, reading SMS
 * codes back from that host. Private view bindings are read by reflection and filled in, and
 * clicks go through a helper that first idles the main looper for a second. Results are checked
 * through toasts, started Intents, UserInfoUtils' login state and EventEntity codes collected from
 * EventBus between setUp and tearDown, while Answer records the callback of direct
 * RequestInfoModel calls so a test can wait on it.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParser;
import com.green.pepper.Toasts;
import com.green.pepper.Waits;
import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.user.UserInfoEntity;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.module_user.activity.delete.DeleteAccountActivity;
import com.zaltabex.module_user.activity.login.LoginActivity;
import com.zaltabex.module_user.activity.password.ForgetPasswordActivity;
import com.zaltabex.module_user.activity.register.RegisterActivity;
import com.zaltabex.module_user.activity.setting.UserSettingActivity;
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity;
import com.zaltabex.module_user.databinding.ActivityDeleteAccountBinding;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.databinding.ActivityUserInfoBinding;
import com.zaltabex.module_user.model.RequestInfoModel;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.utils.UserModuleInitUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The account screens and the back-end stand-in's user endpoints. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Password of every registered account; the reset test switches to newpass1 and then checks
     * this one is refused.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Codes of EventEntity posts received while this instance is registered with EventBus; checked
     * with contains, so order and repeats don't matter.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventEntity event) {
        // Keeps only the code; the rest of the event is dropped.
        events.add(event.getCode());
    }

    @Before
    public void setUp() throws Exception {
        Field last = QuickClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A negative last click time keeps the first click of a test from being measured against
        // one left by an earlier test.
        last.setLong(null, -1000);
        // ARouter keeps the first test's Application (init runs once per class loader); point it
        // at this test's, as a single app process would have it.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Registered here and unregistered in tearDown, so each test instance collects only events
        // posted during its own test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Cancels any toast still showing before the next test.
        ToastUtils.cancel();
    }

    /** The next activity started; a route's navigation reaches the main thread a moment later. */
    private static Intent nextStarted() throws InterruptedException {
        // Peeks without consuming until an Intent appears, then takes it off the queue.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String newPhone() {
        // Eleven digits, 13 plus nine zero-padded digits, e.g. nextInt 42 gives 13000000042; a
        // random number keeps each registration clear of accounts made earlier.
        return "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
    }

    /** The SMS code the stand-in last sent to phone, read as a person would read its console. */
    private static String sms(String phone) throws Exception {
        // GET on the host's /stub/sms path; the reply is a JSON object whose data field holds the
        // code as a string.
        URL url = new URL("https://" + System.getProperty("app.http.host") + "/stub/sms?phone=" + phone);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data").getAsString();
        }
    }

    private static void click(View view) {
        // A second of idle time first lets earlier posted work run and leaves a gap before the
        // click for the fast-click guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // performClick returns true only when a click listener ran, so clicking a view without one
        // fails here.
        assertTrue(view.performClick());
    }

    private static void awaitToast(String text) throws InterruptedException {
        Waits.until(() -> text.equals(Toasts.latest()));
        assertEquals(text, Toasts.latest());
    }

    private static <A extends Activity> A start(Class<A> type) {
        // Started with an explicit Intent and taken through create, start and resume by setup().
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static <T> T binding(Activity activity, String field) throws Exception {
        // getDeclaredField searches only the activity's own class, so the field must be declared
        // there and not in a superclass.
        Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T value = (T) f.get(activity);
        return value;
    }

    /** Registers phone through the register page; the user is then logged in. */
    private static void register(String phone) throws Exception {
        // Phone and password are each entered twice, into the field and its confirmation field.
        RegisterActivity page = start(RegisterActivity.class);
        ActivityRegisterBinding b = binding(page, "binding");
        b.etInputPhone.setText(phone);
        b.etConfirmInputPhone.setText(phone);
        b.etInputPassword.setText(PASSWORD);
        b.etConfirmInputPassword.setText(PASSWORD);
        click(b.btnRegister);
        // The page finishing is taken as the sign that registration went through.
        Waits.until(page::isFinishing);
        assertTrue("register page closes", page.isFinishing());
    }

    private static LoginActivity loginPage(boolean consent) {
        // The consent flag is stored before the page is started, so it is already in place when
        // the page is created.
        MmkvUtils.save(LoginActivity.KEY_APPLY_PRIVACY, consent);
        return start(LoginActivity.class);
    }

    private static void login(LoginActivity page, String phone, String password) throws Exception {
        ActivityLoginBinding b = binding(page, "binding");
        b.etInputPhone.setText(phone);
        b.etInputPassword.setText(password);
        click(b.btnLogin);
    }

    private static class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks, so the registry can be used from any thread;
         * its state is never moved on here.
         */
        private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** What one RequestInfoModel call answered: "ok", "failed: msg" or "token: msg". */
    private static class Answer<T> implements TokenErrorBackListener<T> {
        /**
         * Null until a callback runs; await waits until a callback sets it.
         */
        String outcome;
        /**
         * Set only by onSuccess.
         */
        T data;

        @Override
        public void onHandlerStart() {
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
            outcome = "ok";
        }

        @Override
        public void onFailed(String error) {
            outcome = "failed: " + error;
        }

        @Override
        public void tokenError(int code, String msg) {
            // Records the numeric code, not msg, so the outcome reads "token: " followed by the
            // code.
            outcome = "token: " + code;
        }

        String await() throws InterruptedException {
            Waits.until(() -> outcome != null);
            return outcome;
        }
    }

    @Test
    public void theLoginRouteAndTheOtherAccountRoutesOpenTheirPages() throws Exception {
        // Route names under /usermodule/route/ paired with the activity class each should start.
        String[][] routes = {
                {"USER_LOGIN", LoginActivity.class.getName()},
                {"USER_REGISTER", RegisterActivity.class.getName()},
                {"USER_FORGET_PASSWORD", ForgetPasswordActivity.class.getName()},
                {"USER_INFO_ACTIVITY", UserInfoActivity.class.getName()},
                {"USER_DELETE_ACCOUNT", DeleteAccountActivity.class.getName()},
                {"USER_SETTING_ACTIVITY", UserSettingActivity.class.getName()},
        };
        for (String[] route : routes) {
            ARouter.getInstance().build("/usermodule/route/" + route[0]).navigation();
            Intent started = nextStarted();
            assertNotNull(route[0], started);
            assertEquals(route[1], started.getComponent().getClassName());
        }
    }

    @Test
    public void registerThenLogInWithTheAccountAndAWrongPasswordIsRefused() throws Exception {
        String phone = newPhone();
        register(phone);
        // Registering alone leaves the user logged in with that phone and posts REGISTER_SUCCESS;
        // clearing the login info then gives the login page a logged-out start.
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertEquals(phone, UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getPhone());
        assertTrue(events.contains(EventBusConstants.REGISTER_SUCCESS));
        UserInfoUtils.getInstance().clearLoginInfo();

        LoginActivity page = loginPage(true);
        login(page, phone, "wrong-password");
        // A wrong password is refused with a toast and the page stays open, still logged out.
        awaitToast("密码错误");
        assertFalse(page.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());

        login(page, phone, PASSWORD);
        Waits.until(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertTrue(events.contains(EventBusConstants.LOGIN_SUCCESS));
        // A successful login stores false under LOGIN_OUT; the default of true means a missing
        // value fails this check.
        assertFalse(MmkvUtils.get(RequestInfoModel.LOGIN_OUT, true));
    }

    @Test
    public void withoutConsentLoginAsksForItFirstAndGoesOnOnceGiven() throws Exception {
        String phone = newPhone();
        register(phone);
        UserInfoUtils.getInstance().clearLoginInfo();
        LoginActivity page = loginPage(false);
        login(page, phone, PASSWORD);
        // Without stored consent the login click shows the privacy dialog instead of logging in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog", dialog);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("nothing is sent before consent", UserInfoUtils.getInstance().isLogin());

        // Confirming stores the consent flag and the login carries on without another click.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertTrue(MmkvUtils.get(LoginActivity.KEY_APPLY_PRIVACY, false));
        Waits.until(page::isFinishing);
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void theProfileShowsIdNameAndVipStateThenLogOutRemovesIt() throws Exception {
        register(newPhone());
        UserInfoEntity.UserInfoBean user = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        UserInfoActivity page = start(UserInfoActivity.class);
        ActivityUserInfoBinding b = binding(page, "binding");
        // The fields are filled after start, so the wait is on the share id text before any of
        // them is read.
        Waits.until(() -> b.tvShardId.getText().length() > 0);
        assertEquals(String.valueOf(user.getUser_id()), b.tvUserId.getText().toString());
        assertEquals(user.getShare_id(), b.tvShardId.getText().toString());
        // A newly registered account has no VIP level and zero days; the delete button is shown
        // for a logged-in user and hidden for a visitor.
        assertEquals("普通用户", b.tvVipLevel.getText().toString());
        assertEquals("0天", b.tvVipDay.getText().toString());
        assertEquals(View.VISIBLE, b.btnDeleteUser.getVisibility());

        click(b.btnLoginOut);
        // Two seconds let logout finish: login info is cleared, LOGIN_OUT is posted and the page
        // closes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertNull(UserInfoUtils.getInstance().getUserInfoEntity());
        assertTrue(events.contains(EventBusConstants.LOGIN_OUT));
        assertTrue(page.isFinishing());
    }

    @Test
    public void exportWritesMyInformationToATextFileInDownload() throws Exception {
        register(newPhone());
        UserInfoEntity.UserInfoBean user = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo();
        UserInfoActivity page = start(UserInfoActivity.class);
        ActivityUserInfoBinding b = binding(page, "binding");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // the first insert of a test gets id 1
        shadowOf(page.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), file);

        // Exporting inserts one Downloads row and writes to its stream, captured in file.
        click(b.tvInfoDownload);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String text = file.toString("UTF-8");
        // The text opens with the nickname line and the user id line, each ending in a newline.
        assertTrue(text, text.startsWith("昵称：" + user.getUser_name() + "\n用户ID：" + user.getUser_id() + "\n"));
        assertEquals("个人信息副本.txt", shadowOf(page.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("您的个人信息已经保存在手机存储里的Download文件夹。", Toasts.latest());
    }

    @Test
    public void aVisitorsExportIsRefusedWithoutFailing() throws Exception {
        UserInfoActivity page = start(UserInfoActivity.class);
        ActivityUserInfoBinding b = binding(page, "binding");
        assertEquals(View.GONE, b.btnDeleteUser.getVisibility());
        click(b.tvInfoDownload);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A visitor gets a toast asking to log in, and no Downloads row is inserted.
        assertEquals("请先登录", Toasts.latest());
        assertTrue(shadowOf(page.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void resetThePasswordWithTheCodeThenLogInWithTheNewOne() throws Exception {
        String phone = newPhone();
        register(phone);
        // Logged out locally first, since completing the reset logs the user in, as checked below.
        UserInfoUtils.getInstance().clearLoginInfo();

        ForgetPasswordActivity page = start(ForgetPasswordActivity.class);
        ActivityForgetPasswordBinding b = binding(page, "binding");
        b.etInputPhone.setText(phone);
        click(b.btnSendCode);
        awaitToast("验证码已发送");
        // Picks a code that surely differs from the one sent: 111111 if the real code is 000000,
        // else 000000.
        b.etInputCode.setText("000000".equals(sms(phone)) ? "111111" : "000000");
        b.etInputPassword.setText("newpass1");
        b.etConfirmInputPassword.setText("newpass1");
        click(b.btnComplete);
        awaitToast("验证码错误");
        assertFalse(page.isFinishing());

        // The real code completes the reset and logs the user in.
        b.etInputCode.setText(sms(phone));
        click(b.btnComplete);
        Waits.until(page::isFinishing);
        assertTrue(UserInfoUtils.getInstance().isLogin());
        UserInfoUtils.getInstance().clearLoginInfo();

        Answer<UserInfoEntity> old = new Answer<>();
        // Direct model calls then confirm that the old password is refused and the new one
        // accepted.
        RequestInfoModel.login(new Owner(), phone, PASSWORD, old);
        assertEquals("failed: 密码错误", old.await());
        Answer<UserInfoEntity> fresh = new Answer<>();
        RequestInfoModel.login(new Owner(), phone, "newpass1", fresh);
        assertEquals("ok", fresh.await());
    }

    @Test
    public void deleteAPhoneAccountWithTheCodeAndItCanNoLongerLogIn() throws Exception {
        String phone = newPhone();
        register(phone);
        UserInfoActivity profile = start(UserInfoActivity.class);
        ActivityUserInfoBinding info = binding(profile, "binding");
        // For a phone account, the dialog's btnCancel button leads on to DeleteAccountActivity.
        click(info.btnDeleteUser);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        Intent next = nextStarted();
        assertEquals(DeleteAccountActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records the start but doesn't launch it, so the page is built directly; it
        // comes up with the logged-in phone already filled in.
        DeleteAccountActivity page = start(DeleteAccountActivity.class);
        ActivityDeleteAccountBinding b = binding(page, "binding");
        assertEquals(phone, b.etInputPhone.getText().toString());
        click(b.btnSendCode);
        awaitToast("验证码已发送");
        b.etInputCode.setText(sms(phone));
        click(b.btnComplete);
        // Deleting logs out locally and posts DELETE_USER; a later login with the same phone
        // reports the account as missing.
        Waits.until(page::isFinishing);
        assertTrue(page.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertTrue(events.contains(EventBusConstants.DELETE_USER));

        Answer<UserInfoEntity> again = new Answer<>();
        RequestInfoModel.login(new Owner(), phone, PASSWORD, again);
        assertEquals("failed: 账号不存在", again.await());
    }

    @Test
    public void aWechatAccountIsDeletedThroughWechatWhichIsNotAvailableHere() throws Exception {
        Answer<UserInfoEntity> wx = new Answer<>();
        // A unique openid gives a new WeChat account each run; such an account has no phone, so
        // isPhoneNum is false.
        RequestInfoModel.thirdWechatLogin(new Owner(), "openid-" + newPhone(), "union", wx);
        assertEquals("ok", wx.await());
        assertFalse(UserInfoUtils.getInstance().isPhoneNum());

        UserInfoActivity profile = start(UserInfoActivity.class);
        ActivityUserInfoBinding info = binding(profile, "binding");
        click(info.btnDeleteUser);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // For an account without a phone the same button opens a second dialog for WeChat
        // verification, and its button only toasts that WeChat is not available: nothing starts
        // and the user stays logged in.
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("微信验证", ((TextView) verify.findViewById(R.id.btnCancel)).getText().toString());
        verify.findViewById(R.id.btnCancel).performClick();
        awaitToast(UserViewModel.WX_NOT_AVAILABLE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void aRefusedTokenLogsTheUserOutAndClosesTheProfile() throws Exception {
        register(newPhone());
        UserInfoEntity entity = UserInfoUtils.getInstance().getUserInfoEntity();
        Field token = UserInfoEntity.class.getDeclaredField("token");
        token.setAccessible(true);
        // Overwrites the private token field and saves the entity, so the next request carries a
        // token the server does not know.
        token.set(entity, "no-such-token");
        UserInfoUtils.getInstance().setUserInfoEntity(entity);

        UserInfoActivity page = start(UserInfoActivity.class);
        // Opening the profile sends a request with that token; the refusal logs the user out,
        // posts LOGIN_OUT and finishes the page.
        Waits.until(page::isFinishing);
        assertTrue(page.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertTrue(events.contains(EventBusConstants.LOGIN_OUT));
    }

    @Test
    public void wechatAndOneKeyLoginSayTheyAreNotAvailable() throws Exception {
        LoginActivity page = loginPage(true);
        UserViewModel model = new UserViewModel();
        // Both calls end in a toast, and neither logs anyone in.
        model.wxLogin(page, "");
        awaitToast(UserViewModel.WX_NOT_AVAILABLE);
        model.initOneKeyLogin(page.getApplication(), "key", false);
        model.checkOneKeyLoginEnv();
        awaitToast("一键登录在此不可用");
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void bindPhoneGivesAWechatAccountAPhoneLogin() throws Exception {
        Answer<UserInfoEntity> wx = new Answer<>();
        RequestInfoModel.thirdWechatLogin(new Owner(), "openid-" + newPhone(), "union", wx);
        assertEquals("ok", wx.await());
        String phone = newPhone();
        Answer<String> code = new Answer<>();
        // A code must be requested for the new phone before sms can read it back.
        RequestInfoModel.getVerificationCode(new Owner(), phone, code);
        assertEquals("ok", code.await());

        Answer<UserInfoEntity.UserInfoBean.VipInfoBean> bind = new Answer<>();
        // Binds with the WeChat account's token; the reply carries VIP info with vip_type 0.
        RequestInfoModel.bindPhone(new Owner(), wx.data.getToken(), phone, sms(phone), PASSWORD, bind);
        assertEquals("ok", bind.await());
        assertEquals(0, bind.data.getVip_type());
        Answer<UserInfoEntity> login = new Answer<>();
        RequestInfoModel.login(new Owner(), phone, PASSWORD, login);
        assertEquals("ok", login.await());
        // The bound phone logs into the same user id as the WeChat login, so binding added a login
        // to that account rather than creating a new one.
        assertEquals(wx.data.getUserInfo().getUser_id(), login.data.getUserInfo().getUser_id());
    }

    @Test
    public void theUserModuleStartsItsProviderWhichRefreshesTheStoredUser() throws Exception {
        register(newPhone());
        UserModuleInitUtils.init(RuntimeEnvironment.getApplication());
        // The provider is fetched from ProviderManager after init; updateUserInfoByToken works
        // from the login stored by register and posts UPDATE_USER_INFO when done.
        ProviderManager.getInstance().getUserModuleProvider().updateUserInfoByToken();
        Waits.until(() -> events.contains(EventBusConstants.UPDATE_USER_INFO));
        assertTrue(events.contains(EventBusConstants.UPDATE_USER_INFO));
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void settingsOpenAndClearTheCache() throws Exception {
        UserSettingActivity page = start(UserSettingActivity.class);
        File cached = new File(page.getCacheDir(), "old.tmp");
        // createNewFile returns false when the file already exists, so a leftover file fails here
        // before clearing is tested.
        assertTrue(cached.createNewFile());
        click(page.findViewById(R.id.stClearCache));
        assertFalse(cached.exists());
        assertEquals("清理成功", Toasts.latest());
        // about, contact and feedback open the app's own pages
        int[] rows = {R.id.stAboutUs, R.id.stContactServer, R.id.stUserFeedBack};
        Class<?>[] pages = {com.zaltabex.libbasecoreui.ui.AboutUsActivity.class, com.zaltabex.libbasecoreui.ui.CustomerServiceActivity.class,
                com.zaltabex.libbasecoreui.feedback.FeedbackPrevActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(page.findViewById(rows[i]));
            // Each row is clicked through the helper, so clicks are a second apart, and the Intent
            // is taken from the settings page's own queue.
            assertEquals(pages[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
