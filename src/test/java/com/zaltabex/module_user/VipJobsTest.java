/*
 * Drives the VIP purchase flow under Robolectric. A user is registered through the real register
 * page, and the VIP page is opened through the route the app itself uses. The page's private view
 * binding is read by reflection so goods rows and pay buttons can be clicked directly. Outcomes
 * are read from the latest toast, from UserInfoUtils' login and VIP flags and from the EventBus
 * codes this object collects. Between steps, the test calls the pay host to mark orders paid.
 * setUp and tearDown bring every test to the same start and take down the page, so no test sees
 * another's clicks, pages or toasts.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParser;
import com.green.pepper.Routes;
import com.green.pepper.Toasts;
import com.green.pepper.Waits;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.utils.RouteUtils;
import com.zaltabex.module_user.activity.register.RegisterActivity;
import com.zaltabex.module_user.activity.userinfo.UserInfoActivity;
import com.zaltabex.module_user.activity.vip.OpenVipActivity;
import com.zaltabex.module_user.constants.PayConstant;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.databinding.ActivityUserInfoBinding;
import com.zaltabex.module_user.model.UserViewModel;
import com.zaltabex.module_user.wxapi.WXPaymentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/** The VIP page, the pay-result page and the back-end stand-in's goods and orders. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    /**
     * Codes of every EventEntity posted while this object is registered, in posting order; tests
     * read the last entry or search for a code.
     */
    private final List<Integer> events = new ArrayList<>();
    private ActivityController<OpenVipActivity> controller;

    @Subscribe
    public void onEvent(EventEntity event) {
        events.add(event.getCode());
    }

    @Before
    public void setUp() throws Exception {
        // QuickClickUtils keeps its last click time in a static field that outlives a test;
        // setting it to -1000 makes the gap to the first click of this test large, whatever an
        // earlier test left there.
        Field last = QuickClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        // Runs before any page opens, since vipPage and the profile test start pages through
        // routes.
        Routes.useThisApplication();
        EventBus.getDefault().register(this);
        // The default is channel 1 with WeChat type 1; tests that need other switches call
        // switches again before opening the page.
        switches(1, 1);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // controller is only set by vipPage, so it stays null in tests that never open the VIP
        // page, and it holds only the latest page when a test opens two.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Cancels any toast this test left, before the next test looks for its own.
        ToastUtils.cancel();
    }

    /** The server's pay switches as the app stores them after fetching. */
    private static void switches(int payChannelType, int wechatPayType) {
        // Writes the switch JSON the app reads under SWITCH_KEY_APP, always with pay_status 1;
        // switches(3, 1) stores {"pay_status":1,"pay_channel_type":3,"wechat_pay_type":1}. The
        // profile test writes pay_status 0 itself.
        MmkvUtils.save("SWITCH_KEY_APP", "{\"pay_status\":1,\"pay_channel_type\":" + payChannelType
                + ",\"wechat_pay_type\":" + wechatPayType + "}");
    }

    private static void install(String packageName) {
        // Robolectric's package manager starts with no other apps installed; the Alipay test
        // without this call gets the install-first toast instead of an order.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A new user, registered through the register page (and so logged in). */
    private static void register() throws Exception {
        // An 11-digit number of "13" and nine zero-padded random digits, so nextInt returning 4217
        // gives 13000004217; a new number each call makes reuse of an already registered phone
        // unlikely.
        String phone = "13" + String.format("%09d", new Random().nextInt(1_000_000_000));
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().get();
        // binding is a private field of the page, read through field().
        ActivityRegisterBinding b = field(page, "binding");
        b.etInputPhone.setText(phone);
        b.etConfirmInputPhone.setText(phone);
        b.etInputPassword.setText("secret1");
        b.etConfirmInputPassword.setText("secret1");
        click(b.btnRegister);
        // The register page finishes itself once registration completes, and only after that is
        // the login flag checked.
        Waits.until(page::isFinishing);
        assertTrue(UserInfoUtils.getInstance().isLogin());
    }

    /** Opens the VIP page the way the ad popup's VIP button does, and waits for the goods. */
    private OpenVipActivity vipPage() throws Exception {
        // Robolectric records the started activity without creating it, so the test takes the
        // recorded intent and builds the page itself with a controller that tearDown can destroy.
        RouteUtils.routeToOpenVip();
        // peek waits without consuming; getNext then consumes the intent, so later waits in the
        // same test only see activities started after this one.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(OpenVipActivity.class, intent).setup();
        OpenVipActivity page = controller.get();
        RecyclerView goods = binding(page).rclGoods;
        // The goods arrive asynchronously, and the adapter stays empty until then.
        Waits.until(() -> goods.getAdapter().getItemCount() > 0);
        // Until a layout pass runs, the RecyclerView has no bound rows and
        // findViewHolderForAdapterPosition returns null; 2000 by at most 400 is enough to bind all
        // four goods rows.
        goods.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        goods.layout(0, 0, 2000, 400);
        return page;
    }

    private static ActivityOpenVipBinding binding(OpenVipActivity page) throws Exception {
        return field(page, "binding");
    }

    private static GoodsEntity chosen(OpenVipActivity page) throws Exception {
        return field(page, "currentGood");
    }

    private static void pick(OpenVipActivity page, int position) throws Exception {
        RecyclerView goods = binding(page).rclGoods;
        // Picking a row changes the adapter's selection; laying out again rebinds the rows so
        // later row and pick lookups see the new state.
        click(goods.findViewHolderForAdapterPosition(position).itemView);
        goods.layout(0, 0, 2000, 400);
    }

    private static void click(View view) {
        // Runs one second of queued main-looper work before clicking; performClick returns false
        // when the view has no click listener, and the assert turns that into a failure.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
    }

    /** Waits for the toast, letting the page's delayed steps (one second each) come due. */
    private static void awaitToast(String text) throws InterruptedException {
        Waits.until(() -> {
            // Each poll advances the looper 200 ms, so a step delayed one second comes due by the
            // fifth poll.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return text.equals(Toasts.latest());
        });
        assertEquals(text, Toasts.latest());
    }

    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T value = (T) f.get(owner);
        return value;
    }

    /** The test's own call to the stand-in: the order is paid. */
    private static void markPaid(String orderNo) throws Exception {
        // The host comes from the app.http.host system property, and the reply must be JSON whose
        // code is 200, or the assert fails.
        URL url = new URL("https://" + System.getProperty("app.http.host") + "/stub/payOrder?order_no=" + orderNo);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            assertEquals(200, JsonParser.parseReader(in).getAsJsonObject().get("code").getAsInt());
        }
    }

    private static TextView row(OpenVipActivity page, int position, int id) throws Exception {
        return binding(page).rclGoods.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void goodsListShowsWithPricesFirstChosenAndPickingMovesTheChoice() throws Exception {
        register();
        OpenVipActivity page = vipPage();
        assertEquals(4, binding(page).rclGoods.getAdapter().getItemCount());
        assertEquals("月度会员", row(page, 0, R.id.tvVipName).getText().toString());
        assertEquals("¥19.90", row(page, 0, R.id.tvFirstPrice).getText().toString());
        assertEquals("超值", row(page, 1, R.id.tvSelectedTips).getText().toString());
        // The page chooses the first good as soon as the list arrives, so currentGood is id 1
        // before any pick.
        assertEquals("1", chosen(page).getId());

        // Position 2 holds the good with id 3.
        pick(page, 2);
        assertEquals("3", chosen(page).getId());
        assertEquals(2, ((com.zaltabex.module_user.adapter.VipPriceAdapter) binding(page).rclGoods.getAdapter()).getCurrentPosition());
    }

    @Test
    public void alipayEndsUnpaidAndTheUserStaysNonVip() throws Exception {
        // With Alipay installed the order is placed, but nothing marks it paid, so the result is
        // the not-paid toast.
        install("com.eg.android.AlipayGphone");
        register();
        OpenVipActivity page = vipPage();
        click(binding(page).btnAliPay);
        assertTrue(binding(page).btnAliPay.isChecked());
        click(binding(page).btnPay);
        awaitToast(UserViewModel.NOT_PAID);
        assertFalse(UserInfoUtils.getInstance().isVip());
    }

    @Test
    public void payWithoutThePayAppSaysSoAndWechatAppPayReportsNoWechat() throws Exception {
        register();
        OpenVipActivity page = vipPage();
        click(binding(page).btnAliPay);
        click(binding(page).btnPay);
        // Alipay is not installed in this test, so paying stops at the install-first toast.
        awaitToast("请先安装支付宝客户端！");

        // With WeChat installed and wechat_pay_type 1 from setUp, paying ends in
        // WX_PAY_NOT_AVAILABLE.
        install("com.tencent.mm");
        click(binding(page).btnWechatPay);
        click(binding(page).btnPay);
        awaitToast(UserViewModel.WX_PAY_NOT_AVAILABLE);
        assertFalse(UserInfoUtils.getInstance().isVip());
    }

    @Test
    public void h5OrderStaysUnpaidUntilTheTestPaysItThenTheUserIsVipAndCannotBuyAgain() throws Exception {
        // With wechat_pay_type 2, paying opens an activity whose data URI carries the order number
        // in order_no.
        switches(1, 2);
        install("com.tencent.mm");
        register();
        OpenVipActivity page = vipPage();
        pick(page, 2);
        click(binding(page).btnPay);
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Uri h5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertNotNull(h5);
        // Pausing and resuming plays the user's return from that page, and the return is when the
        // order is checked; it is still unpaid here.
        controller.pause().resume();
        awaitToast(UserViewModel.NOT_PAID);
        assertFalse(UserInfoUtils.getInstance().isVip());

        // After the order is marked paid, the second return finds it paid.
        markPaid(h5.getQueryParameter("order_no"));
        controller.pause().resume();
        awaitToast(UserViewModel.VIP_OPENED);
        assertTrue(UserInfoUtils.getInstance().isVip());
        // The good at position 2 (id 3) makes the user a permanent VIP.
        assertTrue(UserInfoUtils.getInstance().isForeverVip());
        assertTrue(events.contains(EventBusConstants.UPDATE_USER_INFO));

        // A permanent VIP who pays again is refused before any order is placed.
        click(binding(page).btnPay);
        awaitToast("您已是永久会员，无须再开通！");
    }

    @Test
    public void subscriptionNeedsTheAgreementAndIsActiveOnlyOnceSigned() throws Exception {
        install("com.eg.android.AlipayGphone");
        register();
        OpenVipActivity page = vipPage();
        // Position 3 shows the agreement row and checks Alipay even though the switch in setUp is
        // channel 1.
        pick(page, 3);
        assertEquals(View.VISIBLE, binding(page).llCheckView.getVisibility());
        assertTrue(binding(page).btnAliPay.isChecked());
        click(binding(page).btnPay);
        awaitToast("请先阅读并同意《会员服务协议》和《订阅协议》");

        // Ticks the agreement box, after which paying opens an alipays signing URI that carries
        // order_no.
        click(binding(page).checkView);
        click(binding(page).btnPay);
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Uri sign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("alipays", sign.getScheme());
        // Alipay comes back to the page without signing: the subscription is not active.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("standin://alipay/return")));
        awaitToast("订阅未完成，会员未开通");
        assertFalse(UserInfoUtils.getInstance().isVip());

        // The test signs the subscription at the stand-in: Alipay's return now finds it active.
        markPaid(sign.getQueryParameter("order_no"));
        // The second return comes after signing, so this time the subscription is found active.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("standin://alipay/return")));
        awaitToast(UserViewModel.VIP_OPENED);
        assertTrue(UserInfoUtils.getInstance().isVip());
        // A subscription makes the user a VIP but not a permanent one.
        assertFalse(UserInfoUtils.getInstance().isForeverVip());
    }

    @Test
    public void payChannelSwitchChoosesTheButtons() throws Exception {
        register();
        // The switches are read when the page opens, so they are set after registering and before
        // vipPage; channel 3 shows only Alipay and checks it.
        switches(3, 1);
        OpenVipActivity page = vipPage();
        assertEquals(View.VISIBLE, binding(page).btnAliPay.getVisibility());
        assertEquals(View.GONE, binding(page).btnWechatPay.getVisibility());
        assertTrue(binding(page).btnAliPay.isChecked());
        // vipPage replaces controller, and tearDown only destroys the latest page, so the first
        // page is destroyed here.
        controller.pause().stop().destroy();

        // Channel 2 shows only WeChat and checks it.
        switches(2, 1);
        page = vipPage();
        assertEquals(View.GONE, binding(page).btnAliPay.getVisibility());
        assertEquals(View.VISIBLE, binding(page).btnWechatPay.getVisibility());
        assertTrue(binding(page).btnWechatPay.isChecked());
    }

    @Test
    public void wechatPayResultTurnsIntoPaySuccessOrPayError() {
        WXPaymentActivity page = Robolectric.buildActivity(WXPaymentActivity.class).setup().get();
        PayResp ok = new PayResp();
        // In the WeChat SDK errCode 0 means success; -2 below means the user cancelled.
        ok.errCode = 0;
        page.onResp(ok);
        assertEquals(Integer.valueOf(EventBusConstants.PAY_SUCCESS), events.get(events.size() - 1));

        // goPay is set first so the assert below shows that the failed result clears it.
        PayConstant.goPay = true;
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPaymentActivity.class).setup().get().onResp(cancelled);
        assertEquals(Integer.valueOf(EventBusConstants.PAY_ERROR), events.get(events.size() - 1));
        assertFalse("a failed payment is not resumed by a later login", PayConstant.goPay);
    }

    @Test
    public void profileVipRowLeadsToTheVipPageAndPayStatusOffHidesIt() throws Exception {
        register();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        ActivityUserInfoBinding b = field(profile, "binding");
        assertEquals(View.VISIBLE, b.rlVipContainer.getVisibility());
        // The open-VIP text on the profile starts the VIP page.
        click(b.tvOpenVip);
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(OpenVipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Written directly, since switches always stores pay_status 1; with pay_status 0 both VIP
        // rows are hidden on a newly built profile.
        MmkvUtils.save("SWITCH_KEY_APP", "{\"pay_status\":0}");
        profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        b = field(profile, "binding");
        assertEquals(View.GONE, b.rlVipContainer.getVisibility());
        assertEquals(View.GONE, b.vipLevelContainer.getVisibility());
    }
}
