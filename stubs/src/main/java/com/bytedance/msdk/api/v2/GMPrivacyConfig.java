// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMPrivacyConfig: the app says
// here which device data the SDK may use.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseMacAddress();

    public abstract boolean appList();

    public abstract boolean isCanUsePhoneState();
}
