/*
 * Launch screen that gates the app behind a privacy agreement, fetches remote ad switch
 * configuration, initialises ad SDKs from it and then opens MyHomeActivity. initChannelKey fills
 * the request parameters (timestamp, nonce, app id, channel) once, and every switch request shares
 * them, so it must run before showDialog. The requests chain through callbacks: the V4 TopOn key,
 * then the V4 switch, falling back to the V3 switch when V4 fails or yields no ad type configs.
 * Each branch ends in goMain, either directly or from the splash ad's completion callback in
 * loadAd.
 */
package com.zaltabex.module_host;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.myconstant.KVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;
import com.zaltabex.module_host.databinding.ActivityLauncherBinding;
import com.sy.module_ad_switch_manager.AdConfig;
import com.sy.module_ad_switch_manager.AdShowHelper;
import com.sy.module_ad_switch_manager.AdSwitchManger;

public class LauncherActivity extends AppCompatActivity {
    private ActivityLauncherBinding binding;
    /**
     * These stay zero and null until initChannelKey runs; every switch request reads them.
     */
    private long timestamp = 0;
    private String nonce = null;
    private String appId = null;
    private String channel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is started on top of a task that already has activities, it closes at
        // once, so the running screens stay in front and the startup flow does not restart.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        binding=ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // An alpha of 00 makes the status bar fully transparent.
        MyStatusBarUtils.setStatusBar(this,"#00FFFFFF");
        initChannelKey();
        showDialog();

    }

    private void showDialog() {
        // The dialog appears only when the stored privacyDialogIsShow flag is false, which is also
        // the default for a missing key; otherwise startup goes straight to the switch requests.
        if (!MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(),false)) {
            PrivacyAgreementDialog privacyAgreementDialog = PrivacyDialogBuilder.create(this)
                    .setDialogStyle(PrivacyDialogConfig.DIALOG_STYLE_WHITE_1)
                    .setCancelName("拒绝并退出")
                    .setConfirmName("阅读并同意")
                    .setDialogTitle("温馨提示")
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    .setCustomJump(false)
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        @Override
                        public void cancel() {
                            // Declining closes the launcher before any SDK is initialised or any
                            // switch request is sent.
                            finish();
                        }

                        @Override
                        public void confirm() {
                            // Third-party SDKs are initialised only after consent, and before the
                            // first switch request.
                            BaseApplication.getApplication().initThirdSdk();
                            MmkvUtils.saveList(KVConstants.KEY_SUBJECT_NAME,ConstantsKt.getSubjectList());
                            getSwitchKey();
                        }

                        @Override
                        public void clickAgreementText() {

                        }

                        @Override
                        public void clickPrivacyText() {

                        }
                    })
                    .build();
            // Back presses and outside taps cannot dismiss it, so one of the two buttons must be
            // chosen.
            privacyAgreementDialog.setCancelable(false);
            privacyAgreementDialog.show();
        } else {
                getSwitchKey();
            }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty so the back key does not close the launcher while the requests are running.
     */
    @Override
    public void onBackPressed() {

    }

    private void goMain() {
        // Finishing the launcher keeps it out of the back stack, so pressing back on the home
        // screen does not return here.
        startActivity(new Intent(this,MyHomeActivity.class));
        finish();
    }


    private void getSwitchKey() {
        // The TopOn key result is not inspected; success and failure both continue to the V4
        // switch.
        SwitchKeyUtils.getV4TopOnKey(timestamp, nonce, appId, new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(String data) {
                getV4Switch();
            }

            @Override
            public void onFailed(String error) {
                getV4Switch();
            }
        });
    }


    public void getV4Switch() {
        SwitchKeyUtils.getV4SwitchKey(AppConfigInfo.VERSION_CODE,timestamp, nonce, appId, channel, new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(String data) {
                // An empty config list is treated like onFailed and falls back to the V3 request.
                if (SwitchKeyV4Helper.getCalculateAdTypeConfigs().isEmpty()) {
                    getV3Switch();
                } else {
                    LogUtils.d("v4广告id初始化成功~");
                    AdSwitchManger.initAdSdkV4Mode(SwitchKeyV4Helper.getAdModeConfig());

                    // Each returned ad type config initialises its own SDK; a type-0 config also
                    // blocks for about a second in initAdDelay.
                    for (AdTypeConfig adTypeConfig : SwitchKeyV4Helper.getCalculateAdTypeConfigs()) {
                        LogUtils.d("初始化广告: " + adTypeConfig.getType(), adTypeConfig.toString());
                        initAdSdkV4(adTypeConfig);
                    }
                    // Even on the V4 path, the splash decision reads the V3 helper's ad switch.
                    if (SwitchKeyV3Helper.getAdSwitch()){
                        loadAd();
                    }else{
                        goMain();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                getV3Switch();
            }
        });
        // Sent alongside the V4 request with no listener, so nothing in this chain waits for its
        // result.
        SwitchKeyUtils.getSwitchKey(timestamp, nonce, appId, channel, null);
    }

    private void getV3Switch() {
        SwitchKeyUtils.getV3SwitchKey(AppConfigInfo.VERSION_CODE,timestamp, nonce, appId, channel, new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(String data) {
                LogUtils.d("v3广告id初始化成功~");
                initAdSdkV3();
                if (SwitchKeyV3Helper.getAdSwitch()){
                    loadAd();
                }else{
                    goMain();
                }
            }

            @Override
            public void onFailed(String error) {
                // A failed V3 request skips both ad initialisation and the splash.
                goMain();
            }
        });
    }



    private void loadAd() {
        // The home screen opens from the splash ad's completion callback. The splash gets the
        // switch that decided to show it (the V4 one is not fetched when V4 failed).
        AdShowHelper.showSplashAd(SwitchKeyV3Helper.getAdSwitch(),this,binding.splashAdContainer,()->{
            goMain();
        });
    }



    private void initAdSdkV3() {

        // The ids come from what the V3 helper holds after the V3 request; the TopOn key comes
        // from its local copy.
        AdConfig adConfig = new AdConfig.Builder()
                .setAdAppId(SwitchKeyV3Helper.getAdAppIdV3())
                .setSplashId(SwitchKeyV3Helper.getSplashIdV3())
                .setInteractionExpressId(SwitchKeyV3Helper.getInsertHalfIdV3())
                .setBannerId(SwitchKeyV3Helper.getBannerIdV3())
                .setFullScreenVideoId(SwitchKeyV3Helper.getFullScreenVideoIdV3())
                .setRewardVideoId(SwitchKeyV3Helper.getRewardIdV3())
                .setInformationFlowId(SwitchKeyV3Helper.getInfoFlowIdV3())
                .setToponAppKey(SwitchKeyV3Helper.getLocalToponAppkey())
                .build();
        AdSwitchManger.initAdSdkV3(getApplication(), AppConfigInfo.APP_DEBUG, SwitchKeyV3Helper.getAdType(), adConfig, SwitchKeyV3Helper.getV3ModeConfig());

        // A type-0 setup pauses for about a second before the caller goes on to the splash or the
        // home screen.
        if (SwitchKeyV3Helper.getAdType() == 0) {
            initAdDelay();
        }
    }

    private void initAdSdkV4(AdTypeConfig adTypeConfig) {

        // The ids come from this single config, while all V4 configs share one TopOn key.
        AdConfig adConfig = new AdConfig.Builder()
                .setAdAppId(adTypeConfig.getAppId())
                .setSplashId(adTypeConfig.getOpenScreenId())
                .setInteractionExpressId(adTypeConfig.getNewInsertHalfScreenId())
                .setBannerId(adTypeConfig.getBannerId())
                .setFullScreenVideoId(adTypeConfig.getNewInsertFullScreenId())
                .setRewardVideoId(adTypeConfig.getIncentiveVideoId())
                .setInformationFlowId(adTypeConfig.getImformationID())
                .setToponAppKey(SwitchKeyV4Helper.getLocalToponAppkey())
                .build();
        AdSwitchManger.initAdSdkV4Ad(getApplication(), AppConfigInfo.APP_DEBUG, adTypeConfig.getType(), adConfig);

        if (adTypeConfig.getType() == 0) {
            initAdDelay();
        }
    }

    /**
     * Blocks the current thread for about 1000 ms; an interruption is logged and ends the wait
     * early.
     */
    private void initAdDelay() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void initChannelKey() {
        timestamp = System.currentTimeMillis();
        // A fresh 32-character nonce and a new timestamp are made on each launch and reused by
        // every switch request of that launch.
        nonce = GeneratorUtil.randomSequence(32);
        appId = AppConfigInfo.APPLICATION_ID;
        channel = AppConfigInfo.CHANNEL;
        // Sets the shared debugTest flag on AdSwitchManger before any ad SDK is initialised.
        AdSwitchManger.debugTest=true;
    }

}
