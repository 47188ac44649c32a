// Stand-in for the Pangle (CSJ) ad SDK's express (native template) ad (not served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
