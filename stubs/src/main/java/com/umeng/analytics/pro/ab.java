// Stand-in for the Umeng analytics SDK's internal OAID reader (the SDK is not served): answers the
// device setting -Dumeng.oaid, as UMConfigure.getOaid does.
package com.umeng.analytics.pro;

import android.content.Context;

public class ab {
    public static String a(Context context) {
        return System.getProperty("umeng.oaid", "");
    }
}
