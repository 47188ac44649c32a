// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMNativeExpressAdListener:
// show, click and render events of an express feed ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {

    void onAdShow();

    void onAdClick();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(float width, float height);
}
