/*
 * Holds two app-wide helpers. One decides from the stored ad configs whether a numbered function
 * may be used without an ad. The other sends the user to the app's market page and remembers that
 * it opened.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.myconstant.KVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class PublicFunction {

    /**
     * A function position (1-5) is free unless the ad mode in force (V4 when it has ad platforms, as at
     * launch, else V3) turns on that position's click model.
     */
    public static boolean checkIsCanFreeUseByFunPosition(int position) {
        // V4 counts as in force when the stored V4 config yields at least one ad platform. With
        // none, or with no V4 config stored, the V3 mode_config is used.
        AdModeConfig config = SwitchKeyV4Helper.getCalculateAdTypeConfigs().isEmpty()
                ? SwitchKeyV3Helper.getV3ModeConfig() : SwitchKeyV4Helper.getAdModeConfig();
        // With no mode config at all, nothing gates the function.
        if (config == null) {
            return true;
        }
        AdModeConfig.SubConfig[] functions = {config.click_model_function1, config.click_model_function2,
                config.click_model_function3, config.click_model_function4, config.click_model_function5};
        // Position 1 maps to click_model_function1, and so on. A position outside 1 to 5, or a
        // function the config lacks, counts as free. For example, position 3 with a
        // click_model_function3 switch of 1 returns false.
        AdModeConfig.SubConfig function = position >= 1 && position <= 5 ? functions[position - 1] : null;
        return function == null || function.get_switch() != 1;
    }

    /** Opens the app's page in the market to leave a comment. */
    public static void goComment(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // Saved only after startActivity has returned, so when no market app is found the flag
            // stays unset.
            MmkvUtils.save(KVConstants.ALREADY_COMMENT, true);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
