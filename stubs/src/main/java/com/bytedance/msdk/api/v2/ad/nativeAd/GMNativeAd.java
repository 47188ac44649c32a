// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMNativeAd: one loaded feed ad.
// The stand-in GMUnifiedNativeAd loads none, so nothing makes one.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.Map;

public abstract class GMNativeAd {

    public abstract int getAdNetworkPlatformId();

    public abstract Map<String, Object> getMediaExtraInfo();

    public abstract boolean isReady();

    public abstract boolean isExpressAd();

    public abstract boolean hasDislike();

    public abstract void setDislikeCallback(Activity activity, GMDislikeCallback callback);

    public abstract void setNativeAdListener(GMNativeExpressAdListener listener);

    public abstract View getExpressView();

    public abstract void setVideoListener(GMVideoListener listener);

    public abstract void render();
}
