// Stand-in for Umeng's common SDK (UMConfigure), which no registry serves. The OAID is a device
// identifier this JVM device does not have: getOaid answers the device setting -Dumeng.oaid, empty
// by default.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(System.getProperty("umeng.oaid", ""));
    }
}
