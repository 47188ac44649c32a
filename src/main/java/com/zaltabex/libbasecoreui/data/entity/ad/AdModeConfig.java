/*
 * Gson-mapped ad display settings: one mode type and pay model, plus a SubConfig for each ad
 * placement. All of them are read as plain public fields.
 */
package com.zaltabex.libbasecoreui.data.entity.ad;

import com.google.gson.annotations.SerializedName;
import com.zaltabex.libbasecoreui.baseswitch.datav4.SwitchKeyV4PayModel;

/** How ads are shown: mode type (0 safe, 1 normal, 2 aggressive), the pay model, each kind's switches. */
public class AdModeConfig {
    public int type;
    public SwitchKeyV4PayModel pay_model;
    public SubConfig click_model_function1;
    public SubConfig click_model_function2;
    public SubConfig click_model_function3;
    public SubConfig click_model_function4;
    public SubConfig click_model_function5;
    public SubConfig insert_screen_half;
    public SubConfig insert_screen_full;
    public SubConfig banner;
    public SubConfig excitation;
    public SubConfig open_screen;
    public SubConfig information;

    /**
     * Every placement uses this same shape for its switch, first-click, click-count and interval
     * settings.
     */
    public static class SubConfig {
        public int ad_type;
        /**
         * The JSON key is the Java keyword switch, so Gson maps it onto _switch, and get_switch
         * gives it an accessor.
         */
        @SerializedName("switch")
        public int _switch;
        public int first_click;
        public int click_times;
        /** seconds */
        public int time_interval;

        public int get_switch() {
            return _switch;
        }
    }
}
